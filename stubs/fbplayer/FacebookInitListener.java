// Stand-in for the Facebook video player's init listener (not served).
package fbplayer;

public interface FacebookInitListener {
    void onInitialized(FacebookPlayer player);
}
