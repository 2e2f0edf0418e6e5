/*
 * Lets a user add a category and publish a movie record into the Firebase Realtime Database tree
 * under "Movies". onCreate sets up two spinners. The category spinner is fed from a list that
 * loadCategories rebuilds from the keys under "Movies", with "None" fixed at position 0. Position
 * 0 means the category name comes from the new-category text field, so both the publish check and
 * publishMovie depend on that slot. addNewCategory writes a category node and reloads the list,
 * while publishMovie pushes a movie under the chosen category's Collections child and closes the
 * screen on success.
 */
package com.syvovex.animehub.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.syvovex.animehub.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class PublishActivity extends AppCompatActivity {

    public LinearLayout categoryLayout;
    public EditText newCategoryText,titleText,iconText,videoUrlText,newCategoryThumbText;
    public Spinner categorySpinner,sourceSpinner;
    public ArrayAdapter<String> categoryAdapter,sourceAdapter;
    public Button publishButton;
    /**
     * Backs categoryAdapter; index 0 is always "None" and the remaining entries are category keys,
     * so a spinner position maps directly to an index here.
     */
    public List<String> categoryNames = new ArrayList<String>();
    /**
     * Display names for sourceSpinner; the selected string is stored verbatim as the movie's
     * Source.
     */
    public List<String> sourceNames = new ArrayList<String>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        categoryLayout = findViewById(R.id.categoryLay);
        titleText = findViewById(R.id.title);
        iconText = findViewById(R.id.icon);
        videoUrlText = findViewById(R.id.videoUrl);

        categorySpinner = findViewById(R.id.category);
        categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                // the new-category inputs are only shown while "None" is selected
                categoryLayout.setVisibility(pos==0?View.VISIBLE:View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Seeded before the adapter is attached so position 0 exists before the database listener
        // fills in the categories.
        categoryNames.add("None");
        categoryAdapter = new ArrayAdapter<String>(PublishActivity.this,
                android.R.layout.simple_spinner_item, categoryNames);
        categoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        categorySpinner.setAdapter(categoryAdapter);

        sourceSpinner = findViewById(R.id.source);

        sourceNames.add("Youtube");
        sourceNames.add("Facebook");
        sourceNames.add("Webview");
        sourceAdapter = new ArrayAdapter<String>(PublishActivity.this,
                android.R.layout.simple_spinner_item, sourceNames);
        sourceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sourceSpinner.setAdapter(sourceAdapter);

        newCategoryText = findViewById(R.id.newCategory);
        newCategoryThumbText = findViewById(R.id.newCategoryThumb);

        findViewById(R.id.addCategory).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addNewCategory();
            }
        });

        publishButton = findViewById(R.id.publish);
        publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With "None" selected, publishMovie uses the typed name as the category key, so
                // that field must not be empty; with a real category selected the field is
                // ignored.
                if(categorySpinner.getSelectedItemPosition()==0&& newCategoryText.getText().toString().isEmpty())
                Toast.makeText(PublishActivity.this, "Required Category Name!", Toast.LENGTH_LONG).show();
                else
                    publishMovie();
            }
        });
        // Attaches a persistent listener, so the category spinner keeps following the database
        // while the activity lives.
        loadCategories();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes the screen; the call still goes on to super
            // afterwards.
            case android.R.id.home:
                finish();
        }

        return super.onOptionsItemSelected(item);
    }

    public void addNewCategory(){
        final String newCatTxt = newCategoryText.getText().toString();
        // An empty name would make the write land on "Movies" itself.
        if (newCatTxt.isEmpty()) {
            Toast.makeText(PublishActivity.this, "Required Category Name!", Toast.LENGTH_LONG).show();
            return;
        }
        // The typed name becomes the child key, e.g. "Action" targets Movies/Action.
        DatabaseReference myRef = FirebaseDatabase.getInstance().getReference("Movies").child(newCatTxt);

        Map<String, Object> newCategoryMap = new HashMap<String, Object>();
        newCategoryMap.put("Thumbnail", newCategoryThumbText.getText().toString());
        // Title repeats the key text, read again from the same field.
        newCategoryMap.put("Title", newCategoryText.getText().toString());

        // Only the two fields are written, so an existing category keeps its Collections.
        myRef.updateChildren(newCategoryMap).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    Toast.makeText(PublishActivity.this, "Add Success!", Toast.LENGTH_LONG).show();
                    // Rebuilds the spinner list so the new key can be selected.
                    loadCategories();
                } else {
                    Toast.makeText(PublishActivity.this, task.getException().getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    public void publishMovie(){
        String newCatTxt = newCategoryText.getText().toString();
        // Example: with "Action" selected at position 2 the path is "Action"; at position 0 the
        // typed text is used, and if no such category exists the write below creates the node with
        // only a Collections child.
        String path = categorySpinner.getSelectedItemPosition()==0?newCatTxt:categorySpinner.getSelectedItem().toString();
        DatabaseReference myRef = FirebaseDatabase.getInstance().getReference("Movies").child(path);

        Map<String, String> newMovieMap = new HashMap<String, String>();
        newMovieMap.put("Thumbnail", iconText.getText().toString());
        newMovieMap.put("Title", titleText.getText().toString());
        // Source is the display string itself, such as "Youtube".
        newMovieMap.put("Source", sourceSpinner.getSelectedItem().toString());
        newMovieMap.put("VideoUrl", videoUrlText.getText().toString());

        // push() generates a fresh unique key, so each publish adds a record at
        // Movies/<path>/Collections/<key> instead of overwriting an earlier one.
        myRef.child("Collections").push().setValue(newMovieMap).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    Toast.makeText(PublishActivity.this, "Publish Success!", Toast.LENGTH_LONG).show();
                    // The screen closes only on success; on failure the form stays filled so the
                    // user can retry.
                    finish();
                } else {
                    Toast.makeText(PublishActivity.this, task.getException().getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }
    public void loadCategories(){
        FirebaseDatabase.getInstance().getReference("Movies").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange( DataSnapshot dataSnapshot) {
                // The list is cleared and "None" is re-added on every snapshot, so index 0 keeps
                // its meaning; each direct child key of Movies becomes one entry.
                categoryNames.clear();
                categoryNames.add("None");
                for (DataSnapshot item : dataSnapshot.getChildren()) {
                    categoryNames.add(item.getKey());
                }
                categoryAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCancelled( DatabaseError databaseError) {

            }
        });
    }

    /**
     * Puts the Thumbnail stored for the given category key into iconText and keeps doing so
     * whenever that value changes; if no value exists the field is left as it is.
     */
    public void loadThumbnail(String title){
        FirebaseDatabase.getInstance().getReference("Movies").child(title).child("Thumbnail").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if(dataSnapshot.exists()){
                    iconText.setText(dataSnapshot.getValue(String.class));
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

}
