// Stand-in for the web-view player's JavaScript bridge (not served): showHTML finds the first
// video link in the page's HTML and hands it to the listener on the UI thread.
package com.trunksku.webviewplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebPlayerInterface {
    private static final Pattern VIDEO_LINK = Pattern.compile(
            "https?://[^\\s\"'<>]+?\\.(?:mp4|m3u8|webm|mkv)(?:\\?[^\\s\"'<>]*)?", Pattern.CASE_INSENSITIVE);

    public interface Listener {
        void onResult(String link);
    }

    private final Listener listener;

    public WebPlayerInterface(Context context, WebviewPlayer player, Listener listener) {
        this.listener = listener;
    }

    @JavascriptInterface
    public void showHTML(String html) {
        Matcher matcher = VIDEO_LINK.matcher(html == null ? "" : html);
        if (!matcher.find()) {
            return;
        }
        final String link = matcher.group().replace("&amp;", "&");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(link);
            }
        });
    }
}
