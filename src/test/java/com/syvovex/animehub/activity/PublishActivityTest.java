/*
 * Robolectric tests of the publish screen, run against the database. setUp seeds one Trailers
 * category and starts PublishActivity. The tests then add categories, publish a movie into a
 * category's Collections, check the toasts for a missing name and for refused writes, load a
 * category's thumbnail into the icon field, and finish on up. read() fetches a value with a
 * single-value listener and idles, so results are checked in the database rather than on screen.
 */
package com.syvovex.animehub.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.syvovex.animehub.R;
import com.syvovex.animehub.StandIns;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PublishActivityTest {
    private PublishActivity activity;

    @Before
    public void setUp() throws Exception {
        StandIns.reset();
        // Seeding before the activity starts means its first category load already sees Trailers.
        FirebaseDatabase.getInstance().getReference("Movies/Trailers").setValue(category("Trailers", "http://127.0.0.1/t.png"));
        activity = Robolectric.buildActivity(PublishActivity.class).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds the Title and Thumbnail map a category holds; it is also reused as the base of a
     * published movie's map.
     */
    private static Map<String, Object> category(String title, String thumbnail) {
        Map<String, Object> map = new HashMap<>();
        map.put("Title", title);
        map.put("Thumbnail", thumbnail);
        return map;
    }

    /**
     * The one-element array carries the value out of the listener, and idling delivers the
     * callback before returning; a path with nothing in it reads as null.
     */
    private static Object read(String path) {
        final Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        return value[0];
    }

    @Test
    public void spinnersHoldNoneThenLiveCategoriesAndTheSources() {
        // "None" comes first, then the categories from the database.
        assertEquals(Arrays.asList("None", "Trailers"), activity.categoryNames);
        assertEquals(Arrays.asList("Youtube", "Facebook", "Webview"), activity.sourceNames);
        // Adding Anime while the screen runs updates the spinner through its listener, and Anime
        // is listed at position 1, ahead of Trailers.
        FirebaseDatabase.getInstance().getReference("Movies/Anime").setValue(category("Anime", ""));
        idle();
        assertEquals(3, activity.categorySpinner.getCount());
        assertEquals("Anime", activity.categorySpinner.getItemAtPosition(1));

        // Selecting a real category hides the new-category layout; selecting None shows it again.
        activity.categorySpinner.setSelection(2);
        idle();
        assertEquals(View.GONE, activity.categoryLayout.getVisibility());
        activity.categorySpinner.setSelection(0);
        idle();
        assertEquals(View.VISIBLE, activity.categoryLayout.getVisibility());
    }

    @Test
    public void addCategoryWritesItAndListsIt() {
        // The new category is written under Movies/<name> with its thumbnail, a success toast
        // appears, and the name is listed.
        activity.newCategoryText.setText("Anime");
        activity.newCategoryThumbText.setText("http://127.0.0.1/a.png");
        activity.findViewById(R.id.addCategory).performClick();
        idle();
        assertEquals(category("Anime", "http://127.0.0.1/a.png"), read("Movies/Anime"));
        assertEquals("Add Success!", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("None", "Anime", "Trailers"), activity.categoryNames);
    }

    @Test
    public void addingAnEmptyOrExistingNameKeepsTheOtherCategoriesAndTheirMovies() {
        // A movie under Trailers' Collections must survive re-adding Trailers; an empty name is
        // refused with a toast first.
        FirebaseDatabase.getInstance().getReference("Movies/Trailers/Collections/m1/Title").setValue("1 Intro");
        activity.findViewById(R.id.addCategory).performClick();
        idle();
        assertEquals("Required Category Name!", ShadowToast.getTextOfLatestToast());
        activity.newCategoryText.setText("Trailers");
        activity.newCategoryThumbText.setText("http://127.0.0.1/n.png");
        activity.findViewById(R.id.addCategory).performClick();
        idle();
        // Re-adding an existing name replaces Title and Thumbnail but keeps Collections, and no
        // other category appears under Movies.
        Map<String, Object> trailers = category("Trailers", "http://127.0.0.1/n.png");
        trailers.put("Collections", Collections.singletonMap("m1", Collections.singletonMap("Title", "1 Intro")));
        assertEquals(Collections.singletonMap("Trailers", trailers), read("Movies"));
    }

    @Test
    public void publishNeedsACategoryNameThenPushesTheMovieAndFinishes() {
        // With None selected, publish is refused and nothing is written: Movies still holds only
        // Trailers, with no Collections.
        activity.publishButton.performClick();
        idle();
        assertEquals("Required Category Name!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((Map<?, ?>) read("Movies")).size());
        assertFalse(((Map<?, ?>) read("Movies/Trailers")).containsKey("Collections"));

        // Category position 1 is Trailers and source position 2 is Webview.
        activity.categorySpinner.setSelection(1);
        activity.sourceSpinner.setSelection(2);
        activity.titleText.setText("1 Intro");
        activity.iconText.setText("http://127.0.0.1/i.png");
        activity.videoUrlText.setText("http://127.0.0.1/v.mp4");
        activity.publishButton.performClick();
        idle();
        // The movie is pushed under a generated key, so its value is taken by iteration rather
        // than by key.
        Map<?, ?> pushed = (Map<?, ?>) read("Movies/Trailers/Collections");
        assertEquals(1, pushed.size());
        Map<String, Object> movie = category("1 Intro", "http://127.0.0.1/i.png");
        movie.put("Source", "Webview");
        movie.put("VideoUrl", "http://127.0.0.1/v.mp4");
        assertEquals(movie, pushed.values().iterator().next());
        assertEquals("Publish Success!", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedWritesToastTheMessageAndKeepTheForm() {
        // refuseWrites makes the writes fail with this message; both actions toast it, no category
        // is added and the screen stays open.
        FirebaseDatabase.getInstance().refuseWrites("Permission denied");
        activity.newCategoryText.setText("Anime");
        activity.findViewById(R.id.addCategory).performClick();
        idle();
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());
        // Resetting the toasts makes the next assertion see a toast from publish, not the one left
        // by add.
        ShadowToast.reset();

        activity.publishButton.performClick();
        idle();
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("None", "Trailers"), activity.categoryNames);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void loadThumbnailFillsTheIconOnlyWhenTheCategoryHasOne() {
        // A category with no entry leaves the typed icon text alone; Trailers' thumbnail replaces
        // it.
        activity.iconText.setText("typed");
        activity.loadThumbnail("Missing");
        idle();
        assertEquals("typed", activity.iconText.getText().toString());
        activity.loadThumbnail("Trailers");
        idle();
        assertEquals("http://127.0.0.1/t.png", activity.iconText.getText().toString());
    }

    @Test
    public void upFinishes() {
        // The home (up) menu item finishes the screen.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
