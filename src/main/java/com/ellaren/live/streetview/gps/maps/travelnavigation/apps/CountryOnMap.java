/*
 * Shows one country on a map: it parses the cLat and cLng string extras into a point, adds a
 * marker there and moves the camera to it at zoom 5.
 */
package com.ellaren.live.streetview.gps.maps.travelnavigation.apps;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * The map centred on a country, from the cLat/cLng string extras of the country info screen, with
 * a marker there.
 */
public class CountryOnMap extends AppCompatActivity implements OnMapReadyCallback {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorcountryinfo));
        try { getSupportActionBar().hide(); } catch (Exception e) { }
        setContentView(R.layout.activity_country_on_map);
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {
            // A missing extra reaches Double.parseDouble as null and throws NullPointerException,
            // and text that is not a number throws NumberFormatException. Both are caught below,
            // so the map keeps its default view and only a toast appears. Both values are parsed
            // before the marker is added, so no marker is placed for a half-valid pair.
            LatLng country = new LatLng(Double.parseDouble(getIntent().getStringExtra("cLat")),
                    Double.parseDouble(getIntent().getStringExtra("cLng")));
            googleMap.addMarker(new MarkerOptions().position(country));
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(country, 5));
        } catch (NullPointerException | NumberFormatException e) {
            Utill.showToast(this, "Location of this country is not known");
        }
    }

    public void ivback(View view) {
        finish();
    }
}
