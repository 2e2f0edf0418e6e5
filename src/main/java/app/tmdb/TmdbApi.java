/*
 * Collects constants for talking to TMDB: image base URLs at three sizes, the REST base, endpoint
 * paths, query suffixes, JSON field names and display labels. The pieces fit together by
 * concatenation; for example, BASE_URL + MOVIE_PATH + an id + SIMILAR_SUFFIX + a key yields a full
 * similar-movies request URL. Two server URL constants are decoded from byte arrays, and
 * ALLOWED_URL_PART and BLOCKED_URL_PART point at those same strings.
 */
package app.tmdb;

public class TmdbApi {
    public static final String IMAGE_BASE_W1280 = "https://www.themoviedb.org/t/p/w1280";
    public static final String IMAGE_BASE_W500 = "https://www.themoviedb.org/t/p/w500";
    public static final String IMAGE_BASE_ORIGINAL = "https://image.tmdb.org/t/p/original";
    public static final String BASE_URL = "https://api.themoviedb.org/3/";
    public static final String API_KEY = "YOUR_TMDB_API_KEY";
    /**
     * Built with new String at class initialization, using the platform default charset. It is
     * therefore not a compile-time constant and is not inlined into callers, unlike the literal
     * constants here.
     */
    public static final String VIDEO_BASE_URL = new String(new byte[]{0x68, 0x74, 0x74, 0x70, 0x73, 0x3a, 0x2f, 0x2f, 0x78, 0x74, 0x72, 0x65, 0x61, 0x6d, 0x68, 0x75, 0x62, 0x2e, 0x63, 0x6f, 0x6d, 0x2f, 0x76, 0x69, 0x64, 0x65, 0x6f, 0x2f});
    public static final String EMBED_BASE_URL = new String(new byte[]{0x68, 0x74, 0x74, 0x70, 0x73, 0x3a, 0x2f, 0x2f, 0x77, 0x77, 0x77, 0x2e, 0x32, 0x65, 0x6d, 0x62, 0x65, 0x64, 0x2e, 0x74, 0x6f, 0x2f, 0x65, 0x6d, 0x62, 0x65, 0x64, 0x2f, 0x74, 0x6d, 0x64, 0x62, 0x2f, 0x6d, 0x6f, 0x76, 0x69, 0x65, 0x3f, 0x69, 0x64, 0x3d});
    /**
     * A player page counts as a known source when its URL contains ALLOWED_URL_PART and not
     * BLOCKED_URL_PART: the video server's pages are read for their media link, the embed
     * server's are not.
     */
    public static final String ALLOWED_URL_PART = VIDEO_BASE_URL;
    public static final String BLOCKED_URL_PART = EMBED_BASE_URL;
    public static final String POPULAR_PATH = "movie/popular";
    public static final String TOP_RATED_PATH = "movie/top_rated";
    public static final String NOW_PLAYING_PATH = "movie/now_playing";
    public static final String UPCOMING_PATH = "movie/upcoming";
    /**
     * This path already carries a query string, so any further parameter joined to it needs "&"
     * rather than "?".
     */
    public static final String DISCOVER_TAGALOG_PATH = "discover/movie?with_original_language=tl";
    public static final String LANGUAGE_LABEL = "Language : ";
    public static final String MOVIE_PATH = "movie/";
    public static final String TRENDING_PATH = "trending/movie/day";
    /**
     * Ends at "query=", so the search text is appended directly after it.
     */
    public static final String SEARCH_PATH = "search/movie?query=";
    public static final String API_KEY_PARAM = "api_key";
    /**
     * Evaluates to "/credits?api_key=", so it sits between a movie id and the key, e.g. "movie/" +
     * 550 + CREDITS_SUFFIX gives "movie/550/credits?api_key=".
     */
    public static final String CREDITS_SUFFIX = "/credits?" + API_KEY_PARAM + "=";
    public static final String SIMILAR_SUFFIX = "/similar?" + API_KEY_PARAM + "=";
    /**
     * Field names in TMDB JSON. Movie entries use title and release_date, while TV entries use
     * name and first_air_date.
     */
    public static final String RESULTS_KEY = "results";
    public static final String ID_KEY = "id";
    public static final String TITLE_KEY = "title";
    public static final String NAME_KEY = "name";
    public static final String POSTER_PATH_KEY = "poster_path";
    public static final String BACKDROP_PATH_KEY = "backdrop_path";
    public static final String PROFILE_PATH_KEY = "profile_path";
    public static final String RELEASE_DATE_KEY = "release_date";
    public static final String FIRST_AIR_DATE_KEY = "first_air_date";
    public static final String POPULARITY_KEY = "popularity";
    public static final String VOTE_COUNT_KEY = "vote_count";
    public static final String VOTE_AVERAGE_KEY = "vote_average";
    public static final String OVERVIEW_KEY = "overview";
    public static final String ORIGINAL_LANGUAGE_KEY = "original_language";
    /**
     * cast is the array in a credits response, and character is the role name on each cast entry.
     */
    public static final String CAST_KEY = "cast";
    public static final String CHARACTER_KEY = "character";
    /**
     * Each label ends with a space so a value can be appended straight after it; POPULARITY_LABEL
     * also starts with a space so it can follow other text.
     */
    public static final String RELEASE_DATE_LABEL = "Release Date : ";
    public static final String POPULARITY_LABEL = " Popularity: ";
    public static final String VOTE_LABEL = "Vote : ";
    public static final String SOURCE_KEY = "source";

}
