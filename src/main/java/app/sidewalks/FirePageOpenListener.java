/*
 * Click handler on a FireSidewalk that opens FirePage through
 * Exodus.showInterstitialNetworkOrStart. It copies the "subject" string extra from the sidewalk's
 * own intent onto the new intent.
 */
package app.sidewalks;

import android.content.Intent;
import android.view.View;

import com.dravedex.superbunnyman.pages.FirePage;
import com.dravedex.superbunnyman.sidewalks.FireSidewalk;
import com.dravedex.superbunnyman.testament.Exodus;

import java.util.Objects;

public final class FirePageOpenListener implements View.OnClickListener {
    public final FireSidewalk sidewalk;

    public FirePageOpenListener(FireSidewalk fireSidewalk) {
        this.sidewalk = fireSidewalk;
    }

    @Override
    public final void onClick(View view) {
        // If the sidewalk was started without a "subject" extra, getStringExtra returns null and
        // FirePage receives a null extra.
        Exodus.showInterstitialNetworkOrStart(Objects.requireNonNull(this.sidewalk),
                new Intent(view.getContext(), FirePage.class)
                        .putExtra("subject", sidewalk.getIntent().getStringExtra("subject")));
    }
}
