/*
 * Shows a list of Movie records as poster tiles in a RecyclerView and opens VideoPlayerActivity
 * when a poster is tapped. onCreateViewHolder inflates the item layout, MovieViewHolder caches its
 * title and image views, and onBindViewHolder fills them from movies at the bound position.
 * Thumbnails follow the same rule as the other movie adapters: null gives the launcher icon, an
 * "http" path is loaded as is, and anything else becomes a YouTube thumbnail URL built from the
 * video key. The constructor keeps the caller's list by reference, so changes to that list show up
 * only after the adapter is notified.
 */
package app.movie.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvovex.animehub.R;
import com.syvovex.animehub.activity.VideoPlayerActivity;

import java.util.List;

import com.bumptech.glide.Glide;
import model.Movie;
import app.tmdb.YoutubeKeys;

public class MovieAdapter extends RecyclerView.Adapter<MovieAdapter.MovieViewHolder> {
    public List<Movie> movies;
    public Context context;

    public MovieAdapter(Context context, List<Movie> movies) {
        this.context = context;
        this.movies = movies;

    }

    /**
     * Static accessor the click listener uses to reach the context passed to the constructor.
     */
    public static Context getContext(MovieAdapter adapter) {
        return adapter.context;
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_movie, parent, false);
        return new MovieViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MovieViewHolder holder, int position) {
        // Declared final so the anonymous listener can capture it. Each bind installs a new
        // listener, replacing the one left on a recycled holder, so a tap always opens the
        // last-bound movie.
        final Movie movie = movies.get(position);

        holder.titleView.setText(movies.get(position).title);
        String posterPath = movies.get(position).thumbnail;
        if (posterPath == null) {
            holder.imageView.setImageResource(R.mipmap.ic_launcher);
        } else {
            (posterPath.startsWith("http") ?
                    Glide.with(context).load(Uri.parse(posterPath)) :
                    Glide.with(context).load(Uri.parse("https://img.youtube.com/vi/" + YoutubeKeys.getKey(movie.videoUrl) + "/hqdefault.jpg"))
            ).into(holder.imageView);
        }
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The player is started from the adapter's stored context, not the tapped view's
                // context. The intent carries the raw URL, a fixed "Youtube" source tag and the
                // extracted key.
                Intent intent = new Intent(getContext(MovieAdapter.this), VideoPlayerActivity.class);
                intent.putExtra("videoUrl", movie.videoUrl);
                intent.putExtra("videoSrc", "Youtube");
                intent.putExtra("videoId", YoutubeKeys.getKey(movie.videoUrl));
                getContext(MovieAdapter.this).startActivity(intent);
            }
        });
    }

    /**
     * Positions outside 0..size-1 throw, as List.get does.
     */
    public Movie getItem(int position) {
        return movies.get(position);
    }


    /**
     * Looks up the title and image views once per holder, so binds reuse them instead of searching
     * the layout each time.
     */
    public class MovieViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView titleView;

        public MovieViewHolder(View v) {
            super(v);
            titleView = v.findViewById(R.id.title);
            imageView = v.findViewById(R.id.image);
        }
    }
}
