/*
 * Forwards a click on an image card to its ImageCollectionAdapter.ImageViewHolder, which computes
 * a page number and starts EarthSidewalk.
 */
package app.ui.carousel;

import android.view.View;

public final class EarthSidewalkClickListener implements View.OnClickListener {
    public final ImageCollectionAdapter.ImageViewHolder holder;

    public EarthSidewalkClickListener(ImageCollectionAdapter.ImageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        holder.onClickInternal(v);
    }
}
