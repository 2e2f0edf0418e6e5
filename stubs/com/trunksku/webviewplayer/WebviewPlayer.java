// Stand-in for the web-view player (not served): a WebView with JavaScript turned on.
package com.trunksku.webviewplayer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebView;

public class WebviewPlayer extends WebView {
    @SuppressLint("SetJavaScriptEnabled")
    public WebviewPlayer(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
    }
}
