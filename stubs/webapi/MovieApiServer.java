// Stand-in for the movie web APIs the app reads (TMDB v3 and OMDb), which this machine cannot
// reach: a small HTTP server on loopback that answers the paths the app asks for from a JSON
// catalogue file. TMDB paths are served under /3/; OMDb requests arrive through the JVM's HTTP
// proxy setting (http.proxyHost/http.proxyPort pointing here) as "/?i=<imdb id>".
package webapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Catalogue format: {"movies": [{"id", "title", "original_title", "overview", "poster_path",
 * "imdb_id", "original_language", "popularity", "genre_ids": [..], "omdb": {"Year", "Runtime",
 * "Genre", "Actors"}}]}.
 */
public class MovieApiServer implements HttpHandler {
    private final List<JSONObject> movies = new ArrayList<>();
    private HttpServer server;

    public MovieApiServer(String catalogueJson) throws JSONException {
        JSONArray array = new JSONObject(catalogueJson).getJSONArray("movies");
        for (int i = 0; i < array.length(); i++) {
            movies.add(array.getJSONObject(i));
        }
    }

    public static MovieApiServer fromFile(String path) throws IOException, JSONException {
        return new MovieApiServer(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
    }

    /**
     * Starts on a free loopback port and points the app at it: the movie web API base through
     * ads.DownloadTask's property, OMDb through the JVM's HTTP proxy setting.
     */
    public MovieApiServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this);
        server.start();
        String host = InetAddress.getLoopbackAddress().getHostAddress();
        System.setProperty("tmdb.base.url", "http://" + host + ":" + getPort() + "/3/");
        System.setProperty("http.proxyHost", host);
        System.setProperty("http.proxyPort", Integer.toString(getPort()));
        return this;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        Map<String, String> query = parseQuery(uri.getRawQuery());
        String path = uri.getPath();
        int status = 200;
        Object body;
        try {
            if (path.startsWith("/3/")) {
                String[] parts = path.substring(3).split("/");
                if (parts.length == 2 && parts[0].equals("movie") && parts[1].equals("popular")) {
                    // Unlike TMDB, whose list replies also carry page, total_pages and
                    // total_results, this stub's reply holds only the results array, with every
                    // match in one response. Any page or api_key parameter is ignored here, while
                    // TMDB rejects a request that lacks a valid key.
                    body = results(popular(query.get("with_original_language"), null));
                } else if (parts.length == 2 && parts[0].equals("search") && parts[1].equals("movie")) {
                    body = results(search(query.get("query")));
                } else if (parts.length == 2 && parts[0].equals("movie") && find(parts[1]) != null) {
                    body = details(find(parts[1]));
                } else if (parts.length == 3 && parts[0].equals("movie") && parts[2].equals("similar")
                        && find(parts[1]) != null) {
                    body = results(popular(query.get("with_original_language"), find(parts[1])));
                } else {
                    status = 404;
                    body = new JSONObject().put("status_code", 34)
                            .put("status_message", "The resource you requested could not be found.");
                }
            } else if (query.containsKey("i")) {
                // OMDb answers with an error when no apikey is given, but this stub ignores that
                // parameter. Its reply holds only the catalogue's omdb fields plus Title, imdbID
                // and Response.
                body = omdb(query.get("i"));
            } else {
                status = 404;
                body = new JSONObject().put("Response", "False").put("Error", "Not found.");
            }
        } catch (JSONException e) {
            status = 500;
            body = e.getMessage();
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private JSONObject find(String id) {
        for (JSONObject movie : movies) {
            if (Integer.toString(movie.optInt("id")).equals(id)) {
                return movie;
            }
        }
        return null;
    }

    /**
     * Most popular first; with a language, only movies in it; with a movie, only the others that
     * share a genre with it.
     */
    private List<JSONObject> popular(String language, JSONObject like) {
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject movie : movies) {
            if (language != null && !language.equals(movie.optString("original_language"))) continue;
            if (like != null && (movie == like || !sharesGenre(movie, like))) continue;
            result.add(movie);
        }
        Collections.sort(result, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return Double.compare(b.optDouble("popularity", 0), a.optDouble("popularity", 0));
            }
        });
        return result;
    }

    private static boolean sharesGenre(JSONObject a, JSONObject b) {
        JSONArray genresA = a.optJSONArray("genre_ids");
        JSONArray genresB = b.optJSONArray("genre_ids");
        if (genresA == null || genresB == null) return false;
        for (int i = 0; i < genresA.length(); i++) {
            for (int j = 0; j < genresB.length(); j++) {
                if (genresA.optInt(i) == genresB.optInt(j)) return true;
            }
        }
        return false;
    }

    private List<JSONObject> search(String text) {
        List<JSONObject> result = new ArrayList<>();
        String needle = text == null ? "" : text.trim().toLowerCase();
        if (needle.isEmpty()) return result;
        for (JSONObject movie : popular(null, null)) {
            if (movie.optString("title").toLowerCase().contains(needle)
                    || movie.optString("original_title").toLowerCase().contains(needle)) {
                result.add(movie);
            }
        }
        return result;
    }

    private static JSONObject results(List<JSONObject> all) throws JSONException {
        JSONArray results = new JSONArray();
        for (JSONObject movie : all) {
            results.put(summary(movie));
        }
        return new JSONObject().put("results", results);
    }

    private static JSONObject summary(JSONObject movie) throws JSONException {
        JSONObject result = new JSONObject(movie.toString());
        result.remove("omdb");
        result.remove("imdb_id");
        return result;
    }

    private static JSONObject details(JSONObject movie) throws JSONException {
        JSONObject result = new JSONObject(movie.toString());
        result.remove("omdb");
        result.remove("genre_ids");
        return result;
    }

    private JSONObject omdb(String imdbId) throws JSONException {
        for (JSONObject movie : movies) {
            if (imdbId.equals(movie.optString("imdb_id")) && movie.has("omdb")) {
                JSONObject result = new JSONObject(movie.getJSONObject("omdb").toString());
                return result.put("Title", movie.optString("title")).put("imdbID", imdbId).put("Response", "True");
            }
        }
        return new JSONObject().put("Response", "False").put("Error", "Incorrect IMDb ID.");
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) return query;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            try {
                query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return query;
    }
}
