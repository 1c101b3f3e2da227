/*
 * Runs the app's real start-up path in Robolectric: it creates every provider the manifest
 * declares, launches the launcher intent, launches the activity the launcher started, and prints
 * each laid-out row's name. Nothing is asserted, so the printed names are the result.
 */
package com.belvirex.hacker_skin_minecraft;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in Robolectric as Android would, and prints the names that the main screen lists:
 * mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PackageManager packageManager = app.getPackageManager();
        // Robolectric creates no provider that the manifest declares; Android would.
        for (ProviderInfo provider : packageManager.getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            // The manifest's authority is passed so the provider is attached as Android would
            // attach it.
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider.authority);
        }
        // A package with no launcher activity gives a null intent here, and launch then fails at
        // getComponent.
        Activity launcher = launch(packageManager.getLaunchIntentForPackage(app.getPackageName()));
        // The launcher only starts MainActivity and finishes, so the intent it recorded is the
        // main screen.
        Activity main = launch(shadowOf(launcher).getNextStartedActivity());
        // Without idling, the RecyclerView has not laid out any rows and the loop prints nothing.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // getChildCount counts only the rows laid out on screen, not the adapter's items.
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println(((TextView) list.getChildAt(i).findViewById(R.id.username)).getText());
        }
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the whole lifecycle up to resumed, just as the system would start the
        // activity.
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
