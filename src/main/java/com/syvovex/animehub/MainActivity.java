/*
 * Builds the home screen: a toolbar with a navigation drawer, a header slider, and two horizontal
 * movie rows. Each row is backed by a list field that the loaders clear and refill in place before
 * notifying that row's adapter. onCreate starts a fixed chain of loads: the popular-movies request
 * fills the first row and the slider, and whether it succeeds or fails it then requests
 * Tagalog-language titles for the second row. Firebase listeners register the device under Users
 * and watch AppConfig for version changes, while loadMovies and loadRecommendedMovies form a
 * second chain over the Movies node that fills the same two lists. Tapping a movie shows an
 * interstitial ad and opens the details screen with that movie's identifier.
 */
package com.syvovex.animehub;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.opensooq.pluto.PlutoView;
import com.syvovex.animehub.activity.PublishActivity;
import com.syvovex.animehub.activity.SearchActivity;
import com.syvovex.animehub.activity.VideoDetailsActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import ads.AppLovinAdManager;
import ads.DownloadTask;
import ads.FirebaseInit;
import app.movie.ui.HeaderMovieAdapter;
import app.movie.ui.MovieListAdapter;
import app.tmdb.DeviceIds;
import model.Movie;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class MainActivity extends AppCompatActivity {
    public AppLovinAdManager adManager;
    public PlutoView sliderView;
    public DrawerLayout drawerLayout;
    public RecyclerView moviesRecycler,recommendedRecycler;
    public MovieListAdapter moviesAdapter,recommendedAdapter;
    /**
     * Set by the first back press and cleared 2000 ms later; a second press while it is still true
     * ends the process.
     */
    public boolean exit=false;
    /**
     * Backs the first row and the slider. Every loader clears it before refilling, because value
     * listeners and repeated loads would otherwise append duplicates.
     */
    public ArrayList<Movie> movies = new ArrayList<>();
    /**
     * Backs the second row and is filled by either loadTagalogMovies or loadRecommendedMovies.
     */
    public ArrayList<Movie> recommendedMovies = new ArrayList<>();

    @Override
    public void onBackPressed() {
        // Example: presses at 0 ms and 1500 ms exit the app. Presses at 0 ms and 2500 ms only show
        // the toast twice, because the posted runnable reset the flag at 2000 ms.
        if (exit) {
            System.exit(1);
        } else {
            exit = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exit = false;
                }
            }, 2000); // delay for 2 seconds
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        drawerLayout = findViewById(R.id.drawerLayout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.app_name, R.string.app_name);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.shitstuff);
        // Closes the drawer on any item choice; returning true shows the chosen item as selected.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                drawerLayout.closeDrawers();
                return true;
            }
        });

        Menu menu = navigationView.getMenu();
        menu.add("Publish").setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                startActivity(new Intent(MainActivity.this,PublishActivity.class));
                return true;
            }
        });
        menu.add("Rate").setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                return true;
            }
        });
        menu.add("Telegram").setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                return true;
            }
        });
        menu.add("About").setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // The OK button has no listener, so pressing it only dismisses the dialog.
                new AlertDialog.Builder(MainActivity.this)
                        .setTitle("About")
                        .setMessage("Developed by Acme Apps")
                        .setPositiveButton("OK", null)
                        .create()
                        .show();
                return true;
            }
        });

        findViewById(R.id.img_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, SearchActivity.class));
            }
        });
        sliderView = findViewById(R.id.slider_view);

        moviesRecycler = findViewById(R.id.recycler_view_movies);
        moviesRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false));
        // adManager is assigned later in onCreate, but item clicks can only arrive after onCreate
        // returns, so it is set by then. The videoUrl extra carries the identifier the loader
        // stored: the numeric movie id from the web loaders or the child key from the Firebase
        // loaders.
        moviesAdapter = new MovieListAdapter(this, false, movies, new MovieListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Movie movie, int position) {
                adManager.showInterstitial();
                Intent intent = new Intent(MainActivity.this, VideoDetailsActivity.class);
                intent.putExtra("videoUrl", movie.videoUrl);
                startActivity(intent);
            }
        });
        moviesRecycler.setAdapter(moviesAdapter);

        recommendedRecycler = findViewById(R.id.recycler_view_recommended);
        recommendedRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false));
        // Handled the same way as the first row, but over recommendedMovies.
        recommendedAdapter = new MovieListAdapter(this, false, recommendedMovies, new MovieListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Movie movie, int position) {
                adManager.showInterstitial();
                Intent intent = new Intent(MainActivity.this, VideoDetailsActivity.class);
                intent.putExtra("videoUrl", movie.videoUrl);
                startActivity(intent);
            }
        });
        recommendedRecycler.setAdapter(recommendedAdapter);

        registerUser();
        loadPopularMovies();

        // Initialize AppLovin Ad Manager
        adManager = new AppLovinAdManager(this);

        adManager.setBannerAdUnitId("YOUR_AD_UNIT_ID").initialize();
        adManager.addBanner(findViewById(R.id.adView));
        adManager.setInterstitialAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        adManager.setAutoShowInterstitial(true);
        adManager.loadAds();

        // Registers AppConfigListener, which may show the update dialog over this screen.
        loadAppConfig();

    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // onPrepareOptionsMenu runs each time the menu is prepared, so clearing first keeps a
        // single Search item instead of adding one more per call.
        menu.clear();
        menu.add("Search").setIcon(R.drawable.ic_search).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                return true;
            }
        });
        return super.onPrepareOptionsMenu(menu);
    }


    public void loadRecommendedMovies() {
        // limitToFirst(8) takes the first eight children in key order. Because this is a
        // persistent value listener, any change within that window reruns onDataChange and
        // rebuilds the list.
        FirebaseDatabase.getInstance().getReference("Movies").limitToFirst(8).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                recommendedMovies.clear();

                for (DataSnapshot currentData : snapshot.getChildren()) {
                    String title = currentData.child("Title").getValue(String.class);
                    String thumb = currentData.child("Thumbnail").getValue(String.class);
                    String videoUrl = currentData.child("VideoUrl").getValue(String.class);

                    Movie movie = new Movie();
                    movie.title = title;
                    movie.thumbnail = thumb;
                    // The child key becomes the identifier handed to the details screen as
                    // videoUrl.
                    movie.videoUrl = currentData.getKey();

                    recommendedMovies.add(movie);
                }

                recommendedAdapter.notifyDataSetChanged();

            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });
    }

    public void loadPopularMovies() {
        new DownloadTask(this, false, DownloadTask.buildUrl("movie/popular"), new DownloadTask.DownloadCallback() {
            @Override
            public void onStart() {

            }

            // Both outcomes end by calling loadTagalogMovies, so the second row is requested only
            // after this request finishes, whether or not parsing worked.
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject resp = new JSONObject(response);
                    JSONArray result = resp.getJSONArray("results");
                    if (result != null) {
                        // The list is cleared only once "results" parses. If a later entry lacks a
                        // field, the loop stops with the list partly filled, and the catch
                        // notifies the adapter of it.
                        movies.clear();

                        for (int i = 0; i < result.length(); i++) {
                            JSONObject object = result.getJSONObject(i);

                            Movie movie = new Movie();
                            movie.title = object.getString("title");
                            // The poster path is appended to a fixed image base address; a
                            // poster_path of /p.jpg becomes that base followed by /p.jpg.
                            movie.thumbnail = "https://www.themoviedb.org/t/p/w1280" + object.getString("poster_path");
                            movie.videoUrl = Integer.toString(object.getInt("id")); // video url carries the movie id

                            movies.add(movie);
                        }

                        moviesAdapter.notifyDataSetChanged();

                        // The slider is built only when every entry parsed. An exception in the
                        // loop jumps to the catch and leaves the slider as it was.
                        sliderView.create(new HeaderMovieAdapter(movies), getLifecycle());
                        sliderView.startAutoCycle();

                    }
                } catch (Exception e) {
                    moviesAdapter.notifyDataSetChanged();
                }

                loadTagalogMovies();
            }

            @Override
            public void onError(String error) {
                // A failed request still moves on to loading the second row.
                loadTagalogMovies();
            }
        }).execute();
    }

    public void loadAppConfig(){
        // The listener stays attached, so AppConfigListener runs again after every later change to
        // AppConfig.
        FirebaseDatabase.getInstance().getReference("AppConfig").addValueEventListener(new AppConfigListener(this));
    }

    public void loadMovies(){
        // limitToLast(8) returns the last eight children, still in ascending key order.
        FirebaseDatabase.getInstance().getReference("Movies").limitToLast(8).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                movies.clear();

                for (DataSnapshot currentData : snapshot.getChildren()) {
                    String title = currentData.child("Title").getValue(String.class);
                    String thumb = currentData.child("Thumbnail").getValue(String.class);
                    String videoUrl = currentData.child("VideoUrl").getValue(String.class);

                    Movie movie = new Movie();
                    movie.title = title;
                    movie.thumbnail = thumb;
                    movie.videoUrl = currentData.getKey();

                    movies.add(movie);
                }

                // Reversing puts the last key first: keys k1 to k8 arrive in that order, and the
                // row shows k8 down to k1.
                Collections.reverse(movies);

                moviesAdapter.notifyDataSetChanged();

                // Shuffled after the row is notified, so the slider built next gets a random order
                // of the same entries.
                Collections.shuffle(movies);

                sliderView.create(new HeaderMovieAdapter(movies), getLifecycle());
                sliderView.startAutoCycle();

                // The second row's Firebase load starts here, after the first row has been filled.
                loadRecommendedMovies();

            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });
    }

    public void registerUser(){
        // The device id is the key of this user's node under Users, so each device maps to one
        // node.
        String deviceId = DeviceIds.getDeviceId(this);

        // Opened through the URL from FirebaseInit.getDatabaseUrl(), while the other loaders call
        // getInstance() with no URL.
        DatabaseReference reference = FirebaseDatabase.getInstance(FirebaseInit.getDatabaseUrl()).getReference("Users").child(deviceId);
        reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // goOffline disconnects this database instance once the node is known to exist.
                if(snapshot.exists()){
                    // do not register again

                    reference.getDatabase().goOffline();


                }else{
                    // register

                    HashMap<String,Object> map = new HashMap<>();
                    // updateChildren writes only the Id field. Firebase then fires this listener
                    // again with the node present, which takes the branch above.
                    map.put("Id",deviceId);
                    reference.updateChildren(map);

                }
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });

    }

    public void loadTagalogMovies(){
        // Parses the same way as loadPopularMovies, but the path adds a with_original_language=tl
        // filter, the results go to the second row, and no slider is built.
        new DownloadTask(this, false, DownloadTask.buildUrl("movie/popular?with_original_language=tl"), new DownloadTask.DownloadCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject resp = new JSONObject(response);
                    JSONArray results = resp.getJSONArray("results");
                    if (results != null) {
                        // The list is cleared only after results parse, so an unparsable response
                        // keeps the previous row.
                        recommendedMovies.clear();

                        for (int i = 0; i < results.length(); i++) {
                            JSONObject tmdb_movie = results.getJSONObject(i);

                            Movie movie = new Movie();
                            movie.title = tmdb_movie.getString("title");
                            movie.thumbnail = "https://www.themoviedb.org/t/p/w1280" + tmdb_movie.getString("poster_path");
                            movie.videoUrl = Integer.toString(tmdb_movie.getInt("id")); // video url carries the movie id

                            recommendedMovies.add(movie);
                        }

                        recommendedAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // Notifies the row of any entries added before the one that failed.
                    recommendedAdapter.notifyDataSetChanged();
                }
            }

            // A failed request leaves the second row unchanged.
            @Override
            public void onError(String error) {

            }
        }).execute();
    }

}
