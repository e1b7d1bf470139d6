/*
 * Shows the water_cost screen, attaches a StarRateListener built from this activity to the star
 * image, and hands a WebView and a LinearLayout from the layout to Exodus.
 */
package com.dravedex.superbunnyman;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.shared.components.StarRateListener;

import com.dravedex.superbunnyman.testament.Exodus;

public class WaterCost extends AppCompatActivity{

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.water_cost);
		ImageView rate = findViewById(R.id.starRate);
		rate.setOnClickListener(new StarRateListener(WaterCost.this));
		WebView announcer = findViewById(R.id.announcedPart);
		// The key "part" is the same one that AirPage, EarthPage and FirePage pass to
		// loadAnnouncement.
		Exodus.loadAnnouncement("part", announcer);
		LinearLayout nativeNetwork = findViewById(R.id.display_holder);
		Exodus.showNativeNetwork(nativeNetwork);
	}
	
}
