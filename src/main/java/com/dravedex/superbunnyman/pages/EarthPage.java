package com.dravedex.superbunnyman.pages;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.shared.components.SectionView;

import com.dravedex.superbunnyman.R;
import com.dravedex.superbunnyman.testament.Exodus;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Same JSON layout as the other subject pages: "title" plus an "article" array of heading, figure,
 * paragraph and video entries; unlike AirPage it reports no progress.
 */
public class EarthPage extends AppCompatActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.earth_page);
		TextView vw1 = findViewById(R.id.subject_title);
		LinearLayout vw2 = findViewById(R.id.subject_article);
		try {
			JSONObject page = new JSONObject(getIntent().getStringExtra("subject"));
			String title = page.optString("title");
			vw1.setText(title);
			JSONArray subjects = page.optJSONArray("article");
			for(int sb = 0; subjects != null && sb < subjects.length(); sb++) {
				// Missing keys come back from optString as empty strings and reach SectionView
				// unchanged.
				String sidetitle = subjects.optJSONObject(sb).optString("heading");
				String picture = subjects.optJSONObject(sb).optString("figure");
				String description = subjects.optJSONObject(sb).optString("paragraph");
				String movie = subjects.optJSONObject(sb).optString("video");
				SectionView subpart = new SectionView(EarthPage.this, sidetitle, picture, description, movie);
				vw2.addView(subpart);
			}
		}catch(JSONException je) {je.printStackTrace();}
		
		// Placed after the try so the announcement and ad holders are filled even when parsing
		// throws partway.
		WebView announcer = findViewById(R.id.announcedPart);
		Exodus.loadAnnouncement("part", announcer);
		LinearLayout nativeNetwork = findViewById(R.id.display_holder);
		Exodus.showNativeNetwork(nativeNetwork);
		LinearLayout bannerNetwork = findViewById(R.id.adview_holder);
		Exodus.showBannerNetwork(bannerNetwork);
	}
	
}
