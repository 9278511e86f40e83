/*
 * Stand-in for the Google Maps SDK's BitmapDescriptorFactory: marker images from a drawable resource
 * or the default pin. As on a device, the resource is decoded (BitmapFactory.decodeResource) when a
 * marker is added with it, and one that is no bitmap fails there.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {}

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }

    public static BitmapDescriptor defaultMarker() {
        return new BitmapDescriptor(0);
    }
}
