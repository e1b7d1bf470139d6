/*
 * Click handler that opens the Play Store details page for this app's own package. It sends an
 * ACTION_VIEW intent whose URL comes from UrlBuilder.startBuilder with the package name appended.
 */
package app.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dravedex.superbunnyman.testament.Deuteronomy;

import java.util.Objects;

import util.UrlBuilder;

public final class DeuteronomyStoreListener implements View.OnClickListener {
    public final Deuteronomy target;

    public DeuteronomyStoreListener(Deuteronomy deuteronomy) {
        this.target = deuteronomy;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(target);
        // If no installed app can view this URL, startActivity throws ActivityNotFoundException to
        // the caller.
        target.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(UrlBuilder.startBuilder("https://play.google.com/store/apps/details?id=")
                        .append(target.getPackageName()).toString())));
    }
}
