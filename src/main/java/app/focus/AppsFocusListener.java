/*
 * Swaps the apps tab between its on and off background images as focus moves. Gaining focus also
 * turns the shared pager to the apps page.
 */
package app.focus;

import android.view.View;

import com.studio.serverultra.R;

import org.bitspark.android.Spark;

public class AppsFocusListener implements View.OnFocusChangeListener {

    public final Spark spark;

    public AppsFocusListener(Spark spark) {
        this.spark = spark;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        String tag = "";
        // Debug text; the result is not used.
        new StringBuilder(tag).append(LogHelper.format(tag)).append(hasFocus)
                .toString();
        if (hasFocus) {
            spark.appsTab.setBackgroundResource(R.mipmap.apps_on_bg);
            // Only gaining focus moves the pager. Losing focus just resets the image, so the page
            // stays until another tab takes focus.
            spark.viewPager.setCurrentItem(PageIndex.apps);
        } else {
            spark.appsTab.setBackgroundResource(R.mipmap.apps_off_bg);
        }
    }
}
