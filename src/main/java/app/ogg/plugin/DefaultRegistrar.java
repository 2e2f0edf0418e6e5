package app.ogg.plugin;

import android.content.Context;

import app.ogg.image.ImageLoader;
import app.ogg.image.ImageSource;

/**
 * {@link Registrar} with an empty default implementation.
 */
public abstract class DefaultRegistrar implements Registrar {

    @Override
    public void register(Context context, ImageLoader loader, ImageSource __internal_only) {
        // do nothing
    }
}
