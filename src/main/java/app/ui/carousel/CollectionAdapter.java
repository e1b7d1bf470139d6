/*
 * Shows a JSON array of items as title cards in a RecyclerView, with null slots spaced through the
 * list by a count read from config. Slots get view type 1 and a layout that
 * Exodus.showNativeNetwork fills. Items get view type 0 and a card whose title onBindViewHolder
 * sets. A card click goes through AirPageClickListener to TitleViewHolder.onClickInternal, which
 * starts AirPage.
 */
package app.ui.carousel;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dravedex.superbunnyman.R;
import com.dravedex.superbunnyman.pages.AirPage;
import com.dravedex.superbunnyman.testament.Exodus;

import java.util.Objects;

import org.json.JSONArray;

/**
 * Adapter for displaying a list of titled items
 */
public class CollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Items, with null entries as empty slots
     */
    public final JSONArray items = new JSONArray();

    /**
     * Builds the list, inserting an empty slot every few items
     *
     * @param items Items to be added to the adapter
     */
    public CollectionAdapter(JSONArray items) {
        // Slot frequency
        int frequency = 3;
        // The count comes from config "frequency"."collection" and defaults to 3 when "frequency"
        // is absent or null; if "frequency" is present but not an object, requireNonNull throws.
        // With a count of 3, input a to g becomes a b c slot d e f slot g, so no slot comes first
        // or last. A count of zero or less inserts no slots. Input entries that are not objects
        // are stored as null, so they also show as slots.
        if (!Exodus.config.isNull("frequency"))
            frequency = Objects.requireNonNull(Exodus.config
                            .optJSONObject("frequency"))
                    .optInt("collection", frequency);

        // Add to list
        for (int i = 0; i < items.length(); i++) {
            // Insert empty slot
            if (i > 0 && frequency > 0 && i % frequency == 0)
                this.items.put(null);

            // Insert item
            this.items.put(items.optJSONObject(i));
        }

        // Ids are positions, and items is filled only in this constructor, so each position keeps
        // its id.
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        return items.length();
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries, whether inserted slots or non-object input, get view type 1.
        return items.isNull(position)
                // Empty slot
                ? 1
                // Item
                : 0;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder source, int position) {
        // Slot holders have nothing to bind; a TitleViewHolder only sits at a type 0 position,
        // whose entry is an object.
        if (source instanceof TitleViewHolder) {
            TitleViewHolder pieceHolder = (TitleViewHolder) source;
            // Add title
            pieceHolder.titleView.setText(items.optJSONObject(position).optString("title"));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A slot is a vertical, centered LinearLayout with 20 px top and 10 px bottom padding,
        // handed to Exodus.showNativeNetwork to fill.
        if (viewType == 1) {
            LinearLayout wrap = new LinearLayout(parent.getContext());
            wrap.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
            wrap.setOrientation(LinearLayout.VERTICAL);
            wrap.setGravity(Gravity.CENTER);
            wrap.setPadding(0, 20, 0, 10);

            Exodus.showNativeNetwork(wrap);

            return new SpacerViewHolder(wrap);
        }

        CardView parentLayout = (CardView) LayoutInflater.from(parent.getContext()).inflate(R.layout.air_collection_piece, parent, false);

        return new TitleViewHolder(parentLayout);
    }

    /**
     * Class for holding views.
     */
    public static class SpacerViewHolder extends RecyclerView.ViewHolder {
        public SpacerViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Class for holding views.
     */
    public class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        /**
         * This is an inner class so onClickInternal can read the adapter's items; the click
         * listener is attached once per holder.
         */
        public TitleViewHolder(CardView view) {
            super(view);

            // Store view
            titleView = view.findViewById(R.id.guide_item_text);
            view.setOnClickListener(new AirPageClickListener(this));
        }

        public final void onClickInternal(View v) {
            // Page number among the subjects, slots left out
            int page = 0;
            // Counts the non-null entries up to and including this position, which gives a 1-based
            // page among the items: in a b c slot d, d at position 4 is page 4.
            for (int i = 0; i <= getAdapterPosition(); i++)
                if (!items.isNull(i)) page++;

            // Open page
            Exodus.showInterstitialNetworkOrStart(v.getContext(), new Intent(v.getContext(), AirPage.class)
                    .putExtra("subject", items.optJSONObject(getAdapterPosition()).toString())
                    .putExtra("activePage", page));
        }
    }
}
