/*
 * Lists entries from a JSON object through EntryAdapter. The object comes from the "modules"
 * intent extra, else from Exodus.backupConfig; if neither is available it stays empty and the
 * no-content view is shown. The art card appears only when Exodus.pendingList has items and the
 * config's architecture value is 2. At the end, a native display and a banner are loaded through
 * Exodus.
 */
package com.dravedex.superbunnyman.tables;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.tables.HallTablePorticoListener;

import app.ui.carousel.EntryAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.dravedex.superbunnyman.R;
import com.dravedex.superbunnyman.testament.Exodus;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HallTable extends AppCompatActivity {

    public JSONObject modules;

    public HallTable()
    {
        // Starting with an empty object means modules is never null when the adapter is built,
        // even if parsing fails.
        this.modules = new JSONObject();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hall_table);

        RecyclerView recycler;
        LinearLayout noContent;
        FrameLayout artCard;

        noContent = findViewById(R.id.noContent);
        recycler = findViewById(R.id.recycler);
        artCard = findViewById(R.id.art_card);

        // the art card is only shown for architecture 2 with a non-empty pending list
        if (Exodus.pendingList != null && Exodus.pendingList.length() > 0 && Exodus.config.optInt("architecture") == 2) {
            final JSONArray list = Exodus.pendingList;
            Glide.with(HallTable.this)
                    .load(list.optString((int) (Math.floor(Math.random() * list.length()))))
                    .placeholder(R.mipmap.ic_launcher)
                    .into((ImageView) findViewById(R.id.art_holder_figure));
        } else {
            artCard.setVisibility(View.GONE);
        }


        // assign the art card click listener
        artCard.setOnClickListener(new HallTablePorticoListener(this));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(linearLayoutManager);


        // If the extra is malformed, the exception is printed and modules stays empty, but
        // noContent stays hidden in that case.
        if(getIntent().getStringExtra("modules") != null){
            try {
                this.modules = new JSONObject(Objects.requireNonNull(getIntent().getStringExtra("modules")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            if(Exodus.backupConfig != null && Exodus.backupConfig.length() != 0){
                // This shares the same object as Exodus.backupConfig rather than a copy.
                this.modules = Exodus.backupConfig;
            } else {
                noContent.setVisibility(View.VISIBLE);
            }
        }

        // The adapter is set on every path, including with an empty object.
        recycler.setAdapter(new EntryAdapter(this.modules));

        Exodus.showNativeNetwork(findViewById(R.id.display_holder));

        Exodus.showBannerNetwork(findViewById(R.id.adview_holder));
    }

}
