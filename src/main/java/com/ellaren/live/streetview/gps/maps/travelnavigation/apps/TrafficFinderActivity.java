/*
 * Shows a map centred on a latitude and longitude passed in the starting intent, in a mode chosen
 * by the "traffic" extra. "myloc" styles the screen for the user's own location and keeps the
 * share button; any other value uses traffic styling and hides sharing. onCreate reads the extras,
 * styles the views, asks for the map asynchronously, loads a banner unless the "purchased" flag in
 * "billingPref" is set, and wires the cards. onMapReady stores the map in mMap, which the camera
 * and map-type cards need. The options menu covers ad removal by purchase, rating, sharing,
 * references and the privacy policy.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.ellaren.live.streetview.gps.maps.travelnavigation.apps.utils.FaceBookAds;
import com.ellaren.live.streetview.gps.maps.travelnavigation.apps.utils.GlobalAds;
import com.ellaren.live.streetview.gps.maps.travelnavigation.apps.utils.SharedPreferencesUtil;
import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.analytics.FirebaseAnalytics;

public class TrafficFinderActivity extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * Assigned only in onMapReady, so it is null from onCreate until the map fragment delivers the
     * map; every card listener checks it first.
     */
    private GoogleMap mMap;
    Context context;
    /**
     * Filled from the "mLat" and "mLng" extras with a default of 0.0, so a missing extra places
     * the marker and camera at 0,0.
     */
    Double latitude;
    Double longitude;
    CardView myLocationCard;
    CardView normalMapCard;
    CardView hybridMapCard;
    CardView satelliteMapCard;
    CardView terrainMapCard;
    /**
     * Starts at 2 but is replaced in onCreate by the stored priority; 1 and 2 pick a banner
     * source, any other value shows none.
     */
    Long bannerPriority = 2L;
    boolean resumed;
    GlobalAds globalAds;
    FaceBookAds faceBookAds;
    private InAppPurchase inAppPurchase;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    boolean purchased = false;
    SharedPreferencesUtil preferencesUtil = null;
    FirebaseAnalytics analytics;
    ImageView backButton;
    RelativeLayout shareLocationButton;
    ConstraintLayout bottomBar;
    TextView titleText;
    Toolbar toolbar;
    RelativeLayout adLayout;
    String mode;
    /**
     * Tries a geo query aimed at the maps app package first; if starting it throws, for instance
     * because no activity handles that package, it retries with a web maps intent that names no
     * package.
     */
    private void openAddressInMaps(String strAddress){

        String map = "geo:0,0?q=" + strAddress;
        Intent navigation = new Intent(Intent.ACTION_VIEW, Uri.parse(map));
        navigation.setPackage("com.google.android.apps.maps");
        try {
            startActivity(navigation);
        }catch (Exception e){
            String mapurl = "http://maps.google.com/maps?daddr=strAddress"+ strAddress;
            Intent mapsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mapurl));
            startActivity(mapsIntent);
        }



    }

    /**
     * Opens the privacy policy page in whatever activity handles a view intent for a web address.
     */
    private void showingPrivacyPolicy(){
        Uri uri = Uri.parse("https://privacy.example/privacy-policy/");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);startActivity(intent);
    }

    /**
     * Closes the screen; takes a View so it has the signature of a handler named in a layout's
     * onClick attribute.
     */
    public void ivtfback(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        Animatoo.animateCard(context);
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility", "UseRequireInsteadOfGet", "MissingPermission"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The value is compared with "myloc" here and with "traffic" in onMapReady, so any third
        // value gets traffic colours but no traffic layer.
        mode = getIntent().getStringExtra("traffic");
        if (mode.equals("myloc")){
            getWindow().setStatusBarColor(ContextCompat.getColor(getBaseContext(),R.color.colormyloc));
        }else
            getWindow().setStatusBarColor(ContextCompat.getColor(getBaseContext(),R.color.colortraffic));

        // getSupportActionBar can return null; the exception is swallowed so a missing action bar
        // does not stop the screen from being created.
        try {
            getSupportActionBar().hide();
        }catch (Exception e){

        }
        setContentView(R.layout.activity_traffic_finder);
        context = this;
        preferencesUtil = new SharedPreferencesUtil(this);
        bannerPriority = preferencesUtil.getBannerPriority();
        inAppPurchase = new InAppPurchase(this);
        // Both the editor and the reader use the same "billingPref" file, whose "purchased" flag
        // also controls ads here and the remove-ad menu item.
        prefsEditor = getSharedPreferences("billingPref", MODE_PRIVATE).edit();
        prefs = getSharedPreferences("billingPref", MODE_PRIVATE);

        titleText = findViewById(R.id.title);
        myLocationCard = findViewById(R.id.cvmyloc);
        normalMapCard = findViewById(R.id.cvmap);
        hybridMapCard = findViewById(R.id.cvhybrid);
        satelliteMapCard = findViewById(R.id.cvsatellite);
        terrainMapCard = findViewById(R.id.cvterrain);
        bottomBar = findViewById(R.id.bottombar);
        adLayout = findViewById(R.id.adLayout);
        toolbar = findViewById(R.id.toolbar);
        backButton = findViewById(R.id.ivback);
        shareLocationButton = findViewById(R.id.sharelocationbutton);
        latitude = getIntent().getDoubleExtra("mLat", 0.0);
        longitude = getIntent().getDoubleExtra("mLng", 0.0);
        // In "myloc" mode the bottom bar is hidden and sharing stays available; otherwise sharing
        // is hidden and the bottom bar stays.
        if (mode.equals("myloc")){
            adLayout.setBackgroundColor(getResources().getColor(R.color.colormyloc));
            bottomBar.setVisibility(View.GONE);
            toolbar.setBackgroundColor(getResources().getColor(R.color.colormyloc));
            titleText.setText("My Location");
        }else {
            adLayout.setBackgroundColor(getResources().getColor(R.color.colortraffic));
            toolbar.setBackgroundColor(getResources().getColor(R.color.colortraffic));
            titleText.setText("Traffic Update");
            shareLocationButton.setVisibility(View.GONE);
        }


        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map arrives later in onMapReady, so mMap stays null until then and the card
        // listeners below do nothing before it is set.
        mapFragment.getMapAsync(this);
        resumed=false;

        // Ads load only without a purchase. For example, priority 1 loads a FaceBookAds banner
        // into adViewContainer, priority 2 a GlobalAds banner, and priority 3 loads nothing.
        if (prefs.getBoolean("purchased", false)) {
            purchased = true;
        } else {
            if (bannerPriority == 1) {
                faceBookAds = new FaceBookAds(this);
                faceBookAds.loadfacebookbanner((FrameLayout) findViewById(R.id.adViewContainer));
            }
            if (bannerPriority == 2) {
                globalAds = new GlobalAds(this);
                globalAds.loadBannerAds((FrameLayout) findViewById(R.id.adViewContainer));
            }
        }

        shareLocationButton.setOnClickListener(v -> {
            // Passes the coordinates read from the intent, not any later camera position, under
            // the "LatitudeG" and "LongitudeG" keys.
            Intent shareLocationIntent = new Intent(TrafficFinderActivity.this, ShareLocationActivity.class).putExtra("LatitudeG",latitude).putExtra("LongitudeG",longitude);
            startActivity(shareLocationIntent);
        });

        // Logs one analytics event each time the screen is created, with the activity label in the
        // bundle.
        analytics = FirebaseAnalytics.getInstance(this);
        Bundle payload = new Bundle();
        payload.putString("My_Activity", "InstantStreetview_activity");
        analytics.logEvent("instant_streetview_activity_event", payload);

        myLocationCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMap == null) return;
                // Recentres on the starting coordinates at zoom 15, the same view onMapReady sets
                // first, so this undoes any panning or zooming.
                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(new LatLng(latitude, longitude))      // Sets the center of the map to location user
                        .zoom(15)                   // Sets the zoom
                        .build();                   // Creates a CameraPosition from the builder
                mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            }
        });

        normalMapCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mMap == null) return;
                mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            }
        });

        terrainMapCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mMap == null) return;
                mMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
            }
        });

        hybridMapCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mMap == null) return;
                mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
            }
        });

        satelliteMapCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mMap == null) return;
                mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Only the support library's MenuBuilder can show icons in the overflow menu, which is a
        // restricted API, hence the cast and the suppressed lint check.
        if (menu instanceof MenuBuilder) {
            MenuBuilder m = (MenuBuilder) menu;
            //noinspection RestrictedApi
            m.setOptionalIconsVisible(true);
        }
        // The flag is read only when the menu is built, so the remove-ad item stays visible until
        // the menu is created again after a purchase.
        SharedPreferences preferences = getSharedPreferences("billingPref", MODE_PRIVATE);
        if (preferences.getBoolean("purchased", false)){
            menu.findItem(R.id.action_remove_ad).setVisible(false);
        }

        return true;
    }
    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        mMap = googleMap;
        // The traffic layer needs the exact string "traffic"; "myloc" and other values show a
        // plain map.
        if (mode.equals("traffic")) {
            mMap.setTrafficEnabled(true);
        }

        // Add a marker at the given location and move the camera
        LatLng myLocation = new LatLng(latitude, longitude);
        // The marker and the first camera move use the same coordinates at zoom 15, so the marker
        // starts at the centre of the screen.
        mMap.addMarker(new MarkerOptions().position(myLocation).title("My Location"));
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(myLocation, 15));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;

        switch (item.getItemId()) {

            // Nothing happens unless Utill.verifyConection passes; then an existing purchase shows
            // a toast, otherwise the purchase flow starts.
            case R.id.action_remove_ad:
                if (Utill.verifyConection(this)) {
                    if (prefs.getBoolean("purchased", false)) {
                        Toast.makeText(context, "Already Activated", Toast.LENGTH_SHORT).show();

                    } else {
                        inAppPurchase.productPurchase();
                    }
                }
                break;
            case R.id.action_rate:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(intent);
                break;
            case R.id.action_moreapps:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
                // Checks that some activity can handle the store link before starting it, and
                // shows a toast instead when none can.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    Utill.showToast(context, "No Intent available to handle action..");
                }
                break;


            case R.id.action_share:
                // Sends plain text with a subject and a store link built from this app's own
                // package name, so the link follows the installed package.
                intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_SUBJECT, "Live Street View Navigation");
                intent.putExtra(Intent.EXTRA_TEXT, "Hi, \nI am using this application for Streetview,\n" +
                        "You can download this application from the link given below:\n https://play.google.com/store/apps/details?id=" + getPackageName());
                intent.setType("text/plain");
                startActivity(intent);
                break;

            case R.id.action_references:
                intent=new Intent(this, ReferencesActivity.class);
                startActivity(intent);
                break;

            case R.id.action_privacy:
                showingPrivacyPolicy();
                break;



        }
        // Every branch falls through to here, so the value returned is always the superclass
        // result, even for items handled above.
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onResume() {
        super.onResume();
        prefs.getBoolean("purchased",false);
        // Set true on every resume and reset to false in onCreate.
        resumed=true;
    }
}
