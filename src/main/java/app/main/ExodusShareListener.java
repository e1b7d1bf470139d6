/*
 * Click handler that sends an ACTION_SEND plain-text intent. The text holds the app's display
 * name, a download line and this app's Play Store link.
 */
package app.main;

import android.content.Intent;
import android.text.Html;
import android.view.View;

import com.dravedex.superbunnyman.R;
import com.dravedex.superbunnyman.testament.Exodus;

import util.UrlBuilder;

public final class ExodusShareListener implements View.OnClickListener {
    public final Exodus host;

    public ExodusShareListener(Exodus exodus) {
        this.host = exodus;
    }

    @Override
    public final void onClick(View view) {
        // fromHtml turns markup in app_name into plain text. For example "A &amp; B" becomes "A &
        // B".
        String appName = Html.fromHtml(host.getResources().getString(R.string.app_name)).toString();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // The text is the app name, a blank line, the line "Download now:", and then the store
        // link ending in the package name.
        intent.putExtra(Intent.EXTRA_TEXT,
                UrlBuilder.joinToBuilder(appName, "\n\nDownload now:\nhttps://play.google.com/store/apps/details?id=")
                        .append(host.getPackageName()).toString());
        intent.setType("text/plain");
        host.startActivity(intent);
    }
}
