/*
 * Shows a screen of landmark buttons whose click handlers check connectivity through
 * Utill.verifyConection and open a Street View panorama at fixed coordinates, or show a warning
 * toast when offline. onCreate reads the "purchased" flag from the billingPref preferences and
 * loads a banner only when it is false, choosing the ad helper from the stored banner priority. It
 * then logs an analytics event. The options menu opens references, the privacy page, the store
 * listing and a share sheet, and starts a purchase through InAppPurchase to remove ads.
 */
package com.ellaren.live.streetview.gps.maps.travelnavigation.apps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.content.ContextCompat;

import com.ellaren.live.streetview.gps.maps.travelnavigation.apps.utils.FaceBookAds;
import com.ellaren.live.streetview.gps.maps.travelnavigation.apps.utils.GlobalAds;
import com.ellaren.live.streetview.gps.maps.travelnavigation.apps.utils.SharedPreferencesUtil;
import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.shashank.sony.fancytoastlib.FancyToast;

public class SevenWondersActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate, and used afterwards by onBackPressed and the menu
     * handlers.
     */
    Context context;
    FirebaseAnalytics firebaseAnalytics;

    GlobalAds globalAds;
    FaceBookAds faceBookAds;
    SharedPreferencesUtil sharedPreferencesUtil = null;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    /**
     * The default 2 is replaced in onCreate by the value from SharedPreferencesUtil before any ad
     * is loaded.
     */
    Long bannerPriority = 2L;
    /**
     * False from onCreate until the first onResume sets it.
     */
    boolean resumed;
    private InAppPurchase inAppPurchase;

    /**
     * Opens the given Street View or maps URI in the Google Maps app, and falls back to a web maps
     * search built from placeName.
     */
    private void openMap(Uri gmmIntentUri, String placeName)
    {
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        // Setting the package limits the intent to the Google Maps app, so startActivity throws
        // when that app is not installed, which leads to the fallback below.
        mapIntent.setPackage("com.google.android.apps.maps");
        try{
            startActivity(mapIntent);
        }catch (Exception e){
            // The fallback only needs a browser or another ACTION_VIEW handler for http links, and
            // it shows a search for placeName instead of the panorama.
            Intent mapIntentWeb = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://maps.google.com/maps/search/"+placeName));
            startActivity(mapIntentWeb);        }
    }

    /**
     * Opens the privacy policy page with whatever app handles ACTION_VIEW for that https address.
     */
    private void showingPrivacyPolicy(){
        Uri uri = Uri.parse("https://studio.example/privacy-policy/");
        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
        startActivity(intent);
    }

    /**
     * The public void method with a View parameter fits the signature that android:onClick needs.
     * cbll in the google.streetview URI is the latitude,longitude of the panorama to open, and the
     * place name is used only by the web fallback.
     */
    public void ivChichenItza(View view) {

        if (Utill.verifyConection(this)) {
            Uri gmmIntentUri = Uri.parse("google.streetview:cbll=20.684445,-88.567793");
            openMap(gmmIntentUri, "Chichen Itza");
        } else {
            // When offline, nothing is opened and only this warning appears. Each landmark handler
            // below follows the same pattern.
            FancyToast.makeText(this, "Internet Connection not available..", FancyToast.LENGTH_LONG, FancyToast.WARNING, false).show();
        }


    }

    public void ivCityofPetra(View view) {

        if (Utill.verifyConection(this)) {
            Uri gmmIntentUri = Uri.parse("google.streetview:cbll=30.328704,35.444351");
            openMap(gmmIntentUri, "The City of Petra");
        } else {
            FancyToast.makeText(this, "Internet Connection not available..", FancyToast.LENGTH_LONG, FancyToast.WARNING, false).show();
        }


    }

    public void ivGreatPyramidofGiza(View view) {

        if (Utill.verifyConection(this)) {
            Uri gmmIntentUri = Uri.parse("google.streetview:cbll=29.979458,31.134191");
            openMap(gmmIntentUri, "Great Pyramid of Giza");
        } else {
            FancyToast.makeText(this, "Internet Connection not available..", FancyToast.LENGTH_LONG, FancyToast.WARNING, false).show();
        }


    }

    public void ivGreatWallofChina(View view) {

        if (Utill.verifyConection(this)) {
            Uri gmmIntentUri = Uri.parse("google.streetview:cbll=40.432071,116.570364");
            openMap(gmmIntentUri, "The Great Wall of China");
        } else {
            FancyToast.makeText(this, "Internet Connection not available..", FancyToast.LENGTH_LONG, FancyToast.WARNING, false).show();
        }


    }

    public void ivMachuPicchu(View view) {

        if (Utill.verifyConection(this)) {
            Uri gmmIntentUri = Uri.parse("google.streetview:cbll=-13.162953,-72.544984");
            openMap(gmmIntentUri, "The Machu Picchu");
        } else {
            FancyToast.makeText(this, "Internet Connection not available..", FancyToast.LENGTH_LONG, FancyToast.WARNING, false).show();
        }


    }

    public void ivTajMahal(View view) {

        if (Utill.verifyConection(this)) {
            Uri gmmIntentUri = Uri.parse("google.streetview:cbll=27.175340,78.042177");
            openMap(gmmIntentUri, "Taj Mahal");
        } else {
            FancyToast.makeText(this, "Internet Connection not available..", FancyToast.LENGTH_LONG, FancyToast.WARNING, false).show();
        }


    }

    public void ivchristtheredeemer(View view) {

        if (Utill.verifyConection(this)) {
            Uri gmmIntentUri = Uri.parse("google.streetview:cbll=-22.951797,-43.210487");
            openMap(gmmIntentUri, "Christ The Redeemer");
        } else {
            FancyToast.makeText(this, "Internet Connection not available..", FancyToast.LENGTH_LONG, FancyToast.WARNING, false).show();
        }


    }

    /**
     * Closes the screen directly, without the card transition that onBackPressed adds.
     */
    public void ivswback(View view) {

        finish();

    }

    public void ivtheColosseum(View view) {

        if (Utill.verifyConection(this)) {
            Uri gmmIntentUri = Uri.parse("google.streetview:cbll=41.890402,12.492231");
            openMap(gmmIntentUri, "The Colosseum");
        } else {
            FancyToast.makeText(this, "Internet Connection not available..", FancyToast.LENGTH_LONG, FancyToast.WARNING, false).show();
        }


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // The card transition is applied after finishing so it animates this activity closing. It
        // relies on context having been set in onCreate.
        Animatoo.animateCard(context);
    }

    @SuppressLint("MissingPermission")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar color is set before the layout is inflated.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorsevenwonders));
        // The exception is ignored so that a theme without an action bar does not stop the screen
        // from opening.
        try { getSupportActionBar().hide(); } catch (Exception e) { }
        setContentView(R.layout.activity_seven_wonders);
        context=this;

        sharedPreferencesUtil = new SharedPreferencesUtil(this);
        bannerPriority=sharedPreferencesUtil.getBannerPriority();

        // Created once here and reused whenever the remove-ads menu item starts a purchase.
        inAppPurchase=new InAppPurchase(this);
        SharedPreferences spPrefs = getSharedPreferences("billingPref", MODE_PRIVATE);
        editor = spPrefs.edit();
        // editor and preferences both point at the same billingPref file that holds the purchased
        // flag.
        preferences = getSharedPreferences("billingPref", Context.MODE_PRIVATE);
        resumed =false;

        // Users who have bought ad removal get no banner at all, so both ad helpers stay null.
        if(preferences.getBoolean("purchased",false)==false) {

            // A priority of 2 loads the GlobalAds banner and 1 loads the FaceBookAds banner into
            // the same container. Any other value loads no banner.
            if(bannerPriority==2) {
                globalAds=new GlobalAds(this);
                FrameLayout adContainer = findViewById(R.id.adViewContainer);
                globalAds.loadBannerAds(adContainer);
            }
            if(bannerPriority==1) {
                faceBookAds=new FaceBookAds(this);

                FrameLayout adContainer = findViewById(R.id.adViewContainer);
                faceBookAds.loadfacebookbanner(adContainer);
            }
        }

        firebaseAnalytics =FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("My_Activity","SevenWonders_Activity");
        // Logs one event per creation of this screen, with the activity name as a parameter.
        firebaseAnalytics.logEvent("sevenwonders_activity_event",bundle);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // MenuBuilder is an AppCompat-internal class, hence the RestrictedApi suppression.
        // Enabling optional icons makes the overflow items show their icons.
        if (menu instanceof MenuBuilder){
            MenuBuilder m = (MenuBuilder) menu;
            m.setOptionalIconsVisible(true);
        }
        SharedPreferences sharedPreferences=getSharedPreferences("billingPref",MODE_PRIVATE);

        // Once purchased, the remove-ad item is hidden the next time the menu is built.
        if (sharedPreferences.getBoolean("purchased",false)){
            menu.findItem(R.id.action_remove_ad).setVisible(false);
        }
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        // Handle item selection
        switch (item.getItemId()) {

            case R.id.action_references:
                intent = new Intent(this, ReferencesActivity.class);
                startActivity(intent);

                break;
            case R.id.action_privacy:
                showingPrivacyPolicy();
                break;
            case R.id.action_rate:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+getPackageName()));
                startActivity(intent);
                break;
            case R.id.action_remove_ad:
                // When offline the item does nothing and shows no message.
                if (Utill.verifyConection(this)) {
                    // Uses the preferences object from onCreate, so a purchase recorded in
                    // billingPref is seen here without reopening the file.
                    if (preferences.getBoolean("purchased",false)){
                        Toast.makeText(context, "Already Activated", Toast.LENGTH_SHORT).show();
                    } else {
                        inAppPurchase.productPurchase();
                    }
                }
                break;
            case R.id.action_moreapps:
                Uri url = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio");
                intent = new Intent(Intent.ACTION_VIEW,url);
                // resolveActivity is checked first, so a device with no handler for the store link
                // gets a toast instead of an exception.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    Utill.showToast(context,"No Intent available to handle action..");
                }
                break;
            case R.id.action_share:

                // The plain-text share intent is started directly, with no chooser, and its body
                // contains this app's store link built from the package name.
                intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_SUBJECT, "Live Street View Navigation");
                intent.putExtra(Intent.EXTRA_TEXT, "Hi, \nI am using this application for Streetview,\nYou can download this application from the link given below:\n https://play.google.com/store/apps/details?id="+getPackageName());
                intent.setType("text/plain");
                startActivity(intent);
                break;
            default:
                break;

        }
        // The superclass is invoked for every item.
        return super.onOptionsItemSelected(item);

    }

    @Override
    protected void onResume() {
        super.onResume();
        preferences.getBoolean("purchased",false);
        resumed =true;
    }



}
