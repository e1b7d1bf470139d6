/*
 * Tests the home screen Exodus and the screens around it. Each screen is opened under Robolectric,
 * and the test checks the intents it starts, the dialogs and toasts it shows, and the reports the
 * stub server receives. The tests cover SDK start-up, the announcement web views, the rate, share
 * and privacy links, consent and its npa extra, the exit screen, and progress reports from subject
 * pages. Each test sets Exodus.config before opening a screen.
 */
package com.dravedex.superbunnyman;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dravedex.superbunnyman.pages.AirPage;
import com.dravedex.superbunnyman.tables.AirTable;
import com.dravedex.superbunnyman.tables.HallTable;
import com.dravedex.superbunnyman.testament.Deuteronomy;
import com.dravedex.superbunnyman.testament.Exodus;
import com.dravedex.superbunnyman.testament.Genisys;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.onesignal.OneSignal;
import com.unity3d.ads.UnityAds;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

public class HomeTest extends AppCase {
    /**
     * PAGE is this package's web store link and MARKET is its store-app link; the tests expect one
     * or the other depending on what can resolve.
     */
    private static final String PAGE = "https://play.google.com/store/apps/details?id=com.dravedex.superbunnyman";
    private static final String MARKET = "market://details?id=com.dravedex.superbunnyman";

    /**
     * Asserts the view action, then returns only the target URI for the caller to compare.
     */
    private static String viewed(Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    /**
     * Reads the text of a holder's first child, where a shown ad sits.
     */
    private static String text(View holder) {
        return ((TextView) ((ViewGroup) holder).getChildAt(0)).getText().toString();
    }

    @Test
    public void homeStartsSdksShowsAnnouncementAndBannerAndStartOpensHallTable() throws Exception {
        // OneSignal's static appId is cleared by reflection, so the later assert proves that
        // opening Exodus set it from the "onesignal" key.
        Field push = OneSignal.class.getDeclaredField("appId");
        push.setAccessible(true);
        push.set(null, null);
        Exodus.config = json("{\"onesignal\": \"push\", \"unity\": \"game\", \"announced\": {\"part\": \"https://a/part\"},"
                + " \"network\": {\"banner\": 1}, \"delay\": {}, \"facebook\": {\"banner\": \"fb\"}}");
        Exodus exodus = open(Exodus.class);
        idle();
        assertEquals("push", push.get(null));
        // A ready "video" placement shows that Unity was initialised from the "unity" game id.
        assertTrue(UnityAds.isReady("video"));
        assertEquals("https://a/part", shadowOf((WebView) exodus.findViewById(R.id.announcedPart)).getLastLoadedUrl());
        assertEquals("Facebook banner", text(exodus.findViewById(R.id.adview_holder)));

        click(exodus, R.id.start);
        assertEquals(HallTable.class.getName(), next(exodus).getComponent().getClassName());
    }

    @Test
    public void exodusRateOpensTheStorePageOrTellsWhenNothingCan() {
        Exodus exodus = open(Exodus.class);
        click(exodus, R.id.rate);
        assertEquals(PAGE, viewed(next(exodus)));

        // checkActivities(true) makes startActivity fail for intents that no activity resolves.
        // The rate click then has nowhere to go and shows the no_browser_for_use toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(exodus, R.id.rate);
        assertEquals(exodus.getString(R.string.no_browser_for_use), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void starsOpenTheStoreAppFirstElseTheStorePage() {
        // AirTable is given an empty "subjects" list, which is enough to reach its star button.
        Intent list = new Intent(RuntimeEnvironment.getApplication(), AirTable.class).putExtra("subjects", "[]");
        AirTable table = open(AirTable.class, list);
        click(table, R.id.starRate);
        // With activity checks off, the market intent starts, so both screens try the store app
        // first.
        assertEquals(MARKET, viewed(next(table)));
        WaterCost cost = open(WaterCost.class);
        click(cost, R.id.starRate);
        assertEquals(MARKET, viewed(next(cost)));

        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web page gets a resolving browser. With checks on, the market intent fails and
        // the fallback opens PAGE.
        shadowOf(table.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(PAGE)), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(table, R.id.starRate);
        assertEquals(PAGE, viewed(next(table)));
    }

    @Test
    public void shareSendsTheAppNameAndStoreLink() {
        Exodus exodus = open(Exodus.class);
        click(exodus, R.id.share);
        Intent sent = next(exodus);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        // The share text is the app name and the store page, separated by a blank line.
        assertEquals("Super Bunny Man\n\nDownload now:\n" + PAGE, sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void privacyOpensTheConfiguredUrl() throws Exception {
        Exodus.config = json("{\"privacy\": \"https://a/privacy\"}");
        Exodus exodus = open(Exodus.class);
        click(exodus, R.id.privacy);
        assertEquals("https://a/privacy", viewed(next(exodus)));
    }

    @Test
    public void consentIsAskedOnceAndNotPersonalisedAddsNpa() throws Exception {
        // With an AdMob publisher id configured, opening Exodus brings up the consent dialog; the
        // negative button is the non-personalised choice.
        Exodus.config = json("{\"privacy\": \"https://a/privacy\", \"admob\": {\"publisher\": \"pub\"}}");
        Exodus exodus = open(Exodus.class);
        idle();
        AlertDialog asked = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(asked.isShowing());
        asked.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // Non-personalised consent adds npa "1" to the AdMob extras of built requests.
        assertEquals("1", Exodus.buildConsentAdRequest(exodus).getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));

        // On the second open the status is already known, so no new dialog appears and the latest
        // alert is still the first one.
        open(Exodus.class);
        idle();
        assertSame(asked, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void onlyNonPersonalisedConsentAddsExtras() {
        Context app = RuntimeEnvironment.getApplication();
        // Both an unknown status and PERSONALIZED build a request with no AdMob extras bundle.
        assertNull(Exodus.buildConsentAdRequest(app).getNetworkExtrasBundle(AdMobAdapter.class));
        ConsentInformation.getInstance(app).setConsentStatus(ConsentStatus.PERSONALIZED);
        assertNull(Exodus.buildConsentAdRequest(app).getNetworkExtrasBundle(AdMobAdapter.class));
    }

    @Test
    public void backLeadsToTheExitScreenAndItsConfirmDialog() throws Exception {
        // This config supplies a full announcement for the exit screen and AdMob (code 3) with
        // native id "n" for its dialog.
        Exodus.config = json("{\"announced\": {\"full\": \"https://a/full\"}, \"network\": {\"native\": 3},"
                + " \"delay\": {}, \"admob\": {\"native\": \"n\"}}");
        Exodus exodus = open(Exodus.class);
        // Back on Exodus starts Deuteronomy, which loads the "full" announcement URL.
        exodus.onBackPressed();
        Deuteronomy exit = (Deuteronomy) follow(next(exodus));
        assertEquals("https://a/full", shadowOf((WebView) exit.findViewById(R.id.announcedFull)).getLastLoadedUrl());

        exit.onBackPressed();
        idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // The first text inside the ad view placed in display_holder is expected to be the AdMob
        // native headline.
        assertEquals("AdMob native ad", text(((ViewGroup) confirm.findViewById(R.id.display_holder)).getChildAt(0)));
        confirm.findViewById(R.id.rate).performClick();
        assertEquals(PAGE, viewed(next(exit)));
        // The home button restarts Exodus, while exit finishes the exit screen.
        confirm.findViewById(R.id.home).performClick();
        assertEquals(Exodus.class.getName(), next(exit).getComponent().getClassName());
        confirm.findViewById(R.id.exit).performClick();
        assertTrue(exit.isFinishing());
    }

    /**
     * Opens AirPage with a minimal subject, a title and an empty article, at the given activePage.
     */
    private AirPage page(int activePage) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AirPage.class)
                .putExtra("subject", "{\"title\": \"T\", \"article\": []}").putExtra("activePage", activePage);
        return open(AirPage.class, intent);
    }

    @Test
    public void subjectPageReportsProgress() throws Exception {
        // The stub server's base URL becomes Genisys.serverUrl, so progress reports reach the
        // local server.
        Genisys.serverUrl = serve("{}").toCharArray();
        Exodus.config = json("{\"awareness\": true, \"architecture\": 3}");
        // These static AirTable values are expected to appear unchanged in the report.
        AirTable.activeSection = 2;
        AirTable.totalSections = 5;
        AirTable.totalPages = 7;
        page(4);
        // idleUntil polls for up to ten seconds until the stub server records a report.
        idleUntil(() -> !AppServer.reports.isEmpty());
        Map<String, String> report = AppServer.reports.get(0);
        assertEquals("com.dravedex.superbunnyman", report.get("app"));
        assertEquals("3", report.get("architecture"));
        assertEquals("2", report.get("activeSection"));
        assertEquals("5", report.get("totalSections"));
        assertEquals("4", report.get("activePage"));
        assertEquals("7", report.get("totalPages"));
        // Only non-emptiness is checked, since the country depends on the test environment.
        assertFalse(report.get("country").isEmpty());
    }

    @Test
    public void progressIsReportedOnlyWhenAwarenessIsTrue() throws Exception {
        Genisys.serverUrl = serve("{}").toCharArray();
        Exodus.config = json("{\"awareness\": false}");
        // Awareness false, absent and true: only the third page may report.
        page(1);
        Exodus.config = json("{}");
        page(2);
        Exodus.config = json("{\"awareness\": true}");
        page(3);
        idleUntil(() -> !AppServer.reports.isEmpty());
        // The short wait lets any late report from pages 1 or 2 arrive before the count.
        Thread.sleep(300);
        assertEquals(1, AppServer.reports.size());
        assertEquals("3", AppServer.reports.get(0).get("activePage"));
    }

    @Test
    public void announcementOpensLinksOutsideAndHidesOnError() throws Exception {
        Exodus.config = json("{\"announced\": {\"part\": \"https://a/part\"}}");
        Exodus exodus = open(Exodus.class);
        WebView part = exodus.findViewById(R.id.announcedPart);
        WebViewClient client = shadowOf(part).getWebViewClient();
        // Returning true keeps links out of the web view; instead a view intent opens them
        // outside.
        assertTrue(client.shouldOverrideUrlLoading(part, "https://a/link"));
        assertEquals("https://a/link", viewed(next(exodus)));
        assertEquals(View.VISIBLE, part.getVisibility());
        // A load error for the announced page hides the web view.
        client.onReceivedError(part, -2, "offline", "https://a/part");
        assertEquals(View.GONE, part.getVisibility());
    }

    @Test
    public void announcementIsHiddenWithoutAnnouncedOrItsKey() throws Exception {
        // With no "announced" object, or with one lacking "part", the part view stays gone and
        // loads no URL.
        WebView part = open(Exodus.class).findViewById(R.id.announcedPart);
        assertEquals(View.GONE, part.getVisibility());
        Exodus.config = json("{\"announced\": {\"full\": \"https://a/full\"}}");
        part = open(Exodus.class).findViewById(R.id.announcedPart);
        assertEquals(View.GONE, part.getVisibility());
        assertNull(shadowOf(part).getLastLoadedUrl());
    }
}
