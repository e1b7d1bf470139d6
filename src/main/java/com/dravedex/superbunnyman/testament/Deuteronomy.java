/*
 * Shows a full announcement when the screen opens; a back press never closes the screen by itself
 * but builds a confirmation dialog whose three buttons hand this activity to listener objects.
 */
package com.dravedex.superbunnyman.testament;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.main.DeuteronomyExodusListener;
import app.main.DeuteronomyFinishListener;
import app.main.DeuteronomyStoreListener;

import com.dravedex.superbunnyman.R;

public class Deuteronomy extends AppCompatActivity {

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);

        setContentView(R.layout.deuteronomy);
        // Must follow setContentView, since findViewById only finds the announcement container
        // once the layout is inflated.
        Exodus.loadAnnouncement("full", findViewById(R.id.announcedFull));
    }

    // Asks before leaving: exit, rate the app or go back home
    @Override
    public void onBackPressed() {
        // A fresh dialog is built on every back press.
        Dialog d = new Dialog(this, R.style.DialogTheme);

        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.deuteronomy_confirm);
        // A transparent window background lets only the layout's own drawing show.
        d.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Tapping outside closes the dialog with no choice made.
        d.setCanceledOnTouchOutside(true);

        TextView exit = d.findViewById(R.id.exit);
        TextView rate = d.findViewById(R.id.rate);
        TextView home = d.findViewById(R.id.home);

        exit.setOnClickListener(new DeuteronomyFinishListener(this));
        rate.setOnClickListener(new DeuteronomyStoreListener(this));
        home.setOnClickListener(new DeuteronomyExodusListener(this));

        // Filled before show, so this view appears together with the dialog.
        Exodus.showNativeNetwork(d.findViewById(R.id.display_holder));
        d.show();
    }
}
