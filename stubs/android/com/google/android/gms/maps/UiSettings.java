/*
 * Stand-in for the Google Maps SDK's UiSettings: keeps the map's control switches the code sets.
 * Nothing is drawn, so the switches only record their state.
 */
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean zoomControlsEnabled;
    private boolean compassEnabled = true;
    private boolean myLocationButtonEnabled = true;
    private boolean mapToolbarEnabled = true;
    private boolean indoorLevelPickerEnabled = true;

    UiSettings() {}

    public boolean isZoomControlsEnabled() { return zoomControlsEnabled; }
    public void setZoomControlsEnabled(boolean enabled) { zoomControlsEnabled = enabled; }

    public boolean isCompassEnabled() { return compassEnabled; }
    public void setCompassEnabled(boolean enabled) { compassEnabled = enabled; }

    public boolean isMyLocationButtonEnabled() { return myLocationButtonEnabled; }
    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButtonEnabled = enabled; }

    public boolean isMapToolbarEnabled() { return mapToolbarEnabled; }
    public void setMapToolbarEnabled(boolean enabled) { mapToolbarEnabled = enabled; }

    public boolean isIndoorLevelPickerEnabled() { return indoorLevelPickerEnabled; }
    public void setIndoorLevelPickerEnabled(boolean enabled) { indoorLevelPickerEnabled = enabled; }
}
