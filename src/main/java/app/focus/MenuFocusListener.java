/*
 * Reacts to focus on the menu tab. On gain it loads shared data if needed, lights the tab and
 * records the focused menu, then either sends focus to the user tab or opens, refreshes and
 * reveals the menu page. On loss it only restores the off image.
 */
package app.focus;

import android.view.View;
import android.widget.RelativeLayout;

import com.studio.serverultra.R;

import app.focus.storage.PrefStore;

import org.bitspark.android.Spark;

public class MenuFocusListener implements View.OnFocusChangeListener {

    public final Spark spark;

    public MenuFocusListener(Spark spark) {
        this.spark = spark;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        String tag = "";
        // Debug text; the result is not used.
        new StringBuilder(tag).append(LogHelper.format(tag)).append(hasFocus)
                .append(LogHelper.format(tag)).append(Spark.focusedMenu).toString();
        if (hasFocus) {
            if (!Spark.dataLoaded) {
                Spark.loadData(spark);
            }
            spark.menuTab.setBackgroundResource(R.mipmap.menu_on_bg);
            // This static value is written before the check below, so it changes even when focus
            // is then redirected to the user tab.
            Spark.focusedMenu = 100;
            // A non-zero stored value sends the focus to the user tab instead
            if (PrefStore.get(PageIndex.lockKey, -65535).intValue() != 0) {
                // If the user tab carries UserFocusListener, its handler then moves the pager to
                // the user page, so the menu page is skipped.
                spark.userTab.requestFocus();
            } else {
                spark.viewPager.setCurrentItem(PageIndex.menu);
                spark.menuFragment.refresh();
                RelativeLayout relativeLayout = spark.menuFragment.contentLayout;
                // Reveals the content only when the layout already exists and is hidden or gone. A
                // null layout is left alone.
                if (relativeLayout != null && relativeLayout.getVisibility() != View.VISIBLE) {
                    spark.menuFragment.showContent(View.VISIBLE);
                }
            }
        } else {
            spark.menuTab.setBackgroundResource(R.mipmap.menu_off_bg);
        }
    }
}
