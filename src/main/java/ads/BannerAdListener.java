/*
 * Handles the manager's banner view events: a successful load makes the banner visible and clears
 * the retry counter, while a failed load or display schedules another loadAd after a delay that
 * doubles per failure. Both failure paths share retryCount, so the delay keeps growing across
 * either kind until a load succeeds. The delay is posted on a Handler and carried out by
 * BannerReloadTask or BannerRetryTask, and display failures also show the SDK's error message in a
 * short Toast.
 */
package ads;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import java.util.concurrent.TimeUnit;

public class BannerAdListener implements MaxAdViewAdListener {
    public int retryCount;
    public final AppLovinAdManager manager;

    public BannerAdListener(AppLovinAdManager manager) {
        this.manager = manager;
    }

    public static AppLovinAdManager getManager(BannerAdListener listener) {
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
        Toast.makeText(AppLovinAdManager.getActivity(manager), error.getMessage(), Toast.LENGTH_SHORT).show();

        // retryCount is incremented before the cap, so failures 1, 2, 3 wait 2, 4, 8 seconds, and
        // from the sixth failure on the wait stays at 64 seconds.
        int exponentialTime = (int) Math.pow(2, Math.min(6, ++retryCount));
        long delayMillis = TimeUnit.SECONDS.toMillis(exponentialTime);

        // Retry loading the ad with exponential backoff
        new Handler().postDelayed(new BannerRetryTask(this), delayMillis);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        // Ad was successfully displayed

    }

    @Override
    public void onAdExpanded(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // Handle ad load failure
        int exponentialTime = (int) Math.pow(2, Math.min(6, ++retryCount));
        long delayMillis = TimeUnit.SECONDS.toMillis(exponentialTime);

        // Retry loading the ad with exponential backoff
        new Handler().postDelayed(new BannerReloadTask(this), delayMillis);
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Ad was loaded successfully
        retryCount = 0;  // Reset retry count on successful load

        // Reverses the GONE set in addBanner.
        AppLovinAdManager.getBannerAd(manager).setVisibility(View.VISIBLE);  // Show the banner ad
    }

}
