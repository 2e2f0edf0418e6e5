// Stand-in for the web YouTube player's event listener (not served).
package com.pierfrancescosoffritti.youtubeplayer.player;

public abstract class AbstractYouTubePlayerListener {
    public void onReady() {
    }

    public void onStateChange(int state) {
    }

    public void onError(int error) {
    }
}
