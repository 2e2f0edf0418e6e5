// Stand-in for the web YouTube player's full-screen listener (not served).
package ytplayer;

public interface FullScreenListener {
    void onEnterFullScreen();

    void onExitFullScreen();
}
