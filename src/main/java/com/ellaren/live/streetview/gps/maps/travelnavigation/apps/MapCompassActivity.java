/*
 * Shows a compass over a Google map centred on a location passed in the starting intent, with a
 * row of cards that switch the map type. onCreate wires the views, starts the asynchronous map
 * load and, unless a purchase flag is stored, loads a banner ad. onMapReady later moves the camera
 * once the map exists. Between onResume and onPause the activity receives orientation sensor
 * events, and each one rotates the compass image and rewrites the heading label. The options menu
 * opens store, privacy, references and share screens and starts the ad-removal purchase, with the
 * "purchased" flag in the "billingPref" preferences deciding whether ads and the remove-ad item
 * appear.
 */
package com.ellaren.live.streetview.gps.maps.travelnavigation.apps;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.ellaren.live.streetview.gps.maps.travelnavigation.apps.utils.FaceBookAds;
import com.ellaren.live.streetview.gps.maps.travelnavigation.apps.utils.GlobalAds;
import com.ellaren.live.streetview.gps.maps.travelnavigation.apps.utils.SharedPreferencesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.Objects;

public class MapCompassActivity extends AppCompatActivity implements OnMapReadyCallback, SensorEventListener {

    /**
     * True only between onResume and onPause, the same span in which the sensor listener is
     * registered.
     */
    boolean isResumed = false;

    /**
     * Shown only from onMapReady when no usable location was passed, and dismissed in onDestroy.
     */
    ProgressDialog progressDialog;
    ImageView backButton;
    ImageView proButton;
    CardView mapCard;
    CardView hybridCard;
    CardView satelliteCard;
    CardView terrainCard;
    TextView latText;
    TextView lngText;
    View mapView;
    RelativeLayout overlayLayout;
    Context context;
    SupportMapFragment mapFragment;
    private GoogleMap mMap;
    double latitude;
    double longitude;
    private SensorManager sensorManager;
    /**
     * Rotation in degrees that the compass image was last animated to, the negative of the
     * heading. It becomes the start angle of the next animation, so each turn continues from where
     * the previous one ended.
     */
    private float currentDegree = 0f;
    private ImageView compassImage;
    private TextView angleText;
    /**
     * Heading shown in the label, the negation of currentDegree, so always a whole number.
     */
    double degrees;
    private InAppPurchase inAppPurchase;
    /**
     * The editor and the reader below both use the "billingPref" file, whose "purchased" flag
     * gates the ads and the remove-ad menu item.
     */
    SharedPreferences.Editor prefsEditor;
    SharedPreferences billingPrefs;
    GlobalAds globalAds;
    FaceBookAds faceBookAds;
    /**
     * The default of 2 is replaced in onCreate by the stored value; 2 selects GlobalAds, 1 selects
     * FaceBookAds, and any other value shows no banner.
     */
    Long bannerPriority = 2L;
    SharedPreferencesUtil prefsUtil = null;

    /**
     * Copies the "mLat" and "mLng" extras into the fields that onMapReady reads; a missing extra
     * yields 0, which onMapReady treats as no location.
     */
    private void gettingLatLngIntent() {
        try {
            latitude = getIntent().getDoubleExtra("mLat", 0);
            longitude = getIntent().getDoubleExtra("mLng", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showingPrivacyPolicy() {

        Uri uri = Uri.parse("https://developer.example/privacy-policy/");
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    @SuppressLint("MissingPermission")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorcompass));
        try {
            // getSupportActionBar returns null when the theme has no action bar; the empty catch
            // swallows the resulting NullPointerException so the screen still opens.
            getSupportActionBar().hide();
        } catch (Exception e) {
        }
        setContentView(R.layout.activity_map_compass);
        inAppPurchase = new InAppPurchase(this);
        prefsUtil = new SharedPreferencesUtil(this);
        bannerPriority = prefsUtil.getBannerPriority();
        overlayLayout = findViewById(R.id.rlc);
        backButton = findViewById(R.id.ivback);
        proButton = findViewById(R.id.mappro);
        mapView = findViewById(R.id.map);
        latText = findViewById(R.id.tvlat);
        lngText = findViewById(R.id.tvlng);
        // The labels show the raw extras through Double.toString, so a missing extra appears as
        // "0.0".
        Double passedLatitude = getIntent().getDoubleExtra("mLat", 0);
        Double passedLongitude = getIntent().getDoubleExtra("mLng", 0);
        latText.setText(passedLatitude.toString());
        lngText.setText(passedLongitude.toString());
        // Map and overlay start hidden; only the pro button below makes them visible.
        mapView.setVisibility(View.GONE);
        overlayLayout.setVisibility(View.GONE);

        inAppPurchase = new InAppPurchase(this);
        prefsEditor = getSharedPreferences("billingPref", Context.MODE_PRIVATE).edit();
        billingPrefs = getSharedPreferences("billingPref", MODE_PRIVATE);

        context = this;

        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // requireNonNull fails at once with a NullPointerException if the layout holds no map
        // fragment; otherwise getMapAsync calls onMapReady once the map is ready.
        Objects.requireNonNull(mapFragment).getMapAsync(this);

        compassImage = findViewById(R.id.ivcompass);
        angleText = findViewById(R.id.tvangle);
        mapCard=findViewById(R.id.cvmap);
        hybridCard=findViewById(R.id.cvhybrid);
        satelliteCard=findViewById(R.id.cvsatellite);
        terrainCard=findViewById(R.id.cvterrain);

        progressDialog = new ProgressDialog(this);
        SpannableString waitMessage = new SpannableString("Please Wait...");
        // The span enlarges the whole message to 1.5 times the dialog's normal text size.
        waitMessage.setSpan(new RelativeSizeSpan(1.5f), 0, waitMessage.length(), 0);
        progressDialog.setMessage(waitMessage);
        progressDialog.setCancelable(true);

        // initialize your android device sensor capabilities
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

        // Ads load only when no purchase is recorded, and then only for banner priority 1 or 2,
        // both into the same container.
        if (!getSharedPreferences("billingPref", Context.MODE_PRIVATE).getBoolean("purchased", false)) {
            if (bannerPriority == 2) {
                globalAds = new GlobalAds(this);
                globalAds.loadBannerAds((FrameLayout) findViewById(R.id.adViewContainer));
            }
            if (bannerPriority == 1) {
                faceBookAds = new FaceBookAds(this);
                faceBookAds.loadfacebookbanner((FrameLayout) findViewById(R.id.adViewContainer));
            }
        }

        proButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // map and overlay are shown or hidden together
                int visibility = mapView.getVisibility() == View.GONE ? View.VISIBLE : View.GONE;
                mapView.setVisibility(visibility);
                overlayLayout.setVisibility(visibility);
            }
        });

        mapCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mMap is assigned only in onMapReady, so these card handlers do nothing until the
                // map has loaded.
                if (mMap == null) return;
                mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                // Normal and terrain maps get a black heading label, while hybrid and satellite
                // get white. The version test uses Resources.getColor below API 23 and
                // ContextCompat from 23 on.
                angleText.setTextColor( Build.VERSION.SDK_INT < 23 ? getResources().getColor(android.R.color.black) : ContextCompat.getColor(MapCompassActivity.this.context, android.R.color.black));
            }
        });

        terrainCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mMap == null) return;
                mMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                angleText.setTextColor( Build.VERSION.SDK_INT < 23 ? getResources().getColor(android.R.color.black) : ContextCompat.getColor(MapCompassActivity.this.context, android.R.color.black));
            }
        });

        hybridCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mMap == null) return;
                mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                angleText.setTextColor( Build.VERSION.SDK_INT < 23 ? getResources().getColor(android.R.color.white) : ContextCompat.getColor(MapCompassActivity.this.context, android.R.color.white));
            }
        });

        satelliteCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mMap == null) return;
                mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                angleText.setTextColor( Build.VERSION.SDK_INT < 23 ? getResources().getColor(android.R.color.white) : ContextCompat.getColor(MapCompassActivity.this.context, android.R.color.white));
            }
        });

        // finish closes this screen, and the activity below it in the back stack reappears.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Fills latitude and longitude, which onMapReady reads to place the camera.
        gettingLatLngIntent();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);

        // Only the AppCompat MenuBuilder offers setOptionalIconsVisible; with it set, item icons
        // are drawn in the overflow list as well.
        if (menu instanceof MenuBuilder) {
            MenuBuilder menuBuilder = (MenuBuilder) menu;
            menuBuilder.setOptionalIconsVisible(true);
        }
        // With a recorded purchase the remove-ad entry is hidden when the menu is built.
        if (getSharedPreferences("billingPref", Context.MODE_PRIVATE).getBoolean("purchased", false)) {
            menu.findItem(R.id.action_remove_ad).setVisible(false);
        }
        return true;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(GoogleMap map) {
        mMap = map;

        // Camera setup runs only when fine or coarse location permission is granted; otherwise the
        // map keeps its default view and type.
        if (ContextCompat.checkSelfPermission(MapCompassActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(MapCompassActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
             mMap.setMyLocationEnabled(false);
            UiSettings uiSettings = mMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(true);
            // The single & evaluates both sides, and the camera moves only if both coordinates are
            // nonzero. For example, (51.5, 0.0) counts as missing and shows the wait dialog
            // instead.
            if (latitude != 0 & longitude != 0) {
                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(new LatLng(latitude, longitude))      // Sets the center of the map to the passed location
                        .zoom(16).build();
                // animateCamera moves the view smoothly to the passed point at zoom 16 rather than
                // jumping there.
                mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

            } else {
                // Nothing here brings a location later, so the user dismisses the dialog by
                // tapping outside or pressing back.
                progressDialog.show();
            }
            mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        Intent intent = null;
        // Every branch breaks to the superclass call, so the method returns whatever the base
        // class returns for the item.
        switch (item.getItemId()) {

            case R.id.action_moreapps:
                Intent implicitIntent1 = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
                try {

                    //check for activity to handle the intent
                    if (implicitIntent1.resolveActivity(getPackageManager()) != null) {
                        startActivity(implicitIntent1);
                    } else {
                        Utill.showToast(this, "No Intent available to handle action..");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.action_rate:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(intent);
                break;

            case R.id.action_privacy:
                showingPrivacyPolicy();
                break;
            case R.id.action_references:
                intent = new Intent(this, ReferencesActivity.class);
                startActivity(intent);
                break;
            case R.id.action_remove_ad:
                // The purchase flow starts only when Utill.verifyConection returns true and the
                // flag is unset; an already set flag only shows a toast.
                if (Utill.verifyConection(this)) {

                    if (billingPrefs.getBoolean("purchased", false)) {
                        Toast.makeText(context, "Already Activated", Toast.LENGTH_SHORT).show();
                    } else {
                        inAppPurchase.productPurchase();
                    }
                }

                break;

            case R.id.action_share:
                Intent intent1 = new Intent();
                intent1.setAction(Intent.ACTION_SEND);
                intent1.putExtra(Intent.EXTRA_SUBJECT, "Live Street View Navigation");
                intent1.putExtra(Intent.EXTRA_TEXT, "Hi, \nI am using this application for Streetview,"
                        + "\nYou can download this application from the link given below:\n"
                        +
                        " https://play.google.com/store/apps/details?id="
                        + getPackageName()
                );
                // The text/plain type offers the message to any app that accepts shared text.
                intent1.setType("text/plain");
                try {
                    //check for activity to handle the intent
                    if (intent1.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent1);
                    } else {
                        Utill.showToast(this, "No Intent available to handle action..");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onPause() {
        super.onPause();
        this.isResumed = false;
        // Unregistering stops sensor events while the screen is not in the foreground, so
        // onSensorChanged does not update the views of a paused activity.
        sensorManager.unregisterListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.isResumed = true;
        // Registration happens on every resume to pair with the unregister in onPause; for
        // TYPE_ORIENTATION, values[0] is the azimuth in degrees.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        // get the angle around the z-axis rotated
        float degree = Math.round(event.values[0]);
        // Worked example: values[0] = 45.6 rounds to 46. The image animates about its centre from
        // the previous currentDegree to -46, currentDegree becomes -46 and degrees becomes 46.0,
        // giving "46.0° NE".
        RotateAnimation rotateAnimation = new RotateAnimation(
                currentDegree,
                -degree,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);

        // keep the final rotation after the animation ends
        rotateAnimation.setFillAfter(true);
        currentDegree = -degree;

        // set angle text view text
        degrees = -currentDegree;
        // Because the reading was rounded, the ranges only ever see whole numbers, and the gaps
        // such as 90 to 91 are never hit. Since degrees is a double, labels carry ".0". In Java,
        // -0.0 == 0.0 is true, so a heading of 0 displays as "0° NE".
        if (degrees >= 0 && degrees <= 90) {
            angleText.setText(degrees == -0.0 ? "0° NE" : degrees + "° NE");
        } else if (degrees >= 91 && degrees <= 180) {
            angleText.setText(degrees + "° SE");
        } else if (degrees >= 181 && degrees <= 270) {
            angleText.setText(degrees + "° SW");
        } else if (degrees >= 271 && degrees <= 360) {
            angleText.setText(degrees + "° NW");
        }

        // Each new reading starts a fresh animation, which replaces any animation still running on
        // the image.
        compassImage.startAnimation(rotateAnimation);

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }


    @Override
    protected void onStop() {
        // Only defers to the superclass; the sensor is already released in onPause.
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing would leak its window once the screen is gone.
        progressDialog.dismiss();
        super.onDestroy();
    }
}
