/*
 * Builds a subject page from the JSON string in the "subject" extra. Its "title" fills the title
 * view, and each object in its "article" array is turned into a SectionView, added to the article
 * container in order. Once the content is built, an announcement WebView and two layout containers
 * are handed to Exodus.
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

public class EarthPage extends AppCompatActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.earth_page);
		TextView titleView = findViewById(R.id.subject_title);
		LinearLayout articleView = findViewById(R.id.subject_article);
		try {
			// If parsing fails, the catch below prints the trace and leaves the page without title
			// or sections, while the Exodus setup still runs.
			JSONObject page = new JSONObject(getIntent().getStringExtra("subject"));
			String title = page.optString("title");
			titleView.setText(title);
			JSONArray article = page.optJSONArray("article");
			// The null check turns a missing "article" into zero sections. Per entry, absent
			// "heading", "figure", "paragraph" or "video" keys become empty strings.
			for(int sb = 0; article != null && sb < article.length(); sb++) {
				String sidetitle = article.optJSONObject(sb).optString("heading");
				String picture = article.optJSONObject(sb).optString("figure");
				String description = article.optJSONObject(sb).optString("paragraph");
				String movie = article.optJSONObject(sb).optString("video");
				SectionView subpart = new SectionView(EarthPage.this, sidetitle, picture, description, movie);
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
