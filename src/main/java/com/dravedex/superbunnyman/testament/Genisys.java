package com.dravedex.superbunnyman.testament;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.main.ConfigLoadCallback;
import app.main.GenisysLoadCallback;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.dravedex.superbunnyman.R;

/**
 * The launcher: fetches the config JSON from the app's server. ConfigLoadCallback stores it and
 * opens Exodus; GenisysLoadCallback tells the user of a failure and waits for a tap to retry.
 */
public class Genisys extends AppCompatActivity {

    /**
     * The app server's address, from the server_url setting unless set before the launch.
     */
    public static char[] serverUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.genisys);

        if (serverUrl == null) {
            serverUrl = getString(R.string.server_url).toCharArray();
        }

        fetchConfig();
    }

    public void handleTap() {
        ((TextView) findViewById(R.id.status)).setText(R.string.loading);
        findViewById(R.id.genisys_root).setOnClickListener(null);
        fetchConfig();
    }

    private void fetchConfig() {
        Volley.newRequestQueue(this).add(new JsonObjectRequest(Request.Method.GET, String.valueOf(serverUrl), null,
                new ConfigLoadCallback(this), new GenisysLoadCallback(this)));
    }
}
