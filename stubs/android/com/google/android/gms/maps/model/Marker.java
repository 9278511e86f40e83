/*
 * Stand-in for the Google Maps SDK's Marker: a marker on a (stand-in) GoogleMap. It keeps what the
 * code sets on it; remove() takes it off the map it was added to.
 */
package com.google.android.gms.maps.model;

import java.util.Collection;

public final class Marker {
    private final Collection<Marker> shownOn;
    private LatLng position;
    private String title;
    private String snippet;
    private final BitmapDescriptor icon;
    private final float zIndex;
    private Object tag;

    /** Made by the map's addMarker; shownOn is the map's marker list. */
    public Marker(MarkerOptions options, Collection<Marker> shownOn) {
        this.shownOn = shownOn;
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
        this.icon = options.getIcon();
        this.zIndex = options.getZIndex();
    }

    public LatLng getPosition() { return position; }
    public void setPosition(LatLng position) { this.position = position; }

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }

    public String getSnippet() { return snippet; }
    public void setSnippet(String snippet) { this.snippet = snippet; }

    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }

    public BitmapDescriptor getIcon() { return icon; }

    public float getZIndex() { return zIndex; }

    public void remove() {
        shownOn.remove(this);
    }
}
