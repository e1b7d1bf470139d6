/*
 * Builds a subject page from the JSON string in the "subject" extra. Its "title" fills the title
 * view, and each entry of its "article" array becomes a SectionView, appended to the article
 * container in array order. Afterwards, progress goes to Exodus from AirTable's static section and
 * page fields, with the "activePage" extra as the current page (0 if absent). Then three layout
 * containers are handed to Exodus.
 */
package com.dravedex.superbunnyman.pages;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.shared.components.SectionView;

import com.dravedex.superbunnyman.R;
import com.dravedex.superbunnyman.tables.AirTable;
import com.dravedex.superbunnyman.testament.Exodus;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AirPage extends AppCompatActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.air_page);
		TextView titleView = findViewById(R.id.subject_title);
		LinearLayout articleView = findViewById(R.id.subject_article);
		try {
			// Malformed JSON throws here and skips the title and every section, but the Exodus
			// calls after the catch still run.
			JSONObject page = new JSONObject(getIntent().getStringExtra("subject"));
			String title = page.optString("title");
			titleView.setText(title);
			JSONArray article = page.optJSONArray("article");
			// A missing or non-array "article" makes optJSONArray return null, which ends the loop
			// at once and leaves the container empty. A key missing inside an entry reaches
			// SectionView as an empty string through optString.
			for(int sb = 0; article != null && sb < article.length(); sb++) {
				String sidetitle = article.optJSONObject(sb).optString("heading");
				String picture = article.optJSONObject(sb).optString("figure");
				String description = article.optJSONObject(sb).optString("paragraph");
				String movie = article.optJSONObject(sb).optString("video");
				SectionView subpart = new SectionView(AirPage.this, sidetitle, picture, description, movie);
				articleView.addView(subpart);
			}
		}catch(JSONException je) {je.printStackTrace();}

		Exodus.reportAwareness(this, AirTable.activeSection, AirTable.totalSections, getIntent().getIntExtra("activePage", 0), AirTable.totalPages);
		WebView announcer = findViewById(R.id.announcedPart);
		Exodus.loadAnnouncement("part", announcer);
		LinearLayout nativeNetwork = findViewById(R.id.display_holder);
		Exodus.showNativeNetwork(nativeNetwork);
		LinearLayout bannerNetwork = findViewById(R.id.adview_holder);
		Exodus.showBannerNetwork(bannerNetwork);
	}
	
}
