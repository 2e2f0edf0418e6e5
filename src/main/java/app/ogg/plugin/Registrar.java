package app.ogg.plugin;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

/**
 * Registers objects.
 */
public interface Registrar {

    /**
     * Registers components with the given {@link Glide} and {@link Registry}.
     */
    void register(Context context, Glide glide, Registry registry);
}
