/*
 * Picks a marker icon for each point of interest on a clustered map and attaches the item to its
 * drawn marker. The clustering library calls the first override to fill in the MarkerOptions
 * before an item's marker is created, then calls the second once the Marker exists.
 */
package tw.selnevio.mazu.android.extension.googlemap

import android.content.Context

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

import tw.selnevio.mazu.android.R
import tw.selnevio.mazu.android.data.landing.PoiResponse

class MoreMapClusterRenderer(context: Context, googleMap: GoogleMap, clusterManager: ClusterManager<PoiResponse>) :
    DefaultClusterRenderer<PoiResponse>(context, googleMap, clusterManager) {
    override fun onBeforeClusterItemRendered(item: PoiResponse, markerOptions: MarkerOptions) {
        // The first check that holds wins, so an item matching more than one type gets the icon of
        // the earlier branch.
        val iconResId = when {
            item.isSeven() -> R.drawable.ic_map_maeker_711
            item.isFM() -> R.drawable.ic_map_maeker_fm
            item.isHiLife() -> R.drawable.ic_map_maeker_hilife
            item.isGasStation() -> R.drawable.ic_map_maeker_gas
            item.isShowerCar() -> R.drawable.ic_map_maeker_shower
            item.isYouBikeStation() -> R.drawable.ic_map_maeker_yb_01
            item.isYouBike01() -> R.drawable.ic_map_maeker_yb_02
            item.isYouBike02() -> R.drawable.ic_map_maeker_yb_03
            item.isYouBikeE() -> R.drawable.ic_map_maeker_yb_04
            item.isMedicalStation() -> R.drawable.ic_map_maeker_medical
            else -> null
        }
        // An item matching no type gets the standard map pin instead of a custom icon.
        val bitmap = iconResId?.let { BitmapDescriptorFactory.fromResource(it) } ?: BitmapDescriptorFactory.defaultMarker()
        markerOptions.icon(bitmap)
    }

    override fun onClusterItemRendered(clusterItem: PoiResponse, marker: Marker) {
        // Code holding only the Marker can read the item back from its tag.
        marker.tag = clusterItem
    }
}
