/*
 * Runs the launch screen Genisys against a local server and checks the static Exodus state that
 * later screens read. One test expects a served config to fill Exodus and start it. The other
 * fails first against a stopped server and shows the no-connection text with nothing started, then
 * retries on a tap.
 */
package com.dravedex.superbunnyman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import com.dravedex.superbunnyman.testament.Exodus;
import com.dravedex.superbunnyman.testament.Genisys;

import org.junit.Test;

public class LaunchTest extends AppCase {
    /**
     * Per the asserts below, aviator becomes Exodus.config, the keys of assistant become
     * backupConfig, and portico becomes pendingList, with ${base} turned into the server's own
     * address.
     */
    private static final String CONFIG = "{\"aviator\": {\"architecture\": 2}, \"assistant\": {\"One\": []},"
            + " \"portico\": [\"${base}/pictures/one.png\"]}";

    @Test
    public void launchFetchesTheConfigAndOpensExodus() throws Exception {
        String base = serve(CONFIG);
        Genisys.serverUrl = base.toCharArray();
        Genisys genisys = open(Genisys.class);
        idleUntil(() -> Exodus.config.has("architecture"));

        Intent started = next(genisys);
        assertEquals(Exodus.class.getName(), started.getComponent().getClassName());
        assertEquals(2, Exodus.config.optInt("architecture"));
        assertEquals("[\"One\"]", Exodus.backupConfig.names().toString());
        assertEquals(base + "/pictures/one.png", Exodus.pendingList.optString(0));
    }

    @Test
    public void failedLaunchTellsTheUserAndATapTriesAgain() throws Exception {
        String base = serve(CONFIG);
        // Stopping the server leaves base pointing at a closed port, so the launch fetch fails.
        server.stop(0);
        server = null;
        Genisys.serverUrl = base.toCharArray();
        Genisys genisys = open(Genisys.class);
        TextView status = genisys.findViewById(R.id.status);
        idleUntil(() -> status.getText().toString().equals(genisys.getString(R.string.no_connection)));
        assertEquals(genisys.getString(R.string.no_connection), status.getText().toString());
        assertNull(next(genisys));

        // Each serve call gives a new address, so serverUrl is set again before the tap retries.
        Genisys.serverUrl = serve(CONFIG).toCharArray();
        click(genisys, R.id.genisys_root);
        assertEquals(genisys.getString(R.string.loading), status.getText().toString());
        idleUntil(() -> Exodus.config.has("architecture"));
        assertEquals(Exodus.class.getName(), next(genisys).getComponent().getClassName());
    }
}
