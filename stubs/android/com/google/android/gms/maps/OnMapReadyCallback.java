/*
 * Stand-in for the Google Maps SDK's OnMapReadyCallback: the callback SupportMapFragment.getMapAsync
 * answers once its map exists.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
