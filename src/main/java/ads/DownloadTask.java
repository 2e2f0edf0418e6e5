package ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.tmdb.TmdbApi;

/**
 * Fetches one URL with a GET on a background thread. onStart runs on the calling thread before
 * the request; onSuccess gets the body of a 2xx reply and onError a message for anything else,
 * both on the main thread.
 */
public class DownloadTask {
    /**
     * The system property that moves the movie web API to another base URL, e.g. a local server.
     */
    public static final String BASE_URL_PROPERTY = "tmdb.base.url";

    public interface DownloadCallback {
        void onStart();
        void onSuccess(String body);
        void onError(String message);
    }

    private final String url;
    private final DownloadCallback callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DownloadTask(Context context, boolean flag, String url, DownloadCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    /**
     * A relative path becomes a movie web API URL with the API key appended; an absolute http(s)
     * URL is returned as it is.
     */
    public static String buildUrl(String path) {
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return System.getProperty(BASE_URL_PROPERTY, TmdbApi.BASE_URL) + path
                + (path.contains("?") ? "&" : "?") + TmdbApi.API_KEY_PARAM + "=" + TmdbApi.API_KEY;
    }

    public static String buildTmdbUrl(String path) {
        return buildUrl(path);
    }

    public void execute() {
        callback.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                String body = null;
                String error;
                try {
                    // Query text is put in unencoded by the callers; a space is not valid in a
                    // request line.
                    HttpURLConnection connection = (HttpURLConnection) new URL(url.replace(" ", "%20")).openConnection();
                    int code = connection.getResponseCode();
                    if (code >= 200 && code < 300) {
                        body = read(connection.getInputStream());
                        error = null;
                    } else {
                        error = "HTTP " + code + " " + connection.getResponseMessage();
                    }
                    connection.disconnect();
                } catch (IOException e) {
                    error = e.toString();
                }
                deliver(body, error);
            }
        }).start();
    }

    private void deliver(final String body, final String error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    callback.onSuccess(body);
                } else {
                    callback.onError(error);
                }
            }
        });
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
