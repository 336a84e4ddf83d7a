/*
 * Reacts to focus on the vod tab. On gain it lights the tab, loads shared data if not yet loaded,
 * then either sends focus to the user tab or opens the vod page and reveals its content. On loss
 * it only restores the off image.
 */
package app.focus;

import android.view.View;
import android.widget.RelativeLayout;

import com.studio.serverultra.R;

import app.focus.storage.PrefStore;

import org.bitspark.android.Spark;

public class VodFocusListener implements View.OnFocusChangeListener {

    public final Spark spark;

    public VodFocusListener(Spark spark) {
        this.spark = spark;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        String tag = "";
        // Debug text; the result is not used.
        new StringBuilder(tag).append(LogHelper.format(tag)).append(hasFocus)
                .toString();
        if (hasFocus) {
            // Here the tab is lit before the data load, while the history and menu listeners load
            // first.
            spark.vodTab.setBackgroundResource(R.mipmap.vod_on_bg);
            if (!Spark.dataLoaded) {
                Spark.loadData(spark);
            }
            // A non-zero stored value sends the focus to the user tab instead
            if (PrefStore.get(PageIndex.lockKey, -65535).intValue() != 0) {
                spark.userTab.requestFocus();
            } else {
                // Unlike the history and menu listeners, no refresh is called before the content
                // is revealed.
                spark.viewPager.setCurrentItem(PageIndex.vod);
                RelativeLayout relativeLayout = spark.vodFragment.contentLayout;
                // The content is shown only when the layout exists and is not visible. A null
                // layout skips this.
                if (relativeLayout != null && relativeLayout.getVisibility() != View.VISIBLE) {
                    spark.vodFragment.showContent(View.VISIBLE);
                }
            }
        } else {
            spark.vodTab.setBackgroundResource(R.mipmap.vod_off_bg);
        }
    }
}
