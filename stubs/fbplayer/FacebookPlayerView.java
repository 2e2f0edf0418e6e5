// Stand-in for the Facebook embedded video player view (not served; no web page is loaded):
// initialize keeps the app id and video id and hands a player to the init listener.
package fbplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class FacebookPlayerView extends FrameLayout {
    private String appId;
    private FacebookPlayer player;

    public FacebookPlayerView(Context context) {
        super(context);
    }

    public void initialize(String appId, String videoId, final FacebookInitListener listener, boolean autoPlay) {
        this.appId = appId;
        player = new FacebookPlayer(videoId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitialized(player);
            }
        });
    }

    public String getAppId() {
        return appId;
    }

    public FacebookPlayer getPlayer() {
        return player;
    }
}
