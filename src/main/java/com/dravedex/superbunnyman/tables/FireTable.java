/*
 * Shows the "subjects" JSON items in a horizontal carousel through FireCollectionAdapter. A
 * LinearSnapHelper snaps the nearest card to the center, and a scroll listener scales that card up
 * when scrolling stops and down while it moves. The screen also loads a random Exodus.pendingList
 * image into the art card and stores the section and page extras in shared static fields. After a
 * 100 ms delay it runs FireTableRevealRunnable with this activity. The recycler is kept in a
 * public field, so it can be reached from outside the activity.
 */
package com.dravedex.superbunnyman.tables;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.tables.FireTablePorticoListener;
import app.tables.FireTableRevealRunnable;

import app.ui.carousel.FireCollectionAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.SnapHelper;

import com.bumptech.glide.Glide;
import com.dravedex.superbunnyman.R;
import com.dravedex.superbunnyman.testament.Exodus;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;

public class FireTable extends AppCompatActivity {

    public static int activeSection;
    public static int totalSections;
    public static int totalPages;

    public RecyclerView recyclerView;
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.fire_table);
        RecyclerView.LayoutManager layoutManager;
        FrameLayout artCard;
        // Each static value changes only when its extra is sent; without it, the previous launch's
        // value, or 0, remains.
        if (getIntent().hasExtra("activeSection")) {
            activeSection = this.getIntent().getIntExtra("activeSection", 0);
        }
        if (getIntent().hasExtra("totalSections")) {
            totalSections = this.getIntent().getIntExtra("totalSections", 0);
        }
        if (getIntent().hasExtra("totalPages")) {
            totalPages = this.getIntent().getIntExtra("totalPages", 0);
        }

        recyclerView =  findViewById(R.id.recycler);
        artCard = findViewById(R.id.art_card);

        // show a random image from the pending list on the art card
        // floor(random * length) picks an index from 0 to length-1. For example, length 4
        // gives 0 to 3.
        if (Exodus.pendingList != null && Exodus.pendingList.length() > 0) {
            Glide.with(this)
                    .load(Exodus.pendingList.optString((int) (Math.floor(Math.random() * Exodus.pendingList.length()))))
                    .placeholder(R.mipmap.ic_launcher)
                    .into((ImageView) findViewById(R.id.art_holder_figure));
        }

        // assign the art card click listener
        artCard.setOnClickListener(new FireTablePorticoListener(this));

        // set the layout rules
        recyclerView.setHasFixedSize(true);
        // The layoutManager local is assigned once, which lets the scroll listener below capture
        // it as effectively final.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        try {
            FireCollectionAdapter fireCollectionAdapter = new FireCollectionAdapter(new JSONArray(getIntent().getStringExtra("subjects")));
            recyclerView.setAdapter(fireCollectionAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // setPadding takes raw pixels, so the 120 px side insets vary in physical width between
        // screen densities.
        recyclerView.setPadding(120, 10, 120, 10);
        // LinearSnapHelper settles a fling on the child closest to the RecyclerView's center.
        SnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        // enlarge the snapped card once scrolling settles, shrink it while scrolling
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            View centerView;
            RelativeLayout layoutOne;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // This runs on every scroll state change. If findSnapView returns null, or no view
                // holder is found, requireNonNull throws here.
                centerView = snapHelper.findSnapView(layoutManager);
                RecyclerView.ViewHolder vhOne = recyclerView.findViewHolderForAdapterPosition(recyclerView.getChildAdapterPosition(Objects.requireNonNull(centerView)));

                layoutOne = Objects.requireNonNull(vhOne).itemView.findViewById(R.id.layoutOne);

                // Only the snapped card is scaled: back to full size when idle, and to 80% while
                // dragging or settling, each over 350 ms with an accelerating curve.
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    layoutOne.animate().setDuration(350).scaleX(1f).scaleY(1f).setInterpolator(new AccelerateInterpolator()).start();
                } else {
                    layoutOne.animate().setDuration(350).scaleX(0.8f).scaleY(0.8f).setInterpolator(new AccelerateInterpolator()).start();
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {


            }
        });

        // Handler() binds to the current thread's looper, here the main thread, so the runnable
        // runs on the UI thread about 100 ms after onCreate posts it.
        new Handler().postDelayed(new FireTableRevealRunnable(this), 100);

        Exodus.loadAnnouncement("part", findViewById(R.id.announcedPart));

        Exodus.showBannerNetwork(findViewById(R.id.adview_holder));
    }
}
