package app.ogg.plugin;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

/**
 * Initializes objects that require {@link Context} or {@link GlideBuilder}.
 */
public interface Initializer {

    /**
     * Initializes this plugin with the {@link Context} and {@link GlideBuilder}.
     */
    void initialize(Context context, GlideBuilder builder);
}
