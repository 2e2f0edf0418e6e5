package app.ogg.plugin;

import android.content.Context;

import app.ogg.image.ImageOutput;

/**
 * Initializes objects that require {@link Context} or {@link ImageOutput}.
 */
public interface Initializer {

    /**
     * Initializes this plugin with the {@link Context} and {@link ImageOutput}.
     */
    void initialize(Context context, ImageOutput output);
}
