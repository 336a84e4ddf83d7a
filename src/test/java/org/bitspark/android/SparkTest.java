/*
 * Robolectric tests of the screen's tabs, pager and stored lock value. Each test starts through
 * launch, which can first write the lock int into the same preferences file PrefStore opens, then
 * takes the activity through setup. Tabs are driven with requestFocus. Results are read from focus
 * state, the pager's current item, the current page's visibility, and the drawable resource each
 * tab background was created from, which tells the on image from the off image.
 */
package org.bitspark.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.RelativeLayout;

import com.studio.BGWebView;
import com.studio.LogoWebView;
import com.studio.serverultra.R;

import app.focus.PageIndex;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SparkTest {

    /**
     * Both flags are static, so they are reset here to keep one test's launch from leaking into
     * the next.
     */
    @Before
    public void resetStatics() {
        Spark.dataLoaded = false;
        Spark.focusedMenu = 0;
    }

    /** Launches Spark as Android would, with the lock value stored first unless it is null. */
    public static Spark launch(Integer lock) {
        // Passing null stores nothing, which sets up the no-lock case. Any other value is
        // committed synchronously before the activity is built.
        if (lock != null) {
            Context app = RuntimeEnvironment.getApplication();
            // Uses the same file name and mode as PrefStore.open, so the activity reads exactly
            // this value.
            app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE)
                    .edit().putInt(PageIndex.lockKey, lock).commit();
        }
        // setup takes the activity through create, start, postCreate, resume and visible, so the
        // layout is attached and initial focus is settled before assertions run.
        return Robolectric.buildActivity(Spark.class).setup().get();
    }

    /** The view of the page that the pager shows. */
    public static RelativeLayout currentPage(Spark spark) {
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) spark.viewPager.getAdapter();
        // getItem returns the prebuilt fragment from Spark's array, so this is the live page view;
        // it is null if that page's view was never created.
        return ((PageFragment) adapter.getItem(spark.viewPager.getCurrentItem())).contentLayout;
    }

    private static int background(View tab) {
        // Robolectric records the resource id a drawable was loaded from, which lets tests tell
        // the on and off background images apart.
        return shadowOf(tab.getBackground()).getCreatedFromResId();
    }

    @Test
    public void startShowsTabsOverPagerWithBackgroundAndLogo() {
        Spark spark = launch(0);
        assertTrue(spark.findViewById(R.id.bg_web_view) instanceof BGWebView);
        assertTrue(spark.findViewById(R.id.logo_web_view) instanceof LogoWebView);
        for (View tab : new View[] {spark.menuTab, spark.vodTab, spark.historyTab,
                spark.appsTab, spark.settingsTab, spark.userTab}) {
            assertTrue(tab.isShown());
            // A tab's bottom at or above the pager's top means the tab row is laid out above the
            // pages.
            assertTrue(tab.getBottom() <= spark.viewPager.getTop());
        }
        assertEquals(6, spark.viewPager.getAdapter().getCount());
        assertTrue(spark.menuTab.isFocused());
        // With no input at all, the menu tab must hold focus and its page must be the current
        // item.
        assertSame(spark.menuFragment.contentLayout, currentPage(spark));
    }

    @Test
    public void withoutStoredLockMenuVodAndHistorySendFocusToUserTab() {
        Spark spark = launch(null);
        for (View tab : new View[] {spark.menuTab, spark.vodTab, spark.historyTab}) {
            // Focusing apps first makes each locked tab's requestFocus a genuine focus change.
            spark.appsTab.requestFocus();
            tab.requestFocus();
            assertTrue(spark.userTab.isFocused());
            assertEquals(PageIndex.user, spark.viewPager.getCurrentItem());
            assertEquals(R.mipmap.user_on_bg, background(spark.userTab));
        }
    }

    /** Hides the page's content, focuses its tab, and checks that the tab is lit and the page and content show. */
    private static void assertFocusShows(Spark spark, View tab, int onBackground, PageFragment page) {
        // Hiding the content first means the later VISIBLE check proves the focus change showed
        // it, not that it was never hidden.
        page.showContent(View.GONE);
        tab.requestFocus();
        assertEquals(onBackground, background(tab));
        assertSame(page.contentLayout, currentPage(spark));
        assertEquals(View.VISIBLE, page.contentLayout.getVisibility());
    }

    @Test
    public void withStoredZeroMenuVodAndHistoryShowTheirPagesAndContent() {
        Spark spark = launch(0);
        assertFocusShows(spark, spark.vodTab, R.mipmap.vod_on_bg, spark.vodFragment);
        assertEquals(R.mipmap.menu_off_bg, background(spark.menuTab));

        // Resetting focusedMenu to 0 makes the later check for 100 depend only on this menu focus.
        Spark.focusedMenu = 0;
        assertFocusShows(spark, spark.menuTab, R.mipmap.menu_on_bg, spark.menuFragment);
        assertEquals(100, Spark.focusedMenu);
        assertEquals(R.mipmap.vod_off_bg, background(spark.vodTab));

        spark.vodTab.requestFocus();
        assertFocusShows(spark, spark.historyTab, R.mipmap.history_on_bg, spark.historyFragment);
        // Leaving history for apps checks that losing focus switches history back to its off
        // image.
        spark.appsTab.requestFocus();
        assertEquals(R.mipmap.history_off_bg, background(spark.historyTab));
    }

    @Test
    public void appsSettingsAndUserTabsShowTheirPagesAndHighlight() {
        Spark spark = launch(0);
        spark.appsTab.requestFocus();
        assertEquals(PageIndex.apps, spark.viewPager.getCurrentItem());
        assertEquals(R.mipmap.apps_on_bg, background(spark.appsTab));

        spark.settingsTab.requestFocus();
        assertEquals(R.mipmap.apps_off_bg, background(spark.appsTab));
        assertEquals(PageIndex.settings, spark.viewPager.getCurrentItem());
        assertEquals(R.mipmap.setting_on_bg, background(spark.settingsTab));

        spark.userTab.requestFocus();
        assertEquals(R.mipmap.setting_off_bg, background(spark.settingsTab));
        assertEquals(PageIndex.user, spark.viewPager.getCurrentItem());
        assertEquals(R.mipmap.user_on_bg, background(spark.userTab));
        // isShown needs the view and all its ancestors to be visible and attached, so this checks
        // that the user page is really on screen.
        assertTrue(currentPage(spark).findViewById(R.id.avatar_web_view).isShown());

        spark.appsTab.requestFocus();
        assertEquals(R.mipmap.user_off_bg, background(spark.userTab));
    }

    @Test
    public void firstMenuFocusLoadsStoredData() {
        // Relies on resetStatics having cleared the flag, so launching alone must set it.
        assertFalse(Spark.dataLoaded);
        launch(0);
        assertTrue(Spark.dataLoaded);
    }
}
