/*
 * Runnable posted after a failed MREC load; when run, it calls loadAd on the manager's MREC view
 * as it is at that moment.
 */
package ads;

public class MrecReloadTask implements Runnable {
    public final MrecAdListener listener;

    public MrecReloadTask(MrecAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        AppLovinAdManager.getMrecAdView(MrecAdListener.getManager(listener)).loadAd();
    }
}
