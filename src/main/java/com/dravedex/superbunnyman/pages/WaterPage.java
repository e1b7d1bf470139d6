/*
 * Shows the first subject of the JSON array in the "subjects" extra, reports reading progress to
 * Exodus, and wires the next view to a SubjectTrimClickListener built from this activity. Section
 * and page totals are static, so they outlive a single instance and are shared by every WaterPage
 * in the process. The first subject's "article" entries become SectionViews just as its title
 * fills the title view.
 */
package com.dravedex.superbunnyman.pages;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.subjects.SubjectTrimClickListener;

import app.shared.components.SectionView;

import com.dravedex.superbunnyman.R;
import com.dravedex.superbunnyman.testament.Exodus;

import org.json.JSONArray;
import org.json.JSONException;

public class WaterPage extends AppCompatActivity {

	public JSONArray subjects = new JSONArray();
	public static int activeSection;
	public static int totalSections;
	public static int totalPages;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.water_page);
		
		// Each static value is overwritten only when its extra is present; a launch without these
		// extras keeps the numbers from an earlier launch.
		if(getIntent().hasExtra("activeSection")) activeSection = getIntent().getIntExtra("activeSection", 0);
		if(getIntent().hasExtra("totalSections")) totalSections = getIntent().getIntExtra("totalSections", 0);
		if(getIntent().hasExtra("totalPages")) totalPages = getIntent().getIntExtra("totalPages", 0);
		
		TextView titleView = findViewById(R.id.subject_title);
		LinearLayout articleView = findViewById(R.id.subject_article);
		TextView nextView = findViewById(R.id.subject_next);

		try {
			subjects = new JSONArray(getIntent().getStringExtra("subjects"));
			// Assumes subjects holds the pages not yet passed, with the current one first. With
			// totalPages 5, five subjects give page 5-5+1 = 1, and two subjects give 5-2+1 = 4.
			int present = totalPages - subjects.length() + 1;
			Exodus.reportAwareness(this, activeSection, totalSections, present, totalPages);
		
			String title = subjects.optJSONObject(0).optString("title");
			titleView.setText(title);
			JSONArray article = subjects.optJSONObject(0).optJSONArray("article");
			for(int sb = 0; article != null && sb < article.length(); sb++) {
				String sidetitle = article.optJSONObject(sb).optString("heading");
				String picture = article.optJSONObject(sb).optString("figure");
				String description = article.optJSONObject(sb).optString("paragraph");
				String movie = article.optJSONObject(sb).optString("video");
				SectionView subpart = new SectionView(WaterPage.this, sidetitle, picture, description, movie);
				articleView.addView(subpart);
			}
		}catch(JSONException je) {je.printStackTrace();}

		nextView.setOnClickListener(new SubjectTrimClickListener(WaterPage.this));
		
		LinearLayout nativeNetwork = findViewById(R.id.display_holder);
		Exodus.showNativeNetwork(nativeNetwork);
	}
	
}
