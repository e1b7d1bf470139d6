/*
 * Opens each list, preview and subject screen with hand-built intents, then checks what it shows
 * and which screen a tap starts. List screens take a "subjects" JSON array and pass one subject on
 * to its page as a "subject" JSON string. Exodus's static config and pendingList switch optional
 * parts such as the gallery card, and WaterPage reports reach AppServer. The helpers look rows up
 * by adapter position, so those rows must already be bound.
 */
package com.dravedex.superbunnyman;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.shared.components.SectionView;

import com.dravedex.superbunnyman.pages.*;
import com.dravedex.superbunnyman.sidewalks.*;
import com.dravedex.superbunnyman.tables.*;
import com.dravedex.superbunnyman.testament.Exodus;
import com.dravedex.superbunnyman.testament.Genisys;

import java.time.Duration;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

public class ScreensTest extends AppCase {
    /**
     * Four subjects with empty article arrays; the asserts compare only the titles S1 to S4.
     */
    private static final String SUBJECTS = "[{\"title\": \"S1\", \"article\": []}, {\"title\": \"S2\", \"article\": []},"
            + " {\"title\": \"S3\", \"article\": []}, {\"title\": \"S4\", \"article\": []}]";

    private static Intent to(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    private static Intent list(Class<?> screen) {
        return to(screen).putExtra("subjects", SUBJECTS);
    }

    private static View row(Activity screen, int id, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not bound, so row
        // throws for rows scrolled out of view.
        return ((RecyclerView) screen.findViewById(id)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String title(Intent intent) throws Exception {
        // The page gets its subject as JSON text, so it is parsed back to read the title.
        return new JSONObject(intent.getStringExtra("subject")).getString("title");
    }

    @Test
    public void airListOpensSubjectPagesAndTheGalleryWhenThereArePictures() throws Exception {
        AirTable air = open(AirTable.class, list(AirTable.class));
        RecyclerView recycler = air.findViewById(R.id.recycler);
        // Four subjects give five items, and position 3 has view type 1, so the adapter does not
        // map one row to each subject.
        assertEquals(5, recycler.getAdapter().getItemCount());
        assertEquals("S1", text(row(air, R.id.recycler, 0), R.id.guide_item_text));
        assertEquals(1, recycler.getAdapter().getItemViewType(3));

        // Row 1 holds S2, and the page receives activePage 2, so the count starts at one: row
        // index 1 gives page 2.
        click(row(air, R.id.recycler, 1));
        Intent page = next(air);
        assertEquals(AirPage.class.getName(), page.getComponent().getClassName());
        assertEquals("S2", title(page));
        assertEquals(2, page.getIntExtra("activePage", 0));

        // With no pending pictures the art card starts nothing. The screen is opened again after
        // pendingList is filled, so that the new list is seen.
        click(air, R.id.art_card);
        assertNull(next(air));
        Exodus.pendingList = new JSONArray("[\"http://127.0.0.1:1/p.png\"]");
        air = open(AirTable.class, list(AirTable.class));
        click(air, R.id.art_card);
        assertEquals(PorticoTable.class.getName(), next(air).getComponent().getClassName());
    }

    @Test
    public void earthCardOpensItsPreviewThenItsPage() throws Exception {
        EarthTable earth = open(EarthTable.class, list(EarthTable.class));
        assertEquals("S1", text(row(earth, R.id.recycler, 0), R.id.crd_txt));
        click(row(earth, R.id.recycler, 0));
        // Earth goes through an EarthSidewalk preview of the tapped card before its page opens.
        Activity sidewalk = follow(next(earth));
        assertTrue(sidewalk instanceof EarthSidewalk);
        assertEquals("S1", text(sidewalk.findViewById(R.id.crd_vw), R.id.crd_txt));
        click(sidewalk, R.id.crd_vw);
        Intent page = next(sidewalk);
        assertEquals(EarthPage.class.getName(), page.getComponent().getClassName());
        assertEquals("S1", title(page));
    }

    @Test
    public void fireCarouselShowsFullSizeCardsAndOpensSidewalkThenPage() throws Exception {
        FireTable fire = open(FireTable.class, list(FireTable.class));
        RecyclerView recycler = fire.recyclerView;
        assertEquals(RecyclerView.HORIZONTAL, ((LinearLayoutManager) recycler.getLayoutManager()).getOrientation());
        // After 500 ms of looper time the carousel has settled, and the first card is at full
        // scale 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View first = row(fire, R.id.recycler, 0).findViewById(R.id.layoutOne);
        assertEquals(1f, first.getScaleX(), 0.01f);

        // The smooth scroll runs on the main looper, so the clock is advanced 2 s to let it finish
        // before the scales are read.
        recycler.smoothScrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // The card that leaves the centre shrinks to 0.8, and the centred second card reaches 1,
        // within 0.01.
        assertEquals(0.8f, first.getScaleX(), 0.01f);
        assertEquals(1f, row(fire, R.id.recycler, 1).findViewById(R.id.layoutOne).getScaleX(), 0.01f);

        click(row(fire, R.id.recycler, 1));
        Activity sidewalk = follow(next(fire));
        assertTrue(sidewalk instanceof FireSidewalk);
        click(sidewalk, R.id.crd_vw);
        Intent page = next(sidewalk);
        assertEquals(FirePage.class.getName(), page.getComponent().getClassName());
        assertEquals("S2", title(page));
    }

    @Test
    public void waterPagesStepThroughSubjectsThenCostAndReportCountedBackPages() throws Exception {
        // Turns awareness on and sets a reachable server before expecting reports from the pages.
        Exodus.config = json("{\"awareness\": true}");
        Genisys.serverUrl = serve("{}").toCharArray();
        // Dropping S4 leaves three subjects while totalPages stays 5. The asserted reports are 3,
        // 4 and 5, so the last subject maps to page 5 and the first to 5 - 3 + 1 = 3.
        Intent intent = to(WaterPage.class).putExtra("subjects", SUBJECTS.replace(", {\"title\": \"S4\", \"article\": []}", ""))
                .putExtra("totalPages", 5);
        // Each round starts the intent that the previous page's Next button fired. After the third
        // subject that intent points to WaterCost.
        for (int i = 1; i <= 3; i++) {
            Activity page = follow(intent);
            assertEquals("S" + i, text(page.getWindow().getDecorView(), R.id.subject_title));
            click(page, R.id.subject_next);
            intent = next(page);
        }
        assertEquals(WaterCost.class.getName(), intent.getComponent().getClassName());
        // The reports arrive asynchronously, so the test waits until exactly three have reached
        // AppServer.
        idleUntil(() -> AppServer.reports.size() == 3);
        // A TreeSet sorts and removes duplicates, so the order in which reports arrive does not
        // affect the compared string.
        TreeSet<String> pages = new TreeSet<>();
        AppServer.reports.forEach(report -> pages.add(report.get("activePage")));
        assertEquals("[3, 4, 5]", pages.toString());
    }

    @Test
    public void subjectPagesShowTitleAndOneSectionPerArticleEntry() throws Exception {
        // The first article entry has all four fields and the second has only a paragraph, so both
        // the full and the partial section layouts are checked.
        String subject = "{\"title\": \"T\", \"article\": [{\"heading\": \"H\", \"figure\": \"http://127.0.0.1:1/f.png\","
                + " \"paragraph\": \"P\", \"video\": \"http://127.0.0.1:1/v.mp4\"}, {\"paragraph\": \"Only\"}]}";
        for (Class<? extends Activity> screen : java.util.List.of(AirPage.class, EarthPage.class, FirePage.class)) {
            Activity page = open(screen, to(screen).putExtra("subject", subject));
            assertEquals("T", text(page.getWindow().getDecorView(), R.id.subject_title));
            ViewGroup article = page.findViewById(R.id.subject_article);
            assertEquals(2, article.getChildCount());
            SectionView full = (SectionView) article.getChildAt(0);
            SectionView part = (SectionView) article.getChildAt(1);
            // A full section holds four children in the order heading, figure, paragraph, video.
            // Tapping the video child fires ACTION_VIEW on the video URL.
            assertEquals(4, full.getChildCount());
            assertEquals("H", ((TextView) full.getChildAt(0)).getText().toString());
            assertTrue(full.getChildAt(1) instanceof ImageView);
            assertEquals("P", ((TextView) full.getChildAt(2)).getText().toString());
            click(full.getChildAt(3));
            Intent video = next(page);
            assertEquals(Intent.ACTION_VIEW, video.getAction());
            assertEquals("http://127.0.0.1:1/v.mp4", video.getDataString());
            assertEquals(1, part.getChildCount());
            assertEquals("Only", ((TextView) part.getChildAt(0)).getText().toString());

            // A subject with no article key still shows its title and gives an empty article
            // container.
            Activity bare = open(screen, to(screen).putExtra("subject", "{\"title\": \"B\"}"));
            assertEquals("B", text(bare.getWindow().getDecorView(), R.id.subject_title));
            assertEquals(0, ((ViewGroup) bare.findViewById(R.id.subject_article)).getChildCount());
        }
        // WaterPage takes a subjects array instead of a single subject and shows the first title.
        Activity water = open(WaterPage.class, to(WaterPage.class).putExtra("subjects", "[{\"title\": \"B\"}]"));
        assertEquals("B", text(water.getWindow().getDecorView(), R.id.subject_title));
    }

    @Test
    public void galleryShowsPicturesInTwoColumnsAndOneFullScreen() throws Exception {
        String base = serve("{}");
        // Per the asserts below, this config with three pictures gives two spans and four items,
        // one of view type 1 at position 2.
        Exodus.config = json("{\"frequency\": {\"portfolio\": 2, \"collection\": 3}}");
        Exodus.pendingList = new JSONArray().put(base + "/pictures/one.png").put(base + "/pictures/two.png")
                .put(base + "/pictures/three.png");
        PorticoTable gallery = open(PorticoTable.class);
        RecyclerView recycler = gallery.findViewById(R.id.galleryRecyclerView);
        assertEquals(2, ((StaggeredGridLayoutManager) recycler.getLayoutManager()).getSpanCount());
        assertEquals(4, recycler.getAdapter().getItemCount());
        assertEquals(1, recycler.getAdapter().getItemViewType(2));

        // Row 0 is still the first picture, and its URL travels to the full-screen view as the
        // "picture" extra.
        click(row(gallery, R.id.galleryRecyclerView, 0));
        Intent intent = next(gallery);
        assertEquals(base + "/pictures/one.png", intent.getStringExtra("picture"));
        ImageView photo = follow(intent).findViewById(R.id.photo);
        // The full-size image loads from the server in the background, so the test waits until the
        // view holds a bitmap.
        idleUntil(() -> photo.getDrawable() instanceof BitmapDrawable);
        assertTrue(photo.getDrawable() instanceof BitmapDrawable);
    }
}
