/*
 * Click handler on an EarthSidewalk that opens EarthPage through
 * Exodus.showInterstitialNetworkOrStart. It copies the "subject" string extra from the sidewalk's
 * own intent onto the new intent.
 */
package app.sidewalks;

import android.content.Intent;
import android.view.View;

import com.dravedex.superbunnyman.pages.EarthPage;
import com.dravedex.superbunnyman.sidewalks.EarthSidewalk;
import com.dravedex.superbunnyman.testament.Exodus;

import java.util.Objects;

public final class EarthPageOpenListener implements View.OnClickListener {
    public final EarthSidewalk sidewalk;

    public EarthPageOpenListener(EarthSidewalk earthSidewalk) {
        this.sidewalk = earthSidewalk;
    }

    @Override
    public final void onClick(View view) {
        // If the sidewalk was started without a "subject" extra, getStringExtra returns null and
        // EarthPage receives a null extra.
        Exodus.showInterstitialNetworkOrStart(Objects.requireNonNull(this.sidewalk),
                new Intent(view.getContext(), EarthPage.class)
                        .putExtra("subject", sidewalk.getIntent().getStringExtra("subject")));
    }
}
