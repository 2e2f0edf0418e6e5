/*
 * Robolectric tests of the search screen: text search against the web API server, title search
 * against a seeded database, the result, no-data and error states, and the grid's layout-animation
 * parameters. setUp saves three system properties and restoreServer writes them back after each
 * test, so changes made during a test do not carry over. search() types the query, clicks search
 * and waits until resultText shows the expected string, which is the query on success and the
 * error message on failure. clickItem is also used by the details tests.
 */
package com.syvovex.animehub.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.GridLayoutAnimationController;

import com.google.firebase.database.FirebaseDatabase;
import com.syvovex.animehub.R;
import com.syvovex.animehub.StandIns;
import com.syvovex.animehub.widget.GridRecyclerView;

import app.movie.ui.MovieListAdapter;
import webapi.MovieApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private static final String[] SERVER_PROPERTIES = {"tmdb.base.url", "http.proxyHost", "http.proxyPort"};
    private final String[] saved = new String[SERVER_PROPERTIES.length];
    private SearchActivity activity;

    @Before
    public void setUp() throws Exception {
        StandIns.reset();
        for (int i = 0; i < saved.length; i++) saved[i] = System.getProperty(SERVER_PROPERTIES[i]);
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    @After
    public void restoreServer() {
        for (int i = 0; i < saved.length; i++) System.setProperty(SERVER_PROPERTIES[i], saved[i]);
    }

    private void search(String text, String expectedResult) throws Exception {
        activity.searchEditText.setText(text);
        activity.findViewById(R.id.btn_search).performClick();
        // Asserting after the wait makes a timeout fail with the actual text rather than pass
        // silently.
        StandIns.idleUntil(() -> expectedResult.equals(activity.resultText.getText().toString()));
        assertEquals(expectedResult, activity.resultText.getText().toString());
    }

    @Test
    public void searchFillsTheGridAndAnItemOpensItsDetails() throws Exception {
        // On success resultText repeats the query; the one match has id 104.
        search("silent harbor", "silent harbor");
        assertEquals(1, activity.movieAdapter.getItemCount());
        assertEquals("Silent Harbor", activity.movieAdapter.getItem(0).title);
        assertEquals("https://www.themoviedb.org/t/p/w1280/harbor.jpg", activity.movieAdapter.getItem(0).thumbnail);
        assertEquals(View.VISIBLE, activity.searchLayout.getVisibility());
        assertEquals(View.GONE, activity.noDataLayout.getVisibility());

        assertEquals("104", clickItem(activity, activity.recyclerView, 0).getStringExtra("videoUrl"));
    }

    /** Lays the list out, taps the item's image and returns the details screen it started. */
    static Intent clickItem(Activity activity, RecyclerView list, int position) {
        // findViewHolderForAdapterPosition only finds holders that are laid out, so the list is
        // first measured and laid out at 900 by 900.
        int size = View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY);
        list.measure(size, size);
        list.layout(0, 0, 900, 900);
        ((MovieListAdapter.ItemViewHolder) list.findViewHolderForAdapterPosition(position)).imageView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    @Test
    public void noMatchShowsTheNoDataView() throws Exception {
        // An empty result shows the no-data view and hides the grid.
        search("zzz", "zzz");
        assertEquals(0, activity.movieAdapter.getItemCount());
        assertEquals(View.VISIBLE, activity.noDataLayout.getVisibility());
        assertEquals(View.GONE, activity.searchLayout.getVisibility());
    }

    @Test
    public void malformedReplyAndFailedRequestShowTheirMessage() throws Exception {
        // A reply with a "movies" list and no poster_path makes parsing fail, and the exception's
        // message becomes resultText; once the server is stopped, the request fails with a
        // connection error and the grid layout stays visible.
        MovieApiServer server = new MovieApiServer("{\"movies\":[{\"id\":1,\"title\":\"Bad\"}]}").start();
        search("bad", "No value for poster_path");
        server.stop();
        search("bad", "java.net.ConnectException: Connection refused");
        assertEquals(View.VISIBLE, activity.searchLayout.getVisibility());
    }

    @Test
    public void searchByTitleFillsTheGridFromTheDatabase() throws Exception {
        // With the seed property set, the database holds the seed file's data, and "Dra" matches
        // only Drama.
        System.setProperty(FirebaseDatabase.SEED_PROPERTY, "stubs/data/database.json");
        activity.searchByTitle("Dra");
        StandIns.idleUntil(() -> !activity.movies.isEmpty());
        assertEquals(1, activity.movieAdapter.getItemCount());
        assertEquals("Drama", activity.movieAdapter.getItem(0).title);
        // For database results, videoUrl equals the title here.
        assertEquals("Drama", activity.movieAdapter.getItem(0).videoUrl);
        assertEquals("https://example.com/thumbs/drama.jpg", activity.movieAdapter.getItem(0).thumbnail);
        assertEquals(View.VISIBLE, activity.searchLayout.getVisibility());

        activity.searchByTitle("Zz");
        // Waiting for an empty list works because the previous search left the list non-empty.
        StandIns.idleUntil(() -> activity.movies.isEmpty());
        assertEquals(View.VISIBLE, activity.noDataLayout.getVisibility());
        assertEquals(View.GONE, activity.searchLayout.getVisibility());
    }

    @Test
    public void gridAnimationParametersFollowTheGridInForwardOrder() {
        // attachLayoutAnimationParameters is called directly for 6 items; this grid reports 3
        // columns, so index i lands at column i % 3 and row i / 3, for example index 4 at column
        // 1, row 1.
        GridRecyclerView grid = (GridRecyclerView) activity.recyclerView;
        int[][] expected = {{0, 0}, {1, 0}, {2, 0}, {0, 1}, {1, 1}, {2, 1}};
        for (int index = 0; index < 6; index++) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(10, 10);
            grid.attachLayoutAnimationParameters(null, params, index, 6);
            GridLayoutAnimationController.AnimationParameters animationParams =
                    (GridLayoutAnimationController.AnimationParameters) params.layoutAnimationParameters;
            assertEquals(3, animationParams.columnsCount);
            assertEquals(2, animationParams.rowsCount);
            assertEquals(expected[index][0], animationParams.column);
            assertEquals(expected[index][1], animationParams.row);
        }

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(10, 10);
        // A new GridRecyclerView, without the activity's setup, must not get grid animation
        // parameters.
        new GridRecyclerView(activity).attachLayoutAnimationParameters(null, params, 0, 6);
        assertFalse(params.layoutAnimationParameters instanceof GridLayoutAnimationController.AnimationParameters);
    }
}
