/*
 * Lists the keys of a sections JSON object as cards and opens the chosen section on click.
 * onBindViewHolder and onClickInternal both index sections.names() by position, so the title shown
 * and the section opened come from the same key. A click, routed through SectionClickListener,
 * reads that key's value. An object starts HallTable, a non-empty array starts one of four screens
 * chosen by config "architecture", and an empty array only calls Exodus.showInterstitialNetwork.
 */
package app.ui.carousel;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dravedex.superbunnyman.R;
import com.dravedex.superbunnyman.pages.WaterPage;
import com.dravedex.superbunnyman.tables.AirTable;
import com.dravedex.superbunnyman.tables.EarthTable;
import com.dravedex.superbunnyman.tables.FireTable;
import com.dravedex.superbunnyman.tables.HallTable;
import com.dravedex.superbunnyman.testament.Exodus;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class EntryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stored as passed in; the item count is its number of keys.
     */
    public final JSONObject sections;

    public EntryAdapter(JSONObject sections) {
        this.sections = sections;
        // Ids equal positions, which matches the position-based lookup into names().
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        return sections.length();
    }

    /**
     * The cast holds because onCreateViewHolder builds only EntryViewHolder. The title is the key
     * at this position in names().
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder source, int position) {
        // Fix type
        EntryViewHolder holder = (EntryViewHolder) source;

        // Add title
        holder.titleView.setText(Objects.requireNonNull(sections.names()).optString(position));
    }

    /**
     * There is a single view type: every row inflates the entry_piece card.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CardView parentLayout = (CardView) LayoutInflater.from(parent.getContext()).inflate(R.layout.entry_piece, parent, false);

        return new EntryViewHolder(parentLayout);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Class for holding views.
     */
    public class EntryViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        /**
         * This is an inner class so the click can read sections. The listener is attached once per
         * holder and reads the current adapter position each time it fires.
         */
        public EntryViewHolder(CardView view) {
            super(view);

            // Store view
            titleView = view.findViewById(R.id.guide_item_text);
            view.setOnClickListener(new SectionClickListener(this));
        }

        public final void onClickInternal(View v) {
            // Fetch selected source
            Object source = sections.opt(Objects.requireNonNull(sections.names()).optString(getAdapterPosition()));
            // An object value is passed whole as the "modules" extra to HallTable. A value that is
            // neither an object nor an array starts nothing.
            if (source instanceof JSONObject) {
                Exodus.showInterstitialNetworkOrStart(v.getContext(), new Intent(v.getContext(), HallTable.class)
                        .putExtra("modules", source.toString()));
            } else if (source instanceof JSONArray) {
                // A non-empty array opens as a section of pages, with architecture defaulting to 3
                // when config lacks the key. A value outside 1 to 4 matches no case, so nothing
                // starts. activeSection is 1-based: the third key, at position 2, sends 3.
                // totalPages is the array's length.
                if (((JSONArray) source).length() > 0) {
                    // Find architecture
                    int arch = Exodus.config.optInt("architecture", 3); // Default : AIR

                    // Start based on architecture
                    switch (arch) {
                        // Every case passes the same extras: the array, getAdapterPosition() + 1, the number of
                        // sections and the array length.
                        case 4:
                            // FIRE
                            Exodus.showInterstitialNetworkOrStart(v.getContext(), new Intent(v.getContext(), FireTable.class)
                                    .putExtra("subjects", source.toString())
                                    .putExtra("activeSection", getAdapterPosition() + 1)
                                    .putExtra("totalSections", sections.length())
                                    .putExtra("totalPages", ((JSONArray) source).length()));
                            break;
                        // This case is also the path taken when "architecture" is missing from
                        // config.
                        case 3:
                            // AIR
                            Exodus.showInterstitialNetworkOrStart(v.getContext(), new Intent(v.getContext(), AirTable.class)
                                    .putExtra("subjects", source.toString())
                                    .putExtra("activeSection", getAdapterPosition() + 1)
                                    .putExtra("totalSections", sections.length())
                                    .putExtra("totalPages", ((JSONArray) source).length()));
                            break;
                        case 2:
                            // WATER
                            Exodus.showInterstitialNetworkOrStart(v.getContext(), new Intent(v.getContext(), WaterPage.class)
                                    .putExtra("subjects", source.toString())
                                    .putExtra("activeSection", getAdapterPosition() + 1)
                                    .putExtra("totalSections", sections.length())
                                    .putExtra("totalPages", ((JSONArray) source).length()));
                            break;
                        case 1:
                            // EARTH
                            Exodus.showInterstitialNetworkOrStart(v.getContext(), new Intent(v.getContext(), EarthTable.class)
                                    .putExtra("subjects", source.toString())
                                    .putExtra("activeSection", getAdapterPosition() + 1)
                                    .putExtra("totalSections", sections.length())
                                    .putExtra("totalPages", ((JSONArray) source).length()));
                            break;
                    }
                } else {
                    // Empty section
                    Exodus.showInterstitialNetwork(v.getContext());
                }
            }
        }
    }
}
