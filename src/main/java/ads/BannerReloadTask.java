/*
 * Runnable posted after a failed banner load; when run, it calls loadAd on the manager's banner
 * view as it is at that moment.
 */
package ads;

public class BannerReloadTask implements Runnable {
    public final BannerAdListener listener;

    public BannerReloadTask(BannerAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        AppLovinAdManager.getBannerAd(BannerAdListener.getManager(listener)).loadAd();
    }
}
