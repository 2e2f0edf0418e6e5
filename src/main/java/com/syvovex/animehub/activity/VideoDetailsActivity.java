/*
 * Shows one movie's details screen, taking the movie id from the launching intent's "videoUrl"
 * extra. On creation it binds the views and sets up an info button. While isLocked is set, that
 * button offers a rewarded ad; otherwise it offers a server picker that opens VideoPlayerActivity.
 * It also sets up a horizontal list of related titles and banner and rewarded ads. Details then
 * arrive through a chain of network calls: TMDB details fill the title, overview and poster and
 * pass the IMDb id to OMDb, whose reply fills year, runtime, genres and cast and then starts the
 * TMDB similar-titles request. Firebase readers fill the same views and a collection list from the
 * "Movies" node.
 */
package com.syvovex.animehub.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvovex.animehub.R;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.bumptech.glide.Glide;

import ads.AdManager;
import ads.AppLovinAdManager;
import ads.DownloadTask;

import app.movie.ui.MovieListAdapter;
import app.tmdb.YoutubeKeys;

import model.Movie;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class VideoDetailsActivity extends AppCompatActivity {
    /**
     * Base addresses for the two picker choices; the player gets the chosen one as "videoUrl" and
     * the movie id separately as "videoId".
     */
    public static final String SERVER_URL_ONE = new String(new byte[]{104,116,116,112,115,58,47,47,120,116,114,101,97,109,104,117,98,46,99,111,109,47,118,105,100,101,111,47});
    public static final String SERVER_URL_TWO = new String(new byte[]{104,116,116,112,115,58,47,47,119,119,119,46,50,101,109,98,101,100,46,116,111,47,101,109,98,101,100,47,116,109,100,98,47,109,111,118,105,101,63,105,100,61});

    /**
     * TMDB id held as text, used in the TMDB request paths and as the child key under the Firebase
     * "Movies" node.
     */
    public String movieId;
    public ImageView imgPoster;
    public TextView txtTitle;

    public ArrayList<Movie> collectionMovies = new ArrayList<>();
    /**
     * The adapter is built around this exact list object, so it is cleared and refilled in place
     * rather than replaced, or the adapter would keep showing the old list.
     */
    public ArrayList<Movie> relatedMovies = new ArrayList<>();

    public ProgressDialog progressDialog;
    public MovieListAdapter relatedAdapter;
    public AdManager adManager;
    public AppLovinAdManager appLovinAdManager;
    public RecyclerView relatedRecyclerView;

    public TextView txtOverview, txtYear, txtGenres, txtRuntime, txtCast, txtRating, txtUnlock;
    public String autoEmbedBaseUrl = "https://autoembed.to/movie/tmdb/";
    /**
     * Set from the Firebase Thumbnail value; loadMovieDetails uses a local poster address of the
     * same name instead of this field.
     */
    public String posterUrl;
    /**
     * Starts false, so the info button opens the server picker; both the Unity show-complete
     * callback and the AppLovin reward callback set it back to false.
     */
    public boolean isLocked = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A launch that carries a data URI skips the extra, leaving movieId null.
        if(getIntent().getData() == null)
            movieId = getIntent().getStringExtra("videoUrl");

        setContentView(R.layout.activity_video_details);

        progressDialog = new ProgressDialog(this);
        // Not cancelable, so the user cannot dismiss it while a rewarded ad loads; the load, fail
        // and close callbacks dismiss it.
        progressDialog.setCancelable(false);

        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        imgPoster = findViewById(R.id.img_poster);
        txtTitle = findViewById(R.id.txt_title);
        txtOverview = findViewById(R.id.txt_overview);
        txtYear = findViewById(R.id.txt_year);
        txtGenres = findViewById(R.id.txt_genres);
        txtRuntime = findViewById(R.id.txt_runtime);
        txtCast = findViewById(R.id.txt_cast);
        txtRating = findViewById(R.id.txt_rating);
        txtUnlock = findViewById(R.id.txt_unlock);

        findViewById(R.id.ln_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Exactly one branch below assigns builder, so it is never null when shown.
                AlertDialog.Builder builder = null;

                if(isLocked) {
                    builder = new AlertDialog.Builder(VideoDetailsActivity.this)
                            .setTitle("Movie Locked")
                            .setMessage("To unlock this movie you need to watch ads First.")
                            .setPositiveButton("Watch Ads", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The lock is cleared only through the ad callbacks, by the
                                    // Unity show-complete callback or AppLovin's onRewarded.
                                    appLovinAdManager.showRewarded();
                                }
                            })
                            .setNegativeButton("Cancel", null);
                } else {
                    String[] items = {"PinoyMovie", "International"};

                    builder = new AlertDialog.Builder(VideoDetailsActivity.this)
                            .setCancelable(false)
                            .setTitle("Select Server")
                            .setItems(items, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(VideoDetailsActivity.this, VideoPlayerActivity.class);
                                    if(which == 0) {
                                        intent.putExtra("videoUrl", SERVER_URL_ONE);
                                    } else if(which == 1) {
                                        intent.putExtra("videoUrl", SERVER_URL_TWO);
                                    } else if (which == 2) {
                                        intent.putExtra("videoUrl", autoEmbedBaseUrl);
                                    }
                                    // Example: movieId "550" is sent as "550/", with the chosen
                                    // base address in its own extra and "Webview" as the source
                                    // mode.
                                    intent.putExtra("videoId", movieId+ "/");
                                    intent.putExtra("videoSrc", "Webview");
                                    startActivity(intent);
                                }

                            })
                            .setPositiveButton("Cancel", null);
                }

                builder.create().show();
            }
        });

        relatedRecyclerView = findViewById(R.id.recycler_view_related);
        // Tapping a related title opens another instance of this screen, passing the TMDB id kept
        // in videoUrl, which the new instance reads back as movieId.
        relatedAdapter = new MovieListAdapter(this, true, relatedMovies, new MovieListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Movie movie, int position) {
                Intent intent = new Intent(VideoDetailsActivity.this, VideoDetailsActivity.class);
                intent.putExtra("videoUrl", movie.videoUrl);
                startActivity(intent);
            }
        });

        relatedRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        relatedRecyclerView.setAdapter(relatedAdapter);


        adManager = new AdManager(this);
        adManager.setGameId("YOUR_UNITY_GAME_ID");
        adManager.setPlacementId("");
        adManager.setTestMode(true);
        // Any completion state counts, so a skipped ad still clears the lock here.
        adManager.setShowListener(new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message){}
            @Override
            public void onUnityAdsShowStart(String placementId){}
            @Override
            public void onUnityAdsShowClick(String placementId){}
            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state){
                isLocked = false;
            }
        });
        adManager.setInterstitialPlacement("Interstitial_Android");
        adManager.setAutoLoad(true);

        appLovinAdManager = new AppLovinAdManager(this);
        RelativeLayout bannerContainer = findViewById(R.id.adView);
        appLovinAdManager.setBannerAdUnitId("YOUR_APPLOVIN_AD_UNIT_ID").setRewardedAdUnitId("YOUR_APPLOVIN_AD_UNIT_ID");
        // The banner goes into the layout's adView container; loadBannerAd below requests its
        // content.
        appLovinAdManager.addBanner(bannerContainer);
        appLovinAdManager.setRewardedCallback(new AppLovinAdManager.RewardedCallback() {
            @Override
            public void onLoadRequested() {
                // Shown from the load request until the ad loads, fails or is closed.
                progressDialog.setMessage("Please wait...");
                progressDialog.show();
            }

            @Override
            public void onAdLoaded() {
                progressDialog.dismiss();
            }

            @Override
            public void onAdFailed() {
                progressDialog.dismiss();
            }

            @Override
            public void onRewarded() {
                // The reward relabels the button and clears the lock, so the next info tap goes
                // straight to the server picker.
                txtUnlock.setText("WATCH NOW");
                isLocked = false;
            }

            @Override
            public void onClosed() {
                // Dismissed first so the progress dialog does not stay over the screen once the ad
                // closes.
                progressDialog.dismiss();
                appLovinAdManager.showRewardedIfReady();
            }
        });

        appLovinAdManager.loadBannerAd();
        appLovinAdManager.loadRewarded(null);


        // Called last, after every view and the adapter exist, because the download callbacks
        // write straight into them.
        loadMovieDetails();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item finishes the activity but still falls through to the default handling.
        if (item.getItemId() == android.R.id.home) {
            //handling the touch event on the back arrow button
            //this will finish the current activity
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads the movie's Firebase node once, and a missing node leaves the screen as it is. It
     * fills the title and poster and rebuilds collectionMovies from the Collections children. When
     * an ImdbId child is present, it also starts the OMDb lookup.
     */
    public void loadMovieFromFirebase(){
        FirebaseDatabase.getInstance().getReference("Movies").child(movieId).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {

                if(snapshot.exists()){
                    txtTitle.setText(snapshot.child("Title").getValue(String.class));

                    posterUrl = snapshot.child("Thumbnail").getValue(String.class);
                    // Three cases: no Thumbnail shows the launcher icon, an address starting with
                    // "http" loads directly, and anything else loads the YouTube hqdefault
                    // thumbnail for the id that YoutubeKeys extracts from movieId.
                    if(posterUrl == null) {
                        imgPoster.setImageResource(R.mipmap.ic_launcher);
                    } else {
                        if(posterUrl.startsWith("http")) {
                            Glide.with(VideoDetailsActivity.this)
                                    .load(Uri.parse(posterUrl))
                                    .into(imgPoster);
                        } else {
                            Glide.with(VideoDetailsActivity.this)
                                    .load(Uri.parse("https://img.youtube.com/vi/" + YoutubeKeys.extractVideoId(movieId) + "/hqdefault.jpg"))
                                    .into(imgPoster);
                        }
                    }

                    // Cleared before the loop so that repeated reads do not duplicate entries.
                    collectionMovies.clear();
                    for (DataSnapshot ds : snapshot.child("Collections").getChildren()) {
                        String title = ds.child("Title").getValue(String.class);
                        String thumbnail = ds.child("Thumbnail").getValue(String.class);
                        String videoUrl = ds.child("VideoUrl").getValue(String.class);
                        Movie movie = new Movie();
                        movie.title = title;
                        // Each entry shows the parent movie's poster, so posterUrl has to be set
                        // above before this loop runs.
                        movie.thumbnail = posterUrl;
                        movie.videoUrl = videoUrl;
                        if(ds.child("Source").exists()) {
                            // Converted with toString, so a non-string value such as a number is
                            // kept as its text.
                            movie.source = ds.child("Source").getValue().toString();
                        }
                        collectionMovies.add(movie);
                    }

                    if(snapshot.child("ImdbId").exists()) {
                        loadImdbDetails(snapshot.child("ImdbId").getValue(String.class));
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });

    }

    /**
     * Fetches TMDB details for movieId, fills the title, overview and poster, then hands imdb_id
     * to loadImdbDetails, which goes on to load related titles. A JSON error before the last call
     * ends the chain at that point.
     */
    public void loadMovieDetails(){
        new DownloadTask(this, false, DownloadTask.buildTmdbUrl("movie/" + movieId), new DownloadTask.DownloadCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String response){
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    txtTitle.setText(jsonObject.getString("original_title"));
                    txtOverview.setText(jsonObject.getString("overview"));

                    String posterPath = jsonObject.getString("poster_path");
                    // Example: a poster_path of "/abc.jpg" becomes the w1280 image address ending
                    // in "/abc.jpg".
                    String posterUrl = "https://www.themoviedb.org/t/p/w1280" + posterPath;

                    Glide.with(VideoDetailsActivity.this)
                            .load(Uri.parse(posterUrl))
                            .into(imgPoster);

                    loadImdbDetails(jsonObject.getString("imdb_id"));

                } catch (Exception e){

                }
            }

            @Override
            public void onError(String error){

            }
        }).execute();
    }

    /**
     * Reads only the Collections child, rebuilds collectionMovies from it, sorts it and then
     * refreshes the related adapter.
     */
    public void loadCollections(){

        FirebaseDatabase.getInstance().getReference("Movies").child(movieId).child("Collections").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                collectionMovies.clear();
                for (DataSnapshot ds : snapshot.getChildren()) {
                    String title = ds.child("Title").getValue(String.class);
                    String thumbnail = ds.child("Thumbnail").getValue(String.class);
                    String videoUrl = ds.child("VideoUrl").getValue(String.class);

                    Movie movie = new Movie();
                    movie.title = title;
                    movie.thumbnail = posterUrl;
                    movie.videoUrl = videoUrl;
                    if(ds.child("Source").exists()) {
                        movie.source = ds.child("Source").getValue().toString();
                    }
                    collectionMovies.add(movie);
                }

                // Anchored to the start of the title, so only a leading run of digits counts as
                // the number.
                Pattern pattern = Pattern.compile("^\\d+");
                // Orders by the leading number of the title, then by the whole title
                Comparator<Movie> comparator = new Comparator<Movie>() {
                    @Override
                    public int compare(Movie item1, Movie item2) {
                        String s1 = item1.title;
                        String s2 = item2.title;

                        Matcher matcher1 = pattern.matcher(s1);
                        if (matcher1.find()) {
                            Integer number1 = Integer.parseInt(matcher1.group());
                            Matcher matcher2 = pattern.matcher(s2);
                            if (matcher2.find()) {
                                int result = number1.compareTo(Integer.parseInt(matcher2.group()));
                                if (result != 0) {
                                    return result; // Compare based on number part
                                }
                                return s1.compareTo(s2); // Compare lexicographically if number parts are equal
                            }
                        }
                        pattern.matcher(s2).find();
                        return s1.compareTo(s2);
                    }
                };

                // Sorts the list in place, keeping the same list object.
                Collections.sort(collectionMovies, comparator);

                // Update the data in the adapter
                relatedAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });
    }

    /**
     * Requests TMDB titles similar to movieId, with the original-language filter set to "tl", and
     * rebuilds relatedMovies in place from the results array.
     */
    public void loadRelatedMovies(){
        new DownloadTask(this, false, DownloadTask.buildTmdbUrl("movie/" + movieId + "/similar?with_original_language=tl"), new DownloadTask.DownloadCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String response){
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray results = jsonObject.getJSONArray("results");

                    if(results != null){
                        // Cleared only after the response has parsed this far, so a reply that
                        // fails to parse leaves the old entries showing.
                        relatedMovies.clear();

                        for (int i = 0; i < results.length(); i++) {
                            JSONObject movieItem = results.getJSONObject(i);

                            Movie movie = new Movie();
                            movie.title = movieItem.getString("title");
                            movie.thumbnail = "https://www.themoviedb.org/t/p/w1280" + movieItem.getString("poster_path");
                            // The numeric id is stored as text, so 27205 becomes "27205", which
                            // the click handler passes back to this screen as its movie id.
                            movie.videoUrl = Integer.toString(movieItem.getInt("id"));

                            relatedMovies.add(movie);
                        }

                        // Update the data in the adapter
                        relatedAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e){

                }
            }

            @Override
            public void onError(String error){

            }
        }).execute();
    }

    /**
     * Fetches OMDb data for an IMDb id and fills the year, runtime, genres and cast fields in that
     * order, so a missing field stops the fields after it.
     */
    public void loadImdbDetails(String imdbId){
        new DownloadTask(this, false, DownloadTask.buildUrl("http://www.omdbapi.com/?i=" + imdbId +"&apikey=YOUR_OMDB_API_KEY"), new DownloadTask.DownloadCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String response){
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    txtYear.setText(jsonObject.getString("Year"));
                    txtRuntime.setText(jsonObject.getString("Runtime"));
                    txtGenres.setText(jsonObject.getString("Genre"));
                    txtCast.setText(jsonObject.getString("Actors"));

                } catch (JSONException e) {
                }

                // Sits outside the try, so the related list is requested even when the OMDb reply
                // lacks a field or fails to parse, though not when the download reports an error.
                loadRelatedMovies();
            }

            @Override
            public void onError(String error){

            }
        }).execute();
    }
}
