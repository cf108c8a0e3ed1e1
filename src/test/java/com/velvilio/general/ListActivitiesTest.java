/*
 * Opens the section list and the wallpaper list from home icons 3 and 15 with
 * BookReadingActivityTest.open, then checks each title and list contents. It then picks row 1
 * through pick and checks the outcome: either the reader opened at the section's page, or the
 * wallpaper set and its toast shown.
 */
package com.velvilio.general;

import static com.velvilio.general.BookReadingActivityTest.open;
import static com.velvilio.general.BookReadingActivityTest.pageText;
import static com.velvilio.general.MenuSceneTest.startHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.widget.ListView;

import com.velvilio.dua.e.hajat.offline.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The section list and the wallpaper list, each opened from its home icon. */
@RunWith(RobolectricTestRunner.class)
public class ListActivitiesTest {

    static void pick(ListView list, int position) {
        // performItemClick needs a row view, so one is built from the adapter. The position
        // doubles as the id, as ArrayAdapter's getItemId returns the position. The item listener
        // then runs as it would for a tap.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void pickedSectionOpensBookOneAtItsPage() {
        MenuScene home = startHome();
        QuranPakSurah sections = open(home, R.id.icon_3, QuranPakSurah.class);
        // The title comes from the "key" extra that home put on the intent.
        assertEquals("Sections", sections.getSupportActionBar().getTitle());
        ListView list = sections.findViewById(R.id.list);
        assertEquals("Part 2", list.getAdapter().getItem(1));

        pick(list, 1);
        Intent intent = shadowOf(sections).getNextStartedActivity();
        // The reader is built from the intent the pick started, so it gets the section's name as
        // its title.
        BookReadingActivity reader = Robolectric.buildActivity(BookReadingActivity.class, intent).setup().get();
        assertEquals("   Part 2", reader.toolbar.getTitle().toString());
        // Book 1 has four pages, and the second part starts on page 2.
        assertEquals("Page Number : 2 / 4", pageText(reader));
    }

    @Test
    public void pickedWallpaperIsSet() {
        WallpaperlistActivity wallpapers = open(startHome(), R.id.icon_15, WallpaperlistActivity.class);
        assertEquals("Wallpapers", wallpapers.getSupportActionBar().getTitle());
        ListView list = wallpapers.findViewById(R.id.list);
        assertEquals(3, list.getAdapter().getCount());

        pick(list, 1);
        // Row 1 maps to wallpaper_2 because wallpaper_images is read at the same position as the
        // names.
        assertTrue(WallpaperManager.getInstance(wallpapers).hasResourceWallpaper(R.drawable.wallpaper_2));
        assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
    }
}
