// Stand-in for the AppLovin SDK (not served): dp to px by the display's density, and the size
// that MaxAdFormat.getAdaptiveSize gives.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdkUtils {

    /** A height in dp. */
    public static class Size {
        private final int height;

        public Size(int height) {
            this.height = height;
        }

        public int getHeight() {
            return height;
        }
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
