/*
 * Forwards a click on a fire image card to its FireCollectionAdapter.FireImageViewHolder, which
 * computes a page number and starts FireSidewalk.
 */
package app.ui.carousel;

import android.view.View;

public final class FireSidewalkClickListener implements View.OnClickListener {
    public final FireCollectionAdapter.FireImageViewHolder holder;

    public FireSidewalkClickListener(FireCollectionAdapter.FireImageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        holder.onClickInternal(v);
    }
}
