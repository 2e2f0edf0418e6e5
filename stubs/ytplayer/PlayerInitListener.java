// Stand-in for the web YouTube player's init listener (not served).
package ytplayer;

public interface PlayerInitListener {
    void onInitSuccess(PlayerController player);
}
