package app.ogg.plugin;

import android.content.Context;

import app.ogg.image.ImageLoader;
import app.ogg.image.ImageSource;

/**
 * Registers objects.
 */
public interface Registrar {

    /**
     * Registers components with the given {@link ImageLoader} and {@link ImageSource}.
     */
    void register(Context context, ImageLoader loader, ImageSource __internal_only);
}
