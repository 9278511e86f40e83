/*
 * Stand-in for android-maps-utils' ClusterManager, which needs the real map. It forms no clusters:
 * cluster() shows every item as its own marker in getMarkerCollection(), made through the renderer's
 * hooks (onBeforeClusterItemRendered, then onClusterItemRendered), and takes off the markers of
 * items removed since. Marker clicks go to that collection's click listener; the cluster click
 * listener is kept but never called, as no cluster is formed. A camera idle re-renders, as the
 * library re-clusters.
 */
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.collections.MarkerManager;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener {
    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    private final Set<T> items = new LinkedHashSet<>();
    private final MarkerManager.Collection markerCollection;
    private DefaultClusterRenderer<T> renderer;
    private OnClusterClickListener<T> onClusterClickListener;

    public ClusterManager(Context context, GoogleMap map) {
        markerCollection = new MarkerManager(map).newCollection();
        renderer = new DefaultClusterRenderer<>(context, map, this);
    }

    public void setRenderer(DefaultClusterRenderer<T> renderer) {
        this.renderer.clear();
        this.renderer = renderer;
    }

    public MarkerManager.Collection getMarkerCollection() {
        return markerCollection;
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        onClusterClickListener = listener;
    }

    public boolean addItems(Collection<T> items) {
        return this.items.addAll(items);
    }

    public boolean removeItems(Collection<T> items) {
        return this.items.removeAll(items);
    }

    public void cluster() {
        renderer.render(items);
    }

    @Override
    public void onCameraIdle() {
        cluster();
    }
}
