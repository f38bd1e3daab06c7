/*
 * Shows a screen of landmark buttons that each open a fixed Street View location, with an options
 * menu and one native ad slot. onCreate reads the "purchased" flag from the "billingPref" store
 * and a native ad priority from SharedPreferencesUtil. A set flag hides the ad container;
 * otherwise priority 1 runs loadfacebooknative, 2 hands the template view to GlobalAds, and 0
 * hides the container. On the Facebook path, the listener built in loadfacebooknative calls
 * inflateAd when the requested ad arrives, and onDestroy later destroys that ad. Each landmark
 * handler builds a google.streetview URI and passes it to openMap, which targets the Google Maps
 * app and falls back to a web search by name.
 */
package com.ellaren.live.streetview.gps.maps.travelnavigation.apps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.content.ContextCompat;

import com.ellaren.live.streetview.gps.maps.travelnavigation.apps.utils.GlobalAds;
import com.ellaren.live.streetview.gps.maps.travelnavigation.apps.utils.SharedPreferencesUtil;
import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

/**
 * The landmark handlers are public, return void and take one View, which is the signature Android
 * requires for click handlers named in a layout's android:onClick attribute.
 */
public class FamousPlacesMainActivity extends AppCompatActivity {
    private static final String TAG = "FamousPlacesMainActivit";
    /**
     * Assigned only in loadfacebooknative, so it stays null when priority is 0 or 2 or the user
     * has purchased; onDestroy and onAdLoaded both check for null before using it.
     */
    private com.facebook.ads.NativeAd nativeAd;

    private NativeAdLayout nativeAdLayout;

    private LinearLayout adView;

    /**
     * The 2L default is replaced in onCreate before any read. The comparisons with the int
     * literals 1, 2 and 0 unbox this Long.
     */
    Long nativePriority = 2L;

    SharedPreferencesUtil preferencesUtil = null;

    RelativeLayout nativeAdContainer;
    Context context;
    GlobalAds globalAds;
    TemplateView templateView;

    boolean resumed;
    private InAppPurchase inAppPurchase;
    SharedPreferences billingPrefs;
    SharedPreferences.Editor billingEditor;

    FirebaseAnalytics firebaseAnalytics;

    /**
     * Plays the card transition after super has finished the activity. The context field is set in
     * onCreate, so it is non-null by the time back is pressed.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        Animatoo.animateCard(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Color the StatusBar
        Window w = getWindow();
        w.setStatusBarColor(ContextCompat.getColor(this, R.color.colorfamousplaces));
        // getSupportActionBar returns null when the theme has no action bar; the empty catch
        // absorbs the resulting exception so that setup continues.
        try {
            getSupportActionBar().hide();
        } catch (Exception e) {
        }
        // Must run before the findViewById calls below, which return null until the layout is set.
        setContentView(R.layout.activity_famous_places_main);

        globalAds = new GlobalAds(this);
        context = this;
        nativeAdContainer = findViewById(R.id.relativelayoutnativead);
        inAppPurchase = new InAppPurchase(this);
        // The editor and the reader both point at the same private "billingPref" file, where
        // "purchased" defaults to false when it has never been written.
        billingEditor = getSharedPreferences("billingPref", Context.MODE_PRIVATE).edit();
        billingPrefs = getSharedPreferences("billingPref", Context.MODE_PRIVATE);
        preferencesUtil = new SharedPreferencesUtil(this);
        resumed = false;
        templateView = findViewById(R.id.my_template);

        // Expected values are 0, 1 and 2. Any other value matches none of the branches below, so
        // the container stays visible but no ad is requested.
        nativePriority = preferencesUtil.getNativePriority();
        billingPrefs = getSharedPreferences("billingPref", Context.MODE_PRIVATE);
        // The purchase flag is checked before the priority, so a purchase hides the ad slot
        // whatever priority is stored.
        if (billingPrefs.getBoolean("purchased", false)) {
            nativeAdContainer.setVisibility(View.GONE);
        } else {
            if (nativePriority == 1) {
                loadfacebooknative();
            }
            if (nativePriority == 2) {
                globalAds.loadnativead(templateView);
            }
            if (nativePriority == 0) {
                nativeAdContainer.setVisibility(View.GONE);
            }
        }

        // Logs one custom event on each creation of this screen, tagged with the My_Activity
        // parameter.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // firebase Analytics
        Bundle mAnalyticsBundle = new Bundle();
        mAnalyticsBundle.putString("My_Activity", "FamousPlaces_activity"); // My Custom Parameter
        firebaseAnalytics.logEvent("famous_places_activity_event", mAnalyticsBundle);
    }

    /**
     * MenuBuilder is a restricted AppCompat class, so the lint warning is suppressed;
     * setOptionalIconsVisible makes item icons show in the overflow menu.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        if (menu instanceof MenuBuilder) {
            MenuBuilder m = (MenuBuilder) menu;
            m.setOptionalIconsVisible(true);
        }

        // Reads the preference again at menu creation time, so a purchase already stored hides the
        // remove-ad item here.
        if (getSharedPreferences("billingPref", Context.MODE_PRIVATE).getBoolean("purchased", false)) {
            MenuItem unlockAdMenu = menu.findItem(R.id.action_remove_ad);
            unlockAdMenu.setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent googlePlayStoreIntent;
        // Each case launches something or starts the purchase flow. Every item, handled or not,
        // still returns super's result.
        switch (item.getItemId()) {
            case R.id.action_rate:
                // The store link is built from this app's own package name, so it always points at
                // the installed app's listing.
                googlePlayStoreIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + this.getPackageName()));
                startActivity(googlePlayStoreIntent);
                break;
            case R.id.action_references:
                googlePlayStoreIntent = new Intent(this, ReferencesActivity.class);
                startActivity(googlePlayStoreIntent);
                break;
            case R.id.action_privacy:
                showingPrivacyPolicy();
                break;
            case R.id.action_share:
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Live Street View Navigation");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Hi, \nI am using this application for Streetview,\n" +
                        "You can download this application from the link given below:\n"
                        + " https://play.google.com/store/apps/details?id=" + this.getPackageName());
                shareIntent.setType("text/plain");
                startActivity(shareIntent);
                break;
            case R.id.action_moreapps:
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
                // resolveActivity returns null when no installed app can handle the URL; in that
                // case a toast shows instead of calling startActivity.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    Utill.showToast(context, "No Intent available to handle action..");
                }
                break;
            case R.id.action_remove_ad:
                // The purchase flow starts only when Utill.verifyConection returns true and the
                // stored flag is still false. If the flag is set, a toast shows; if the check
                // fails, nothing happens.
                if (Utill.verifyConection(this)) {
                    if (billingPrefs.getBoolean("purchased", false)) {
                        Toast.makeText(context, "Already Activated", Toast.LENGTH_SHORT).show();
                    } else {
                        inAppPurchase.productPurchase();
                    }
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        // Marks that the activity has reached the resumed state at least once; onCreate resets the
        // flag to false.
        super.onResume();
        billingPrefs.getBoolean("purchased", false);
        resumed = true;
    }

    @Override
    protected void onDestroy() {
        // The native ad holds this screen and its views until it is destroyed.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        // The ad is destroyed before super.onDestroy so that it releases its views while they
        // still exist.
        super.onDestroy();
    }

    // This function is responsible to load the facebook Native Ad
    private void loadfacebooknative() {
        // The placement ID comes from the facebooknative string resource. The request is sent at
        // the end of this method, and the result arrives asynchronously through the listener.
        nativeAd = new com.facebook.ads.NativeAd(this, getString(R.string.facebooknative));

        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e(TAG, "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                Log.d(TAG, "Native ad is loaded and ready to be displayed!");
                // Acts only when the loaded ad is the one still held in the field, so a callback
                // for a different or discarded ad instance does nothing.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                inflateAd(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d(TAG, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d(TAG, "Native ad impression logged!");
            }
        };
        // Request an ad
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }

    // This is to inflate the facebook native Ad to  the defined container
    private void inflateAd(NativeAd nativeAd) {
        // Clears any earlier view registration before new views are registered for interaction at
        // the end of this method.
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(FamousPlacesMainActivity.this);
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout_1, nativeAdLayout, false);
        // The inflate call above passes false so the view is not attached twice; it is attached
        // here explicitly.
        nativeAdLayout.addView(adView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        // Built against nativeAdLayout, the layout that holds the ad. removeAllViews before
        // inserting at index 0 keeps exactly one options view in the container.
        AdOptionsView adOptionsView = new AdOptionsView(FamousPlacesMainActivity.this, nativeAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button are clickable; the media and icon views are
        // passed separately in the registration call.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    /**
     * Closes the screen directly, without the card animation that onBackPressed plays.
     */
    public void ivback(View view) {
        finish();
    }

    /**
     * setPackage limits the intent to the Google Maps app. If that app is missing, startActivity
     * throws ActivityNotFoundException, and the catch opens a maps web search with placeName
     * appended to the path. For example, "BigBen" becomes the last path segment. The names are
     * passed without encoding, which works for the single-word names used here.
     */
    private void openMap(Uri gmmIntentUri, String placeName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        intent.setPackage("com.google.android.apps.maps");
        try {
            startActivity(intent);
        } catch (Exception e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse
                    ("http://maps.google.com/maps/search/" + placeName)));
        }
    }

    public void ivAcropolisAthens(View view) {
        // The cbll value is "latitude,longitude" in decimal degrees; here 37.9718633 is the
        // latitude and 23.7253943 the longitude.
        Uri gmmIntentUri = Uri.parse("google.streetview:cbll=37.9718633,23.7253943");
        openMap(gmmIntentUri, "AcropolisAthens");
    }

    public void ivBigBen(View view) {
        // A negative second value means a longitude west of Greenwich; -0.123375 falls just west
        // of it.
        Uri gmmIntentUri = Uri.parse("google.streetview:cbll=51.5008283,-0.123375");
        openMap(gmmIntentUri, "BigBen");
    }

    public void ivBrandenBurgGate(View view) {
        Uri gmmIntentUri = Uri.parse("google.streetview:cbll=52.5162672,13.3777133");
        openMap(gmmIntentUri, "BrandenBurgGate");
    }

    public void ivBurjKhalifa(View view) {
        Uri gmmIntentUri = Uri.parse("google.streetview:cbll=25.1956009,55.2750505");
        openMap(gmmIntentUri, "BurjKhalifa");
    }

    public void ivCentreGeorges(View view) {
        Uri gmmIntentUri = Uri.parse("google.streetview:cbll=48.8603472,2.3517159");
        openMap(gmmIntentUri, "CentreGeorges");
    }

    public void ivEdinburghCastle(View view) {
        Uri gmmIntentUri = Uri.parse("google.streetview:cbll=55.9491084,-3.2006709");
        openMap(gmmIntentUri, "EdinburghCastle");
    }

    public void ivEiffelTower(View view) {
        Uri gmmIntentUri = Uri.parse("google.streetview:cbll=48.859315,2.2931524");
        openMap(gmmIntentUri, "EiffelTower");
    }

    public void ivGreatBuddha(View view) {
        Uri gmmIntentUri = Uri.parse("google.streetview:cbll=35.3167628,139.5357274");
        openMap(gmmIntentUri, "GreatBuddha");
    }

    public void ivGreatSphinx(View view) {
        Uri gmmIntentUri = Uri.parse("google.streetview:cbll=29.9764912,31.1348248");
        openMap(gmmIntentUri, "GreatSphinx");
    }

    public void ivHagiaSophia(View view) {
        Uri gmmIntentUri = Uri.parse("google.streetview:cbll=41.0084778,28.9800764");
        openMap(gmmIntentUri, "HagiaSophia");
    }

    public void ivInukshuk(View view) {
        Uri gmmIntentUri = Uri.parse("google.streetview:cbll=49.284261,-123.1436096");
        openMap(gmmIntentUri, "Inukshuk");
    }

    public void ivKaabah(View view) {
        Uri gmmIntentUri = Uri.parse("google.streetview:cbll=21.4226223,39.8260777");
        openMap(gmmIntentUri, "Kaabah");
    }

    public void ivKinderdijkWindmills(View view) {
        Uri gmmIntentUri = Uri.parse("google.streetview:cbll=51.884181,4.6425332");
        openMap(gmmIntentUri, "KinderdijkWindmills");
    }

    public void ivLondonEye(View view) {
        Uri gmmIntentUri = Uri.parse("google.streetview:cbll=51.501,-0.121");
        openMap(gmmIntentUri, "LondonEye");
    }

    public void ivLouvre(View view) {
        Uri gmmIntentUri = Uri.parse("google.streetview:cbll=48.8609668,2.3343319");
        openMap(gmmIntentUri, "Louvre");
    }

    public void ivMingTombs(View view) {
        Uri gmmIntentUri = Uri.parse("google.streetview:cbll=40.2556081,116.2237413");
        openMap(gmmIntentUri, "MingTombs");
    }

    public void ivMountFuji(View view) {
        Uri gmmIntentUri = Uri.parse("google.streetview:cbll=35.3631738,138.733237");
        openMap(gmmIntentUri, "MountFuji");
    }

    public void ivRomanForum(View view) {
        Uri gmmIntentUri = Uri.parse("google.streetview:cbll=41.892298,12.4858608");
        openMap(gmmIntentUri, "RomanForum");
    }

    public void ivSagradaFamilia(View view) {
        Uri gmmIntentUri = Uri.parse("google.streetview:cbll=41.4036299,2.1743558");
        openMap(gmmIntentUri, "SagradaFamilia");
    }

    public void ivSaintBasil(View view) {
        Uri gmmIntentUri = Uri.parse("google.streetview:cbll=55.7523062,37.6234658");
        openMap(gmmIntentUri, "SaintBasil");
    }

    public void ivSiena(View view) {
        Uri gmmIntentUri = Uri.parse("google.streetview:cbll=43.3186017,11.3311522");
        openMap(gmmIntentUri, "Siena");
    }

    public void ivStatueOfLiberty(View view) {
        Uri gmmIntentUri = Uri.parse("google.streetview:cbll=40.6883333,-74.0441667");
        openMap(gmmIntentUri, "StatueOfLiberty");
    }

    public void ivStonehenge(View view) {
        Uri gmmIntentUri = Uri.parse("google.streetview:cbll=51.1790649,-1.8261927");
        openMap(gmmIntentUri, "Stonehenge");
    }

    public void ivSydneyOperaHouse(View view) {
        // A negative first value is a southern latitude, so -33.8582695 lies south of the equator
        // while 151.2155031 is east.
        Uri gmmIntentUri = Uri.parse("google.streetview:cbll=-33.8582695,151.2155031");
        openMap(gmmIntentUri, "SydneyOperaHouse");
    }

    public void ivTajMahal(View view) {
        Uri gmmIntentUri = Uri.parse("google.streetview:cbll=27.1750594,78.0435579");
        openMap(gmmIntentUri, "TajMahal");
    }

    public void ivTerraCotta(View view) {
        Uri gmmIntentUri = Uri.parse("google.streetview:cbll=34.3845662,109.2779468");
        openMap(gmmIntentUri, "TerraCotta");
    }


    public void ivTheColosseum(View view) {
        Uri gmmIntentUri = Uri.parse("google.streetview:cbll=41.8897576,12.492647");
        openMap(gmmIntentUri, "TheColosseum");
    }

    public void ivTheMachuPicchu(View view) {
        // Both values are negative here, so the point lies south of the equator and west of
        // Greenwich.
        Uri gmmIntentUri = Uri.parse("google.streetview:cbll=-13.1657035,-72.5455463");
        openMap(gmmIntentUri, "TheMachuPicchu");
    }

    public void ivTowerBridge(View view) {
        Uri gmmIntentUri = Uri.parse("google.streetview:cbll=51.504485,-0.0770635");
        openMap(gmmIntentUri, "TowerBridge");
    }

    public void ivTowerofLondon(View view) {
        Uri gmmIntentUri = Uri.parse("google.streetview:cbll=51.5080414,-0.0754833");
        openMap(gmmIntentUri, "TowerofLondon");
    }

    public void ivTowerofPisa(View view) {

        Uri gmmIntentUri = Uri.parse("google.streetview:cbll=43.7226944,10.3961828");
        openMap(gmmIntentUri, "TowerofPisa");
    }

    public void ivVolubilis(View view) {
        Uri gmmIntentUri = Uri.parse("google.streetview:cbll=34.072835,-5.5546875");
        openMap(gmmIntentUri, "Volubilis");
    }

    public void ivYellowstone(View view) {
        Uri gmmIntentUri = Uri.parse("google.streetview:cbll=44.7172943,-110.4944748");
        openMap(gmmIntentUri, "Yellowstone");
    }

    public void ivZandvoort(View view) {
        Uri gmmIntentUri = Uri.parse("google.streetview:cbll=52.379472,4.5291533");
        openMap(gmmIntentUri, "Zandvoort");
    }

    /**
     * Follows the same pattern as the iv handlers. A layout onClick reference must spell this
     * exact name, which has no iv prefix.
     */
    public void VanGoghMuseum(View view) {
        Uri gmmIntentUri = Uri.parse("google.streetview:cbll=52.3579679,4.8810612");
        openMap(gmmIntentUri, "VanGoghMuseum");
    }

    /**
     * Opens the policy page with a plain ACTION_VIEW intent, so the system chooses which browser
     * handles it.
     */
    private void showingPrivacyPolicy() {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
                .parse("https://developer.example/privacy-policy/"));
        startActivity(browserIntent);
    }

    public void ivnotredamedeparis(View view) {
        Uri gmmIntentUri = Uri.parse("google.streetview:cbll=48.8530552,2.3495853");
        // The lowercase name is what the web fallback in openMap searches for if the Maps app
        // cannot be started.
        openMap(gmmIntentUri, "notredamedeparis");
    }
}
