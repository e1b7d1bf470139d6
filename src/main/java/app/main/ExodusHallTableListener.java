/*
 * Click handler on Exodus that opens HallTable through Exodus.showInterstitialNetworkOrStart,
 * passing Exodus as the launching activity.
 */
package app.main;

import android.content.Intent;
import android.view.View;

import com.dravedex.superbunnyman.tables.HallTable;
import com.dravedex.superbunnyman.testament.Exodus;

import java.util.Objects;

public final class ExodusHallTableListener implements View.OnClickListener {
    public final Exodus host;

    public ExodusHallTableListener(Exodus exodus) {
        this.host = exodus;
    }

    @Override
    public final void onClick(View view) {
        // A null host fails here with NullPointerException, before the intent is built.
        Objects.requireNonNull(host);
        Exodus.showInterstitialNetworkOrStart(host,
                new Intent(host, HallTable.class));
    }
}
