/*
 * Shows every entry of Exodus.pendingList, the same array the table screens draw their random art
 * image from, in a two-column, vertically scrolling staggered grid built by PorticoAdapter. It
 * also wires the rate button to a listener given this activity and lets Exodus fill the
 * announcement view and the banner holder.
 */
package com.dravedex.superbunnyman.tables;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.tables.PorticoTableRateListener;

import app.ui.carousel.PorticoAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.dravedex.superbunnyman.R;
import com.dravedex.superbunnyman.testament.Exodus;

public class PorticoTable extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.portico_table);

        RecyclerView recyclerView;
        RecyclerView.LayoutManager layoutManager;
        ImageView componentButton;

        recyclerView = findViewById(R.id.galleryRecyclerView);
        componentButton = findViewById(R.id.starRate);

        componentButton.setOnClickListener(new PorticoTableRateListener(this));

        recyclerView.setHasFixedSize(true);
        // A staggered grid lets the cells in the two columns differ in height instead of lining up
        // in rows.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        PorticoAdapter porticoAdapter = new PorticoAdapter(Exodus.pendingList);
        recyclerView.setAdapter(porticoAdapter);

        Exodus.loadAnnouncement("part", findViewById(R.id.announcedPart));

        Exodus.showBannerNetwork(findViewById(R.id.adview_holder));
    }
}
