/*
 * Stand-in for the Google Maps SDK's Polyline: a line on a (stand-in) GoogleMap. remove() takes it
 * off the map it was added to.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class Polyline {
    private final Collection<Polyline> shownOn;
    private final List<LatLng> points;
    private final float width;
    private final int color;

    /** Made by the map's addPolyline; shownOn is the map's polyline list. */
    public Polyline(PolylineOptions options, Collection<Polyline> shownOn) {
        this.shownOn = shownOn;
        this.points = new ArrayList<>(options.getPoints());
        this.width = options.getWidth();
        this.color = options.getColor();
    }

    public List<LatLng> getPoints() { return points; }
    public float getWidth() { return width; }
    public int getColor() { return color; }

    public void remove() {
        shownOn.remove(this);
    }
}
