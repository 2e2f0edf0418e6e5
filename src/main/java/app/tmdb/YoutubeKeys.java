package app.tmdb;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Takes a YouTube link or a bare video id and gives the 11-character video id, as used in
 * "https://img.youtube.com/vi/<id>/hqdefault.jpg". Input that holds no id comes back unchanged
 * (null gives ""), since a failed thumbnail load is harmless.
 */
public class YoutubeKeys {
    private static final Pattern VIDEO_ID = Pattern.compile(
            "(?:[?&]v=|youtu\\.be/|/embed/|/shorts/|^)([A-Za-z0-9_-]{11})(?:[?&#/]|$)");

    public static String getKey(String url) {
        if (url == null) {
            return "";
        }
        Matcher matcher = VIDEO_ID.matcher(url.trim());
        return matcher.find() ? matcher.group(1) : url;
    }

    public static String extractVideoId(String url) {
        return getKey(url);
    }
}
