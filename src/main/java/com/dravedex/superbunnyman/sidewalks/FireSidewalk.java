/*
 * Presents the subject from the "subject" JSON extra as a single card with title and image;
 * tapping it runs a FirePageOpenListener built from this activity. Progress is reported to Exodus
 * from FireTable's static section and page fields, using the "activePage" extra as current page, 0
 * if absent. Two layout containers are then given to Exodus.
 */
package com.dravedex.superbunnyman.sidewalks;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;

import app.sidewalks.FirePageOpenListener;

import com.bumptech.glide.Glide;
import com.dravedex.superbunnyman.R;
import com.dravedex.superbunnyman.tables.FireTable;
import com.dravedex.superbunnyman.testament.Exodus;

import org.json.JSONException;
import org.json.JSONObject;

public class FireSidewalk extends AppCompatActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fire_sidewalk);
		CardView cwv = findViewById(R.id.crd_vw);
		TextView ctxt = findViewById(R.id.crd_txt);
		ImageView cimg = findViewById(R.id.crd_img);
		try {
			JSONObject subject = new JSONObject(getIntent().getStringExtra("subject"));
			ctxt.setText(subject.optString("title"));
			// The isNull check catches an absent key or JSON null, which optString would render as
			// "null". An empty value also gets the launcher icon, the same image used as
			// placeholder and on load error.
			if(!subject.isNull("image") && !subject.optString("image").isEmpty())
	    		Glide.with(FireSidewalk.this).load(subject.optString("image")).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(cimg);
			else Glide.with(FireSidewalk.this).load(R.mipmap.ic_launcher).into(cimg);
		}catch(JSONException je) {je.printStackTrace();}
		// Outside the try block, so a parse failure still leaves the card clickable.
		cwv.setOnClickListener(new FirePageOpenListener(FireSidewalk.this));
		Exodus.reportAwareness(this, FireTable.activeSection, FireTable.totalSections, getIntent().getIntExtra("activePage", 0), FireTable.totalPages);
		LinearLayout nativeNetwork = findViewById(R.id.display_holder);
		Exodus.showNativeNetwork(nativeNetwork);
		LinearLayout bannerNetwork = findViewById(R.id.adview_holder);
		Exodus.showBannerNetwork(bannerNetwork);
	}
	
}
