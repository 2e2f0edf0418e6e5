/*
 * Launches MainActivity under Robolectric with native graphics, against a local movie API served
 * from the catalogue file and a database seeded through a system property. It then polls the main
 * looper until both movie rows have loaded or 15 s pass. It prints the toolbar title, both rows,
 * the slider, the drawer menu and any showing dialog, then lays the decor view out at 1080×1920
 * and saves it as a PNG. The server is stopped in finally, even if a step throws.
 */
package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.opensooq.pluto.PlutoView;
import com.syvovex.animehub.MainActivity;
import com.syvovex.animehub.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import app.movie.ui.HeaderMovieAdapter;
import model.Movie;
import webapi.MovieApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: launches the home screen in Robolectric (Android's host here) with the local movie
 * web API and the seeded database, waits for the loads, prints what the screen shows and writes
 * target/home-screen.png. Run it with the README's start command; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The server is started before the activity so that its first requests have an endpoint to
        // reach.
        MovieApiServer server = MovieApiServer.fromFile("stubs/data/catalogue.json").start();
        // The property is set before the activity is built so that the database reads the seed
        // when the activity first uses it.
        System.setProperty("firebase.database.seed", "stubs/data/database.json");
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Replies arrive on other threads, so the loop idles the looper every 50 ms to run the
            // callbacks they post. It stops at the deadline even if a row is still empty, and that
            // row then prints as (empty).
            long deadline = System.currentTimeMillis() + 15000;
            while ((activity.movies.isEmpty() || activity.recommendedMovies.isEmpty())
                    && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            // One last idle runs anything posted after the final check.
            shadowOf(Looper.getMainLooper()).idle();

            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            System.out.println("Toolbar: " + toolbar.getTitle());
            System.out.println("Row 1: " + titles(activity.moviesAdapter.movies));
            System.out.println("Row 2: " + titles(activity.recommendedAdapter.movies));
            RecyclerView slider = ((PlutoView) activity.findViewById(R.id.slider_view)).getRecyclerView();
            // A slider with no adapter prints (empty) instead of its items.
            System.out.println("Slider: " + (slider.getAdapter() == null ? "(empty)"
                    : titles(((HeaderMovieAdapter) slider.getAdapter()).getItems())));
            Menu menu = ((NavigationView) activity.findViewById(R.id.shitstuff)).getMenu();
            StringBuilder drawer = new StringBuilder();
            for (int i = 0; i < menu.size(); i++) {
                drawer.append(i == 0 ? "" : ", ").append(menu.getItem(i).getTitle());
            }
            System.out.println("Drawer: " + drawer);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Only a dialog that is still showing is reported. One without an android.R.id.message
            // view prints (no message).
            if (dialog != null && dialog.isShowing()) {
                TextView message = dialog.findViewById(android.R.id.message);
                System.out.println("Dialog: " + (message == null ? "(no message)" : message.getText()));
            } else {
                System.out.println("Dialog: none");
            }

            View root = activity.getWindow().getDecorView();
            int width = 1080;
            int height = 1920;
            // EXACTLY specs force the decor view to 1080 by 1920 whatever the display reports.
            // Laying it out at the origin then makes draw fill the whole bitmap.
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and FileOutputStream throws if the
            // target directory does not exist. PNG is lossless, so the quality of 100 has no
            // effect.
            File png = new File("target/home-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /**
     * Joins titles with ", ". For example, movies titled A and B give "A, B", and an empty list
     * gives "(empty)".
     */
    private static String titles(List<Movie> movies) {
        StringBuilder out = new StringBuilder();
        for (Movie movie : movies) {
            out.append(out.length() == 0 ? "" : ", ").append(movie.title);
        }
        return out.length() == 0 ? "(empty)" : out.toString();
    }
}
