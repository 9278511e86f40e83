/*
 * Stand-in for android-maps-utils' MarkerManager: groups a (stand-in) GoogleMap's markers into
 * collections, each with its own click listener. It is the map's marker click listener and hands
 * each tap to the listener of the collection that holds the marker.
 */
package com.google.maps.android.collections;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class MarkerManager implements GoogleMap.OnMarkerClickListener {
    private final GoogleMap map;
    private final List<Collection> collections = new ArrayList<>();

    public MarkerManager(GoogleMap map) {
        this.map = map;
        map.setOnMarkerClickListener(this);
    }

    public Collection newCollection() {
        Collection collection = new Collection();
        collections.add(collection);
        return collection;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        for (Collection collection : collections) {
            if (collection.markers.contains(marker)) {
                return collection.onMarkerClickListener != null && collection.onMarkerClickListener.onMarkerClick(marker);
            }
        }
        return false;
    }

    public class Collection {
        private final Set<Marker> markers = new LinkedHashSet<>();
        private GoogleMap.OnMarkerClickListener onMarkerClickListener;

        public Marker addMarker(MarkerOptions options) {
            Marker marker = map.addMarker(options);
            markers.add(marker);
            return marker;
        }

        public boolean remove(Marker marker) {
            marker.remove();
            return markers.remove(marker);
        }

        public void setOnMarkerClickListener(GoogleMap.OnMarkerClickListener listener) {
            onMarkerClickListener = listener;
        }
    }
}
