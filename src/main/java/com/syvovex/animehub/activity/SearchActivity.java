/*
 * Shows movie search results in a three-column grid and opens the details screen for a tapped
 * entry. search sends the URL-encoded text as a remote query through DownloadTask, parses the JSON
 * "results" array into the movies list, and switches between the results layout and the no-data
 * layout. searchByTitle fills the same list from a prefix query on the Firebase "Movies" node
 * instead. Both searches change that list in place and then call notifyDataSetChanged on
 * movieAdapter.
 */
package com.syvovex.animehub.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvovex.animehub.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import ads.DownloadTask;
import app.movie.ui.MovieListAdapter;
import model.Movie;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

public class SearchActivity extends AppCompatActivity {

    public EditText searchEditText;
    public LinearLayout noDataLayout , searchLayout;
    public TextView resultText;
    public RecyclerView recyclerView;
    public MovieListAdapter movieAdapter;
    /**
     * Cleared and refilled in place rather than replaced, since movieAdapter was built with this
     * instance.
     */
    public ArrayList<Movie> movies = new ArrayList<Movie>();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        searchEditText = findViewById(R.id.editTextSearch);
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search(searchEditText.getText().toString());
            }
        });

        searchEditText.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        searchLayout = findViewById(R.id.ln_search);
        noDataLayout = findViewById(R.id.ln_no_data);
        resultText = findViewById(R.id.txt_result);


        recyclerView = findViewById(R.id.recycler_view_search);
        // Three results per row.
        recyclerView.setLayoutManager(new GridLayoutManager(SearchActivity.this, 3));

        movieAdapter = new MovieListAdapter(this,false, movies, new MovieListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Movie item, int position) {
                Intent intent = new Intent(SearchActivity.this, VideoDetailsActivity.class);
                // For remote search results this extra carries the numeric id; for searchByTitle
                // results it carries the node key.
                intent.putExtra("videoUrl", item.videoUrl);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(movieAdapter);

    }


    public void search(final String title){


        // Uri.encode escapes the user text, e.g. "one piece" becomes "one%20piece", so spaces and
        // symbols cannot break the query string.
        new DownloadTask(SearchActivity.this, false, DownloadTask.buildUrl("search/movie?query=" + Uri.encode(title)), new DownloadTask.DownloadCallback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                // The heading shows the query first; if parsing fails below, the error message
                // replaces it.
                resultText.setText(title);

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getJSONArray throws if "results" is missing or is not an array, so that case
                    // goes to the catch block.
                    JSONArray array = jsonObject.getJSONArray("results");
                    if (array != null) {
                        // The list is cleared only once a valid array is in hand, so a failure
                        // before this point keeps the previous results.
                        movies.clear();
                        for (int index = 0; index < array.length(); ++index) {
                            JSONObject obj = array.getJSONObject(index);
                            Movie movie = new Movie();
                            movie.title = obj.getString("title");
                            // The image URL is a fixed prefix with poster_path appended directly,
                            // so poster_path is expected to start with its own slash.
                            movie.thumbnail = "https://www.themoviedb.org/t/p/w1280" + obj.getString("poster_path");
                            // The numeric id is kept as text in videoUrl, e.g. id 550 becomes
                            // "550".
                            movie.videoUrl = Integer.toString(obj.getInt("id"));
                            movies.add(movie);
                        }

                    }

                    if (movies.size() == 0) {
                        noDataLayout.setVisibility(View.VISIBLE);
                        searchLayout.setVisibility(View.GONE);
                    } else {
                        searchLayout.setVisibility(View.VISIBLE);
                        noDataLayout.setVisibility(View.GONE);
                    }
                    movieAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    // Any parse or field error ends up here. The layouts are left as they were,
                    // and the adapter is told of the entries read so far.
                    resultText.setText(e.getMessage());
                    movieAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(String message) {
                resultText.setText(message);
                // Only the results layout is made visible here; noDataLayout keeps whatever state
                // it had.
                searchLayout.setVisibility(View.VISIBLE);

            }
        }).execute();



    }

    /**
     * Matches children of "Movies" whose Title begins with the given text, case-sensitively. The
     * listener stays attached, so results refresh whenever the data changes.
     */
    public void searchByTitle(String title){
        resultText.setText(title);
        DatabaseReference myRef = FirebaseDatabase.getInstance().getReference("Movies");

        // prefix match on Title
        Query query = myRef.orderByChild("Title").startAt(title).endAt(title+"\uf8ff");
        query.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                movies.clear();
                for (DataSnapshot item : dataSnapshot.getChildren()) {
                    String title = item.child("Title").getValue(String.class);
                    String thumbnail = item.child("Thumbnail").getValue(String.class);
                    String url = item.child("VideoUrl").getValue(String.class);

                    Movie movie = new Movie();
                    movie.title = title;
                    movie.thumbnail = thumbnail;
                    // The node key goes into videoUrl rather than the VideoUrl field, so the
                    // details screen receives a key such as "Action" for Movies/Action.
                    movie.videoUrl = item.getKey();

                    movies.add(movie);
                }

                // Same layout switch as in search: an empty list shows the no-data layout and
                // hides the results.
                if (movies.size() == 0) {
                    noDataLayout.setVisibility(View.VISIBLE);
                    searchLayout.setVisibility(View.GONE);
                } else {
                    searchLayout.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                }
                movieAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }
}
