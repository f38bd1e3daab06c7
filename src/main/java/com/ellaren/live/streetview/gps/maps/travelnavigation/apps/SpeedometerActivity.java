/*
 * Shows live GPS speed on a pointer speedometer with the session's top speed, latitude, longitude
 * and a compass heading, and offers a menu of store, share, privacy and ad-removal actions.
 * onCreate sets up the views, loads a banner unless the billing preference records a purchase,
 * offers the location settings when GPS is off, and starts SpeedTask. SpeedTask's onPostExecute
 * registers a GPS listener on the main thread. Each fix converts the speed from metres per second
 * by a factor chosen from unitType, smooths it and updates the views. maxSpeed stays in m/s and is
 * carried across onPause, onResume and restores through the saved-instance bundle and the default
 * SharedPreferences, and onDestroy unregisters the listener.
 */
package com.ellaren.live.streetview.gps.maps.travelnavigation.apps;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.ellaren.live.streetview.gps.maps.travelnavigation.apps.utils.FaceBookAds;
import com.ellaren.live.streetview.gps.maps.travelnavigation.apps.utils.GlobalAds;
import com.ellaren.live.streetview.gps.maps.travelnavigation.apps.utils.SharedPreferencesUtil;
import com.github.anastr.speedviewlib.PointerSpeedometer;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.NumberFormat;

public class SpeedometerActivity extends AppCompatActivity {

    private static final String[] unit = {"km/h", "mph", "meter/sec", "knots"};
    private SpeedometerActivity activity;
    /**
     * Highest raw speed seen, in m/s. The -100 start is below any reported speed, so the first fix
     * replaces it, and onResume shows it only once it is above zero.
     */
    private double maxSpeed = -100;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;
    private SharedPreferences prefs;
    private TextView tvLat;
    private TextView tvLon;
    private TextView tvMaxSpeed;
    private TextView tvHeading;
    PointerSpeedometer speedometer;
    /**
     * Set from the "unit" preference in onResume. Values 1 to 4 pick the km/h, mph, m/s and knots
     * factors, and any other value keeps the 3.6 default.
     */
    private int unitType;
    private SpeedTask speedTask;

    GlobalAds globalAds;
    FaceBookAds faceBookAds;
    /**
     * Replaced in onCreate by the value from SharedPreferencesUtil. 1 loads the FaceBookAds
     * banner, 2 loads the GlobalAds banner, and any other value loads none.
     */
    Long bannerPriority = 2L;

    Context context;
    SharedPreferences.Editor prefsEditor;
    SharedPreferences billingPrefs;
    private InAppPurchase inAppPurchase;
    SharedPreferencesUtil sharedPrefsUtil=null;

    FirebaseAnalytics firebaseAnalytics;

    /**
     * Checks only the GPS provider, the same provider the listener later subscribes to.
     */
    private boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context
            .getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
    private void removeNotification() {
        // Cancels notification id 1337 for this app. onResume calls this each time the screen
        // returns.
        notificationManager.cancel(1337);
    }

    private void showingPrivacyPolicy() {
        Uri uri = Uri.parse("https://studio.example/privacy-policy/");
        Intent getPrivacyPolicyPage = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(getPrivacyPolicyPage);
    }

    /**
     * Looks up the LocationManager in doInBackground, then registers the listener in
     * onPostExecute, which runs on the UI thread so the listener can write to views directly.
     * onDestroy reads the listener and locationManager fields to unregister.
     */
    private class SpeedTask extends AsyncTask<String, Void, String> {

        float speed = 0;
        double latitude;
        LocationManager locationManager;
        LocationListener listener;

        // Low-pass filter: blends the previous value with the new one
        private float filter(float oldVal, float newVal, int fact) {
            // A NaN on either side is skipped, so one bad value never turns the running average
            // into NaN.
            if (Float.isNaN(oldVal)) {
                return newVal;
            }
            if (Float.isNaN(newVal)) {
                return oldVal;
            }
            // With fact 2 the result is the plain mean: old 10 and new 20 give 15. filteredSpeed
            // starts at 0, so a steady 20 shows as 10, then 15, then 17.5, climbing toward 20.
            return (float) (oldVal * (1.0 - 1.0 / fact) + newVal / fact);
        }

        private final SpeedometerActivity activity;

        public SpeedTask(SpeedometerActivity activity) {
            this.activity = activity;
        }

        @Override
        protected String doInBackground(String... args) {
            // Only the service lookup runs here. No listener exists until onPostExecute.
            locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            return null;
        }

        @SuppressLint("MissingPermission")
        @Override
        protected void onPostExecute(String result) {

            // lastSpeed and filteredSpeed belong to this anonymous listener, so smoothing starts
            // again from 0 for each new SpeedTask.
            listener = new LocationListener() {
                float lastSpeed;
                float filteredSpeed;


                @Override
                public void onLocationChanged(Location location) {
                    // getSpeed reports metres per second, the unit maxSpeed is kept in.
                    speed = location.getSpeed();
                    float conversionFactor = 3.6F;
                    // Example: 10 m/s with unitType 4 gives 19.44 knots, and with unitType 2 it
                    // gives 22.5.
                    switch (unitType) {
                        case 1:
                            conversionFactor = 3.6F;
                            break;
                        case 2:
                            conversionFactor = 2.25F;
                            break;
                        case 3:
                            conversionFactor = 1F;
                            break;
                        case 4:
                            conversionFactor = 1.943856F;
                            break;
                    }
                    // The maximum is compared and stored before conversion, so a later unit change
                    // rescales the same value.
                    if (maxSpeed < speed) {
                        maxSpeed = speed;
                    }
                    lastSpeed = speed * conversionFactor;
                    filteredSpeed = filter(filteredSpeed, lastSpeed, 2);
                    // The needle gets the smoothed, converted speed, while the activity's raw
                    // maxSpeed goes with the factor for updateSpeedView to convert.
                    updateSpeedView(filteredSpeed, maxSpeed, conversionFactor);
                    latitude = location.getLatitude();
                    if (location.hasBearing()) {
                        double direction = location.getBearing();
                        String heading="HEADING";
                        // The bands are tested in rising order, so each covers from the previous
                        // bound up to its own. A bearing of 100 passes 65 but is under 110 and
                        // shows East, and 350 wraps back to North.
                        if(direction<20.0){
                            heading="North";
                        }
                        else if(direction < 65.0){
                            heading="North-East";
                        }
                        else if(direction<110.0){
                            heading="East";
                        }
                        else if(direction<155.0){
                            heading="South-East";
                        }
                        else if(direction<200.0){
                            heading="South";
                        }
                        else if(direction<250.0){
                            heading="South-West";
                        }
                        else if(direction<290){
                            heading="West";
                        }
                        else if(direction<345){
                            heading="North-West";
                        }
                        else if(direction<361){
                            heading="North";
                        }
                        else{
                            heading = "NIL";
                        }
                        tvHeading.setText(heading);
                    }
                    else {
                        // With no bearing in the fix, the label falls back to its placeholder
                        // text.
                        tvHeading.setText("HEADING");
                    }
                    // Coordinates show at most four decimals in the default locale, so 12.3456789
                    // becomes 12.3457.
                    NumberFormat nf = NumberFormat.getInstance();
                    nf.setMaximumFractionDigits(4);
                    tvLat.setText(nf.format(location.getLatitude()));
                    tvLon.setText(nf.format(location.getLongitude()));
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                    // Turning GPS on or off resets the labels to placeholders. The needle and the
                    // maxSpeed field keep their values.
                    tvMaxSpeed.setText("0");
                    tvLat.setText("0.0");
                    tvLon.setText("0.0");
                    tvHeading.setText("HEADING");
                }

                @Override
                public void onProviderDisabled(String provider) {
                    tvMaxSpeed.setText("0");
                    tvLat.setText("0.0");
                    tvLon.setText("0.0");
                    tvHeading.setText("HEADING");
                }
            };
            // Zero minimum time and zero minimum distance ask for every fix the GPS provider
            // delivers. The SuppressLint above covers the permission check, which this method does
            // not perform itself.
            locationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER, 0, 0, listener);
        }
    }

    public void ivspeedometerback(View view) {
        // Ends this activity, returning to whatever screen sits beneath it in the back stack.
        finish();
    }

    @Override
    @SuppressLint("MissingPermission")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window w = getWindow();
        w.setStatusBarColor(ContextCompat.getColor(this, R.color.colorspeedometer));
        try {
            // getSupportActionBar returns null when the theme has no action bar. The empty catch
            // swallows that and any other failure.
            getSupportActionBar().hide();
        } catch (Exception e) {
        }
        // The layout must be set before the findViewById calls below.
        setContentView(R.layout.main);
        inAppPurchase = new InAppPurchase(this);
        // The editor and the reader use the same billingPref file. Its purchased flag decides both
        // the banner and the visibility of the remove-ad menu item.
        prefsEditor = getSharedPreferences("billingPref", Context.MODE_PRIVATE).edit();
        billingPrefs = getSharedPreferences("billingPref", Context.MODE_PRIVATE);

        sharedPrefsUtil=new SharedPreferencesUtil(this);
        bannerPriority=sharedPrefsUtil.getBannerPriority();

        tvMaxSpeed = findViewById(R.id.tvMaxSpeed);
        tvLat = findViewById(R.id.tvLat);
        tvLon = findViewById(R.id.tvLon);
        tvHeading = findViewById(R.id.tvHeading);
        speedometer = findViewById(R.id.speedView);
        activity = this;
        context=this;
        notificationBuilder = new NotificationCompat.Builder(
                this);
        notificationManager = (NotificationManager) getSystemService(
                Context.NOTIFICATION_SERVICE);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // A banner loads only when no purchase is recorded, and either branch places it in
        // adViewContainer.
        if (!billingPrefs.getBoolean("purchased", false)) {
            if(bannerPriority==1L){
                faceBookAds = new FaceBookAds(this);
                FrameLayout topLayout = findViewById(R.id.adViewContainer);
                faceBookAds.loadfacebookbanner(topLayout);
            }

            if(bannerPriority==2L){
                globalAds = new GlobalAds(this);
                FrameLayout topLayout = findViewById(R.id.adViewContainer);
                globalAds.loadBannerAds(topLayout);
            }

        }
        // On re-creation the saved raw maxSpeed replaces the -100 start. onResume may override it
        // again from preferences.
        if (savedInstanceState != null) {
            // Restore value of members from saved state
            maxSpeed = savedInstanceState.getDouble("maxspeed", -100);
        }
        // When GPS is off the user is offered the location settings screen. SpeedTask still starts
        // either way, and the listener reports fixes once GPS comes on.
        if (!isLocationEnabled(this)) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle("Gps Not Enable");
            alertDialog.setMessage("Want To Enable");
            alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // NEW_TASK lets the settings screen open in its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
            });
            alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Toast.makeText(activity, "Please enable Location-based service / GPS", Toast.LENGTH_LONG).show();
                }
            });
            alertDialog.create().show();
        }
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My wakelook");
        // Keeps the display on while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        speedTask = new SpeedTask(this);
        // Runs last, after every view the listener writes to has been found.
        speedTask.execute("string");

        firebaseAnalytics= FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("My_Activity","SpeedMeter_Activity");
        // Logs a screen-visit event tagged with this activity's name.
        firebaseAnalytics.logEvent("speedmeter_activity_event",bundle);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_main_ad_remove, menu);
        // Only MenuBuilder can show icons in the overflow, hence the instanceof check and the
        // RestrictedApi suppression.
        if (menu instanceof MenuBuilder) {
            MenuBuilder m = (MenuBuilder) menu;
            m.setOptionalIconsVisible(true);
        }
        SharedPreferences bsPrefs = getSharedPreferences("billingPref", Context.MODE_PRIVATE);
        // Once a purchase is recorded, the remove-ad entry is hidden each time the menu is built.
        if (bsPrefs.getBoolean("purchased", false)) {
            menu.findItem(R.id.action_remove_ad).setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        switch (item.getItemId()) {
            case R.id.action_moreapps:
                Intent intentMoreapps = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
                // resolveActivity returns null when nothing can open the link. In that case a
                // toast is shown and the app does not crash.
                if (intentMoreapps.resolveActivity(context.getPackageManager()) != null) {
                    startActivity(intentMoreapps);
                } else {
                    Utill.showToast(context, "No Intent available to handle action..");
                }
                break;
            case R.id.action_privacy:
                showingPrivacyPolicy();
                break;
            case R.id.action_remove_ad:
                // A purchase flow starts only when Utill.verifyConection returns true and
                // billingPref records no purchase.
                if (Utill.verifyConection(SpeedometerActivity.this)) {
                    if (billingPrefs.getBoolean("purchased", false)) {
                        Toast.makeText(context, "Already Activated", Toast.LENGTH_SHORT).show();
                    } else {
                        inAppPurchase.productPurchase();
                    }
                }
                break;
            case R.id.action_references:
                Intent intentReferences = new Intent(SpeedometerActivity.this, ReferencesActivity.class);
                startActivity(intentReferences);
                break;
            case R.id.action_rate:
                Intent intentRate = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + this.getPackageName()));
                startActivity(intentRate);
                break;
            case R.id.action_share:
                intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_SUBJECT, "Live Street View Navigation");
                intent.putExtra(Intent.EXTRA_TEXT, "Hi, \nI am using this application for Streetview,\nYou can download this application from the link given below:\n https://play.google.com/store/apps/details?id=" + this.getPackageName());
                intent.setType("text/plain");
                startActivity(intent);
                break;
        }
        // Each branch, handled or not, returns the superclass result rather than true.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The raw m/s value is kept under the key that onResume reads.
        prefs.edit().putFloat("maxspeed", (float) maxSpeed).apply();
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads the same key onSaveInstanceState writes, so the raw m/s value comes back
        // unchanged.
        maxSpeed = savedInstanceState.getDouble("maxspeed", -100);
    }

    @Override
    protected void onResume() {
        super.onResume();
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The unit preference is stored as a string, so it is parsed. A missing value means 1,
        // which is km/h.
        unitType = Integer.parseInt(prefs.getString("unit", "1"));
        // onResume runs after onRestoreInstanceState; with nothing stored, the restored maxSpeed
        // stays.
        maxSpeed = prefs.getFloat("maxspeed", (float) maxSpeed);
        // A value of -100 or 0 means no speed recorded yet, so the label is left as it is.
        if (maxSpeed > 0) {
            float factor = 3.6F;
            switch (unitType) {
                case 1:
                    factor = 3.6F;
                    break;
                case 2:
                    factor = 2.25F;
                    break;
                case 3:
                    factor = 1F;
                    break;
                case 4:
                    factor = 1.943856F;
                    break;
            }
            NumberFormat nf = NumberFormat.getNumberInstance();
            nf.setMaximumFractionDigits(0);
            // Example: a stored 25 m/s with unitType 2 gives 56.25, shown as "56".
            tvMaxSpeed.setText(nf.format(maxSpeed * factor));
        }
        this.removeNotification();

    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Saves the raw m/s value under the key that both onCreate and onRestoreInstanceState
        // read.
        savedInstanceState.putDouble("maxspeed", maxSpeed);
    }

    /**
     * The maxSpeed parameter is in m/s, and conversionFactor converts it for display. Example:
     * 25 m/s × 3.6 shows "90". The needle gets the already converted, filtered value.
     */
    private void updateSpeedView(float newSpeed, double maxSpeed, float conversionFactor) {
        speedometer.speedTo(newSpeed);
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(0);
        // With zero fraction digits the value is rounded, so 7.7 m/s × 3.6 = 27.72 shows as "28".
        tvMaxSpeed.setText(nf.format(maxSpeed * conversionFactor));
    }

    @Override
    protected void onStop() {
        // Updates are not paused here. They keep arriving until onDestroy removes the listener.
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // GPS stops with the screen, so no listener outlives it.
        if (speedTask.listener != null) {
            // Unregisters the listener object registered in onPostExecute. The null check covers a
            // task whose onPostExecute has not run yet.
            speedTask.locationManager.removeUpdates(speedTask.listener);
        }
        super.onDestroy();
    }
}
