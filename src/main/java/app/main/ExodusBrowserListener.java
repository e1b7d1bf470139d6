/*
 * Click handler on Exodus that opens this app's Play Store page as an ACTION_VIEW link. When
 * starting that activity fails, it shows a long toast with the no_browser_for_use string instead.
 */
package app.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.dravedex.superbunnyman.R;
import com.dravedex.superbunnyman.testament.Exodus;

import java.util.Objects;

public final class ExodusBrowserListener implements View.OnClickListener {
    public final Exodus host;

    public ExodusBrowserListener(Exodus exodus) {
        this.host = exodus;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(host);
        // The catch takes any Exception, not just ActivityNotFoundException, so every failure to
        // launch ends in the same toast.
        try {
            host.startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(new StringBuilder(
                            "https://play.google.com/store/apps/details?id=")
                            .append(host.getPackageName()).toString())));
        } catch (Exception ignored) {
            Toast.makeText(host, host.getString(R.string.no_browser_for_use),
                    Toast.LENGTH_LONG).show();
        }
    }
}
