/*
 * Runs the app's home screen: a grid of cards and a side drawer whose taps all go to one click
 * handler, which opens a feature screen, shares text, starts a purchase or opens a store page.
 * Coordinates reach latitude and longitude from a one-shot fused location request started in
 * onCreate and from the launching intent's "mLat"/"mLng" extras. Most feature screens get them as
 * extras, and location sharing reads them. Ads are set up once in onCreate from stored priorities
 * unless the "purchased" flag in the "billingPref" preferences is set. A click counter then
 * decides which launches go through an interstitial.
 */
package com.ellaren.live.streetview.gps.maps.travelnavigation.apps;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ellaren.live.streetview.gps.maps.travelnavigation.apps.AreaFinder.Map;
import com.ellaren.live.streetview.gps.maps.travelnavigation.apps.utils.FaceBookAds;
import com.ellaren.live.streetview.gps.maps.travelnavigation.apps.utils.GlobalAds;
import com.ellaren.live.streetview.gps.maps.travelnavigation.apps.utils.SharedPreferencesUtil;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.annotations.NotNull;
import com.shashank.sony.fancytoastlib.FancyToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the click listener for every card and drawer row, so onClick tells the taps
 * apart only by view id.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "MainActivity";
    /**
     * Feature cards bound in onCreate; each id here has a matching case in onClick.
     */
    CardView famousPlacesCard,sevenWondersCard,compassCard,speedometerCard,countryInfoCard,qrCodeCard,shareLocationCard,moreAppsCard,areaMeasurementCard,removeAdsCard,rateUsCard,earthMapCard,islamicStreetViewCard,routeFinderCard,myLocationCard,voiceCard,navigationCard,nearbyPlacesCard,shareAppCard;
    /**
     * Built in onCreate and shown only while a location share waits for its first fix; cancelling
     * it clears waitingForLocation.
     */
    ProgressDialog progressDialog;
    /**
     * Interstitial and native helper used when the matching priority is 2.
     */
    GlobalAds globalAds;
    /**
     * Interstitial helper used when instPriority is 1.
     */
    FaceBookAds faceBookAds;
    /**
     * Target view for the native ad that globalAds loads when nativePriority is 2.
     */
    TemplateView templateView;
    /**
     * Wraps the native ad area; hidden when the purchase flag is set or nativePriority is 0.
     */
    RelativeLayout nativeAdHolder;
    /**
     * The inflated native ad layout, rebuilt each time inflateAd runs.
     */
    private LinearLayout adView;
    /**
     * Set to this activity in onCreate; the dialogs, toasts and settings intent rely on it being
     * set before any click.
     */
    Context context;
    /**
     * True between a share request made without a fix and the first location result; the location
     * callback checks it to decide whether to send the share.
     */
    boolean waitingForLocation;
    /**
     * Set to false in onCreate and to true in onResume.
     */
    boolean resumed;
    /**
     * Last feature-screen intent built in onClick; it is handed to an ad helper instead of being
     * started directly when an interstitial is due, and cleared by the back button.
     */
    Intent pendingIntent;
    /**
     * Starts the remove-ads purchase when the stored purchase flag is absent.
     */
    private InAppPurchase inAppPurchase;
    /**
     * Current coordinates; the pair 0.0, 0.0 is the no-fix value that both shareMyLocation and the
     * missing-extra case of gettingLatLngIntent rely on.
     */
    double latitude,longitude;
    FirebaseAnalytics firebaseAnalytics;
    /**
     * Editor for the same "billingPref" file that billingPrefs reads.
     */
    SharedPreferences.Editor prefsEditor;
    private NativeAd nativeAd;
    private NativeAdLayout nativeAdLayout;
    /**
     * Holds the "purchased" flag read in onCreate, onCreateOptionsMenu and each remove-ads action.
     */
    SharedPreferences billingPrefs;
    LocationRequest locationRequest;
    ScrollView scrollView;
    ImageView menuButton;
    DrawerLayout drawerLayout;
    RelativeLayout leftDrawer, rateUsLayout,shareAppLayout,moreAppsLayout, removeAdsLayout;
    CardView instantStreetViewCard, trafficLocatorCard;
    /**
     * Ad network choices, defaulting to 2 and replaced from SharedPreferencesUtil in onCreate: 1
     * selects the Facebook helper, 2 selects globalAds, and 0 turns that ad kind off.
     */
    Long instPriority = 2L;
    Long bannerPriority = 2L;
    Long nativePriority = 2L;
    SharedPreferencesUtil prefsUtil = null;
    boolean purchased = false;
    FusedLocationProviderClient locationClient = null;
    /**
     * An interstitial is due on the first counted click and on every instCount-th one; replaced
     * from preferences in onCreate.
     */
    Long instCount = 4L;
    /**
     * Counts feature launches in this activity instance; taps that only share, rate or open the
     * drawer do not advance it.
     */
    Long clickCount = 0L;

    /**
     * Reports only whether the GPS provider is switched on; network location does not count, and
     * no fix is needed for a true result.
     */
    private boolean checkingGpsAvailability() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Requests live updates rather than reading a cached location, and turns them off in the
     * callback after the first result, so each call yields at most one fix.
     */
    private void fetchLastLocation() {
        // Intervals of 100 ms and a max wait of 100 ms ask for the first fix as soon as the
        // provider can give one, without batching delay.
        LocationRequest locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(100)
                .setFastestInterval(50)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setMaxWaitTime(100);
        // Either permission is enough; with neither granted no request is made, so a share that
        // set waitingForLocation stays pending until the user cancels the dialog.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            // Updates are delivered on the main looper, so the callback may touch fields and views
            // directly, and it cannot run until onCreate has returned.
            LocationServices.getFusedLocationProviderClient(MainActivity.this)
                    .requestLocationUpdates(locationRequest, new LocationCallback() {
                                @Override
                                public void onLocationResult(@NotNull LocationResult locationResult) {
                                    super.onLocationResult(locationResult);
                                    // Removing this callback on its first delivery makes the
                                    // request one-shot, whether or not the result holds a
                                    // location.
                                    LocationServices.getFusedLocationProviderClient(getApplicationContext())
                                            .removeLocationUpdates(this);
                                    // A result can batch several locations ordered oldest to
                                    // newest; the last index picks the newest, e.g. size 3 gives
                                    // index 2.
                                    if (locationResult.getLocations().size() > 0) {
                                        int index = locationResult.getLocations().size() - 1;
                                        latitude = locationResult.getLocations().get(index).getLatitude();
                                        longitude = locationResult.getLocations().get(index).getLongitude();
                                        // A share that waited for this fix goes out now.
                                        if (waitingForLocation) {
                                            // The flag is cleared before the dialog is dismissed
                                            // and the share starts, so this wait produces exactly
                                            // one share.
                                            waitingForLocation = false;
                                            progressDialog.dismiss();
                                            sharingCurrentLocationIntent();
                                        }
                                    }
                                }
                            },
                            Looper.getMainLooper());
        }

    }
    /**
     * getDoubleExtra returns the 0.0 default when an extra is absent, so launching without
     * "mLat"/"mLng" resets both coordinates to the no-fix value. Because onCreate calls this last,
     * a fix from fetchLastLocation arriving later on the main looper replaces these values.
     */
    private void gettingLatLngIntent()
    {
        try
        {
            latitude =getIntent().getDoubleExtra("mLat",0.0);
            longitude =getIntent().getDoubleExtra("mLng",0.0);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Offers a jump to the system location settings; Cancel only closes the dialog, and the tapped
     * feature is not opened in either case.
     */
    private void gpsIntentDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("GPS not enabled..!");
        builder.setPositiveButton("Enable", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                context.startActivity(intent);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        builder.show();
    }
    /**
     * Binds a loaded Facebook native ad to a fresh copy of the native layout inside the
     * native_ad_container view.
     */
    private void inflateAd(NativeAd ad) {
        // Detaches the ad from any views it was registered with before it is bound to the new
        // layout.
        ad.unregisterView();
        nativeAdLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated against the container for its layout params but attached by the next line, not
        // by the inflater.
        adView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout_1, nativeAdLayout, false);
        nativeAdLayout.addView(adView);
        // Looked up across the whole activity, so it finds the AdChoices container wherever it
        // sits, including inside the layout just added.
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, ad, nativeAdLayout);
        // Cleared first so repeated loads leave a single AdChoices view in the container.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdBody.setText(ad.getAdBodyText());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        sponsoredLabel.setText(ad.getSponsoredTranslation());

        // Only the title and the call-to-action button are registered as clickable; the media and
        // icon views are passed separately as the ad's own media slots.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        ad.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    /**
     * Loads a Facebook native ad with the unit id from the facebooknative string and shows it
     * through inflateAd once it arrives; errors are only logged, leaving the area empty.
     */
    private void loadfacebooknative()
    {
        // The new ad replaces the field, so callbacks from an earlier ad no longer match it.
        nativeAd = new NativeAd(this, getString(R.string.facebooknative));
        NativeAdListener nativeAdListener = new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
                Log.e(TAG, "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {

                Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {

                Log.d(TAG, "Native ad is loaded and ready to be displayed!");
                // Ignores callbacks for any ad other than the current one, so a stale load cannot
                // be drawn over the newer one.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                inflateAd(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(TAG, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(TAG, "Native ad impression logged!");
            }
        };
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }
    private void shareMyLocation() {
        // A coordinate pair of exactly 0.0, 0.0 is treated as "no fix yet". In that case the share
        // is deferred until the next fix and the progress dialog is shown.
        if (latitude==0.0&&longitude==0.0)
        {
            // Set before the request goes out so the callback, which runs later on the main
            // looper, sees the pending share.
            waitingForLocation=true;
            progressDialog.show();
            // This request is only stored in the field; fetchLastLocation asks for the fix that
            // the share waits for.
            locationRequest =  new LocationRequest()
                    .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
                    .setInterval(5000)
                    .setFastestInterval(5000);
            // The callback of this request dismisses the dialog and calls
            // sharingCurrentLocationIntent once a fix lands.
            fetchLastLocation();
        }
        else
        {
            sharingCurrentLocationIntent();
        }
    }
    /**
     * Sends a plain-text share whose body holds a Google Maps search link built from the current
     * coordinates and a Play Store link built from this package name.
     */
    private void  sharingCurrentLocationIntent()
    {
        // Coordinates are joined with a comma using Double's text form, e.g. latitude 51.5 and
        // longitude -0.12 give the query "51.5,-0.12".
        String sLocationUrl = "https://www.google.com/maps/search/?api=1&query="+latitude + "," + longitude;
        Uri uri = Uri.parse(sLocationUrl);
        Intent sharingLocation = new Intent();
        sharingLocation.setAction(Intent.ACTION_SEND);
        sharingLocation.putExtra(Intent.EXTRA_SUBJECT, "Live Satellite View GPS Map");
        sharingLocation.putExtra(Intent.EXTRA_TEXT, "Hi..\n Here is my current location:\n" +uri + "\n I am sharing this location using " + "\" "+
                getString(R.string.app_name)+"\".\n You can download this application from link below.\n https://play.google.com/store/apps/details?id="+getPackageName());
        sharingLocation.setType("text/plain");
        // Starts ACTION_SEND without a chooser, so the system picks or asks for the receiving app.
        startActivity(sharingLocation);
    }
    /**
     * Opens the privacy policy page in whatever app handles ACTION_VIEW for web links.
     */
    private void showingPrivacyPolicy()
    {
        String sLocationUrl = "https://developer.example/privacy-policy/";
        Uri uri = Uri.parse(sLocationUrl);
        Intent showingUrl = new Intent(Intent.ACTION_VIEW,uri);
        startActivity(showingUrl);
    }
    /**
     * Shows the custom exit dialog, offering cancel, rate or a full exit of the app.
     */
    void showExitDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.this, R.style.CustomAlertDialog);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        // Inflated against the content view only for layout params; the dialog, not the content
        // view, becomes the parent.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.exit_dialog, viewGroup, false);
        TextView Cancel = dialogView.findViewById(R.id.tvcancel);
        TextView Exit = dialogView.findViewById(R.id.tvexit);
        TextView rateus = dialogView.findViewById(R.id.tvRateUs);
        alertDialogBuilder.setView(dialogView);
        final AlertDialog alertDialog = alertDialogBuilder.create();
        Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        rateus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                alertDialog.dismiss();
            }
        });
        Exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity closes every activity of this task that shares the affinity, and
                // System.exit then ends the process, so nothing stays in memory after Exit.
                alertDialog.dismiss();
                finishAffinity();
                finish();
                System.exit(0);
            }
        });
        alertDialog.show();
    }
    /**
     * Only asks the runtime to run finalizers and collect garbage; the JVM may ignore these
     * requests, so nothing here is guaranteed to free memory.
     */
    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }
    /**
     * The back key never finishes this activity directly: it closes an open drawer, otherwise it
     * opens the exit dialog.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(leftDrawer)) {
            drawerLayout.closeDrawer(leftDrawer);
        } else
        {

                // Dropping the stored launch intent keeps a feature screen from being tied to the
                // exit path.
                pendingIntent = null;
                showExitDialog();

        }
    }
    /**
     * Every tap, even opening the drawer, first needs Utill.verifyConection to return true;
     * otherwise only the warning toast at the end is shown.
     */
    @Override
    public void onClick(View v) {
        if (Utill.verifyConection(this)) {
            switch (v.getId()) {
                case R.id.menu:
                    drawerLayout.openDrawer(leftDrawer);
                    break;
                case R.id.shareapp:
                    Intent intent1 = new Intent();
                    intent1.setAction(Intent.ACTION_SEND);
                    intent1.putExtra(Intent.EXTRA_SUBJECT, "Live Street View Navigation");
                    intent1.putExtra(Intent.EXTRA_TEXT, "Hi, \nI am using this application for Streetview,\nYou can download this application from the link given below:\n https://play.google.com/store/apps/details?id=" + getPackageName());
                    intent1.setType("text/plain");
                    startActivity(intent1);
                    break;
                case R.id.sharelocation:
                    shareMyLocation();
                    break;
                // The stored purchase flag decides between a toast and the purchase flow, so a
                // second tap after buying does not start billing again.
                case R.id.removeads:
                    if (Utill.verifyConection(this)) {
                        if (billingPrefs.getBoolean("purchased", false)) {
                            Toast.makeText(context, "Already Activated", Toast.LENGTH_SHORT).show();
                        } else {
                            inAppPurchase.productPurchase();
                        }
                    }
                    break;
                case R.id.rateus:
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                    startActivity(intent2);
                    break;
                // Opens the publisher search in the store app or browser.
                case R.id.moreapps:
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://market.android.com/search?q=pub:Sample Studio")));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://market.android.com/search?q=pub:Sample Studio")));
                    }
                    break;
                case R.id.llrateus:
                    Intent intent9 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                    startActivity(intent9);
                    break;
                case R.id.llmoreapps:
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://market.android.com/search?q=pub:Sample Studio")));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://market.android.com/search?q=pub:Sample Studio")));
                    }
                    break;
                case R.id.llshareapp:
                    Intent intent3 = new Intent();
                    intent3.setAction(Intent.ACTION_SEND);
                    intent3.putExtra(Intent.EXTRA_SUBJECT, "Live Street View Navigation");
                    intent3.putExtra(Intent.EXTRA_TEXT, "Hi, \nI am using this application for Streetview,\nYou can download this application from the link given below:\n https://play.google.com/store/apps/details?id=" + getPackageName());
                    intent3.setType("text/plain");
                    startActivity(intent3);
                    break;
                case R.id.llremoveads:
                    if (Utill.verifyConection(this)) {
                        if (billingPrefs.getBoolean("purchased", false)) {
                            Toast.makeText(context, "Already Activated", Toast.LENGTH_SHORT).show();
                        } else {
                            inAppPurchase.productPurchase();
                        }
                    }
                    break;
                // Each feature case follows the same steps: advance clickCount, build the intent
                // with any needed extras, then either start it directly or hand it to the ad
                // helper chosen by instPriority.
                case R.id.instantstreetview:
                    clickCount++;
                    // Coordinates are copied at tap time; before any fix arrives the screen
                    // receives 0.0 for both.
                    pendingIntent = new Intent(MainActivity.this, LiveStreetViewActivity.class)
                            .putExtra("mLat", latitude)
                            .putExtra("mLng", longitude);
                    // With instCount 4, clicks 1, 4, 8 and 12 take the ad path, while clicks 2, 3,
                    // 5, 6 and 7 start the screen at once; the clickCount == 1 test makes the very
                    // first launch an ad click too.
                    if ((clickCount % instCount == 0) || (clickCount == 1)) {
                        // The ad helpers receive the intent in place of a direct start, so with
                        // priority 1 or 2 this method never starts the screen itself.
                        if (instPriority == 1) {
                            faceBookAds.showfacebookinstIntent(pendingIntent);
                        }
                        if (instPriority == 2) {
                            globalAds.showInterstitialIntent(pendingIntent);
                        }
                        // Priority 0 means interstitials are off, so an ad-due click still opens
                        // the screen straight away.
                        if (instPriority == 0) {
                            startActivity(pendingIntent);
                        }

                    } else {
                        startActivity(pendingIntent);
                    }
                    break;
                // This screen gets no coordinates, unlike the location-based features.
                case R.id.famousplaces:
                    clickCount++;
                    pendingIntent = new Intent(MainActivity.this, FamousPlacesMainActivity.class);
                    if ((clickCount % instCount == 0) || (clickCount == 1)) {
                        if (instPriority == 1) {
                            faceBookAds.showfacebookinstIntent(pendingIntent);
                        }
                        if (instPriority == 2) {
                            globalAds.showInterstitialIntent(pendingIntent);
                        }
                        if (instPriority == 0) {
                            startActivity(pendingIntent);
                        }

                    } else {
                        startActivity(pendingIntent);
                    }
                    break;
                case R.id.sevenwonders:
                    clickCount++;
                    pendingIntent = new Intent(MainActivity.this, SevenWondersActivity.class);
                    if ((clickCount % instCount == 0) || (clickCount == 1)) {
                        if (instPriority == 1) {
                            faceBookAds.showfacebookinstIntent(pendingIntent);
                        }
                        if (instPriority == 2) {
                            globalAds.showInterstitialIntent(pendingIntent);
                        }
                        if (instPriority == 0) {
                            startActivity(pendingIntent);
                        }

                    } else {
                        startActivity(pendingIntent);
                    }
                    break;
                case R.id.voice:
                    clickCount++;
                    pendingIntent = new Intent(MainActivity.this, VoiceNavigationActivity.class);
                    if ((clickCount % instCount == 0) || (clickCount == 1)) {
                        if (instPriority == 1) {
                            faceBookAds.showfacebookinstIntent(pendingIntent);
                        }
                        if (instPriority == 2) {
                            globalAds.showInterstitialIntent(pendingIntent);
                        }
                        if (instPriority == 0) {
                            startActivity(pendingIntent);
                        }

                    } else {
                        startActivity(pendingIntent);
                    }
                    break;
                case R.id.navigation:
                    clickCount++;
                    pendingIntent = new Intent(MainActivity.this, NavigationActivity.class);
                    if ((clickCount % instCount == 0) || (clickCount == 1)) {
                        if (instPriority == 1) {
                            faceBookAds.showfacebookinstIntent(pendingIntent);
                        }
                        if (instPriority == 2) {
                            globalAds.showInterstitialIntent(pendingIntent);
                        }
                        if (instPriority == 0) {
                            startActivity(pendingIntent);
                        }

                    } else {
                        startActivity(pendingIntent);
                    }
                    break;
                case R.id.nearbyplaces:
                    clickCount++;
                    pendingIntent = new Intent(MainActivity.this, NearByPlaces.class);
                    if ((clickCount % instCount == 0) || (clickCount == 1)) {
                        if (instPriority == 1) {
                            faceBookAds.showfacebookinstIntent(pendingIntent);
                        }
                        if (instPriority == 2) {
                            globalAds.showInterstitialIntent(pendingIntent);
                        }
                        if (instPriority == 0) {
                            startActivity(pendingIntent);
                        }

                    } else {
                        startActivity(pendingIntent);
                    }
                    break;
                // GPS-gated cases like this one advance clickCount only when the screen actually
                // launches, so a tap that ends in the GPS dialog does not move the ad schedule.
                case R.id.trafficlocator:
                    if (checkingGpsAvailability()) {
                        clickCount++;
                        // The "traffic" extra makes this launch differ from the my-location card,
                        // which opens the same activity with "myloc".
                        pendingIntent = new Intent(MainActivity.this, TrafficFinderActivity.class)
                                .putExtra("mLat", latitude)
                                .putExtra("mLng", longitude).putExtra("traffic", "traffic");
                        if ((clickCount % instCount == 0) || (clickCount == 1)) {
                            if (instPriority == 1) {
                                faceBookAds.showfacebookinstIntent(pendingIntent);
                            }
                            if (instPriority == 2) {
                                globalAds.showInterstitialIntent(pendingIntent);
                            }
                            if (instPriority == 0) {
                                startActivity(pendingIntent);
                            }

                        } else {
                            startActivity(pendingIntent);
                        }
                    } else {
                        gpsIntentDialog();
                    }
                    break;
                case R.id.mylocation:
                    clickCount++;
                    // Same activity as the traffic locator, opened in "myloc" mode and without the
                    // GPS check that the traffic card performs.
                    pendingIntent = new Intent(MainActivity.this, TrafficFinderActivity.class)
                            .putExtra("mLat", latitude)
                            .putExtra("mLng", longitude).putExtra("traffic", "myloc");
                    if ((clickCount % instCount == 0) || (clickCount == 1)) {
                        if (instPriority == 1) {
                            faceBookAds.showfacebookinstIntent(pendingIntent);
                        }
                        if (instPriority == 2) {
                            globalAds.showInterstitialIntent(pendingIntent);
                        }
                        if (instPriority == 0) {
                            startActivity(pendingIntent);
                        }

                    } else {
                        startActivity(pendingIntent);
                    }
                    break;
                case R.id.earthmap:
                    // Earth map, area measurement and compass all need the GPS provider switched
                    // on; otherwise the settings dialog is shown.
                    if (checkingGpsAvailability()) {
                        clickCount++;
                        pendingIntent = new Intent(MainActivity.this, EarthMapActivity.class)
                                .putExtra("mLat", latitude)
                                .putExtra("mLng", longitude);
                        if ((clickCount % instCount == 0) || (clickCount == 1)) {
                            if (instPriority == 1) {
                                faceBookAds.showfacebookinstIntent(pendingIntent);
                            }
                            if (instPriority == 2) {
                                globalAds.showInterstitialIntent(pendingIntent);
                            }
                            if (instPriority == 0) {
                                startActivity(pendingIntent);
                            }

                        } else {
                            startActivity(pendingIntent);
                        }
                    } else {
                        gpsIntentDialog();
                    }
                    break;
                case R.id.routefinder:
                    clickCount++;
                    pendingIntent = new Intent(MainActivity.this, RouteFinderActivity.class)
                            .putExtra("mLat", latitude)
                            .putExtra("mLng", longitude);
                    if ((clickCount % instCount == 0) || (clickCount == 1)) {
                        if (instPriority == 1) {
                            faceBookAds.showfacebookinstIntent(pendingIntent);
                        }
                        if (instPriority == 2) {
                            globalAds.showInterstitialIntent(pendingIntent);
                        }
                        if (instPriority == 0) {
                            startActivity(pendingIntent);
                        }

                    } else {
                        startActivity(pendingIntent);
                    }
                    break;
                case R.id.areameasurement:
                    if (checkingGpsAvailability()) {
                        clickCount++;
                        pendingIntent = new Intent(MainActivity.this, Map.class)
                                .putExtra("mLat", latitude)
                                .putExtra("mLng", longitude);
                        if ((clickCount % instCount == 0) || (clickCount == 1)) {
                            if (instPriority == 1) {
                                faceBookAds.showfacebookinstIntent(pendingIntent);
                            }
                            if (instPriority == 2) {
                                globalAds.showInterstitialIntent(pendingIntent);
                            }
                            if (instPriority == 0) {
                                startActivity(pendingIntent);
                            }

                        } else {
                            startActivity(pendingIntent);
                        }
                    } else {
                        gpsIntentDialog();
                    }
                    break;
                case R.id.countryinfo:
                    clickCount++;
                    pendingIntent = new Intent(MainActivity.this, CountryInfoActivity.class)
                            .putExtra("mLat", latitude)
                            .putExtra("mLng", longitude);
                    if ((clickCount % instCount == 0) || (clickCount == 1)) {
                        if (instPriority == 1) {
                            faceBookAds.showfacebookinstIntent(pendingIntent);
                        }
                        if (instPriority == 2) {
                            globalAds.showInterstitialIntent(pendingIntent);
                        }
                        if (instPriority == 0) {
                            startActivity(pendingIntent);
                        }

                    } else {
                        startActivity(pendingIntent);
                    }
                    break;
                case R.id.qrcode:
                    clickCount++;
                    pendingIntent = new Intent(MainActivity.this, QRScannerActivity.class)
                            .putExtra("mLat", latitude)
                            .putExtra("mLng", longitude);
                    if ((clickCount % instCount == 0) || (clickCount == 1)) {
                        if (instPriority == 1) {
                            faceBookAds.showfacebookinstIntent(pendingIntent);
                        }
                        if (instPriority == 2) {
                            globalAds.showInterstitialIntent(pendingIntent);
                        }
                        if (instPriority == 0) {
                            startActivity(pendingIntent);
                        }

                    } else {
                        startActivity(pendingIntent);
                    }
                    break;
                case R.id.speedometer:
                    clickCount++;
                    pendingIntent = new Intent(MainActivity.this, SpeedometerActivity.class)
                            .putExtra("mLat", latitude)
                            .putExtra("mLng", longitude);
                    if ((clickCount % instCount == 0) || (clickCount == 1)) {
                        if (instPriority == 1) {
                            faceBookAds.showfacebookinstIntent(pendingIntent);
                        }
                        if (instPriority == 2) {
                            globalAds.showInterstitialIntent(pendingIntent);
                        }
                        if (instPriority == 0) {
                            startActivity(pendingIntent);
                        }

                    } else {
                        startActivity(pendingIntent);
                    }
                    break;
                case R.id.compass:
                    if (checkingGpsAvailability()) {
                        clickCount++;
                        pendingIntent = new Intent(MainActivity.this, MapCompassActivity.class)
                                .putExtra("mLat", latitude)
                                .putExtra("mLng", longitude);
                        if ((clickCount % instCount == 0) || (clickCount == 1)) {
                            if (instPriority == 1) {
                                faceBookAds.showfacebookinstIntent(pendingIntent);
                            }
                            if (instPriority == 2) {
                                globalAds.showInterstitialIntent(pendingIntent);
                            }
                            if (instPriority == 0) {
                                startActivity(pendingIntent);
                            }

                        } else {
                            startActivity(pendingIntent);
                        }
                    } else {
                        gpsIntentDialog();
                    }
                    break;
                // Opens a place list without coordinates, like the famous places and seven wonders
                // cards.
                case R.id.islamicstreetview:
                    clickCount++;
                    pendingIntent = new Intent(MainActivity.this, MuslimPlacesActivity.class);
                    if ((clickCount % instCount == 0) || (clickCount == 1)) {
                        if (instPriority == 1) {
                            faceBookAds.showfacebookinstIntent(pendingIntent);
                        }
                        if (instPriority == 2) {
                            globalAds.showInterstitialIntent(pendingIntent);
                        }
                        if (instPriority == 0) {
                            startActivity(pendingIntent);
                        }

                    } else {
                        startActivity(pendingIntent);
                    }
                    break;
            }
        } else {
            // Reached for any tap while Utill.verifyConection reports no connection.
            FancyToast.makeText(this, "Internet Connection not available..", FancyToast.LENGTH_LONG, FancyToast.WARNING, false).show();
        }
    }
    @SuppressLint("MissingPermission")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Colours the status bar to match this screen before the layout is set.
        getWindow().setStatusBarColor(ContextCompat.getColor(this,R.color.colormainactivity));
        // If there is no support action bar the resulting exception is caught and ignored, so the
        // screen still loads.
        try { getSupportActionBar().hide();} catch (Exception e) { }
        setContentView(R.layout.activity_main);
        nativeAdHolder=findViewById(R.id.relativelayoutnativead);
        scrollView=findViewById(R.id.myscrollview);
        // Must be set before any dialog or toast that uses context can run.
        context = this;
        globalAds = new GlobalAds(this);
        faceBookAds = new FaceBookAds(this);
        templateView = findViewById(R.id.my_template);
        inAppPurchase = new InAppPurchase(this);
        prefsUtil = new SharedPreferencesUtil(this);
        // Priorities are read before the ad setup below, which branches on them.
        instPriority = prefsUtil.getInstPriority();
        nativePriority=prefsUtil.getNativePriority();
        bannerPriority=prefsUtil.getBannerPriority();
        locationClient= LocationServices.getFusedLocationProviderClient(this);
        // Starts a fix at launch so a later share usually finds coordinates ready; its callback
        // cannot run before onCreate ends, so the dialog created next exists by then.
        fetchLastLocation();
        progressDialog=new ProgressDialog(this);
        SpannableString spannableString = new SpannableString("Loading...");
        // Enlarges the whole "Loading..." message to 1.5 times the default text size.
        spannableString.setSpan(new RelativeSizeSpan(1.5f),0,spannableString.length(),0);
        progressDialog.setMessage(spannableString);
        // The user can cancel the dialog, and with it the share that waits for a fix.
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(dialog -> waitingForLocation = false);
        waitingForLocation=false;
        resumed=false;
        // Read before any click can happen, since onClick divides clickCount by it.
        instCount=prefsUtil.getInstCount();
        prefsEditor = getSharedPreferences("billingPref", MODE_PRIVATE).edit();
        billingPrefs = getSharedPreferences("billingPref", MODE_PRIVATE);
        // With the purchase flag set, no interstitial or native ad is loaded at all and the native
        // area is hidden.
        if (billingPrefs.getBoolean("purchased", false)) {
            purchased = true;
            nativeAdHolder.setVisibility(View.GONE);
        } else
        {
            if (bannerPriority == 1) {
            }
            if (bannerPriority == 2) {
            }
            // The interstitial is prepared here so that it can be ready when the first ad-due
            // click arrives.
            if (instPriority == 1) {
                faceBookAds.loadfacebookinstIntent();
            }
            if (instPriority == 2) {
                globalAds.initInterstitialIntent();
            }
            // Priority 1 loads the Facebook native ad into native_ad_container, 2 loads globalAds'
            // ad into templateView, and 0 hides the holder.
            if (nativePriority == 1) {
                loadfacebooknative();
            }
            if (nativePriority == 2) {
                 globalAds.loadnativead(templateView);
            }
            if (nativePriority == 0) {
                nativeAdHolder.setVisibility(View.GONE);
            }
        }
        // The drawer rows and cards are bound after ad setup; all of them route to onClick through
        // the listeners set below.
        rateUsLayout = findViewById(R.id.llrateus);
        moreAppsLayout = findViewById(R.id.llmoreapps);
        shareAppLayout = findViewById(R.id.llshareapp);
        removeAdsLayout = findViewById(R.id.llremoveads);
        menuButton = findViewById(R.id.menu);
        drawerLayout = findViewById(R.id.drawer_layout);
        leftDrawer = findViewById(R.id.WokrkinLeftDrawer);
        instantStreetViewCard=findViewById(R.id.instantstreetview);
        trafficLocatorCard=findViewById(R.id.trafficlocator);
        myLocationCard=findViewById(R.id.mylocation);
        voiceCard=findViewById(R.id.voice);
        navigationCard=findViewById(R.id.navigation);
        nearbyPlacesCard=findViewById(R.id.nearbyplaces);
        shareAppCard=findViewById(R.id.shareapp);
        famousPlacesCard=findViewById(R.id.famousplaces);
        sevenWondersCard=findViewById(R.id.sevenwonders);
        compassCard=findViewById(R.id.compass);
        speedometerCard=findViewById(R.id.speedometer);
        countryInfoCard=findViewById(R.id.countryinfo);
        qrCodeCard=findViewById(R.id.qrcode);
        earthMapCard=findViewById(R.id.earthmap);
        islamicStreetViewCard=findViewById(R.id.islamicstreetview);
        routeFinderCard=findViewById(R.id.routefinder);
        shareLocationCard=findViewById(R.id.sharelocation);
        areaMeasurementCard=findViewById(R.id.areameasurement);
        removeAdsCard=findViewById(R.id.removeads);
        moreAppsCard=findViewById(R.id.moreapps);
        rateUsCard=findViewById(R.id.rateus);
        instantStreetViewCard.setOnClickListener(this);
        trafficLocatorCard.setOnClickListener(this);
        famousPlacesCard.setOnClickListener(this);
        sevenWondersCard.setOnClickListener(this);
        compassCard.setOnClickListener(this);
        speedometerCard.setOnClickListener(this);
        countryInfoCard.setOnClickListener(this);
        qrCodeCard.setOnClickListener(this);
        shareLocationCard.setOnClickListener(this);
        areaMeasurementCard.setOnClickListener(this);
        removeAdsCard.setOnClickListener(this);
        rateUsCard.setOnClickListener(this);
        earthMapCard.setOnClickListener(this);
        islamicStreetViewCard.setOnClickListener(this);
        routeFinderCard.setOnClickListener(this);
        myLocationCard.setOnClickListener(this);
        voiceCard.setOnClickListener(this);
        navigationCard.setOnClickListener(this);
        nearbyPlacesCard.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        removeAdsLayout.setOnClickListener(this);
        rateUsLayout.setOnClickListener(this);
        shareAppLayout.setOnClickListener(this);
        moreAppsLayout.setOnClickListener(this);
        moreAppsCard.setOnClickListener(this);
        shareAppCard.setOnClickListener(this);
        // Logs one "Main_activity_event" with the activity name each time this screen is created.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("My_Activity", "MainActivity_Activity");
        firebaseAnalytics.logEvent("Main_activity_event", bundle);
       // Runs last so intent coordinates override the field defaults before any click can read
       // them.
       gettingLatLngIntent();
    }
    /**
     * Shows icons beside overflow items through MenuBuilder and hides the remove-ads entry once
     * the purchase flag is set; billingPrefs is read here, so it must be set in onCreate before
     * the menu is built.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_main_ad_remove, menu);
        if (menu instanceof MenuBuilder) {
            MenuBuilder m = (MenuBuilder) menu;
            m.setOptionalIconsVisible(true);
        }
        if (billingPrefs.getBoolean("purchased", false)) {
            menu.findItem(R.id.action_remove_ad).setVisible(false);
        }
        return true;
    }
    /**
     * Handles share, rate, privacy, remove-ads, more-apps and references items, then returns the
     * superclass result for every item, handled or not.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        Intent intent;
        switch (item.getItemId())
        {
            case R.id.action_share:
                intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_SUBJECT, "Live Street View Navigation");
                intent.putExtra(Intent.EXTRA_TEXT, "Hi, \nI am using this application for Streetview,\nYou can download this application from the link given below:\n https://play.google.com/store/apps/details?id=" + getPackageName());
                intent.setType("text/plain");
                startActivity(intent);
                break;
            case R.id.action_rate:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(intent);
                break;
            case R.id.action_privacy:
                showingPrivacyPolicy();
                break;
            case R.id.action_remove_ad:
                // Same guarded purchase path as the remove-ads card and drawer row.
                if (Utill.verifyConection(this)) {
                    if (billingPrefs.getBoolean("purchased", false)) {
                        Toast.makeText(context, "Already Activated", Toast.LENGTH_SHORT).show();
                    } else {
                        inAppPurchase.productPurchase();
                    }
                }
                break;
            case R.id.action_moreapps:
                intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));
                // Checks that some app can open the developer page before starting it, so a device
                // without a store or browser gets a toast instead of an exception.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    Utill.showToast(context, "No Intent available to handle action..");
                }
                break;
            case R.id.action_references:
                intent=new Intent(this,ReferencesActivity.class);
                startActivity(intent);
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onResume()
    {
        super.onResume();
        if (billingPrefs.getBoolean("purchased",false))
        {
        }
        // Marks that the screen has reached the resumed state at least once.
        resumed=true;
    }
    /**
     * Only the Facebook native ad is released here; location updates end in their own callback
     * after the first result.
     */
    @Override
    protected void onDestroy()
    {
        // The native ad holds this screen and its views until it is destroyed.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
