package app.tables;

import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dravedex.superbunnyman.R;
import com.dravedex.superbunnyman.tables.FireTable;

/**
 * Animates layoutOne back to scale 1.0 on both axes, over 350 ms with an accelerating curve.
 */
public final class FireTableRevealRunnable implements Runnable {
    public final FireTable table;

    public FireTableRevealRunnable(FireTable table) {
        this.table = table;
    }

    @Override
    public final void run() {
        RecyclerView recyclerView = table.recyclerView;
        // A null holder skips the animation entirely, and nothing here retries it.
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(0);
        // Scale the first item's layout back to full size once it is shown.
        if (viewHolder != null) {
            // layoutOne must be a RelativeLayout. A different view type throws
            // ClassCastException, and a missing id throws NullPointerException.
            RelativeLayout relativeLayout = viewHolder.itemView.findViewById(R.id.layoutOne);
            relativeLayout.animate().scaleY(1.0f)
                    .scaleX(1.0f).setDuration(350L)
                    .setInterpolator(new AccelerateInterpolator())
                    .start();
        }
    }
}
