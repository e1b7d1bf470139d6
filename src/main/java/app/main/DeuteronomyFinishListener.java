/*
 * Click handler that closes the Deuteronomy screen with finishAffinity, which also finishes the
 * activities beneath it in its task that share its affinity.
 */
package app.main;

import android.view.View;

import com.dravedex.superbunnyman.testament.Deuteronomy;

import java.util.Objects;

public final class DeuteronomyFinishListener implements View.OnClickListener {
    public final Deuteronomy target;

    public DeuteronomyFinishListener(Deuteronomy deuteronomy) {
        this.target = deuteronomy;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(target);
        target.finishAffinity();
    }
}
