/*
 * Binds Movie items into header cards for an ItemAdapter-based list. createHolder gives each
 * holder the header layout, and bind loads a poster into the image view and puts the title in the
 * text view. A poster path starting with "http" is loaded directly by Glide. For any other
 * non-null path, the path itself is not used: Glide loads a YouTube thumbnail URL built from the
 * key that YoutubeKeys extracts from the movie's video URL.
 */
package app.movie.ui;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvovex.animehub.R;

import java.util.List;

import app.player.adapter.BaseViewHolder;
import app.player.adapter.ItemAdapter;
import com.bumptech.glide.Glide;
import model.Movie;
import app.tmdb.YoutubeKeys;

public class HeaderMovieAdapter extends ItemAdapter<Movie, HeaderMovieAdapter.HeaderViewHolder> {
    public Context context;

    public HeaderMovieAdapter(List<Movie> items) {
        super(items);
    }

    @Override
    public HeaderViewHolder createHolder(ViewGroup parent, int viewType) {
        return new HeaderViewHolder(parent, R.layout.layout_item_movie_header);
    }

    public static class HeaderViewHolder extends BaseViewHolder<Movie> {

        /**
         * Field initializers run only after the super constructor returns, so both lookups happen
         * once per holder, after BaseViewHolder has been built with the given layout.
         */
        public ImageView posterView = (ImageView) this.findViewById(R.id.img_poster);
        public TextView titleView = (TextView) this.findViewById(R.id.txt_average);

        public HeaderViewHolder(ViewGroup container, int layoutId) {
            super(container, layoutId);
        }

        @Override
        public void bind(Movie item, int position) {
            String posterPath = item.thumbnail;
            if (posterPath == null) {
                this.posterView.setImageResource(R.mipmap.ic_launcher);
            } else {
                (posterPath.startsWith("http") ?
                        Glide.with(this.getContext()).load(Uri.parse(posterPath)) :
                        Glide.with(this.getContext()).load(Uri.parse("https://img.youtube.com/vi/" + YoutubeKeys.getKey(item.videoUrl) + "/hqdefault.jpg"))
                ).into(this.posterView);
            }
            // The txt_average view is given the movie title, not a vote value.
            this.titleView.setText(item.title);
        }
    }
}
