package app.ogg.plugin;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

/**
 * Base implementation of {@link Initializer} and {@link Registrar} with empty default
 * implementations.
 */
public abstract class BasePlugin extends DefaultRegistrar implements Initializer {

    /**
     * Returns {@code true} by default.
     */
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void initialize(Context context, GlideBuilder builder) {
        // do nothing
    }
}
