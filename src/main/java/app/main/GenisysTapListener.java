/*
 * Click handler that forwards every tap to Genisys.handleTap. GenisysLoadCallback sets it on the
 * genisys_root view after a failed config request.
 */
package app.main;

import android.view.View;

import com.dravedex.superbunnyman.testament.Genisys;

public final class GenisysTapListener implements View.OnClickListener {
    public final Genisys genisys;

    public GenisysTapListener(Genisys genisys) {
        this.genisys = genisys;
    }

    @Override
    public final void onClick(View view) {
        genisys.handleTap();
    }
}
