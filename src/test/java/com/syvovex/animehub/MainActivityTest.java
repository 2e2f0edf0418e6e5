package com.syvovex.animehub;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.opensooq.pluto.PlutoView;

import app.movie.ui.HeaderMovieAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void setUp() throws Exception {
        StandIns.reset();
    }

    @Test
    public void homeScreenFillsBothRowsAndTheSliderFromTheWebApi() throws Exception {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIns.idleUntil(() -> !activity.recommendedMovies.isEmpty());

        // popular: all 8 sample movies, most popular first; second row: the Tagalog ones
        assertEquals(8, activity.moviesAdapter.getItemCount());
        assertEquals("The Lantern Keeper", activity.moviesAdapter.getItem(0).title);
        assertEquals("101", activity.moviesAdapter.getItem(0).videoUrl);
        assertEquals("https://www.themoviedb.org/t/p/w1280/lantern.jpg", activity.moviesAdapter.getItem(0).thumbnail);
        assertEquals(3, activity.recommendedAdapter.getItemCount());
        assertEquals("Ulan sa Maynila", activity.recommendedAdapter.getItem(0).title);

        RecyclerView slider = ((PlutoView) activity.findViewById(R.id.slider_view)).getRecyclerView();
        HeaderMovieAdapter header = (HeaderMovieAdapter) slider.getAdapter();
        assertEquals(8, header.size());
        assertEquals(Integer.MAX_VALUE, header.getItemCount());
    }
}
