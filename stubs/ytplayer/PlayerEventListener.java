// Stand-in for the web YouTube player's event listener (not served).
package ytplayer;

public interface PlayerEventListener {
    void onReady();

    void onStateChange(int state);

    void onError(int error);
}
