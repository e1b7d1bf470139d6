/*
 * Checks HallTable, the section screen built from a JSON "modules" object in which each key
 * becomes a card. A card whose value is an object opens a nested HallTable with that object. A
 * card whose value is an array opens a screen chosen by Exodus.config's architecture. Without a
 * modules extra the screen reads Exodus.backupConfig, and an empty object shows the no-content
 * view.
 */
package com.dravedex.superbunnyman;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravedex.superbunnyman.pages.WaterPage;
import com.dravedex.superbunnyman.tables.*;
import com.dravedex.superbunnyman.testament.Exodus;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SectionsTest extends AppCase {
    /**
     * One key has an object value and one has an array value, so both card branches are reached.
     */
    private static final String MODULES = "{\"Inner\": {\"Deep\": []}, \"List\": [{\"title\": \"T\"}]}";

    private static HallTable hall(String modules) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HallTable.class);
        // A null argument leaves the extra off, so the screen has to fall back to backupConfig.
        return open(HallTable.class, modules == null ? intent : intent.putExtra("modules", modules));
    }

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.recycler);
    }

    private static View card(Activity screen, int position) {
        return list(screen).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String started(Activity screen) {
        Intent intent = next(screen);
        // Returns null when the tap started nothing, so the caller can assert that.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void sectionCardsOpenSubSectionsTheirScreenAndTheGallery() throws Exception {
        Exodus.config = json("{\"architecture\": 2}");
        Exodus.backupConfig = json("{\"Backup\": []}");
        Exodus.pendingList = new JSONArray("[\"http://127.0.0.1:1/p.png\"]");
        HallTable hall = hall(MODULES);
        assertEquals(2, list(hall).getAdapter().getItemCount());
        assertEquals("Inner", ((TextView) card(hall, 0).findViewById(R.id.guide_item_text)).getText().toString());
        assertEquals(View.GONE, hall.findViewById(R.id.noContent).getVisibility());

        click(card(hall, 0));
        HallTable inner = (HallTable) follow(next(hall));
        // The nested object is passed on as compact JSON without spaces.
        assertEquals("{\"Deep\":[]}", inner.getIntent().getStringExtra("modules"));
        assertEquals("Deep", ((TextView) card(inner, 0).findViewById(R.id.guide_item_text)).getText().toString());

        click(card(hall, 1));
        Intent water = next(hall);
        assertEquals(WaterPage.class.getName(), water.getComponent().getClassName());
        assertEquals("[{\"title\":\"T\"}]", water.getStringExtra("subjects"));
        // List is the second of two keys, so activeSection and totalSections are both 2. Its
        // one-element array gives totalPages 1.
        assertEquals(2, water.getIntExtra("activeSection", 0));
        assertEquals(2, water.getIntExtra("totalSections", 0));
        assertEquals(1, water.getIntExtra("totalPages", 0));

        View art = hall.findViewById(R.id.art_card);
        assertEquals(View.VISIBLE, art.getVisibility());
        click(art);
        assertEquals(PorticoTable.class.getName(), started(hall));
    }

    @Test
    public void arraySectionOpensTheScreenOfTheArchitectureAndAnEmptyOneNone() throws Exception {
        // Indexed by architecture. Index 2 is never read because architecture 2, which opens
        // WaterPage, is covered by the first test.
        String[] screens = {AirTable.class.getName(), EarthTable.class.getName(), null,
                AirTable.class.getName(), FireTable.class.getName()};
        for (int architecture : new int[] {0, 1, 3, 4}) {
            // Architecture 0 stands for a missing key, which opens AirTable just as 3 does.
            Exodus.config = json(architecture == 0 ? "{}" : "{\"architecture\": " + architecture + "}");
            HallTable hall = hall(MODULES);
            click(card(hall, 1));
            assertEquals(screens[architecture], started(hall));
        }

        // An empty array opens no screen, but the tap still counts toward interstitialCounter,
        // which reaches 1.
        Exodus.config = json("{\"network\": {}, \"delay\": {\"interstitial\": 5}}");
        HallTable hall = hall("{\"Empty\": []}");
        click(card(hall, 0));
        assertNull(next(hall));
        assertEquals(1, Exodus.interstitialCounter);
    }

    @Test
    public void hallTableFallsBackToBackupConfigThenToNoContent() throws Exception {
        Exodus.backupConfig = json("{\"Backup\": []}");
        HallTable hall = hall(null);
        assertEquals("Backup", ((TextView) card(hall, 0).findViewById(R.id.guide_item_text)).getText().toString());
        // The backup config is in use and no picture is set here, so the art card stays hidden.
        assertEquals(View.GONE, hall.findViewById(R.id.art_card).getVisibility());

        Exodus.backupConfig = json("{}");
        hall = hall(null);
        assertEquals(View.VISIBLE, hall.findViewById(R.id.noContent).getVisibility());
        // An empty backup leaves the list with no items and shows the no-content view instead.
        assertEquals(0, list(hall).getAdapter().getItemCount());
    }
}
