/*
 * Click handler on EarthTable that opens PorticoTable through
 * Exodus.showInterstitialNetworkOrStart, but only when the shared Exodus.pendingList is set and
 * non-empty. Otherwise it calls Exodus.showInterstitialNetwork with no next screen.
 */
package app.tables;

import android.content.Intent;
import android.view.View;

import com.dravedex.superbunnyman.tables.EarthTable;
import com.dravedex.superbunnyman.tables.PorticoTable;
import com.dravedex.superbunnyman.testament.Exodus;

import java.util.Objects;

import org.json.JSONArray;

public final class EarthTablePorticoListener implements View.OnClickListener {
    public final EarthTable host;

    public EarthTablePorticoListener(EarthTable earthTable) {
        this.host = earthTable;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(host);
        final JSONArray pending = Exodus.pendingList;
        // The null check covers a config that had no usable "portico" array.
        if (pending != null && pending.length() > 0) {
            Exodus.showInterstitialNetworkOrStart(host,
                    new Intent(host, PorticoTable.class));
        } else {
            Exodus.showInterstitialNetwork(host);
        }
    }
}
