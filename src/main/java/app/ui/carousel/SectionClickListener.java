/*
 * Forwards a click on a section card to its EntryAdapter.EntryViewHolder, which opens the screen
 * for that section.
 */
package app.ui.carousel;

import android.view.View;

public final class SectionClickListener implements View.OnClickListener {
    public final EntryAdapter.EntryViewHolder holder;

    public SectionClickListener(EntryAdapter.EntryViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        holder.onClickInternal(v);
    }
}
