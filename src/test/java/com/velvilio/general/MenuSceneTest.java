/*
 * Robolectric tests of the home screen MenuScene, plus helpers shared with the other tests.
 * startHome builds a fully set-up activity, color reads the colour of a view or a resource,
 * started reads the last started intent past any chooser, idle advances the paused main looper,
 * and drawerOpenAfterSlide lets a drawer animation end. The tests cover the saved theme, the promo
 * labels, the drawer items, the share option and the double-back exit.
 */
package com.velvilio.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.velvilio.dua.e.hajat.offline.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MenuSceneTest {

    static MenuScene startHome() {
        // setup() runs create, start, post-create and resume and makes the activity visible, so
        // views are laid out before the tests touch them.
        return Robolectric.buildActivity(MenuScene.class).setup().get();
    }

    static int color(View view) {
        // Throws ClassCastException unless the background is a plain ColorDrawable.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    static int color(int drawable) {
        // The drawable ids passed in must name colour values for getColor to resolve them.
        return RuntimeEnvironment.getApplication().getColor(drawable);
    }

    /** The intent an activity started last, unwrapped from a chooser. */
    static Intent started(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // A chooser carries the real intent in EXTRA_INTENT; a direct start is returned unchanged.
        return Intent.ACTION_CHOOSER.equals(intent.getAction()) ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
    }

    static void idle(int millis) {
        // The main looper is paused under Robolectric, so posted and delayed work runs only as
        // this clock is moved.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the drawer's slide finish: nothing draws here, and drawing is what moves it. */
    static boolean drawerOpenAfterSlide(DrawerLayout drawer) {
        // Lets time pass for the slide's scroller; computeScroll then applies its end position,
        // and idle(0) runs whatever that posts before the state is read.
        idle(1000);
        drawer.computeScroll();
        idle(0);
        return drawer.isDrawerOpen(GravityCompat.START);
    }

    @Test
    public void startShowsTheSavedTheme() {
        MenuScene home = startHome();
        // With no saved theme the home screen is green.
        assertEquals(color(R.drawable.toolbargreen), color(home.toolbar));
        assertEquals(color(R.drawable.bggreen), color(home.findViewById(R.id.backgroundview)));

        // Value 2 gives blue; the preference is written on the application, so the next home built
        // reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putInt("value", 2).commit();
        home = startHome();
        assertEquals(color(R.drawable.toolbarblue), color(home.toolbar));
        assertEquals(color(R.drawable.bgblue), color(home.findViewById(R.id.backgroundview)));
        assertEquals(color(R.drawable.bgblue), color(home.findViewById(R.id.backgroundviewbanner)));
    }

    @Test
    public void promoLabelsOpenTheirStorePages() {
        MenuScene home = startHome();
        int[] labels = {R.id.image_1, R.id.image_2, R.id.image_3};
        String[] apps = {"quran.pak.manzil", "dua.e.akasha", "darood.pak"};
        for (int i = 0; i < labels.length; i++) {
            // Each label's intent is read right after its click, since started takes the intent
            // off the queue.
            home.findViewById(labels[i]).performClick();
            Intent intent = started(home);
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("https://play.google.com/store/apps/details?id=com.example." + apps[i], intent.getDataString());
        }
    }

    @Test
    public void drawerItemsStartTheirIntentsAndCloseTheDrawer() {
        MenuScene home = startHome();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layoutSSS);
        NavigationView navigation = home.findViewById(R.id.nav_viewSSS);
        int[] items = {R.id.nav_email, R.id.nav_moreApps, R.id.nav_privacyPolicy, R.id.nav_rate, R.id.nav_share};
        // nav_share's intent carries no data URI, so its expected value is null.
        String[] expected = {"mailto:?subject=&body= &to=support@developer.example",
                "https://play.google.com/store/apps/dev?id=0000000000000000000", "https://privacy-policy.example",
                "https://play.google.com/store/apps/details?id=com.example.dua.e.hajat.offline", null};
        for (int i = 0; i < items.length; i++) {
            // Opened without animation each round, so only the close has to be waited for.
            drawer.openDrawer(GravityCompat.START, false);
            navigation.getMenu().performIdentifierAction(items[i], 0);
            assertFalse(drawerOpenAfterSlide(drawer));
            assertEquals(expected[i], started(home).getDataString());
        }
    }

    @Test
    public void optionShareSendsTheStoreLink() {
        MenuScene home = startHome();
        shadowOf(home).clickMenuItem(R.id.option_1);
        Intent share = started(home);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.example.dua.e.hajat.offline"));
    }

    @Test
    public void backTwiceWithinThreeSecondsLeaves() {
        MenuScene home = startHome();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layoutSSS);
        drawer.openDrawer(GravityCompat.START, false);
        home.onBackPressed();
        assertFalse(drawerOpenAfterSlide(drawer));
        // The first press both closes the drawer and shows the exit prompt.
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());

        // After 3000 ms the earlier press no longer counts: the next press only prompts again, and
        // a third right after it exits.
        idle(3000);
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
