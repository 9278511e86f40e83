/*
 * Stand-in for android-maps-utils' ClusterItem: an item the (stand-in) ClusterManager shows as a
 * marker. Same shape as the library's 3.x/4.x interface, which the app's items implement.
 */
package com.google.maps.android.clustering;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {
    @NonNull
    LatLng getPosition();

    @Nullable
    String getTitle();

    @Nullable
    String getSnippet();

    @Nullable
    Float getZIndex();
}
