/*
 * Handles the MREC view's events: a successful load resets the retry counter and makes the hidden
 * view visible, while a failed load or display posts another loadAd on a Handler after a delay
 * that doubles per failure. Both failure paths share one retryCount, so the delay keeps growing
 * across either kind until a load succeeds. MrecReloadTask and MrecRetryTask carry out the delayed
 * reload through the manager's static accessors.
 */
package ads;

import android.os.Handler;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import java.util.concurrent.TimeUnit;

public class MrecAdListener implements MaxAdViewAdListener {
    public int retryCount;
    public final AppLovinAdManager manager;

    public MrecAdListener(AppLovinAdManager manager) {
        this.manager = manager;
    }

    public static AppLovinAdManager getManager(MrecAdListener listener) {
        return listener.manager;
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdCollapsed(MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // Example: the first failure waits 2 seconds, the fourth 16, and any failure from the
        // sixth on is capped at 2^6 = 64 seconds.
        int exponentialTime = (int) Math.pow(2, Math.min(6, ++retryCount));
        long delayMillis = TimeUnit.SECONDS.toMillis(exponentialTime);

        new Handler().postDelayed(new MrecRetryTask(this), delayMillis);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdExpanded(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        int exponentialTime = (int) Math.pow(2, Math.min(6, ++retryCount));
        long delayMillis = TimeUnit.SECONDS.toMillis(exponentialTime);

        // Reload the MREC ad with an exponential backoff strategy
        new Handler().postDelayed(new MrecReloadTask(this), delayMillis);
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        retryCount = 0;  // Reset retry count on successful ad load
        // Reverses the GONE set in addMrec.
        AppLovinAdManager.getMrecAdView(manager).setVisibility(View.VISIBLE);  // Show ad on successful load
    }
}
