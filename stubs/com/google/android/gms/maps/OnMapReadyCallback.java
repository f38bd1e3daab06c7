// Stand-in for the Google Maps SDK (play-services-maps), whose renderer needs Google Play services,
// which can't run here.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
