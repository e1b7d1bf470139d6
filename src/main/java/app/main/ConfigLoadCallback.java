/*
 * Handles a successful JSON config response. It stores three sections of the response in static
 * fields on Exodus, then opens Exodus, so the screens Exodus starts can read those fields.
 */
package app.main;

import android.content.Intent;

import com.android.volley.Response;

import com.dravedex.superbunnyman.testament.Exodus;
import com.dravedex.superbunnyman.testament.Genisys;

import java.util.Objects;

import org.json.JSONObject;

public final class ConfigLoadCallback implements Response.Listener<JSONObject> {
    public final Genisys genisys;

    public ConfigLoadCallback(Genisys genisys) {
        this.genisys = genisys;
    }

    @Override
    public final void onResponse(JSONObject response) {
        Objects.requireNonNull(genisys);
        // optJSONObject and optJSONArray return null for a missing or wrong-typed key, so every
        // reader of these fields must handle null.
        Exodus.config = response.optJSONObject("aviator");
        Exodus.backupConfig = response.optJSONObject("assistant");
        Exodus.pendingList = response.optJSONArray("portico");
        genisys.startActivity(new Intent(genisys.getBaseContext(), Exodus.class));
    }
}
