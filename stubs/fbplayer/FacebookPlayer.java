// Stand-in for the Facebook video player (not served): it knows the video it plays.
package fbplayer;

public class FacebookPlayer {
    private final String videoId;

    public FacebookPlayer(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoId() {
        return videoId;
    }
}
