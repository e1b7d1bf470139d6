/*
 * Sets up a screen that lists the JSON items from the "subjects" intent extra vertically through
 * ImageCollectionAdapter, with an art card that loads a random entry of Exodus.pendingList through
 * Glide, and a rate button. The three section and page counts come in as intent extras and are
 * kept in static fields shared across all instances. Both click listeners take this activity, and
 * Exodus then fills the announcement area and both banner holders.
 */
package com.dravedex.superbunnyman.tables;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.tables.EarthTablePorticoListener;
import app.tables.EarthTableRateListener;

import app.ui.carousel.ImageCollectionAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.dravedex.superbunnyman.R;
import com.dravedex.superbunnyman.testament.Exodus;

import org.json.JSONArray;
import org.json.JSONException;

public class EarthTable extends AppCompatActivity {

    public static int activeSection;
    public static int totalSections;
    public static int totalPages;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.earth_table);
        RecyclerView recycler;
        ImageView componentButton;
        FrameLayout artCard;
        // A count is replaced only when its extra exists, so a launch without it keeps whatever an
        // earlier launch stored, starting from 0.
        if (getIntent().hasExtra("activeSection")) {
            activeSection = this.getIntent().getIntExtra("activeSection", 0);
        }
        if (getIntent().hasExtra("totalSections")) {
            totalSections = this.getIntent().getIntExtra("totalSections", 0);
        }
        if (getIntent().hasExtra("totalPages")) {
            totalPages = this.getIntent().getIntExtra("totalPages", 0);
        }

        recycler = findViewById(R.id.recycler);
        componentButton = findViewById(R.id.starRate);
        artCard = findViewById(R.id.art_card);


        // show a random image from the pending list on the art card
        // floor(random * length) always gives an index from 0 to length-1. For example,
        // length 3 gives 0, 1 or 2, so optString stays in range.
        if (Exodus.pendingList != null && Exodus.pendingList.length() > 0) {
            // Glide shows the launcher icon until the chosen image loads.
            Glide.with(this)
                    .load(Exodus.pendingList.optString((int) (Math.floor(Math.random() * Exodus.pendingList.length()))))
                    .placeholder(R.mipmap.ic_launcher)
                    .into((ImageView) findViewById(R.id.art_holder_figure));
        }

        // assign the art card click listener
        artCard.setOnClickListener(new EarthTablePorticoListener(this));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Fixed size tells the RecyclerView that its own size does not depend on the adapter
        // contents, so item changes skip a full layout pass.
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(linearLayoutManager);

        try {
            // A JSONException here is printed and swallowed, leaving the recycler without an
            // adapter and therefore empty.
            ImageCollectionAdapter imageCollectionAdapter = new ImageCollectionAdapter(new JSONArray(getIntent().getStringExtra("subjects")));

            recycler.setAdapter(imageCollectionAdapter);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        componentButton.setOnClickListener(new EarthTableRateListener(this));

        Exodus.loadAnnouncement("part", findViewById(R.id.announcedPart));

        Exodus.showBannerNetwork(findViewById(R.id.art_adview_holder));
        Exodus.showBannerNetwork(findViewById(R.id.adview_holder));

    }

}
