/*
 * Click handler that opens the "privacy" value from the shared Exodus.config JSON as a URI to
 * view.
 */
package app.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dravedex.superbunnyman.testament.Exodus;

import java.util.Objects;

public final class ExodusPrivacyListener implements View.OnClickListener {
    public final Exodus host;

    public ExodusPrivacyListener(Exodus exodus) {
        this.host = exodus;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(host);
        try {
            // If Exodus.config is null, or if no activity can view the URI, the exception is
            // caught and only its stack trace is printed, so the tap has no visible effect.
            host.startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(Exodus.config.optString("privacy"))));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
