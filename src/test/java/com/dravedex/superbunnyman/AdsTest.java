/*
 * Tests Exodus's ad rules: which network fills the banner, native and interstitial slots, how the
 * delay counters gate each ad, how a failed ad falls back, and how the next screen waits for an
 * interstitial. Each test rewrites Exodus.config through ads(), drives the main looper with idle()
 * or settles(), and reads the results back as the text the ads render, through texts() and
 * dialogText(). Network codes 1, 2 and 3 are Facebook, Unity and AdMob, as NAMES and the expected
 * strings show.
 */
package com.dravedex.superbunnyman;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.shared.core.DialogHolder;
import app.ui.carousel.CollectionAdapter;
import app.ui.carousel.FireCollectionAdapter;
import app.ui.carousel.ImageCollectionAdapter;
import app.ui.carousel.PorticoAdapter;

import com.dravedex.superbunnyman.tables.HallTable;
import com.dravedex.superbunnyman.testament.Exodus;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AdsTest extends AppCase {
    /**
     * NAMES[n - 1] is the text prefix shown by network code n; for example, code 2 gives "Unity
     * banner".
     */
    private static final String[] NAMES = {"Facebook", "Unity", "AdMob"};

    @Test
    public void eachNetworkFillsTheSlotsAndAnInterstitialComesBeforeTheNextScreen() throws Exception {
        String[] natives = {"Facebook native", "Unity banner", "AdMob native ad n"};
        String[] interstitials = {"Facebook interstitial", "Unity video", "AdMob interstitial"};
        // Runs the whole home-to-hall flow once per network code, with delay 0, so every call
        // shows an ad.
        for (int n = 1; n <= 3; n++) {
            ads(n, 0, 0);
            Exodus home = open(Exodus.class);
            idle();
            assertEquals(NAMES[n - 1] + " banner", texts(home.findViewById(R.id.adview_holder)));

            click(home, R.id.start);
            // Unity's video is expected without a progress dialog. For the other codes, get(0)
            // relies on earlier progress dialogs having been removed from DialogHolder when their
            // ad closed.
            ProgressDialog progress = n == 2 ? null : DialogHolder.dialogs.get(0);
            idle();
            Dialog ad = ShadowDialog.getLatestDialog();
            assertEquals(interstitials[n - 1], dialogText(ad));
            // While the interstitial and its progress dialog are up, no screen has started;
            // dismissing the ad also hides the progress dialog.
            if (progress != null) {
                assertTrue(progress.isShowing());
                assertNull(next(home));
                ad.dismiss();
                idle();
                assertFalse(progress.isShowing());
            }
            // The second next() being null after following the intent shows that HallTable was
            // started only once.
            Activity hall = follow(next(home));
            assertEquals(HallTable.class, hall.getClass());
            assertNull(next(home));
            idle();
            assertEquals(natives[n - 1], texts(hall.findViewById(R.id.display_holder)));
            assertEquals(NAMES[n - 1] + " banner", texts(hall.findViewById(R.id.adview_holder)));
        }
    }

    @Test
    public void adsFireOnEveryDelayPlusOneThCallByTheirNetworkAndResetTheCounter() throws Exception {
        // With delay 2, each counter lets two calls pass and fires on the third. Calls 1 and 2
        // leave the slots empty with no dialog; call 3 shows all three Facebook ads.
        Exodus home = home();
        LinearLayout slots = new LinearLayout(home);
        LinearLayout banner = new LinearLayout(home);
        LinearLayout nat = new LinearLayout(home);
        slots.addView(banner);
        slots.addView(nat);
        ads(1, 2, 0);
        for (int call = 1; call <= 3; call++) {
            showAll(home, banner, nat);
            assertEquals(call == 3 ? "Facebook banner Facebook native" : "", texts(slots));
            assertEquals(call == 3, ShadowDialog.getLatestDialog() != null);
        }
        assertEquals("Facebook interstitial", dialogText(ShadowDialog.getLatestDialog()));
        // Firing resets every counter, so their sum returns to 0.
        assertEquals(0, Exodus.bannerCounter + Exodus.nativeCounter + Exodus.interstitialCounter);

        for (int code = 2; code <= 3; code++) {
            ads(code, 0, 0);
            Exodus.showInterstitialNetwork(home);
            idle();
            assertEquals(code == 2 ? "Unity video" : "AdMob interstitial", dialogText(ShadowDialog.getLatestDialog()));
        }
        Dialog last = ShadowDialog.getLatestDialog();
        // Code 9 matches no network: nothing is shown, no new dialog appears, and the counters
        // stay at 0.
        ads(9, 0, 0);
        showAll(home, banner, nat);
        assertEquals("", texts(slots));
        assertSame(last, ShadowDialog.getLatestDialog());
        assertEquals(0, Exodus.bannerCounter + Exodus.nativeCounter + Exodus.interstitialCounter);
    }

    @Test
    public void theNextScreenStartsExactlyOnceOnEveryInterstitialPath() throws Exception {
        Exodus home = home();
        Intent hall = new Intent(home, HallTable.class);
        Exodus.config = json("{}");
        // An empty config has no network, so the intent starts at once and exactly once.
        Exodus.showInterstitialNetworkOrStart(home, hall);
        assertEquals(1, starts(home));

        // Delay 1: the first call has no ad due; on the second the Facebook ad fails and AdMob's
        // shows, and the screen waits for it to close.
        ads(1, 1, 3).getJSONObject("facebook").put("interstitial", "");
        Exodus.showInterstitialNetworkOrStart(home, hall);
        assertEquals(1, starts(home));
        Exodus.showInterstitialNetworkOrStart(home, hall);
        assertEquals(0, starts(home));
        Dialog ad = ShadowDialog.getLatestDialog();
        assertEquals("AdMob interstitial", dialogText(ad));
        ad.dismiss();
        // Closing the AdMob interstitial starts the screen and leaves no progress dialog in
        // DialogHolder.
        assertEquals(1, starts(home));
        assertTrue(DialogHolder.dialogs.isEmpty());

        // Fallback 1 points back at Facebook, whose interstitial id is also empty. No ad shows,
        // yet the screen still starts once and no progress dialog is left behind.
        ads(1, 0, 1).getJSONObject("facebook").put("interstitial", "");
        Exodus.showInterstitialNetworkOrStart(home, hall);
        assertEquals(1, starts(home));
        assertTrue(DialogHolder.dialogs.isEmpty());

        // Unknown network 9 also starts the screen directly, once.
        ads(9, 0, 0);
        Exodus.showInterstitialNetworkOrStart(home, hall);
        assertEquals(1, starts(home));
    }

    @Test
    public void aFailedAdFallsBackOneHopOnly() throws Exception {
        Exodus home = home();
        LinearLayout holder = new LinearLayout(home);
        // Facebook's banner and native ids are blanked, so both ads come from fallback 3, AdMob.
        ads(1, 0, 3).getJSONObject("facebook").put("banner", "").put("native", "");
        Exodus.showBannerNetwork(holder);
        idle();
        assertEquals("AdMob banner", texts(holder));
        // With AdMob's banner also blanked, the fallback fails too and no further network is
        // tried. settles() finds the looper idle, and the holder stays empty.
        Exodus.config.getJSONObject("admob").put("banner", "");
        Exodus.showBannerNetwork(holder);
        assertTrue(settles());
        assertEquals("", texts(holder));

        Exodus.showNativeNetwork(holder);
        idle();
        assertEquals("AdMob native ad n", texts(holder));
        Exodus.config.getJSONObject("admob").put("native", "");
        Exodus.showNativeNetwork(holder);
        assertTrue(settles());
        assertEquals("", texts(holder));

        // The reverse case: AdMob is primary with an empty interstitial, and it falls back to
        // Facebook.
        ads(3, 0, 1).getJSONObject("admob").put("interstitial", "");
        Exodus.showInterstitialNetwork(home);
        idle();
        assertEquals("Facebook interstitial", dialogText(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void adaptersPutASlotEveryFrequencyItems() throws Exception {
        // Seven items with collection frequency 3 put an ad slot (type 1) after every third item:
        // 7 + 2 = 9 positions, "000100010". Portfolio frequency 2 over seven pictures gives 7 + 3
        // = 10 positions.
        JSONArray subjects = new JSONArray("[{},{},{},{},{},{},{}]");
        JSONArray pictures = new JSONArray("[\"a\",\"b\",\"c\",\"d\",\"e\",\"f\",\"g\"]");
        Exodus.config = json("{\"frequency\": {\"collection\": 3, \"portfolio\": 2}}");
        assertEquals("000100010", types(new CollectionAdapter(subjects)));
        assertEquals("000100010", types(new ImageCollectionAdapter(subjects)));
        assertEquals("000100010", types(new FireCollectionAdapter(subjects)));
        assertEquals("0010010010", types(new PorticoAdapter(pictures)));
        // An empty config gives the same collection layout as frequency 3.
        Exodus.config = json("{}");
        assertEquals("000100010", types(new CollectionAdapter(subjects)));
        // Frequency 0 turns off ad slots, leaving the seven items as type 0.
        Exodus.config = json("{\"frequency\": {\"collection\": 0}}");
        assertEquals("0000000", types(new CollectionAdapter(subjects)));
    }

    /** The same network, delay and fallback for banner, interstitial and native. */
    private static JSONObject ads(int network, int delay, int fallback) throws Exception {
        // Each X is replaced by the number. For example, ads(1, 2, 0) sets every slot to network
        // 1, delay 2 and fallback 0, with Unity game id "g" and ids b/i/n for both Facebook and
        // AdMob. The returned object is the live config, so callers can blank ids in place.
        String each = "{\"banner\": X, \"interstitial\": X, \"native\": X}";
        String ids = "{\"banner\": \"b\", \"interstitial\": \"i\", \"native\": \"n\"}";
        return Exodus.config = json("{\"unity\": \"g\", \"facebook\": " + ids + ", \"admob\": " + ids
                + ", \"network\": " + each.replace("X", "" + network) + ", \"delay\": " + each.replace("X", "" + delay)
                + ", \"fallback\": " + each.replace("X", "" + fallback) + "}");
    }

    /** Exodus opened with a Unity game id and no ads, as the rule tests' host. */
    private Exodus home() throws Exception {
        // With only a Unity game id there is no network entry, so opening Exodus shows no ad.
        Exodus.config = json("{\"unity\": \"g\"}");
        return open(Exodus.class);
    }

    /** Runs a few main looper tasks: true when no ad load is left pending (a bounded idle()). */
    private static boolean settles() {
        // Running a fixed number of tasks means that retries which kept posting work would leave
        // the looper busy and make this return false, instead of running on.
        for (int i = 0; i < 9; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        return shadowOf(Looper.getMainLooper()).isIdle();
    }

    /**
     * Calls each show method once per round, so every counter advances by one per call.
     */
    private static void showAll(Exodus home, LinearLayout banner, LinearLayout nat) {
        Exodus.showBannerNetwork(banner);
        Exodus.showNativeNetwork(nat);
        Exodus.showInterstitialNetwork(home);
        idle();
    }

    /**
     * Drains every started intent while counting it, so the next starts() call begins from zero.
     */
    private static int starts(Activity activity) {
        idle();
        int count = 0;
        while (next(activity) != null) {
            count++;
        }
        return count;
    }

    /**
     * Concatenates the view type of each position: 0 for an item, 1 for an ad slot.
     */
    private static String types(RecyclerView.Adapter<?> adapter) {
        StringBuilder types = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            types.append(adapter.getItemViewType(i));
        }
        return types.toString();
    }

    private static String dialogText(Dialog dialog) {
        // Reads from the decor view so every text in the ad dialog is collected.
        return texts(dialog.getWindow().getDecorView());
    }

    /** The non-empty texts shown in a view, space-separated. */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder shown = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = texts(((ViewGroup) view).getChildAt(i));
            // A space goes only between two non-empty texts. For example, "Facebook banner", ""
            // and "Facebook native" give "Facebook banner Facebook native".
            shown.append(shown.length() > 0 && !text.isEmpty() ? " " : "").append(text);
        }
        return shown.toString();
    }
}
