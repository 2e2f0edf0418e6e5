/*
 * Uses the same poster-tile binding as the plain movie adapter, but passes taps to a
 * caller-supplied OnItemClickListener instead of starting an activity, and can force titles
 * visible. The constructor stores the context, the showTitle flag, the list and the listener.
 * onBindViewHolder reads the movie at the position and loads its thumbnail: the launcher icon for
 * null, a direct load for "http", and a YouTube thumbnail otherwise. It then wires the image click
 * to the listener with that movie and position.
 */
package app.movie.ui;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvovex.animehub.R;

import java.util.List;

import com.bumptech.glide.Glide;
import model.Movie;
import app.tmdb.YoutubeKeys;

public class MovieListAdapter extends RecyclerView.Adapter<MovieListAdapter.ItemViewHolder> {
    public List<Movie> movies;
    public OnItemClickListener listener;
    public Context context;
    /**
     * When true, every bind sets the title view to VISIBLE. When false, visibility is left as the
     * layout or an earlier bind set it.
     */
    public boolean showTitle;

    public MovieListAdapter(Context context, boolean showTitle, List<Movie> movies, OnItemClickListener listener) {
        this.showTitle = showTitle;
        this.listener = listener;
        this.context = context;
        this.movies = movies;
    }

    public static OnItemClickListener getListener(MovieListAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_movie, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {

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
        if (showTitle)
            holder.titleView.setVisibility(View.VISIBLE);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time, not at bind time, so a listener assigned to
                // the public field after binding is still the one that gets called.
                getListener(MovieListAdapter.this).onItemClick(movie,position);
            }
        });
    }

    public Movie getItem(int position) {
        return movies.get(position);
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView titleView;

        public ItemViewHolder(View v) {
            super(v);
            titleView = v.findViewById(R.id.title);
            imageView = v.findViewById(R.id.image);
        }
    }

    /**
     * Receives the tapped movie together with the position it had when its row was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(Movie item, int position);
    }
}
