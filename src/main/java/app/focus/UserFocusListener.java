/*
 * Swaps the user tab between its on and off images as focus moves. Gaining focus also turns the
 * shared pager to the user page.
 */
package app.focus;

import android.view.View;

import com.studio.serverultra.R;

import org.bitspark.android.Spark;

public class UserFocusListener implements View.OnFocusChangeListener {

    public final Spark spark;

    public UserFocusListener(Spark spark) {
        this.spark = spark;

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        String tag = "";
        // Debug text; the result is not used.
        new StringBuilder(tag).append(LogHelper.format(tag)).append(hasFocus)
                .toString();

        if (hasFocus) {
            spark.userTab.setBackgroundResource(R.mipmap.user_on_bg);
            // The history, menu and vod listeners request focus here, so this call is also where
            // their redirect ends up.
            spark.viewPager.setCurrentItem(PageIndex.user);
        } else {
            spark.userTab.setBackgroundResource(R.mipmap.user_off_bg);
        }
    }
}
