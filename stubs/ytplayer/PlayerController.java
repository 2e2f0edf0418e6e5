// Stand-in for the web YouTube player's controller (not served).
package ytplayer;

public interface PlayerController {
    void addListener(PlayerEventListener listener);

    void loadVideo(String videoId, float startSeconds);
}
