/*
 * Robolectric tests of the web views. They check which WebView class sits in each slot, which URL
 * each one loaded, how each drives its progress bar, and that refocusing the menu tab reloads the
 * menu page's views. Views are gathered by focusing each tab in turn and reading the pager's
 * current page, so the result order follows the tab order.
 */
package com.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.studio.serverultra.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bitspark.android.Spark;
import org.bitspark.android.SparkTest;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewsTest {

    private static final String SERVER = "https://content.example/v1/includes/";

    /**
     * dataLoaded is static and would carry over between tests in the same JVM, so each test starts
     * with it false.
     */
    @Before
    public void resetStatics() {
        Spark.dataLoaded = false;
    }

    /** The screen's web views, then those of the menu, vod, history and user pages, each page focused in turn. */
    private static List<WebView> webViewsThroughTheTabs(Spark spark) {
        // The order is the two screen-level views first, then page children in tab order; both
        // expected lists depend on it.
        List<WebView> views = new ArrayList<>();
        views.add(spark.findViewById(R.id.bg_web_view));
        views.add(spark.findViewById(R.id.logo_web_view));
        for (View tab : new View[] {spark.menuTab, spark.vodTab, spark.historyTab, spark.userTab}) {
            tab.requestFocus();
            RelativeLayout page = SparkTest.currentPage(spark);
            for (int i = 0; i < page.getChildCount(); i++) {
                // The cast expects every direct child of these pages to be a WebView; any other
                // child fails the test with a ClassCastException.
                views.add((WebView) page.getChildAt(i));
            }
        }
        return views;
    }

    @Test
    public void eachViewIsOnItsScreenOrPageWithItsOwnUrl() {
        List<WebView> views = webViewsThroughTheTabs(SparkTest.launch(0));
        List<Class<?>> placed = new ArrayList<>();
        List<String> urls = new ArrayList<>();
        for (WebView view : views) {
            placed.add(view.getClass());
            urls.add(shadowOf(view).getLastLoadedUrl());
        }
        // Eight entries: the two screen views, then the six page views in the order they were
        // gathered.
        assertEquals(Arrays.asList(BGWebView.class, LogoWebView.class, BGCanaisWebView.class,
                SlideWebView.class, BGVodWebView.class, FavoritosWebView.class,
                BGLoginWebView.class, AvatarWebView.class), placed);
        // Each expected URL is the shared prefix plus a per-view path, matched by position against
        // the classes above.
        assertEquals(Arrays.asList(SERVER + "bg/27/57", SERVER + "logo/27/57",
                SERVER + "bgcanais/27/57", SERVER + "slide/27/57", SERVER + "bgvod/27/57",
                SERVER + "favoritos/27/57", SERVER + "bglogin/27/57", SERVER + "avatar/27/57"), urls);
    }

    @Test
    public void horizontalProgressBarShowsBelowHundredAndGoesAtHundred() {
        for (WebView view : webViewsThroughTheTabs(SparkTest.launch(0))) {
            // The progress bar is expected as each web view's first child.
            ProgressBar progressBar = (ProgressBar) view.getChildAt(0);
            assertFalse(progressBar.isIndeterminate());
            assertNotNull(progressBar.getProgressDrawable());
            // Calls the chrome client directly, as a load would. At 40 the bar must be visible
            // with progress 40; at 100 it must be GONE.
            shadowOf(view).getWebChromeClient().onProgressChanged(view, 40);
            assertEquals(View.VISIBLE, progressBar.getVisibility());
            assertEquals(40, progressBar.getProgress());
            shadowOf(view).getWebChromeClient().onProgressChanged(view, 100);
            assertEquals(View.GONE, progressBar.getVisibility());
        }
    }

    @Test
    public void focusingMenuTabRefreshesTheMenuPage() {
        Spark spark = SparkTest.launch(0);
        WebView canais = spark.findViewById(R.id.bgcanais_web_view);
        WebView slide = spark.findViewById(R.id.slide_web_view);
        // Counts are taken after launch, so any reloads during startup are excluded and only the
        // single reload from refocusing is measured.
        int canaisReloads = shadowOf(canais).getReloadInvocations();
        int slideReloads = shadowOf(slide).getReloadInvocations();
        // Moving focus to vod first makes the menu tab's next requestFocus a real focus change,
        // which is what fires its listener.
        spark.vodTab.requestFocus();
        spark.menuTab.requestFocus();
        assertEquals(canaisReloads + 1, shadowOf(canais).getReloadInvocations());
        assertEquals(slideReloads + 1, shadowOf(slide).getReloadInvocations());
    }
}
