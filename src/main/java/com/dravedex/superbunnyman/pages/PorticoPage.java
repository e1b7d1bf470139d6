/*
 * Shows one picture full screen: Glide loads the "picture" extra into the photo view, and the
 * adview_holder container is passed to Exodus.
 */
package com.dravedex.superbunnyman.pages;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.dravedex.superbunnyman.R;
import com.dravedex.superbunnyman.testament.Exodus;

public class PorticoPage extends AppCompatActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.portico_page);
		// Immersive sticky mode hides the status and navigation bars. A swipe shows them briefly
		// and they hide again. The stable and hide-navigation layout flags keep the content from
		// resizing when the bars reappear.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		Glide.with(PorticoPage.this).load(getIntent().getStringExtra("picture")).into((ImageView)findViewById(R.id.photo));
		LinearLayout bannerNetwork = findViewById(R.id.adview_holder);
		Exodus.showBannerNetwork(bannerNetwork);
	}
	
}
