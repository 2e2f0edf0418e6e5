// Stand-in for the web YouTube player's UI settings (not served): it keeps the two switches the
// app sets.
package com.pierfrancescosoffritti.youtubeplayer.ui;

public class PlayerUIController {
    private boolean fullScreenButton = true;
    private boolean youTubeButton = true;

    public void showFullscreenButton(boolean show) {
        fullScreenButton = show;
    }

    public void showYouTubeButton(boolean show) {
        youTubeButton = show;
    }

    public boolean isFullScreenButtonShown() {
        return fullScreenButton;
    }

    public boolean isYouTubeButtonShown() {
        return youTubeButton;
    }
}
