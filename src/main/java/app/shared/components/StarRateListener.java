/*
 * Click handler that opens this app's own store page. It tries a market: link first and falls back
 * to the Play website page when no installed app takes that link.
 */
package app.shared.components;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import util.UrlBuilder;

public final class StarRateListener implements View.OnClickListener {
    public final Activity activity;

    public StarRateListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException ignored) {
            // Reached only when no activity handles the market: URI, so the same listing opens as
            // a web page instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(UrlBuilder.startBuilder("https://play.google.com/store/apps/details?id=")
                            .append(activity.getPackageName()).toString())));
        }
    }
}
