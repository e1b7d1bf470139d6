/*
 * Builds a screen with a vertical list of subjects parsed from the "subjects" intent extra, an art
 * card showing a random image URL from Exodus.pendingList, and a rate button. Section and page
 * counts arrive as intent extras and are stored in static fields, so every instance shares them
 * and other code can read them without a reference to the activity. Both listeners receive the
 * activity itself, and Exodus fills the announcement view and two banner holders after the views
 * are wired.
 */
package com.dravedex.superbunnyman.tables;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.tables.AirTablePorticoListener;
import app.tables.AirTableRateListener;

import app.ui.carousel.CollectionAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.dravedex.superbunnyman.R;
import com.dravedex.superbunnyman.testament.Exodus;

import org.json.JSONArray;
import org.json.JSONException;

public class AirTable extends AppCompatActivity {

    public static int activeSection;
    public static int totalSections;
    public static int totalPages;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.air_table);
        RecyclerView recycler;
        ImageView componentButton;
        FrameLayout artCard;
        // Each static count is overwritten only when its extra is present; otherwise it keeps the
        // value from an earlier launch, or 0 if never set.
        if (getIntent().hasExtra("activeSection")) {
            activeSection = this.getIntent().getIntExtra("activeSection", 0);
        }
        if (getIntent().hasExtra("totalSections")) {
            totalSections = this.getIntent().getIntExtra("totalSections", 0);
        }
        if (getIntent().hasExtra("totalPages")) {
            totalPages = this.getIntent().getIntExtra("totalPages", 0);
        }

        // get the UI Components
        recycler = findViewById(R.id.recycler);
        componentButton = findViewById(R.id.starRate);
        artCard = findViewById(R.id.art_card);

        // show a random image from the pending list on the art card
        // The index is floor(random * length), which always lands in 0 to length-1. For
        // example, length 5 gives 0 to 4, so optString never reads out of range.
        if (Exodus.pendingList != null && Exodus.pendingList.length() > 0) {
            Glide.with(this)
                    .load(Exodus.pendingList.optString((int) (Math.floor(Math.random() * Exodus.pendingList.length()))))
                    .placeholder(R.mipmap.ic_launcher)
                    .into((ImageView) findViewById(R.id.art_holder_figure));
        }
        // assign the art card click listener
        artCard.setOnClickListener(new AirTablePorticoListener(this));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Fixed size lets the RecyclerView skip re-measuring itself when the adapter contents
        // change.
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(linearLayoutManager);

        try {
            // If the extra is not valid JSON, the exception is only printed and the list is left
            // with no adapter, so it shows no rows.
            CollectionAdapter collectionAdapter = new CollectionAdapter(new JSONArray(getIntent().getStringExtra("subjects")));

            recycler.setAdapter(collectionAdapter);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        componentButton.setOnClickListener(new AirTableRateListener(this));

        Exodus.loadAnnouncement("part", findViewById(R.id.announcedPart));

        Exodus.showBannerNetwork(findViewById(R.id.adview_holder));
        Exodus.showBannerNetwork(findViewById(R.id.art_adview_holder));
    }

}
