package app.ogg.plugin;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

/**
 * {@link Registrar} with an empty default implementation.
 */
public abstract class DefaultRegistrar implements Registrar {

    @Override
    public void register(Context context, Glide glide, Registry registry) {
        // do nothing
    }
}
