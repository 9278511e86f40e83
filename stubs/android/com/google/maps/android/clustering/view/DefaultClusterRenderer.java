/*
 * Stand-in for android-maps-utils' DefaultClusterRenderer: shows each item of the (stand-in)
 * ClusterManager as its own marker, no clusters, calling the subclass hooks as the library does.
 */
package com.google.maps.android.clustering.view;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class DefaultClusterRenderer<T extends ClusterItem> {
    private final ClusterManager<T> clusterManager;
    private final Map<T, Marker> shownMarkers = new LinkedHashMap<>();

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.clusterManager = clusterManager;
    }

    protected void onBeforeClusterItemRendered(@NonNull T item, @NonNull MarkerOptions markerOptions) {}

    protected void onClusterItemRendered(@NonNull T clusterItem, @NonNull Marker marker) {}

    /** Called by the stand-in ClusterManager: markers for new items, none for items gone. */
    public void render(Set<T> items) {
        for (T item : new ArrayList<>(shownMarkers.keySet())) {
            if (!items.contains(item)) clusterManager.getMarkerCollection().remove(shownMarkers.remove(item));
        }
        for (T item : items) {
            if (shownMarkers.containsKey(item)) continue;
            MarkerOptions options = new MarkerOptions().position(item.getPosition());
            if (item.getTitle() != null) options.title(item.getTitle());
            if (item.getSnippet() != null) options.snippet(item.getSnippet());
            if (item.getZIndex() != null) options.zIndex(item.getZIndex());
            onBeforeClusterItemRendered(item, options);
            Marker marker = clusterManager.getMarkerCollection().addMarker(options);
            shownMarkers.put(item, marker);
            onClusterItemRendered(item, marker);
        }
    }

    /** Called by the stand-in ClusterManager when another renderer takes over. */
    public void clear() {
        for (Marker marker : shownMarkers.values()) clusterManager.getMarkerCollection().remove(marker);
        shownMarkers.clear();
    }
}
