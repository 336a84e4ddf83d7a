/*
 * Swaps the settings tab between its on and off background images on focus changes. Gaining focus
 * also turns the shared pager to the settings page.
 */
package app.focus;

import android.view.View;

import com.studio.serverultra.R;

import org.bitspark.android.Spark;

public class SettingsFocusListener implements View.OnFocusChangeListener {

    public final Spark spark;

    public SettingsFocusListener(Spark spark) {
        this.spark = spark;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        String tag = "";
        // Debug text; the result is not used.
        new StringBuilder(tag).append(LogHelper.format(tag)).append(hasFocus)
                .toString();
        if (hasFocus) {
            spark.settingsTab.setBackgroundResource(R.mipmap.setting_on_bg);
            // Losing focus changes only the image, so the pager stays on settings until another
            // tab listener moves it.
            spark.viewPager.setCurrentItem(PageIndex.settings);
        } else {
            spark.settingsTab.setBackgroundResource(R.mipmap.setting_off_bg);
        }
    }
}
