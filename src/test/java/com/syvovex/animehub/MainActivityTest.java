/*
 * Robolectric tests of the home screen: each builds MainActivity, waits for its rows to fill from
 * the local web API or the database, then checks the rows, the slider, ads, user registration, the
 * update dialog, the drawer and back-press exit. setUp clears the database and the seed property
 * before every test, so data written in one test does not reach the next. start() is the shared
 * entry point. openFirst, usersAfterStart and text read results back from rows, started intents,
 * the database and dialogs.
 */
package com.syvovex.animehub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.menu.MenuItemImpl;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.opensooq.pluto.PlutoView;
import com.sun.net.httpserver.HttpServer;
import com.syvovex.animehub.activity.PublishActivity;
import com.syvovex.animehub.activity.SearchActivity;
import com.syvovex.animehub.activity.VideoDetailsActivity;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import ads.AppLovinAdManager;
import ads.DownloadTask;
import ads.FirebaseInit;
import app.movie.ui.HeaderMovieAdapter;
import app.movie.ui.MovieListAdapter;
import app.tmdb.DeviceIds;
import model.Movie;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void setUp() throws Exception {
        // Starts the catalogue web server the first time only, and empties the database, so each
        // test begins from the same data.
        StandIns.reset();
    }

    @Test
    public void homeScreenFillsBothRowsAndTheSliderFromTheWebApi() throws Exception {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The rows fill from replies on other threads, so the main looper is pumped until the
        // second row has items, for at most 10 s, before anything is asserted.
        StandIns.idleUntil(() -> !activity.recommendedMovies.isEmpty());

        // popular: all 8 sample movies, most popular first; second row: the Tagalog ones
        assertEquals(8, activity.moviesAdapter.getItemCount());
        assertEquals("The Lantern Keeper", activity.moviesAdapter.getItem(0).title);
        // videoUrl carries the catalogue id, not a video address; the same id later opens the
        // details screen.
        assertEquals("101", activity.moviesAdapter.getItem(0).videoUrl);
        assertEquals("https://www.themoviedb.org/t/p/w1280/lantern.jpg", activity.moviesAdapter.getItem(0).thumbnail);
        assertEquals(3, activity.recommendedAdapter.getItemCount());
        assertEquals("Ulan sa Maynila", activity.recommendedAdapter.getItem(0).title);

        RecyclerView slider = ((PlutoView) activity.findViewById(R.id.slider_view)).getRecyclerView();
        HeaderMovieAdapter header = (HeaderMovieAdapter) slider.getAdapter();
        assertEquals(8, header.size());
        // getItemCount reports Integer.MAX_VALUE while size() is the 8 real movies, so adapter
        // positions are not list indexes; the next block uses a one-item adapter so that position
        // 0 is index 0.
        assertEquals(Integer.MAX_VALUE, header.getItemCount());
        assertEquals("The Lantern Keeper", ((TextView) slider.getChildAt(0).findViewById(R.id.txt_average)).getText());

        // set replaces an item and the bound view follows; with one item, positions are indexes
        HeaderMovieAdapter single = new HeaderMovieAdapter(new ArrayList<>(activity.movies.subList(0, 1)));
        // Attaches the one-item adapter to the slider; idling lets the first bind run before set
        // is called.
        activity.sliderView.create(single, activity.getLifecycle());
        shadowOf(Looper.getMainLooper()).idle();
        // Replaces the only item; after the next idle the single child must show the second
        // movie's title.
        single.set(0, activity.movies.get(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, slider.getChildCount());
        assertEquals(activity.movies.get(1).title, ((TextView) slider.getChildAt(0).findViewById(R.id.txt_average)).getText());
    }

    @Test
    public void bannerShowsAndARowClickShowsTheInterstitialAndOpensTheDetails() throws Exception {
        MainActivity activity = start();
        assertEquals(View.VISIBLE, activity.adManager.bannerAd.getVisibility());
        // The banner must be hosted in the adView container.
        assertSame(activity.findViewById(R.id.adView), activity.adManager.bannerAd.getParent());
        final int[] shown = {0};
        // Counts onAdShown calls; each of the two row clicks below must show one interstitial, so
        // the count ends at 2.
        activity.adManager.setAdCallback(new AppLovinAdManager.AdCallback() {
            public void onAdLoaded() { }
            public void onAdShown() { shown[0]++; }
            public void onLoadRequested() { }
            public void onAdFailed() { }
            public void onClosed() { }
        });
        // The popular row's first movie has id 101 and the second row's first has id 201.
        assertEquals("101", openFirst(activity.moviesRecycler).getStringExtra("videoUrl"));
        Intent details = openFirst(activity.recommendedRecycler);
        assertEquals(VideoDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("201", details.getStringExtra("videoUrl"));
        assertEquals(2, shown[0]);
    }

    @Test
    public void aPopularReplyThatFailsToParseLeavesItsRowPartlyFilledAndNoSliderButTheSecondRowLoads() throws Exception {
        // A throwaway HTTP server on a free loopback port answers every path. A query containing
        // "language" is treated as the second row's request and gets one valid movie; any other
        // query gets a list whose second entry has neither poster_path nor id.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = (exchange.getRequestURI().getQuery().contains("language")
                    ? "{\"results\":[{\"title\":\"T\",\"poster_path\":\"/t.jpg\",\"id\":7}]}"
                    : "{\"results\":[{\"title\":\"A\",\"poster_path\":\"/a.jpg\",\"id\":1},{\"title\":\"B\"}]}").getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The previous base URL is saved and set back in finally, so later tests reach the shared
        // catalogue server again.
        String base = System.getProperty(DownloadTask.BASE_URL_PROPERTY);
        System.setProperty(DownloadTask.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            MainActivity activity = start();
            // Parsing stops at entry B, so only A was added to the top row and the slider never
            // gets an adapter; the second row still loads its one movie, whose id is 7.
            assertEquals(1, activity.movies.size());
            assertNull(activity.sliderView.getRecyclerView().getAdapter());
            assertEquals("7", activity.recommendedMovies.get(0).videoUrl);
        } finally {
            System.setProperty(DownloadTask.BASE_URL_PROPERTY, base);
            server.stop(0);
        }
    }

    @Test
    public void loadMoviesFillsTheRowsAndTheSliderFromTheDatabase() throws Exception {
        Map<String, Object> movies = new HashMap<>();
        // Ten movies keyed 1 to 10 are written under Movies before start; loadMovies is then
        // called to read them from the database.
        for (int i = 1; i <= 10; i++) {
            Map<String, Object> movie = new HashMap<>();
            movie.put("Title", "Movie " + i);
            movie.put("Thumbnail", "https://example.com/" + i + ".jpg");
            movies.put(Integer.toString(i), movie);
        }
        FirebaseDatabase.getInstance().getReference("Movies").setValue(movies);
        MainActivity activity = start();
        activity.loadMovies();
        shadowOf(Looper.getMainLooper()).idle();

        // the top row and the slider: the last 8 keys, in any order; the second row: the first 8
        Set<String> keys = new HashSet<>();
        for (Movie movie : activity.movies) {
            // Each movie's videoUrl holds its database key.
            keys.add(movie.videoUrl);
        }
        assertEquals(new HashSet<>(Arrays.asList("3", "4", "5", "6", "7", "8", "9", "10")), keys);
        // The slider must share the top row's list object itself, not an equal copy.
        assertSame(activity.movies, ((HeaderMovieAdapter) activity.sliderView.getRecyclerView().getAdapter()).getItems());
        assertEquals(8, activity.recommendedMovies.size());
        assertEquals("Movie 1", activity.recommendedMovies.get(0).title);
        assertEquals("https://example.com/1.jpg", activity.recommendedMovies.get(0).thumbnail);
        assertEquals("8", activity.recommendedMovies.get(7).videoUrl);
        // The database load must not show any dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void registerUserWritesTheDeviceIdOnlyWhenItIsAbsent() throws Exception {
        // The id comes from DeviceIds for the test application; on a fresh database, start writes
        // Users/<id>/Id with the id as its value.
        String id = DeviceIds.getDeviceId(RuntimeEnvironment.getApplication());
        assertEquals(Collections.singletonMap(id, Collections.singletonMap("Id", id)), usersAfterStart());

        // After a reset, an Id of "old" is stored first; start must leave it as it is, which shows
        // that registration only writes when the entry is absent.
        FirebaseDatabase.reset();
        FirebaseDatabase.getInstance(FirebaseInit.getDatabaseUrl()).getReference("Users/" + id + "/Id").setValue("old");
        assertEquals(Collections.singletonMap(id, Collections.singletonMap("Id", "old")), usersAfterStart());
    }

    @Test
    public void aDifferingVersionShowsTheUpdateDialogWhoseButtonOpensTheLinkAndFinishes() throws Exception {
        Map<String, Object> config = new HashMap<>();
        // With Version 1 no dialog appears at start; setting Version to 2 while the screen runs
        // makes the listener show the prompt.
        config.put("Version", 1);
        config.put("VersionMsg", "<b>New</b> version");
        config.put("UpdateUrl", "https://example.com/update");
        FirebaseDatabase.getInstance().getReference("AppConfig").setValue(config);
        MainActivity activity = start();
        assertNull(ShadowDialog.getLatestDialog());

        FirebaseDatabase.getInstance().getReference("AppConfig/Version").setValue(2);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The prompt cannot be cancelled, and its HTML message is shown without the tags.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("Update Available!", text(dialog, R.id.alertTitle));
        assertEquals("New version", text(dialog, android.R.id.message));
        // The positive button must start ACTION_VIEW on UpdateUrl and finish the activity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent update = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        assertEquals("https://example.com/update", update.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void drawerItemsTheSearchIconAndTheOptionsMenu() throws Exception {
        MainActivity activity = start();
        ShadowActivity shadow = shadowOf(activity);
        Menu drawer = ((NavigationView) activity.findViewById(R.id.shitstuff)).getMenu();
        // The drawer has four items; each is invoked in turn and must report that it handled the
        // selection.
        assertEquals(4, drawer.size());
        for (int i = 0; i < 4; i++) {
            assertTrue(((MenuItemImpl) drawer.getItem(i)).invoke());
        }
        // Exactly one of the four items starts an activity, the publish screen; another leaves the
        // About dialog as the latest dialog.
        assertEquals(PublishActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertNull(shadow.getNextStartedActivity());
        AlertDialog about = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("About", text(about, R.id.alertTitle));
        assertEquals("Developed by Acme Apps", text(about, android.R.id.message));

        // The toolbar's search image opens the search screen.
        activity.findViewById(R.id.img_search).performClick();
        assertEquals(SearchActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // Invalidating and then idling builds the options menu, so the toolbar menu can be read
        // afterwards.
        activity.supportInvalidateOptionsMenu();
        shadowOf(Looper.getMainLooper()).idle();
        Menu options = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        assertEquals(1, options.size());
        assertEquals("Search", options.getItem(0).getTitle());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        MainActivity activity = start();
        // The first press shows a toast and sets exit; after 2 s of looper time the flag is
        // cleared again.
        activity.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.exit);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(activity.exit);

        // This press sets exit again, so the next press within the window counts as the second
        // one.
        activity.onBackPressed();
        System.setSecurityManager(new SecurityManager() {
            // checkPermission is left empty so every other permission check passes, including the
            // one for removing this manager in finally.
            @Override
            public void checkPermission(Permission permission) {
            }

            // Throwing here turns System.exit into an exception the test can catch, with the
            // status in its message.
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // The second press calls System.exit(1); reaching fail() would mean it did not exit.
            activity.onBackPressed();
            fail();
        } catch (SecurityException e) {
            assertEquals("exit 1", e.getMessage());
        } finally {
            // Removing the manager lets exits behave normally again for later tests.
            System.setSecurityManager(null);
        }
    }

    /**
     * Builds and starts MainActivity, then pumps the looper until recommendedMovies has items, so
     * callers get a loaded screen.
     */
    private static MainActivity start() throws Exception {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIns.idleUntil(() -> !activity.recommendedMovies.isEmpty());
        return activity;
    }

    /**
     * Clicks the poster of the holder at position 0, which must already be bound, idles so the
     * posted work runs, and returns the next intent that the row's activity started.
     */
    private static Intent openFirst(RecyclerView row) {
        ((MovieListAdapter.ItemViewHolder) row.findViewHolderForAdapterPosition(0)).imageView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf((MainActivity) row.getContext()).getNextStartedActivity();
    }

    /**
     * The listener is added before start, so the value captured afterwards includes the write made
     * by registration; the one-element array carries the value out of the anonymous listener.
     */
    private static Object usersAfterStart() throws Exception {
        final Object[] users = {null};
        FirebaseDatabase.getInstance(FirebaseInit.getDatabaseUrl()).getReference("Users").addValueEventListener(new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) {
                users[0] = snapshot.getValue();
            }

            public void onCancelled(DatabaseError error) {
            }
        });
        start();
        return users[0];
    }

    /**
     * Reads the text of a dialog view by id; a missing view would throw NullPointerException.
     */
    private static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
