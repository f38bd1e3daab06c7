/*
 * Helpers shared by the test classes that drive screens under Robolectric the way a user would:
 * start one, read what it started, cut the network or GPS, or leave only a browser installed. Each
 * helper acts on the one application from RuntimeEnvironment, so a setting changed here lasts for
 * the rest of that test.
 */
package com.ellaren.live.streetview.gps.maps.travelnavigation.apps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the tests do as a user would: start a screen, go offline, read what it started. */
final class Screens {
    private Screens() {
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setClass points the caller's intent at the screen, so tests may pass a bare new
        // Intent(); setup runs the lifecycle through resume, and idle then runs any work posted on
        // the way.
        T activity = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent next(Activity activity) {
        // Draining the looper first lets posted clicks and callbacks start their intents;
        // getNextStartedActivity returns null when none is queued.
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    static void offline() {
        // A null active network is what the screens read as no connection.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    static void gps(boolean enabled) {
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, enabled);
    }

    /** Only a browser is installed: a Maps-pinned intent finds no app, as when Maps is missing. */
    static void noMapsApp() {
        // With activity checking on, starting an intent that no registered activity resolves
        // throws ActivityNotFoundException instead of being recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        // VIEW with the default category on http and https, so unpinned web URLs resolve to the
        // browser while intents pinned to the Maps package do not.
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        web.addDataScheme("https");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, web);
    }
}
