/*
 * Turns the JSON string in the "subject" extra into a page: "title" goes to the title view, and
 * every object of the "article" array becomes one SectionView in the article container, keeping
 * array order. The content is built first, then a WebView and two containers from the layout are
 * passed to Exodus.
 */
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

public class FirePage extends AppCompatActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fire_page);
		TextView titleView = findViewById(R.id.subject_title);
		LinearLayout articleView = findViewById(R.id.subject_article);
		try {
			// A parse failure is caught below; the page then shows no title or sections, but the
			// Exodus calls after the catch are still made.
			JSONObject page = new JSONObject(getIntent().getStringExtra("subject"));
			String title = page.optString("title");
			titleView.setText(title);
			JSONArray article = page.optJSONArray("article");
			// optJSONArray yields null for a missing or non-array "article", so the loop never
			// runs. Missing per-entry keys come back as empty strings.
			for(int sb = 0; article != null && sb < article.length(); sb++) {
				String sidetitle = article.optJSONObject(sb).optString("heading");
				String picture = article.optJSONObject(sb).optString("figure");
				String description = article.optJSONObject(sb).optString("paragraph");
				String movie = article.optJSONObject(sb).optString("video");
				SectionView subpart = new SectionView(FirePage.this, sidetitle, picture, description, movie);
				articleView.addView(subpart);
			}
		}catch(JSONException je) {je.printStackTrace();}
		
		WebView announcer = findViewById(R.id.announcedPart);
		Exodus.loadAnnouncement("part", announcer);
		LinearLayout nativeNetwork = findViewById(R.id.display_holder);
		Exodus.showNativeNetwork(nativeNetwork);
		LinearLayout bannerNetwork = findViewById(R.id.adview_holder);
		Exodus.showBannerNetwork(bannerNetwork);
	}
	
}
