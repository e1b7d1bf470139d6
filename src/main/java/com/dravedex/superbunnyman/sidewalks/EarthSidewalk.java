package com.dravedex.superbunnyman.sidewalks;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import b.b.c.h_2;

import app.sidewalks.EarthPageOpenListener;

import com.dravedex.superbunnyman.R;
import com.dravedex.superbunnyman.tables.EarthTable;
import com.dravedex.superbunnyman.testament.Exodus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Card preview of one subject; tapping the card goes to EarthPageOpenListener, and progress uses
 * EarthTable's static counts.
 */
public class EarthSidewalk extends h_2 {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.earth_sidewalk);
		CardView cwv = findViewById(R.id.crd_vw);
		TextView ctxt = findViewById(R.id.crd_txt);
		ImageView cimg = findViewById(R.id.crd_img);
		try {
			JSONObject subject = new JSONObject(getIntent().getStringExtra("subject"));
			ctxt.setText(subject.optString("title"));
			// isNull catches both a missing key and JSON null, whose optString is the text "null";
			// either, or an empty string, takes the branch that passes no image string.
			if(!subject.isNull("image") && !subject.optString("image").isEmpty())
	    		c.c.a.b_2.g(EarthSidewalk.this).k(subject.optString("image")).j(R.mipmap.ic_launcher).e(R.mipmap.ic_launcher).v(cimg);
			else c.c.a.b_2.g(EarthSidewalk.this).j(R.mipmap.ic_launcher).v(cimg);
		}catch(JSONException je) {je.printStackTrace();}
		cwv.setOnClickListener(new EarthPageOpenListener(EarthSidewalk.this));
		Exodus.reportAwareness(this, EarthTable.activeSection, EarthTable.totalSections, getIntent().getIntExtra("activePage", 0), EarthTable.totalPages);
		LinearLayout nativeNetwork = findViewById(R.id.display_holder);
		Exodus.showNativeNetwork(nativeNetwork);
		LinearLayout bannerNetwork = findViewById(R.id.adview_holder);
		Exodus.showBannerNetwork(bannerNetwork);
	}
	
}
