/*
 * Resolves the launcher activity through the package manager instead of naming a class. It then
 * walks the resulting view tree depth first, printing the focused view's resource name and each
 * WebView's visibility and last loaded URL.
 */
package org.bitspark.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start in its host here, Robolectric: launches the manifest's launcher activity as Android
 * would and prints what the screen shows. Run by README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // If the manifest declares no launcher, intent is null and the next line throws.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class name comes from the launch intent; asSubclass throws ClassCastException if it
        // is not an Activity.
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        System.out.println("Started " + launcher.getName());
        print(activity.getWindow().getDecorView(), activity);
    }

    private static void print(View view, Activity activity) {
        if (view.isFocused()) {
            System.out.println("  focused: " + activity.getResources().getResourceEntryName(view.getId()));
        }
        // WebView is tested before ViewGroup because a WebView is itself a ViewGroup; its own
        // children are not descended into.
        if (view instanceof WebView) {
            System.out.println("  " + view.getClass().getSimpleName() + (view.isShown() ? " shown, " : " hidden, ")
                    + shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), activity);
            }
        }
    }
}
