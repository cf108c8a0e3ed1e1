/*
 * Robolectric tests of BookReadingActivity, reached the way a user does: a home icon on MenuScene
 * is clicked, the started intent is read back and the reader is built from it with setup(). The
 * helpers open, pageText and text are reused by ListActivitiesTest, while MenuSceneTest supplies
 * startHome, color, started and drawerOpenAfterSlide. The checks cover the page-number label,
 * pages saved per book in SharedPreferences, the theme buttons, the promo line, and drawer and
 * back handling.
 */
package com.velvilio.general;

import static com.velvilio.general.MenuSceneTest.color;
import static com.velvilio.general.MenuSceneTest.drawerOpenAfterSlide;
import static com.velvilio.general.MenuSceneTest.startHome;
import static com.velvilio.general.MenuSceneTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.velvilio.dua.e.hajat.offline.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BookReadingActivityTest {

    /** Clicks a home icon and builds the activity from the intent that the click started. */
    static <T extends android.app.Activity> T open(android.app.Activity from, int viewId, Class<T> type) {
        // The click only records the intent and starts nothing, so the activity is built below
        // from that same intent to keep its extras.
        from.findViewById(viewId).performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue, so each click is read
        // once; if the click started nothing it is null and the next line fails with
        // NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static String pageText(BookReadingActivity reader) {
        return ((TextView) reader.findViewById(R.id.pagenumber)).getText().toString();
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void mainBookOpensFromTheStartOrTheSavedPage() {
        MenuScene home = startHome();
        // The saved value is 0-based: 2 shows as page 3 of 3 through icon_2, while icon_1 still
        // shows page 1 after 1 is saved, so that icon opens from the start rather than from the
        // saved page.
        home.getSharedPreferences("c1", Context.MODE_PRIVATE).edit().putInt("G1", 2).commit();
        assertEquals("Page Number : 3 / 3", pageText(open(home, R.id.icon_2, BookReadingActivity.class)));
        home.getSharedPreferences("c1", Context.MODE_PRIVATE).edit().putInt("G1", 1).commit();
        assertEquals("Page Number : 1 / 3", pageText(open(home, R.id.icon_1, BookReadingActivity.class)));
    }

    @Test
    public void eachIconOpensItsBookUnderItsLabel() {
        MenuScene home = startHome();
        int[][] icons = {{R.id.icon_4, R.id.icon_4_text}, {R.id.icon_5, R.id.icon_5_text}, {R.id.icon_6, R.id.icon_6_text},
                {R.id.icon_7, R.id.icon_7_text}, {R.id.icon_8, R.id.icon_8_text}, {R.id.icon_9, R.id.icon_9_text},
                {R.id.icon_10, R.id.icon_10_text}, {R.id.icon_11, R.id.icon_11_text}, {R.id.icon_12, R.id.icon_12_text},
                {R.id.icon_13, R.id.icon_13_text}, {R.id.icon_14, R.id.icon_14_text}, {R.id.icon_16, R.id.icon_16_text},
                {R.id.icon_17, R.id.icon_17_text}, {R.id.icon_18, R.id.icon_18_text}, {R.id.icon_19, R.id.icon_19_text}};
        for (int i = 0; i < icons.length; i++) {
            // Books are numbered from 1 in icon order, with icon_15 left out of the list.
            int book = i + 1;
            BookReadingActivity reader = open(home, icons[i][0], BookReadingActivity.class);
            // The reader's toolbar title is the icon's label with three leading spaces.
            assertEquals("   " + text(home, icons[i][1]), reader.toolbar.getTitle().toString());
            // Book 1 (azan.pdf) has four pages, the others three.
            assertTrue(pageText(reader).matches("Page Number : \\d / " + (book == 1 ? 4 : 3)));
            // The promo string is found by name as my_app_ plus book + 1, so icon_4 expects
            // my_app_2; a missing name gives 0 and getString(0) throws.
            int promo = home.getResources().getIdentifier("my_app_" + (book + 1), "string", home.getPackageName());
            assertEquals(home.getString(promo), text(reader, R.id.my_app1));
        }
    }

    @Test
    public void eachBookSavesAndResumesItsOwnPage() {
        MenuScene home = startHome();
        // icon_5 keeps its page in preferences file c3 under key G3.
        BookReadingActivity reader = open(home, R.id.icon_5, BookReadingActivity.class);
        assertEquals("Page Number : 1 / 3", pageText(reader));
        ((PDFView) reader.findViewById(R.id.pdf_book)).jumpTo(2);
        assertEquals("Page Number : 3 / 3", pageText(reader));
        assertEquals(2, home.getSharedPreferences("c3", Context.MODE_PRIVATE).getInt("G3", -1));

        assertEquals("Page Number : 3 / 3", pageText(open(home, R.id.icon_5, BookReadingActivity.class)));
        // icon_6 keeps a separate page, so it still opens at the first page.
        assertEquals("Page Number : 1 / 3", pageText(open(home, R.id.icon_6, BookReadingActivity.class)));
    }

    @Test
    public void themeButtonsStoreAThemeAndReopenHomeInIt() {
        int[] buttons = {R.id.material_design_floating_action_menu_item1, R.id.material_design_floating_action_menu_item2,
                R.id.material_design_floating_action_menu_item3, R.id.material_design_floating_action_menu_item4,
                R.id.material_design_floating_action_menu_item5, R.id.material_design_floating_action_menu_item6};
        int[] toolbars = {R.drawable.toolbargreen, R.drawable.toolbarred, R.drawable.toolbarblue,
                R.drawable.toolbaryellow, R.drawable.toolbarblack, R.drawable.toolbarpink};
        String[] labels = {"Green", "Red", "Blue", "Yellow", "Black", "Pink"};
        // The button's index equals the stored theme value: the nth button (0-based) saves n under
        // MyPref/value, and the new MenuScene paints the matching toolbar colour. A fresh home and
        // reader are built each round because the button finishes the reader.
        for (int theme = 0; theme < buttons.length; theme++) {
            BookReadingActivity reader = open(startHome(), R.id.icon_5, BookReadingActivity.class);
            assertEquals(labels[theme], ((FloatingActionButton) reader.findViewById(buttons[theme])).getLabelText());
            MenuScene home = open(reader, buttons[theme], MenuScene.class);
            assertTrue(reader.isFinishing());
            assertEquals(theme, home.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getInt("value", -1));
            assertEquals(color(toolbars[theme]), color(home.toolbar));
        }
    }

    @Test
    public void promoLineOpensItsStorePage() {
        BookReadingActivity reader = open(startHome(), R.id.icon_5, BookReadingActivity.class);
        assertEquals("Surah Al Muzamil", text(reader, R.id.my_app1));
        reader.findViewById(R.id.my_app1).performClick();
        // started unwraps a chooser, so this checks the inner intent's URI whether or not the link
        // was wrapped.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.Surah.Al.Muzamil", started(reader).getDataString());
    }

    @Test
    public void drawerMenuAndBackActThroughHome() {
        MenuScene home = startHome();
        BookReadingActivity reader = open(home, R.id.icon_1, BookReadingActivity.class);
        DrawerLayout drawer = reader.findViewById(R.id.drawer_layoutS);
        drawer.openDrawer(GravityCompat.START, false);
        ((NavigationView) reader.findViewById(R.id.nav_viewS)).getMenu().performIdentifierAction(R.id.nav_rate, 0);
        assertFalse(drawerOpenAfterSlide(drawer));
        assertEquals("https://play.google.com/store/apps/details?id=com.example.dua.e.hajat.offline", started(home).getDataString());
        shadowOf(reader).clickMenuItem(R.id.option_1);
        assertEquals(Intent.ACTION_SEND, started(home).getAction());

        // Book 0 has an interstitial, which the stand-in never has ready.
        drawer.openDrawer(GravityCompat.START, false);
        // With the drawer open, the first back press only closes it and leaves the reader running.
        reader.onBackPressed();
        assertFalse(drawerOpenAfterSlide(drawer));
        assertFalse(reader.isFinishing());
        reader.onBackPressed();
        assertTrue(reader.isFinishing());

        // Odd books have none.
        reader = open(home, R.id.icon_6, BookReadingActivity.class);
        // For icon_6 a single press finishes the reader, with no drawer to close first.
        reader.onBackPressed();
        assertTrue(reader.isFinishing());
    }
}
