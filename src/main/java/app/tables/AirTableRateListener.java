/*
 * Click handler on AirTable that opens this app's store listing through a market: URI. When no
 * activity handles that URI, it retries with the https store page built by UrlBuilder.
 */
package app.tables;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dravedex.superbunnyman.tables.AirTable;

import java.util.Objects;

import util.UrlBuilder;

public final class AirTableRateListener implements View.OnClickListener {
    public final AirTable table;

    public AirTableRateListener(AirTable table) {
        this.table = table;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(table);
        try {
            // Only ActivityNotFoundException is caught. If the https fallback also finds no
            // handler, that second startActivity throws to the caller.
            table.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + table.getPackageName())));
        } catch (ActivityNotFoundException ignored) {
            // No store app installed: open the store page in the browser instead.
            table.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(UrlBuilder.startBuilder("https://play.google.com/store/apps/details?id=")
                            .append(table.getPackageName()).toString())));
        }
    }
}
