// Stand-in for the web YouTube player's init listener (not served).
package com.pierfrancescosoffritti.youtubeplayer.player;

public interface YouTubePlayerInitListener {
    void onInitSuccess(YouTubePlayer player);
}
