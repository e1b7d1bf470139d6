/*
 * Click handler on WaterPage that removes the first entry from the page's subjects array. It then
 * opens another WaterPage with the remaining entries as a JSON string, or WaterCost when none
 * remain; both go through Exodus.showInterstitialNetworkOrStart.
 */
package app.subjects;

import android.content.Intent;
import android.view.View;

import com.dravedex.superbunnyman.WaterCost;
import com.dravedex.superbunnyman.pages.WaterPage;
import com.dravedex.superbunnyman.testament.Exodus;

import org.json.JSONArray;

public final class SubjectTrimClickListener implements View.OnClickListener {
    public final WaterPage target;

    public SubjectTrimClickListener(WaterPage waterPage) {
        this.target = waterPage;
    }

    @Override
    public final void onClick(View view) {
        final JSONArray before = target.subjects;
        final JSONArray after;
        // Drop the first subject; the rest is handed to the next page.
        if (before.length() - 1 >= 0 && before.length() != 0) {
            after = new JSONArray();
            for (int j = 0; j < before.length(); j++) {
                if (j != 0) {
                    after.put(before.opt(j));
                }
            }
        } else {
            after = before;
        }
        // The trimmed array also replaces subjects on the current page, not only in the outgoing
        // intent.
        target.subjects = after;

        if (target.subjects.length() > 0) {
            Intent intent = new Intent(target, WaterPage.class)
                    .putExtra("subjects", target.subjects.toString());
            Exodus.showInterstitialNetworkOrStart(target, intent);
        } else {
            Exodus.showInterstitialNetworkOrStart(target, new Intent(target, WaterCost.class));
        }
    }
}
