/*
 * Reacts to focus on the history tab. On gain it loads shared data if it is not loaded yet and
 * lights the tab, then either hands focus to the user tab or opens, refreshes and reveals the
 * history page. On loss it only restores the off image.
 */
package app.focus;

import android.view.View;
import android.widget.RelativeLayout;

import com.studio.serverultra.R;

import app.focus.storage.PrefStore;

import org.bitspark.android.Spark;

public class HistoryFocusListener implements View.OnFocusChangeListener {

    public final Spark spark;

    public HistoryFocusListener(Spark spark) {
        this.spark = spark;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        String tag = "";
        // Debug text; the result is not used.
        new StringBuilder(tag).append(LogHelper.format(tag)).append(hasFocus)
                .toString();
        if (hasFocus) {
            // The flag is static on Spark and is also checked by the menu and vod listeners, so
            // the load is shared across tabs.
            if (!Spark.dataLoaded) {
                Spark.loadData(spark);
            }
            spark.historyTab.setBackgroundResource(R.mipmap.history_on_bg);
            // A non-zero stored value sends the focus to the user tab instead
            if (PrefStore.get(PageIndex.lockKey, -65535).intValue() != 0) {
                // If the user tab carries UserFocusListener, that listener turns the pager to the
                // user page, so the history page is not opened in this branch.
                spark.userTab.requestFocus();
            } else {
                spark.viewPager.setCurrentItem(PageIndex.history);
                spark.historyFragment.refresh();
                RelativeLayout relativeLayout = spark.historyFragment.contentLayout;
                // The null check covers a layout that does not exist yet. showContent runs only
                // when the layout exists but is not visible.
                if (relativeLayout != null && relativeLayout.getVisibility() != View.VISIBLE) {
                    spark.historyFragment.showContent(View.VISIBLE);
                }
            }
        } else {
            spark.historyTab.setBackgroundResource(R.mipmap.history_off_bg);
        }
    }
}
