/*
 * Wraps the AppLovin MAX SDK for one Activity, holding interstitial, rewarded, banner and MREC ad
 * objects plus a bottom dialog that hosts an MREC-sized AppLovinAdView. Callers configure it
 * through chained setters that create each ad object from its unit id, call initialize, and then
 * call the load and show methods. Interstitial and rewarded SDK events arrive on the listener
 * fields and are forwarded to the caller's AdCallback or RewardedCallback, while banner and MREC
 * events go to separate listener classes that reveal the views or retry. Most load and show
 * methods skip a format whose unit id is still empty.
 */
package ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkUtils;

public class AppLovinAdManager {

    /**
     * Interstitial events, fired from interstitialListener and from showInterstitial;
     * onLoadRequested fires whenever showInterstitial finds no ready ad, even when the timer then
     * holds the load back.
     */
    public interface AdCallback {
        void onAdLoaded();
        void onAdShown();
        void onLoadRequested();
        void onAdFailed();
        void onClosed();
    }

    /**
     * Context for every view, the dialog and every SDK call; the constructor reads it at once to
     * build the dialog.
     */
    public Activity activity;
    /**
     * Unit ids start empty so the isEmpty checks skip formats never configured; each setter stores
     * the id and creates the matching ad object together.
     */
    public String interstitialUnitId = "";
    public String rewardedUnitId = "";
    public String bannerUnitId = "";
    public String mrecUnitId = "";

    /**
     * Null until the matching setter runs; the load methods guard on the unit id, not on these
     * references.
     */
    public MaxInterstitialAd interstitialAd;
    public MaxRewardedAd rewardedAd;
    public MaxAdView bannerAd;
    public MaxAdView mrecAdView;

    public AdCallback adCallback;
    public RewardedCallback rewardedCallback;
    public AppLovinAdView dialogAdView;
    public AlertDialog dialog;
    public CountDownTimer timer;

    /**
     * When true, a freshly loaded interstitial is shown at once and showInterstitial shows a ready
     * ad; when false, showInterstitial does nothing with a ready ad.
     */
    public boolean autoShowInterstitial = false;
    /**
     * Starts true so the first interstitial load is never held back; it goes false when an
     * interstitial is displayed with a timer present, and true again when that timer finishes.
     */
    public boolean timerFinished = true;
    /**
     * Read by setInterstitialAdUnitId to decide whether to create the timer, and by
     * showInterstitial to decide whether the timer gates loading.
     */
    public boolean useTimer = false;
    public boolean reloadEnabled = false;

    /**
     * Rewarded events, fired from rewardedListener and, for onLoadRequested, from showRewarded.
     */
    public interface RewardedCallback {
        void onAdLoaded();
        void onRewarded();
        void onAdFailed();
        void onLoadRequested();
        void onClosed();
    }

    public MaxAdRevenueListener revenueListener = ad -> {
    };

    /**
     * Created once per manager, so its retry count carries over if setBannerAdUnitId later
     * replaces the banner view.
     */
    public MaxAdViewAdListener bannerListener = new BannerAdListener(this);

    /**
     * Forwards each interstitial event to adCallback when one is set; clicks are ignored.
     */
    public MaxAdListener interstitialListener = new MaxAdListener() {
        public int retryCount;

        @Override
        public void onAdLoaded(MaxAd ad) {
            if (adCallback != null) adCallback.onAdLoaded();
            // showInterstitialOrLoad shows the ad when isReady reports it ready and otherwise
            // falls through to showInterstitial.
            if (autoShowInterstitial) showInterstitialOrLoad();
        }

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) {
            if (adCallback != null) adCallback.onAdFailed();
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {
            // The timer exists only if useTimer was on when setInterstitialAdUnitId ran; starting
            // it here blocks loads from showInterstitial for 60 seconds. Example: display at 0 s,
            // showInterstitial at 30 s fires onLoadRequested but skips loadAd; at 61 s it loads.
            if (timer != null) {
                timerFinished = false;
                timer.start();
            }
            if (adCallback != null) adCallback.onAdShown();
        }

        @Override
        public void onAdHidden(MaxAd ad) {
            if (adCallback != null) adCallback.onClosed();
        }

        @Override
        public void onAdClicked(MaxAd ad) {
        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            if (adCallback != null) adCallback.onAdFailed();
        }
    };

    /**
     * Attached to rewardedAd only inside setRewardedCallback, so rewarded events are forwarded
     * only after a callback has been set.
     */
    public MaxRewardedAdListener rewardedListener = new MaxRewardedAdListener() {
        public int retryCount;

        @Override
        public void onRewardedVideoStarted(MaxAd ad) {}

        @Override
        public void onRewardedVideoCompleted(MaxAd ad) {}

        @Override
        public void onUserRewarded(MaxAd ad, MaxReward reward) {
            if (rewardedCallback != null) rewardedCallback.onRewarded();
        }

        @Override
        public void onAdLoaded(MaxAd ad) {
            if (rewardedCallback != null) rewardedCallback.onAdLoaded();
        }

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) {
            if (rewardedCallback != null) rewardedCallback.onAdFailed();
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {}

        @Override
        public void onAdHidden(MaxAd ad) {
            if (rewardedCallback != null) rewardedCallback.onClosed();
        }

        @Override
        public void onAdClicked(MaxAd ad) {
        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            if (rewardedCallback != null) rewardedCallback.onAdFailed();
        }
    };

    /**
     * The dialog is built here, so the activity's window and window manager must already be
     * available.
     */
    public AppLovinAdManager(Activity activity) {
        this.activity = activity;
        createContinueDialog();
    }

    /**
     * Static accessors let the listener and task classes reach the activity and the current views.
     */
    public static Activity getActivity(AppLovinAdManager manager) {
        return manager.activity;
    }

    public static MaxAdView getBannerAd(AppLovinAdManager manager) {
        return manager.bannerAd;
    }

    public static MaxAdView getMrecAdView(AppLovinAdManager manager) {
        return manager.mrecAdView;
    }

    /**
     * Builds a vertical layout with a right-aligned Continue button half the screen wide above a
     * white, rounded panel half the screen tall that holds a label and an MREC AppLovinAdView.
     * Back presses and outside taps do not dismiss the dialog; the button does.
     */
    public final void createContinueDialog() {
        Rect rectangle = new Rect();
        Window window = activity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Example: a 1080 by 2340 pixel display gives a 540 pixel button width and a 1170 pixel ad
        // panel height.
        int height = metrics.heightPixels / 2;
        int width = metrics.widthPixels / 2;

        LinearLayout parentLayout = new LinearLayout(activity);
        parentLayout.setOrientation(LinearLayout.VERTICAL);
        parentLayout.setGravity(Gravity.BOTTOM | Gravity.RIGHT);

        // Continue Button
        Button continueButton = new Button(activity);
        continueButton.setText("Continue to app ");
        continueButton.setTextColor(Color.GRAY);
        LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins and padding here are raw pixels; only the corner radius goes through dpToPx.
        buttonLayoutParams.setMargins(0, 40, 0, 40);
        continueButton.setLayoutParams(buttonLayoutParams);
        parentLayout.addView(continueButton);

        // Ad View Layout
        LinearLayout adLayout = new LinearLayout(activity);
        adLayout.setOrientation(LinearLayout.VERTICAL);
        adLayout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams adLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        adLayout.setPadding(0, 10, 0, 20);
        adLayout.setLayoutParams(adLayoutParams);

        // Ad Label
        TextView adLabel = new TextView(activity);
        adLabel.setGravity(Gravity.CENTER);
        adLabel.setTypeface(null, Typeface.BOLD);
        adLabel.setText("Advertisement");
        adLabel.setTextColor(Color.GRAY);
        adLayout.addView(adLabel);

        // AppLovin Ad View
        dialogAdView = new AppLovinAdView(AppLovinAdSize.MREC, activity);
        dialogAdView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams adViewLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        dialogAdView.setLayoutParams(adViewLayoutParams);
        adLayout.addView(dialogAdView);

        // Styling
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.WHITE);
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(dpToPx(5));
        adLayout.setBackgroundDrawable(shape);
        continueButton.setBackgroundColor(Color.WHITE);

        parentLayout.addView(adLayout);

        // setCancelable(false) leaves the Continue button's listener as the way to close the
        // dialog.
        dialog = new AlertDialog.Builder(activity).setCancelable(false).setView(parentLayout).create();

        dialogAdView.setAdLoadListener(new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                // A failed receive requests the next ad straight away, with no backoff, unlike the
                // banner and MREC listeners.
                dialogAdView.loadNextAd();
            }
        });

        dialogAdView.setAdDisplayListener(new AppLovinAdDisplayListener() {
            @Override public void adDisplayed(AppLovinAd ad) {}
            @Override public void adHidden(AppLovinAd ad) {}
        });

        dialogAdView.setAdViewEventListener(new AppLovinAdViewEventListener() {
            @Override public void adOpenedFullscreen(AppLovinAd ad, AppLovinAdView adView) {}
            @Override public void adClosedFullscreen(AppLovinAd ad, AppLovinAdView adView) {}
            @Override public void adLeftApplication(AppLovinAd ad, AppLovinAdView adView) {}
            @Override public void adFailedToDisplay(AppLovinAd ad, AppLovinAdView adView, AppLovinAdViewDisplayErrorCode errorCode) {
                // A display failure likewise requests another ad at once.
                dialogAdView.loadNextAd();
            }
        });

        continueButton.setOnClickListener(view -> dialog.dismiss());

        // Bottom gravity plus a transparent window background leaves only the white panel and
        // button visible.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Converts density-independent pixels with the activity's display metrics; the cast truncates,
     * so 5 dp at density 2.75 gives 13.75 and returns 13.
     */
    public final int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, activity.getResources().getDisplayMetrics());
    }

    /**
     * Loads banner, interstitial and rewarded ads but not the MREC; each format's ad object must
     * already exist, since only its unit id is checked.
     */
    public void loadAds() {
        if (!bannerUnitId.isEmpty()) bannerAd.loadAd();
        if (!interstitialUnitId.isEmpty()) interstitialAd.loadAd();
        if (!rewardedUnitId.isEmpty()) rewardedAd.loadAd();
    }

    public void loadBannerAd() {
        if (!bannerUnitId.isEmpty()) bannerAd.loadAd();
    }

    public void loadMrecAd() {
        if (!mrecUnitId.isEmpty()) mrecAdView.loadAd();
    }

    /**
     * A null callback keeps any earlier callback and listener; if none was set before, rewardedAd
     * has no listener attached here.
     */
    public void loadRewarded(RewardedCallback callback) {
        if (!rewardedUnitId.isEmpty()) {
            if (callback != null) setRewardedCallback(callback);
            rewardedAd.loadAd();
        }
    }

    /**
     * Shows a ready ad regardless of autoShowInterstitial and without checking the unit id, so
     * interstitialAd must already be set.
     */
    public void showInterstitialOrLoad() {
        if (interstitialAd.isReady()) interstitialAd.showAd();
        else showInterstitial();
    }

    /**
     * With a ready ad this shows it only under autoShowInterstitial; otherwise it reports
     * onLoadRequested and may start a load.
     */
    public void showInterstitial() {
        if (!interstitialUnitId.isEmpty()) {
            if (interstitialAd.isReady()) {
                if (autoShowInterstitial) interstitialAd.showAd();
            } else {
                if (adCallback != null) adCallback.onLoadRequested();
                // Loads when the timer is not used or its 60 seconds have run out since the last
                // display.
                if (!useTimer || timerFinished) interstitialAd.loadAd();
            }
        }
    }

    /**
     * Shows a ready rewarded ad, otherwise reports onLoadRequested and starts a load without
     * showing the result.
     */
    public void showRewarded() {
        if (!rewardedUnitId.isEmpty()) {
            if (rewardedAd.isReady()) rewardedAd.showAd();
            else {
                if (rewardedCallback != null) rewardedCallback.onLoadRequested();
                rewardedAd.loadAd();
            }
        }
    }

    /**
     * No unit id check, so rewardedAd must already be set.
     */
    public void showRewardedIfReady() {
        if (rewardedAd.isReady()) rewardedAd.showAd();
    }

    /**
     * Each call creates a new MaxAdView, so addBanner must follow this call to place the current
     * view.
     */
    public AppLovinAdManager setBannerAdUnitId(String adUnitId) {
        this.bannerUnitId = adUnitId;
        bannerAd = new MaxAdView(adUnitId, activity);
        bannerAd.setListener(bannerListener);
        return this;
    }

    public AppLovinAdManager addBanner(ViewGroup adContainer) {
        // The adaptive height comes in dp and is converted; for example 50 dp at density 2.0 gives
        // a 100 pixel banner.
        int heightDp = MaxAdFormat.BANNER.getAdaptiveSize(activity).getHeight();
        int heightPx = AppLovinSdkUtils.dpToPx(activity, heightDp);
        bannerAd.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx));
        bannerAd.setExtraParameter("adaptive_banner", "true");
        adContainer.addView(bannerAd);
        // GONE takes no space until BannerAdListener.onAdLoaded makes the banner visible.
        bannerAd.setVisibility(View.GONE);
        return this;
    }

    public AppLovinAdManager setMrecAdUnitId(String adUnitId) {
        this.mrecUnitId = adUnitId;
        // Each call attaches a new MrecAdListener, so the MREC retry count restarts with every new
        // view.
        mrecAdView = new MaxAdView(adUnitId, MaxAdFormat.MREC, activity);
        mrecAdView.setListener(new MrecAdListener(this));
        return this;
    }

    public AppLovinAdManager addMrec(ViewGroup adContainer) {
        // Fixed 300 by 250 dp MREC size converted to pixels.
        int width = AppLovinSdkUtils.dpToPx(activity, 300);
        int height = AppLovinSdkUtils.dpToPx(activity, 250);
        mrecAdView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        adContainer.addView(mrecAdView);
        mrecAdView.setVisibility(View.GONE);
        return this;
    }

    public AppLovinAdManager setInterstitialAdUnitId(String adUnitId) {
        this.interstitialUnitId = adUnitId;
        interstitialAd = new MaxInterstitialAd(adUnitId, activity);
        interstitialAd.setListener(interstitialListener);

        // The timer exists only if setUseTimer(true) ran before this call; it counts 60,000 ms in
        // 1,000 ms ticks, ignores each tick, and on finishing lets showInterstitial load again.
        if (useTimer) {
            timer = new CountDownTimer(60000, 1000) {
                public void onTick(long millisUntilFinished) { }
                public void onFinish() { timerFinished = true; }
            };
        }
        return this;
    }

    public AppLovinAdManager setRewardedAdUnitId(String adUnitId) {
        this.rewardedUnitId = adUnitId;
        // No listener is attached here; setRewardedCallback must follow for rewarded events to
        // reach a callback.
        rewardedAd = MaxRewardedAd.getInstance(adUnitId, activity);
        return this;
    }

    public AppLovinAdManager setAdCallback(AdCallback adCallback) {
        this.adCallback = adCallback;
        return this;
    }

    /**
     * Requires rewardedAd to exist, so setRewardedAdUnitId must be called first.
     */
    public AppLovinAdManager setRewardedCallback(RewardedCallback rewardedCallback) {
        this.rewardedCallback = rewardedCallback;
        rewardedAd.setListener(rewardedListener);
        return this;
    }

    public AppLovinAdManager setAutoShowInterstitial(boolean autoShow) {
        this.autoShowInterstitial = autoShow;
        return this;
    }

    public AppLovinAdManager setReloadEnabled(boolean enabled) {
        this.reloadEnabled = enabled;
        return this;
    }

    public AppLovinAdManager setUseTimer(boolean enabled) {
        this.useTimer = enabled;
        return this;
    }

    /**
     * Skips while the dialog is already open so repeated calls do not reload; otherwise each show
     * requests a fresh ad.
     */
    public void showContinueDialog() {
        if (!dialog.isShowing()) {
            dialogAdView.loadNextAd();
            dialog.show();
        }
    }

    /**
     * Sets the mediation provider before initializing the SDK; on completion only the banner is
     * loaded, and other formats wait for their own load calls.
     */
    public void initialize() {
        AppLovinSdk.getInstance(activity).setMediationProvider("max");
        AppLovinSdk.initializeSdk(activity, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                // AppLovin SDK is initialized, start loading ads
                loadBannerAd();
            }
        });
    }

}
