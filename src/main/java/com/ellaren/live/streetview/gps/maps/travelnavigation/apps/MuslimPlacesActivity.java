/*
 * Shows a screen of mosques, each with a handler that opens Street View at a fixed coordinate pair
 * through oenMap. Each handler also passes the place's name for the fallback.
 */
package com.ellaren.live.streetview.gps.maps.travelnavigation.apps;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

/**
 * Famous mosques; each opens Street View at its coordinates, as the famous-places screen does.
 */
public class MuslimPlacesActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorislamic));
        try { getSupportActionBar().hide(); } catch (Exception e) { }
        setContentView(R.layout.activity_muslim_places);
    }

    /**
     * Tries the Maps app first by setting its package on the Street View URI. If no such app can
     * take the intent, startActivity throws and a web map search for the place name opens instead.
     */
    private void oenMap(Uri gmmIntentUri, String placeName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        intent.setPackage("com.google.android.apps.maps");
        try {
            startActivity(intent);
        } catch (Exception e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps/search/" + placeName)));
        }
    }

    public void ivback(View view) {
        finish();
    }

    public void ivMasjidAlHaram(View view) {
        // Each handler passes cbll as latitude,longitude, and a name that only the fallback search
        // uses.
        oenMap(Uri.parse("google.streetview:cbll=21.4225,39.8262"), "Masjid al-Haram");
    }

    public void ivMasjidAnNabawi(View view) {
        oenMap(Uri.parse("google.streetview:cbll=24.4672,39.6112"), "Masjid an-Nabawi");
    }

    public void ivAlAqsa(View view) {
        oenMap(Uri.parse("google.streetview:cbll=31.7761,35.2358"), "Al-Aqsa Mosque");
    }

    public void ivSheikhZayed(View view) {
        oenMap(Uri.parse("google.streetview:cbll=24.4128,54.4750"), "Sheikh Zayed Grand Mosque");
    }

    public void ivBlueMosque(View view) {
        oenMap(Uri.parse("google.streetview:cbll=41.0054,28.9768"), "Blue Mosque");
    }
}
