/*
 * Lets the user enter a source and a destination and opens directions between them, with a map of
 * the user's position below the form. Views come from ActivityRouteFinderBinding, and the map
 * arrives asynchronously in onMapReady. The map-type and recentre cards are wired only there. A
 * banner ad loads unless the billingPref purchased flag is set.
 */
package com.ellaren.live.streetview.gps.maps.travelnavigation.apps;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ellaren.live.streetview.gps.maps.travelnavigation.apps.databinding.ActivityRouteFinderBinding;
import com.ellaren.live.streetview.gps.maps.travelnavigation.apps.utils.FaceBookAds;
import com.ellaren.live.streetview.gps.maps.travelnavigation.apps.utils.GlobalAds;
import com.ellaren.live.streetview.gps.maps.travelnavigation.apps.utils.SharedPreferencesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

/**
 * Directions from a source to a destination in the Maps app, with a web map as fallback; the map
 * below shows the user's mLat/mLng.
 */
public class RouteFinderActivity extends AppCompatActivity implements OnMapReadyCallback {
    ActivityRouteFinderBinding binding;
    /**
     * Null until onMapReady runs, and the card listeners that use it are attached only after it is
     * set.
     */
    private GoogleMap mMap;
    /**
     * Built once from the mLat and mLng extras, each 0.0 if absent. It is used for both the first
     * camera position and the recentre card.
     */
    LatLng myLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorroutefinder));
        try { getSupportActionBar().hide(); } catch (Exception e) { }
        binding = ActivityRouteFinderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        myLocation = new LatLng(getIntent().getDoubleExtra("mLat", 0.0), getIntent().getDoubleExtra("mLng", 0.0));

        // The priority picks the banner source: 2 loads through GlobalAds, 1 through FaceBookAds,
        // and any other value loads none.
        Long bannerPriority = new SharedPreferencesUtil(this).getBannerPriority();
        // This is the preference file and key that InAppPurchase sets after a remove-ads purchase,
        // so a buyer gets no banner here.
        if (!getSharedPreferences("billingPref", MODE_PRIVATE).getBoolean("purchased", false)) {
            if (bannerPriority == 2) {
                new GlobalAds(this).loadBannerAds(binding.adViewContainer);
            }
            if (bannerPriority == 1) {
                new FaceBookAds(this).loadfacebookbanner(binding.adViewContainer);
            }
        }
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);

        binding.routefinderstartbtn.setOnClickListener(v -> findRoute());
        binding.ivback.setOnClickListener(v -> finish());
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(myLocation, 15));
        // The map cards act once there is a map to act on.
        binding.cvmap.setOnClickListener(v -> mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL));
        binding.cvsatellite.setOnClickListener(v -> mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE));
        binding.cvhybrid.setOnClickListener(v -> mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID));
        binding.cvterrain.setOnClickListener(v -> mMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN));
        // animateCamera moves smoothly back to the starting point, unlike the instant moveCamera
        // used on first load.
        binding.cvmyloc.setOnClickListener(v -> mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(myLocation, 15)));
    }

    private void findRoute() {
        String source = binding.etfasource.getText().toString().trim();
        String destination = binding.etfadestination.getText().toString().trim();
        // Both fields are trimmed, so input of only spaces is refused with a toast before any
        // intent is built.
        if (source.isEmpty() || destination.isEmpty()) {
            Utill.showToast(this, "Please enter both source and destination");
            return;
        }
        Uri directions = Uri.parse("http://maps.google.com/maps?saddr=" + Uri.encode(source) + "&daddr=" + Uri.encode(destination));
        Intent intent = new Intent(Intent.ACTION_VIEW, directions);
        // The first attempt targets the Maps app. If that can't start, the same directions URI is
        // sent without a package, so any app that handles it can open it.
        intent.setPackage("com.google.android.apps.maps");
        try {
            startActivity(intent);
        } catch (Exception e) {
            startActivity(new Intent(Intent.ACTION_VIEW, directions));
        }
    }
}
