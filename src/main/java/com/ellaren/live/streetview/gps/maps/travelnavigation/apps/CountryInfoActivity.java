/*
 * Shows a searchable list of countries read from bundled JSON assets and, when a row is clicked,
 * fills a full-screen dialog with that country's facts and flag. initView loads every country data
 * file from countrydata/, builds the name list, loads a banner ad unless the "purchased" flag is
 * set in billingPref, and wires the search box to searchCountry, which refilters the adapter on
 * each edit. Clicks arrive through CountryClickListener, this activity's CountryRowClickInterface
 * callback, which scans each data array for the exact country name and keeps the coordinates that
 * locateOnMap passes to CountryOnMap. The dialog views, data arrays and adapter are all created in
 * initView, so searching and clicking depend on onCreate having run it first.
 */
package com.ellaren.live.streetview.gps.maps.travelnavigation.apps;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellaren.live.streetview.gps.maps.travelnavigation.apps.Adapter.CountriesInfoAdapter;
import com.ellaren.live.streetview.gps.maps.travelnavigation.apps.utils.FaceBookAds;
import com.ellaren.live.streetview.gps.maps.travelnavigation.apps.utils.GlobalAds;
import com.ellaren.live.streetview.gps.maps.travelnavigation.apps.utils.SharedPreferencesUtil;
import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

public class CountryInfoActivity extends AppCompatActivity implements CountryRowClickInterface {

    /**
     * Both flag views always receive the same drawable in CountryClickListener.
     */
    ImageView frontFlagView, backFlagView;
    Context activityContext;
    List<String> flagFileNames;
    FirebaseAnalytics firebaseAnalytics;
    Dialog countryInfoDialog;
    CountriesInfoAdapter countriesAdapter;
    /**
     * Each array holds objects keyed by "country" plus one detail field. Lookups match on that key
     * rather than on index, so the files need not share order or length.
     */
    JSONArray countryNameData, capitalCityData, abbreviationData, latLngData, callingCodes, countryCurrencyNames, currencyCodes, independenceDates, governmentTypes,
            populations, nationalDishes, temperatures, continents, regionsInWorld, isoNumericCodes;
    ArrayList<String> allCountries;
    EditText searchEditText;
    RecyclerView countriesRecyclerView;
    boolean isResumed;
    TextView countryNameView, abbreviationView, callingCodeView, capitalView, currencyNameView, currencyCodeView, governmentView, populationView, nationalDishView,
            temperatureView, continentView, locationView, isoView, independenceView;
    double userLatitude, userLongitude;
    /**
     * latitude and longitude hold the strings from the most recent row click and are read later by
     * locateOnMap; geocodedCountry comes from reverse geocoding the launch coordinates.
     */
    String geocodedCountry, latitude, longitude;
    List<String> displayNames, searchNames, flagNames;
    GlobalAds globalAds;
    FaceBookAds faceBookAds;
    SharedPreferences.Editor prefsEditor;
    SharedPreferences billingPrefs;
    /**
     * Selects the banner source: 2 loads the GlobalAds banner, 1 the FaceBookAds banner, and any
     * other value loads none. initView overwrites this default with the stored priority.
     */
    Long bannerPriority = 2L;
    SharedPreferencesUtil sharedPrefsUtil = null;
    private InterstitialAd mInterstitialAd;
    private InAppPurchase inAppPurchase;

    @Override
    @SuppressLint("MissingPermission")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorcountryinfo));  // status bar color
        try {
            // A theme without an action bar makes getSupportActionBar return null, and the catch
            // absorbs the resulting exception so the screen still opens.
            getSupportActionBar().hide();
        } catch (Exception e) {

        }

        setContentView(R.layout.activity_country_info);
        // Must follow setContentView, because initView looks up views that belong to this layout.
        initView();
    }

    private void initView() {
        countriesRecyclerView = findViewById(R.id.rvCountries);
        // Intializing Variables
        activityContext = this;
        isResumed = false;

        inAppPurchase = new InAppPurchase(this);
        prefsEditor = getSharedPreferences("billingPref", MODE_PRIVATE).edit();

        billingPrefs = getSharedPreferences("billingPref", MODE_PRIVATE);
        sharedPrefsUtil = new SharedPreferencesUtil(CountryInfoActivity.this);
        bannerPriority = sharedPrefsUtil.getBannerPriority();

        try {
            // Missing "mLat" or "mLng" extras default to 0.0, and reverse geocoding then runs on
            // those coordinates.
            userLatitude = getIntent().getDoubleExtra("mLat", 0.00);
            userLongitude = getIntent().getDoubleExtra("mLng", 0.00);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // The dialog is built once with a full-screen light theme, and its views are looked up
        // once here and reused on every click instead of being created per country.
        countryInfoDialog = new Dialog(activityContext, android.R.style.Theme_Light);
        countryInfoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        countryInfoDialog.setContentView(R.layout.country_info_detail_dialog);

        countryNameView = countryInfoDialog.findViewById(R.id.tvcountryname);
        abbreviationView = countryInfoDialog.findViewById(R.id.tvabbrevation);
        callingCodeView = countryInfoDialog.findViewById(R.id.tvcallingcode);
        independenceView = countryInfoDialog.findViewById(R.id.tvindependence);
        capitalView = countryInfoDialog.findViewById(R.id.tvcapital);
        currencyNameView = countryInfoDialog.findViewById(R.id.tvcurrencyname);
        currencyCodeView = countryInfoDialog.findViewById(R.id.tvcurrencycode);
        governmentView = countryInfoDialog.findViewById(R.id.tvgovttype);
        populationView = countryInfoDialog.findViewById(R.id.tvpopulation);
        nationalDishView = countryInfoDialog.findViewById(R.id.tvnationaldish);
        temperatureView = countryInfoDialog.findViewById(R.id.tvavgtemprature);
        continentView = countryInfoDialog.findViewById(R.id.tvcontinent);
        locationView = countryInfoDialog.findViewById(R.id.tvlocation);
        isoView = countryInfoDialog.findViewById(R.id.tviso);

        frontFlagView = countryInfoDialog.findViewById(R.id.ivFrontFlag);
        backFlagView = countryInfoDialog.findViewById(R.id.ivBackFlag);

        searchEditText = findViewById(R.id.etSearch);
        allCountries = new ArrayList<String>();

        // Loading Country Data from Assets
        try {
            // All files load inside one try, so if one fails to parse, the files after it are not
            // loaded and their arrays stay null.
            countryNameData = new JSONArray(loadJSONFromAsset("country_by_name"));
            capitalCityData = new JSONArray(loadJSONFromAsset("country_by_capital_city"));
            abbreviationData = new JSONArray(loadJSONFromAsset("country_by_abbrevation"));
            callingCodes = new JSONArray(loadJSONFromAsset("country_by_calling_code"));
            countryCurrencyNames = new JSONArray(loadJSONFromAsset("country_by_currency_name"));
            currencyCodes = new JSONArray(loadJSONFromAsset("country_by_currency_code"));
            independenceDates = new JSONArray(loadJSONFromAsset("country_by_independence_date"));
            governmentTypes = new JSONArray(loadJSONFromAsset("country_by_governmenttype"));
            populations = new JSONArray(loadJSONFromAsset("country_by_population"));
            nationalDishes = new JSONArray(loadJSONFromAsset("country_by_national_dish"));
            temperatures = new JSONArray(loadJSONFromAsset("country_by_yearly_averagetemperature"));
            continents = new JSONArray(loadJSONFromAsset("country_by_continent"));
            regionsInWorld = new JSONArray(loadJSONFromAsset("country_by_region_in_world"));
            isoNumericCodes = new JSONArray(loadJSONFromAsset("country_by_iso_numeric"));
            latLngData = new JSONArray(loadJSONFromAsset("coutry_lat_lng"));

            // allCountries keeps the order of country_by_name and is the list the adapter shows
            // until the first search sorts it.
            for (int i = 0; i < countryNameData.length(); i++) {
                allCountries.add(countryNameData.getJSONObject(i).getString("country"));
            }

            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            List<Address> addressList = null;
            try {
                // Asks for at most one address. An IOException leaves addressList null, so
                // geocodedCountry stays unset and the log line prints null.
                addressList = geocoder.getFromLocation(userLatitude, userLongitude, 1);
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (addressList != null && addressList.size() > 0) {
                try {
                    geocodedCountry = addressList.get(0).getCountryName();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            Log.i("Log", "Country:" + geocodedCountry);
            for (int i = 0; i < allCountries.size(); i++) {
                if (geocodedCountry != null && geocodedCountry.equals(allCountries.get(i))) {
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        displayNames = new ArrayList<>();
        flagNames = new ArrayList<>();
        searchNames = new ArrayList<>();

        billingPrefs = getSharedPreferences("billingPref", MODE_PRIVATE);

        // Banners load only while the "purchased" flag is false, the same flag that hides the
        // remove-ad menu item.
        if (!billingPrefs.getBoolean("purchased", false)) {
            if (bannerPriority == 2) {
                globalAds = new GlobalAds(this);
                globalAds.loadBannerAds((FrameLayout) findViewById(R.id.adViewContainer));
            }
            if (bannerPriority == 1) {
                faceBookAds = new FaceBookAds(this);
                faceBookAds.loadfacebookbanner((FrameLayout) findViewById(R.id.adViewContainer));
            }
        }

        // Reading flag file names from the country_flags assets folder
        try {
            // Names come from the country_flags asset folder, not from the JSON files.
            String[] FlagList = this.getAssets().list("country_flags");
            // New array list for keeping resources
            flagFileNames = new ArrayList<String>(Arrays.asList(FlagList));
            Log.d("MyImages", "" + flagFileNames);

            // Populating lists
            for (int i = 0; i < flagFileNames.size(); i++) {
                // For a file "Sri_Lanka.png", the three lists receive "SriLanka.png",
                // "SriLanka.png" and "Sri_Lanka". Each iteration appends to all three, so index i
                // lines up across them.
                displayNames.add(flagFileNames.get(i).replace("_", ""));
                searchNames.add(displayNames.get(i).replace(" ", ""));
                flagNames.add(flagFileNames.get(i).replace(".png", ""));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Setting Adapter and other properties
        countriesAdapter = new CountriesInfoAdapter(activityContext, allCountries, flagNames, flagFileNames);
        countriesRecyclerView.setHasFixedSize(true);
        countriesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        countriesRecyclerView.setAdapter(countriesAdapter);
        // Keeps the keyboard closed on entry even though the search box is on screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Triggering Search Function
        searchingCountry();

        // Firebase Analytics event
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("My_Activity", "CountryInfo_Activity");
        firebaseAnalytics.logEvent("countryinfo_activity_event", bundle);
    }

    // Search country method
    private void searchCountry(String queryString) {

        // Country names are filtered and sorted, and each row's flag file is then named from its
        // country, so matchingFlagFiles lines up with matchingCountries.
        List<String> matchingCountries = new ArrayList<>();
        List<String> matchingFlagFiles = new ArrayList<>();

        for (String countryName : allCountries) {
            // Matching is a case-insensitive substring test with only the outer spaces trimmed, so
            // an empty query keeps every entry.
            if (countryName.toLowerCase().trim().contains(queryString.toLowerCase().trim())) {
                matchingCountries.add(countryName);
            }
        }

        // Sorting String Alphabatically
        Collections.sort(matchingCountries);
        for (String countryName : matchingCountries) {
            // A flag file is the country name with underscores for spaces, e.g. "Sri_Lanka.png",
            // opened under country_flags/.
            matchingFlagFiles.add(countryName.replace(" ", "_") + ".png");
        }
        // Replaces the adapter's contents with the two parallel lists, so row i shows
        // matchingCountries[i] with matchingFlagFiles[i].
        countriesAdapter.updateList(matchingCountries, matchingFlagFiles);
    }

    // Search a country from etSerach
    private void searchingCountry() {
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence cs, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The whole current text is passed each time, and the filter always starts again
                // from allCountries, so deleting characters widens the results and clearing the
                // box restores every country in sorted order.
                searchCountry(editable.toString());
            }
        });
    }

    /**
     * When an interstitial is held, it is shown and the dialog is not; otherwise the dialog opens
     * at once. The details set after this call still appear, because they are set in the same
     * UI-thread pass before the dialog is drawn.
     */
    private void showInterstitial() {
        // Show the ad if it's ready
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        } else {
            countryInfoDialog.show();
        }
    }

    private void showingPrivacyPolicy() {
        Uri WebAddress = Uri.parse("https://policy.example/privacy-policy/");
        Intent browse = new Intent(Intent.ACTION_VIEW, WebAddress);
        startActivity(browse);
    }

    @Override
    public void CountryClickListener(String countryName, String flag) {

        showInterstitial();
        // The name is shown exactly as passed in, and the same string drives every exact-match
        // lookup below.
        countryNameView.setText(countryName);
        // The previous country's details and coordinates are cleared first, so a field that no
        // file holds for this country stays empty.
        for (TextView detailView : new TextView[]{capitalView, abbreviationView, populationView, callingCodeView, currencyNameView,
                currencyCodeView, independenceView, governmentView, nationalDishView, temperatureView, continentView, locationView, isoView}) {
            detailView.setText("");
        }
        latitude = null;
        longitude = null;

        // Each detail is found by a linear scan that compares the "country" field exactly with the
        // clicked name, and the first match wins.
        for (int i = 0; i < capitalCityData.length(); i++) {
            try {
                if (capitalCityData.getJSONObject(i).getString("country").equals(countryName)) {
                    capitalView.setText(capitalCityData.getJSONObject(i).getString("city"));
                    break;
                }
            } catch (JSONException e) {
                // A bad entry, such as one without a "country" key, is printed and skipped, and
                // the scan goes on to the next entry. The same holds for every lookup loop below.
                e.printStackTrace();
            }
        }

        for (int i = 0; i < abbreviationData.length(); i++) {
            try {
                if (abbreviationData.getJSONObject(i).getString("country").equals(countryName)) {
                    abbreviationView.setText(abbreviationData.getJSONObject(i).getString("abbreviation"));
                    break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        for (int i = 0; i < populations.length(); i++) {
            try {
                if (populations.getJSONObject(i).getString("country").equals(countryName)) {
                    // getString turns a numeric JSON value into text, so a number stored as a
                    // number displays like a string.
                    populationView.setText(populations.getJSONObject(i).getString("population"));
                    break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        for (int i = 0; i < callingCodes.length(); i++) {
            try {
                if (callingCodes.getJSONObject(i).getString("country").equals(countryName)) {
                    // A stored code such as "44" is shown as "+44".
                    callingCodeView.setText("+" + callingCodes.getJSONObject(i).getString("calling_code"));
                    break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        for (int i = 0; i < countryCurrencyNames.length(); i++) {
            try {
                if (countryCurrencyNames.getJSONObject(i).getString("country").equals(countryName)) {
                    currencyNameView.setText(countryCurrencyNames.getJSONObject(i).getString("currency_name"));
                    break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        for (int i = 0; i < currencyCodes.length(); i++) {
            try {
                if (currencyCodes.getJSONObject(i).getString("country").equals(countryName)) {
                    currencyCodeView.setText(currencyCodes.getJSONObject(i).getString("currency_code"));
                    break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        for (int i = 0; i < independenceDates.length(); i++) {
            try {
                if (independenceDates.getJSONObject(i).getString("country").equals(countryName)) {
                    independenceView.setText(independenceDates.getJSONObject(i).getString("independence"));
                    break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        for (int i = 0; i < governmentTypes.length(); i++) {
            try {
                if (governmentTypes.getJSONObject(i).getString("country").equals(countryName)) {
                    governmentView.setText(governmentTypes.getJSONObject(i).getString("government"));
                    break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        for (int i = 0; i < nationalDishes.length(); i++) {
            try {
                if (nationalDishes.getJSONObject(i).getString("country").equals(countryName)) {
                    nationalDishView.setText(nationalDishes.getJSONObject(i).getString("dish"));
                    break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        for (int i = 0; i < temperatures.length(); i++) {
            try {
                if (temperatures.getJSONObject(i).getString("country").equals(countryName)) {
                    temperatureView.setText(temperatures.getJSONObject(i).getString("temperature"));
                    break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        for (int i = 0; i < continents.length(); i++) {
            try {
                if (continents.getJSONObject(i).getString("country").equals(countryName)) {
                    continentView.setText(continents.getJSONObject(i).getString("continent"));
                    break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        for (int i = 0; i < regionsInWorld.length(); i++) {
            try {
                if (regionsInWorld.getJSONObject(i).getString("country").equals(countryName)) {
                    locationView.setText(regionsInWorld.getJSONObject(i).getString("location"));
                    break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        for (int i = 0; i < isoNumericCodes.length(); i++) {
            try {
                if (isoNumericCodes.getJSONObject(i).getString("country").equals(countryName)) {
                    isoView.setText(isoNumericCodes.getJSONObject(i).getString("iso"));
                    break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Coordinates stay as strings and are handed on unchanged by locateOnMap. For a country
        // without an entry, both stay null.
        for (int i = 0; i < latLngData.length(); i++) {
            try {
                if (latLngData.getJSONObject(i).getString("country").equals(countryName)) {
                    latitude = latLngData.getJSONObject(i).getString("latitude");
                    longitude = latLngData.getJSONObject(i).getString("longitude");
                    break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Flag files are opened from country_flags/. An unreadable file yields null, which clears
        // both image views rather than leaving the previous flag in them.
        Drawable flagDrawable = loadDrawableFromAssets(activityContext, "country_flags/" + flag);
        frontFlagView.setImageDrawable(flagDrawable);
        backFlagView.setImageDrawable(flagDrawable);
    }

    /**
     * The stream is closed by try-with-resources whether or not decoding succeeds, and any
     * exception, including a missing file, becomes a null result.
     */
    private Drawable loadDrawableFromAssets(Context context, String path) {

        try {
            try (InputStream ims = context.getAssets().open(path)) {
                // load image as Drawable
                return Drawable.createFromStream(ims, null);
            }
        } catch (Exception ex) {
            return null;
        }
    }

    public void closeCountryInfoDialog(View view) {
        // Only hides the dialog; its text stays until the next click clears and refills it.
        countryInfoDialog.dismiss();
    }

    public void ivciback(View view) {
        finish();
    }

    /**
     * Reads countrydata/<fileName>.json in one read sized by available() and decodes it as UTF-8.
     * On IOException it returns null instead of throwing.
     */
    public String loadJSONFromAsset(String fileName) {
        String json = null;
        try {
            InputStream is = getAssets().open("countrydata/" + fileName + ".json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Sends the coordinates from the last country lookup as String extras "cLat" and "cLng". These
     * are null if the last country has no entry.
     */
    public void locateOnMap(View view) {
        // The dialog is dismissed first, so returning from the map shows the country list, not the
        // old details.
        countryInfoDialog.dismiss();
        Intent intent = new Intent(this, CountryOnMap.class);
        intent.putExtra("cLat", latitude);
        intent.putExtra("cLng", longitude);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        Animatoo.animateCard(this);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // setOptionalIconsVisible is a restricted support-library call, which the RestrictedApi
        // suppression covers; it lets overflow items show their icons.
        if (menu instanceof MenuBuilder) {
            MenuBuilder m = (MenuBuilder) menu;
            //flag if you want icons to appear or not
            m.setOptionalIconsVisible(true);
        }

        // Re-reads the purchase flag each time the menu is built, so the remove-ad item is hidden
        // once "purchased" is true.
        SharedPreferences billingPrefs = getSharedPreferences("billingPref", MODE_PRIVATE);
        boolean isAdsDisabled = billingPrefs.getBoolean("purchased", false);
        if (isAdsDisabled) {
            menu.findItem(R.id.action_remove_ad).setVisible(false);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        Intent intent; //All cases use this var

        switch (item.getItemId()) {

            case R.id.action_remove_ad:
                // Nothing happens unless Utill.verifyConection returns true. A user whose flag is
                // already set only gets a toast; otherwise InAppPurchase runs the purchase flow.
                if (Utill.verifyConection(CountryInfoActivity.this)) {
                    if (billingPrefs.getBoolean("purchased", false)) {
                        Toast.makeText(activityContext, "Already Activated", Toast.LENGTH_SHORT).show();
                    } else {
                        inAppPurchase.productPurchase();
                    }
                }
                break;

            case R.id.action_share:
                intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // Shares plain text that ends with a store link built from this app's package
                // name.
                intent.putExtra(Intent.EXTRA_SUBJECT, "Live Street View Navigation");
                intent.putExtra(Intent.EXTRA_TEXT, "Hi, \n" +
                        "I am using this application for Streetview,\n" +
                        "You can download this application from the link given below:\n" +
                        " https://play.google.com/store/apps/details?id=" + getPackageName());
                intent.setType("text/plain");
                startActivity(intent);
                break;

            case R.id.action_rate:
                intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id="
                                + getPackageName()));
                startActivity(intent);
                break;

            case R.id.action_moreapps:
                intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer"));
                // Checking resolveActivity first avoids an ActivityNotFoundException when no app
                // can open the link; a toast is shown instead. Only this case makes that check.
                if (intent.resolveActivity(activityContext.getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    Utill.showToast(activityContext, "No Intent available to handle action..");
                }
                break;

            case R.id.action_privacy:
                showingPrivacyPolicy();
                break;

            case R.id.action_references:
                // Opens ReferencesActivity on top of this screen without finishing it.
                intent = new Intent(this, ReferencesActivity.class);
                startActivity(intent);
                break;

        }

        // Every case breaks out to here, so the superclass result is returned for all items,
        // handled or not.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        billingPrefs.getBoolean("purchased", false);
        // isResumed starts false in initView and becomes true on each resume.
        isResumed = true;
    }

}
