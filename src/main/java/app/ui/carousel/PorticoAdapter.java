/*
 * Shows a JSON array of picture URLs in a RecyclerView, with null slots spaced through the list by
 * the config "portfolio" count. Entries that read as an empty string, including the slots, become
 * type 1 cards holding a layout that Exodus.showNativeNetwork fills. The other entries become
 * picture cards loaded by Glide. A picture click goes through PorticoPageClickListener to
 * PorticoArtViewHolder.onClickInternal, which starts PorticoPage with that URL.
 */
package app.ui.carousel;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravedex.superbunnyman.R;
import com.dravedex.superbunnyman.pages.PorticoPage;
import com.dravedex.superbunnyman.testament.Exodus;

import java.util.Objects;

import org.json.JSONArray;

public class PorticoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final JSONArray items = new JSONArray();

    public PorticoAdapter(JSONArray urls) {
        // Slot frequency
        int frequency = 3;
        // The count defaults to 3 when "frequency" is absent or null; requireNonNull throws if it
        // is present but not an object. With a count of 3, urls u1 to u5 become u1 u2 u3 slot u4
        // u5, with no slot first or last. Zero or less inserts no slots.
        if (!Exodus.config.isNull("frequency"))
            frequency = Objects.requireNonNull(Exodus.config
                            .optJSONObject("frequency"))
                    .optInt("portfolio", frequency);

        // Add to list
        for (int i = 0; i < urls.length(); i++) {
            // Insert empty slot
            if (i > 0 && frequency > 0 && i % frequency == 0)
                this.items.put(null);

            // Insert picture
            this.items.put(urls.optString(i));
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
        // A null slot reads back from optString as an empty string, so slots and empty URLs both
        // get type 1.
        return items.optString(position).isEmpty()
                // Empty slot
                ? 1
                // Picture
                : 0;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder source, int position) {
        // Only picture holders bind, and only a non-empty URL is loaded, with the placer drawable
        // shown until the image arrives.
        if (source instanceof PorticoArtViewHolder) {
            // Fix type
            PorticoArtViewHolder holder = (PorticoArtViewHolder) source;

            // Add image
            if (!items.optString(position).isEmpty())
                Glide.with(holder.imageView)
                        .load(items.optString(position))
                        .placeholder(R.drawable.placer)
                        .into(holder.imageView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder view;

        // For a slot, a vertical, centered LinearLayout filled by Exodus.showNativeNetwork is
        // added inside the inflated portico_wall_native card.
        if (viewType == 1) {
            CardView parentLayout = (CardView) LayoutInflater.from(parent.getContext()).inflate(R.layout.portico_wall_native, parent, false);

            LinearLayout wrap = new LinearLayout(parent.getContext());
            wrap.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
            wrap.setOrientation(LinearLayout.VERTICAL);
            wrap.setGravity(Gravity.CENTER);

            Exodus.showNativeNetwork(wrap);

            parentLayout.addView(wrap);

            view = new PorticoAdViewHolder(parentLayout);
        } else {
            CardView parentLayout = (CardView) LayoutInflater.from(parent.getContext()).inflate(R.layout.portico_wall_art, parent, false);

            view = new PorticoArtViewHolder(parentLayout);
        }

        return view;
    }

    /**
     * Class for holding views.
     */
    public static class PorticoAdViewHolder extends RecyclerView.ViewHolder {
        public PorticoAdViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Class for holding views.
     */
    public class PorticoArtViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        /**
         * This is an inner class so onClickInternal can read items at the current adapter
         * position.
         */
        public PorticoArtViewHolder(CardView view) {
            super(view);

            // Store view
            imageView = view.findViewById(R.id.crd_img);
            view.setOnClickListener(new PorticoPageClickListener(this));
        }

        public final void onClickInternal(View v) {
            // Open page
            Exodus.showInterstitialNetworkOrStart(v.getContext(), new Intent(v.getContext(), PorticoPage.class)
                    .putExtra("picture", items.optString(getAdapterPosition())));
        }
    }
}
