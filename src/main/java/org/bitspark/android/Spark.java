/*
 * Builds the home screen. It inflates the layout, gives each of the six tabs its own focus
 * listener, and fills a pager with six pages at the positions PageIndex defines. The adapter
 * returns fragments from a fixed array, so a position always maps to the same instance, and the
 * public fields hold those same objects for the listeners and tests. dataLoaded and focusedMenu
 * are static, so they live across activity instances. loadData opens PrefStore before setting
 * dataLoaded.
 */
package org.bitspark.android;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.studio.serverultra.R;

import app.focus.AppsFocusListener;
import app.focus.HistoryFocusListener;
import app.focus.MenuFocusListener;
import app.focus.PageIndex;
import app.focus.SettingsFocusListener;
import app.focus.UserFocusListener;
import app.focus.VodFocusListener;
import app.focus.storage.PrefStore;

/** The one screen: a row of six tabs over a pager of their pages. */
public class Spark extends FragmentActivity {

    /**
     * Static, so it outlives a single activity; the tests clear it before each run.
     */
    public static boolean dataLoaded;
    public static int focusedMenu;

    public View menuTab;
    public View vodTab;
    public View historyTab;
    public View appsTab;
    public View settingsTab;
    public View userTab;
    public ViewPager viewPager;

    public PageFragment menuFragment;
    public PageFragment vodFragment;
    public PageFragment historyFragment;

    /**
     * PrefStore.get reads from the preferences opened here, so this must run before any stored
     * value is read.
     */
    public static void loadData(Spark spark) {
        PrefStore.open(spark);
        dataLoaded = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spark);
        menuTab = findViewById(R.id.menu_tab);
        vodTab = findViewById(R.id.vod_tab);
        historyTab = findViewById(R.id.history_tab);
        appsTab = findViewById(R.id.apps_tab);
        settingsTab = findViewById(R.id.settings_tab);
        userTab = findViewById(R.id.user_tab);
        viewPager = findViewById(R.id.view_pager);

        // Each listener receives the activity, whose public tab, pager and page fields are where
        // the tests observe the effect of a focus change.
        menuTab.setOnFocusChangeListener(new MenuFocusListener(this));
        vodTab.setOnFocusChangeListener(new VodFocusListener(this));
        historyTab.setOnFocusChangeListener(new HistoryFocusListener(this));
        appsTab.setOnFocusChangeListener(new AppsFocusListener(this));
        settingsTab.setOnFocusChangeListener(new SettingsFocusListener(this));
        userTab.setOnFocusChangeListener(new UserFocusListener(this));

        menuFragment = PageFragment.of(R.layout.page_menu);
        vodFragment = PageFragment.of(R.layout.page_vod);
        historyFragment = PageFragment.of(R.layout.page_history);
        // Sized 6 to match positions 0 to 5. The apps and settings pages share the empty layout
        // but are separate fragment instances.
        final Fragment[] pages = new Fragment[6];
        pages[PageIndex.menu] = menuFragment;
        pages[PageIndex.vod] = vodFragment;
        pages[PageIndex.history] = historyFragment;
        pages[PageIndex.apps] = PageFragment.of(R.layout.page_empty);
        pages[PageIndex.settings] = PageFragment.of(R.layout.page_empty);
        pages[PageIndex.user] = PageFragment.of(R.layout.page_user);
        // getItem hands back the prebuilt instance rather than a new one, so menuFragment and the
        // pager's menu page are the same object.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
    }
}
