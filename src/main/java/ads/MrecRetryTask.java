/*
 * Runnable posted after a failed MREC display; when run, it calls loadAd on the manager's MREC
 * view as it is at that moment.
 */
package ads;

public class MrecRetryTask implements Runnable {
    public final MrecAdListener listener;

    public MrecRetryTask(MrecAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        AppLovinAdManager.getMrecAdView(MrecAdListener.getManager(listener)).loadAd();
    }
}
