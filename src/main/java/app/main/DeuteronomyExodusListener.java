/*
 * Click handler for a Deuteronomy screen that opens Exodus through
 * Exodus.showInterstitialNetworkOrStart, passing the screen as the launching activity together
 * with the intent to start.
 */
package app.main;

import android.content.Intent;
import android.view.View;

import com.dravedex.superbunnyman.testament.Deuteronomy;
import com.dravedex.superbunnyman.testament.Exodus;

import java.util.Objects;

public final class DeuteronomyExodusListener implements View.OnClickListener {
    public final Deuteronomy target;

    public DeuteronomyExodusListener(Deuteronomy deuteronomy) {
        this.target = deuteronomy;
    }

    @Override
    public final void onClick(View view) {
        // A listener built with a null screen fails here with NullPointerException, before any
        // intent is created.
        Objects.requireNonNull(target);
        Exodus.showInterstitialNetworkOrStart(target,
                new Intent(target, Exodus.class));
    }
}
