/*
 * Stand-in for the Google Maps SDK's BitmapDescriptor: names a marker image, a drawable resource or
 * the default pin. The map decodes it when a marker is added with it.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /** The drawable resource, or 0 for the default pin. */
    public int getResourceId() {
        return resourceId;
    }
}
