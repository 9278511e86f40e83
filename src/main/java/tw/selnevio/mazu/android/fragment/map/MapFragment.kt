/*
 * Shows a Google map with a marker for the current MazuInfoResponse position, clustered
 * point-of-interest layers, temple markers and three route polylines, all fed by ViewModel state
 * flows collected in observer. The wanted layer set comes from mainViewModel.moreMapStateFlow:
 * each emission is compared with moreMapSelected to fill addMoreMapSelected and
 * removeMoreMapSelected. addPoiMarker, addTempleMarker, addPolyline and addNowPolyline then work
 * through those pending lists. When a layer's list is null they ask mapViewModel for it and
 * return, and the matching flow calls them again once the list arrives. Drawing waits for
 * onMapReady, which sets googleMap, the ClusterManager and its markerCollection, and the day tabs
 * change appUtils.dayType through selectTabAt.
 */
package tw.selnevio.mazu.android.fragment.map

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.evvitec.baselib.extension.collectLatestWithLifecycle
import com.evvitec.baselib.extension.getOrDefault
import com.evvitec.baselib.extension.isNullOrEmpty
import com.evvitec.baselib.extension.isPermissionsGranted
import com.evvitec.baselib.extension.refresh
import com.evvitec.baselib.extension.showDialogFragment
import com.evvitec.baselib.extension.showSnackbar
import com.evvitec.baselib.extension.showToast
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.tabs.TabLayout
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.collections.MarkerManager
import dagger.hilt.android.AndroidEntryPoint
import tw.selnevio.mazu.android.R
import tw.selnevio.mazu.android.data.landing.MazuRouteResponse
import tw.selnevio.mazu.android.data.landing.PoiResponse
import tw.selnevio.mazu.android.data.landing.TempleResponse
import tw.selnevio.mazu.android.data.main.MazuInfoResponse
import tw.selnevio.mazu.android.data.map.NowRouteResponse
import tw.selnevio.mazu.android.data.other.MenuData
import tw.selnevio.mazu.android.databinding.FragmentMapBinding
import tw.selnevio.mazu.android.dialogfragment.map.MarkerDetailDialogFragment
import tw.selnevio.mazu.android.extension.googlemap.MoreMapClusterRenderer
import tw.selnevio.mazu.android.extension.googlemap.NestedMapFragment
import tw.selnevio.mazu.android.extension.firebaseAnalyticsLogEvent
import tw.selnevio.mazu.android.extension.appUtils
import tw.selnevio.mazu.android.extension.locationUtils
import tw.selnevio.mazu.android.extension.moreMapUtils
import tw.selnevio.mazu.android.viewmodel.CheckInViewModel
import tw.selnevio.mazu.android.viewmodel.MainViewModel
import tw.selnevio.mazu.android.viewmodel.MapViewModel

@AndroidEntryPoint
class MapFragment :
    Hilt_MapFragment<FragmentMapBinding>(),
    OnMapReadyCallback,
    GoogleMap.OnMarkerClickListener,
    ClusterManager.OnClusterClickListener<PoiResponse>,
    TabLayout.OnTabSelectedListener {
    /* =================================================
     * View Model
     * ================================================= */
    private val mainViewModel by activityViewModels<MainViewModel>()

    /**
     * Scoped to this fragment and used only after a successful temple check-in, to update its
     * count.
     */
    private val checkInViewModel by viewModels<CheckInViewModel>()

    /**
     * Scoped to this fragment; supplies the POI, temple and route lists and the YouBike details
     * shown on click.
     */
    private val mapViewModel by viewModels<MapViewModel>()

    /* =================================================
     * Google Map
     * ================================================= */
    private var googleMap: GoogleMap? = null

    /**
     * Created in onMapReady and holds the POI layers as cluster items; while it is null,
     * addPoiMarker returns without drawing.
     */
    private var clusterManager: ClusterManager<PoiResponse>? = null

    /**
     * The ClusterManager's own marker collection. Temple and mazu markers are added here too, so
     * their clicks reach onMarkerClick through the listener set in onMapReady.
     */
    private var markerCollection: MarkerManager.Collection? = null

    /* =================================================
     * Data
     * ================================================= */
    private var mazuInfo: MazuInfoResponse? = null

    /**
     * A temple waiting to be shown. moveCamera centres on it, opens its dialog and clears it, and
     * selectTabAt checks whether it is still set.
     */
    private var templeResponse: TempleResponse? = null

    /**
     * Cached POI lists. Null means not loaded yet or dropped after the layer was turned off, and
     * addPoiMarker requests a list when it finds null.
     */
    private var cvsList: List<PoiResponse>? = null

    private var gasStationList: List<PoiResponse>? = null

    private var showerCarList: List<PoiResponse>? = null

    private var medicalStationList: List<PoiResponse>? = null

    private var youBikeList: List<PoiResponse>? = null

    /**
     * Set to null again after its markers are drawn, so each later draw fetches the list anew.
     */
    private var templeList: List<TempleResponse>? = null

    private var nowRouteList: List<NowRouteResponse>? = null

    private var goRouteList: List<MazuRouteResponse>? = null

    private var backRouteList: List<MazuRouteResponse>? = null

    /**
     * The layer set last applied, as it came from moreMapStateFlow.
     */
    private val moreMapSelected = mutableListOf<String>()

    /**
     * Layers turned on but not yet drawn. Each add method removes a type only after drawing it, so
     * a type waiting for data stays here for the next call.
     */
    private val addMoreMapSelected = mutableListOf<String>()

    /**
     * Layers turned off whose items, markers or polyline have not yet been removed.
     */
    private val removeMoreMapSelected = mutableListOf<String>()

    /**
     * Kept so addMazuMarker moves the one marker instead of adding another on every update.
     */
    private var mazuMarker: Marker? = null

    /**
     * Rebuilt on every addTempleMarker call; the old markers are removed from the map first.
     */
    private var templeMarkerList: MutableList<Marker>? = null

    private var nowPolyline: Polyline? = null

    private var goPolyline: Polyline? = null

    private var backPolyline: Polyline? = null

    /**
     * Set before a tab is selected from code, so the next onTabSelected does not treat it as a
     * user choice.
     */
    private var isAutoSelectTab = false

    /* =================================================
     * Override Function
     * ================================================= */
    override fun onResume() {
        super.onResume()
        // Registered only while resumed and removed in onPause, so tab changes made while paused
        // trigger no handling.
        binding.tlMap.addOnTabSelectedListener(this)
    }

    override fun onPause() {
        binding.tlMap.removeOnTabSelectedListener(this)
        super.onPause()
    }

    override fun bindViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentMapBinding.inflate(inflater, container, false)

    override fun initView() {
        initGoogleMap()
        setOnClickListeners(binding.ivLocation)
    }

    override fun observer() {
        mainViewModel.mazuInfoStateFlow.collectLatestWithLifecycle(viewLifecycleOwner) {
            it.mazuInfoResponse?.run {
                // The camera is centred only when no info was held yet; later updates just move
                // the marker. moveCamera still prefers a pending temple over this position.
                if (isNullOrEmpty(mazuInfo)) {
                    moveCamera(this)
                }

                this@MapFragment.mazuInfo = this
                addMazuMarker()
            }
        }

        mainViewModel.navigationStateFlow.collectLatestWithLifecycle(viewLifecycleOwner) {
            // Centres on the stored mazu position, or on a pending temple if one is set.
            if (it.isMoveToMazu) {
                moveCamera(mazuInfo)
            }

            it.templeResponse?.run {
                templeResponse = this
                // The tab comes first, as in onMapReady: moveCamera clears the pending temple, and
                // selectTabAt reloads the temple's day only while it is pending.
                this@MapFragment.selectTabAt(dayType.getOrDefault(appUtils.dayType) - 1, true)
                // Since templeResponse was set just above, this centres on the temple, opens its
                // dialog and clears it. Example: dayType 2 selects tab index 1.
                moveCamera(mazuInfo)
            }
        }

        mainViewModel.moreMapStateFlow.collectLatestWithLifecycle(viewLifecycleOwner) {
            // An emission that comes before the map is ready is dropped, and moreMapSelected is
            // left unchanged.
            if (isNullOrEmpty(googleMap)) {
                return@collectLatestWithLifecycle
            }

            // Example: previous [CVS, TEMPLE] and current [CVS, GO_ROUTE] give addMoreMapSelected
            // [GO_ROUTE] and removeMoreMapSelected [TEMPLE].
            val currentMoreMapSelected = it.moreMapSelected.getOrDefault(emptyList())

            addMoreMapSelected.refresh(currentMoreMapSelected.filter { !moreMapSelected.contains(it) })
            removeMoreMapSelected.refresh(moreMapSelected.filter { !currentMoreMapSelected.contains(it) })

            // TYPE_TEMPLE is the temple layer. Turning it on selects the current day's tab with
            // isAutoSelectTab set, so onTabSelected treats the change as programmatic and does not
            // run selectTabAt a second time.
            if (addMoreMapSelected.contains(MenuData.TYPE_TEMPLE)) {
                isAutoSelectTab = true
                binding.tlMap.selectTab(binding.tlMap.getTabAt(appUtils.dayType - 1))
            }

            // Updated after the diff and before drawing, because addTempleMarker reads
            // moreMapSelected itself rather than the pending lists.
            moreMapSelected.refresh(currentMoreMapSelected)

            // Each method acts only on its own layer types, so all four can run on every emission.
            addPoiMarker()
            addTempleMarker()
            addPolyline()
            addNowPolyline()
        }

        mapViewModel.mapStateFlow.collectLatestWithLifecycle(viewLifecycleOwner) {
            it.youBikeInfoResponse?.run {
                // A status that is false or null shows returnMsg; otherwise the first entry of
                // datas is shown, and it is null when datas is empty.
                if (status != true) {
                    binding.root.showSnackbar(returnMsg)
                } else {
                    MarkerDetailDialogFragment
                        .newInstance(youBikeInfoResponse = datas?.getOrNull(0))
                        .showDialogFragment(childFragmentManager, "youBike")
                }
            }

            // The list arrives because addNowPolyline asked for it; this call draws the layer that
            // was left pending.
            it.nowRouteResponse?.run {
                nowRouteList = this
                addNowPolyline()
            }
        }

        mapViewModel.poiStateFlow.collectLatestWithLifecycle(viewLifecycleOwner) {
            // A null field keeps the earlier cache. addPoiMarker then draws whichever pending
            // types now have data.
            it.cvsList?.run { cvsList = this }

            it.gasStationList?.run { gasStationList = this }

            it.showerCarList?.run { showerCarList = this }

            it.youBikeList?.run { youBikeList = this }

            it.medicalStationList?.run { medicalStationList = this }

            addPoiMarker()
        }

        mapViewModel.templeStateFlow.collectLatestWithLifecycle(viewLifecycleOwner) {
            // Calling addTempleMarker after a null list would just request the list again.
            it.templeList?.run { templeList = this }
            addTempleMarker()
        }

        mapViewModel.mazuRouteStateFlow.collectLatestWithLifecycle(viewLifecycleOwner) {
            // addPolyline is called again here to finish the route layers it left pending while
            // their lists were loading.
            it.mazuRouteGoList?.run { goRouteList = this }

            it.mazuRouteBackList?.run { backRouteList = this }

            addPolyline()
        }

        mapViewModel.baseStateFlow.collectLatestWithLifecycle(viewLifecycleOwner) {
            // Shows the shared loading dialog and an error snackbar for every mapViewModel
            // request.
            loadingDialog.toggle(it.isLoading)

            if (it.isError) {
                binding.root.showSnackbar(getString(com.evvitec.baselib.R.string.api_error))
            }
        }
    }

    override fun getBundle(bundle: Bundle) {}

    override fun getData() {}

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.ivLocation -> {
                firebaseAnalyticsLogEvent("使用者定位")
                // With no argument, the camera goes to a pending temple if there is one, else to
                // the device location, else to (0, 0).
                moveCamera()
            }
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Logs by checking which tab is selected after the change, not by the tab argument.
        if (binding.tlMap.getTabAt(0)?.isSelected == true) {
            firebaseAnalyticsLogEvent("去程路線")
        }
        if (binding.tlMap.getTabAt(1)?.isSelected == true) {
            firebaseAnalyticsLogEvent("回程路線")
        }
        if (!isAutoSelectTab) {
            // A user's choice goes through selectTabAt as not automatic; a null tab falls back to
            // the current day's index.
            selectTabAt(tab?.position ?: (appUtils.dayType - 1), false)
        }
        // Cleared after every selection, so only the one selection made from code is skipped.
        isAutoSelectTab = false
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        // Selecting the tab that is already selected reaches here instead of onTabSelected, so the
        // flag set before a selection from code is cleared here too.
        isAutoSelectTab = false
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    /* =================================================
     * Normal Function
     * ================================================= */
    private fun selectTabAt(position: Int, isAutoSelect: Boolean) {
        // Before the map is ready nothing happens, and appUtils.dayType is not changed either.
        if (isNullOrEmpty(googleMap)) {
            return
        }

        // Tabs count from zero and days from one: tab index 1 sets dayType 2.
        appUtils.dayType = position + 1
        isAutoSelectTab = isAutoSelect
        if (isAutoSelect) {
            // The flag set above makes the onTabSelected that follows skip calling this method
            // again.
            binding.tlMap.selectTab(binding.tlMap.getTabAt(position))
        }
        // A user's choice always reloads temples and routes; a selection from code does so only
        // while a temple is pending. So onMapReady without a temple only syncs the tab.
        if (!isAutoSelect || !isNullOrEmpty(templeResponse)) {
            moreMapUtils.changeTempleAndRoute()
        }
        mainViewModel.showMoreMap()
    }

    /**
     * 初始化Google Map
     */
    private fun initGoogleMap() {
        (childFragmentManager.findFragmentById(R.id.googleMap) as? NestedMapFragment)?.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // The map, cluster manager and collection are set before selectTabAt, addMazuMarker and
        // moveCamera are called below, since those return early without them.
        this.googleMap = googleMap
        binding.ivLocation.visibility = View.VISIBLE

        clusterManager = ClusterManager<PoiResponse>(mActivity, googleMap).apply {
            setRenderer(MoreMapClusterRenderer(mActivity, googleMap, this))

            // The cluster manager handles camera idle, so clusters are recomputed after each pan
            // or zoom.
            googleMap.setOnCameraIdleListener(this)

            // Inside apply, markerCollection means the ClusterManager's; the qualified this is
            // needed to store it in the fragment's field.
            this@MapFragment.markerCollection = this.markerCollection

            // POI markers drawn by the renderer and the temple and mazu markers added here all
            // report their clicks to onMarkerClick.
            markerCollection?.setOnMarkerClickListener(this@MapFragment)

            setOnClusterClickListener(this@MapFragment)
        }

        googleMap.uiSettings?.apply {
            isZoomControlsEnabled = false
            isCompassEnabled = false
            isMyLocationButtonEnabled = false
            isMapToolbarEnabled = false
            isIndoorLevelPickerEnabled = false
        }

        // A pending temple's day decides the first tab; otherwise the stored day does.
        val dayType = templeResponse?.dayType ?: appUtils.dayType
        selectTabAt(dayType - 1, true)
        // A marker of an earlier map, from before the view was made again, isn't on this one.
        mazuMarker = null
        addMazuMarker()
        showMyLocation()
        // mazuInfo can still be null here, and then the camera falls back to the device location.
        moveCamera(mazuInfo)
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // The marker's tag decides the dialog. Returning true consumes the click, so the map's
        // default marker behaviour does not run; an untagged marker returns false and keeps it.
        when (val tag = marker.tag) {
            is PoiResponse -> {
                if (tag.isYouBike()) {
                    // Details are fetched by coordinates and shown when mapStateFlow delivers
                    // youBikeInfoResponse; missing coordinates become 0.0.
                    mapViewModel.getYouBikeInfo(
                        tag.x.getOrDefault(0.0),
                        tag.y.getOrDefault(0.0)
                    )
                } else {
                    MarkerDetailDialogFragment
                        .newInstance(poiResponse = tag)
                        .showDialogFragment(childFragmentManager, "poi")
                }

                return true
            }
            is TempleResponse -> {
                showTempleDetailDialogFragment(tag)

                return true
            }
            is MazuInfoResponse -> {
                MarkerDetailDialogFragment
                    .newInstance(mazuInfoResponse = tag)
                    .showDialogFragment(childFragmentManager, "mazu")

                return true
            }
        }

        return false
    }

    override fun onClusterClick(cluster: Cluster<PoiResponse>?): Boolean {
        // Zooms to level 15 on the cluster's centre; a null cluster gives (0, 0).
        googleMap?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(
                    cluster?.position?.latitude.getOrDefault(0.0),
                    cluster?.position?.longitude.getOrDefault(0.0)
                ),
                15f
            )
        )

        return true
    }

    private fun addPoiMarker() {
        if (isNullOrEmpty(clusterManager)) {
            return
        }

        // Types are handled in a fixed order. A type with no data yet requests it and returns,
        // which also holds back the types after it and skips cluster(). Example: with pending
        // [CVS, GAS_STATION] and a null cvsList, only getCvsList runs; GAS_STATION waits for the
        // next poiStateFlow call.
        addMoreMapSelected.run {
            if (contains(MenuData.TYPE_CVS)) {
                if (cvsList == null) {
                    mapViewModel.getCvsList()
                    return
                }
                clusterManager?.addItems(cvsList)
                // Removed from the pending list once added, so later calls don't add the same
                // items twice.
                remove(MenuData.TYPE_CVS)
            } else if (removeMoreMapSelected.contains(MenuData.TYPE_CVS)) {
                // A deselected layer drops its cached list, so selecting it again fetches fresh
                // data instead of reusing the old list. A list still loading is null and removes
                // nothing.
                clusterManager?.removeItems(cvsList.orEmpty())
                removeMoreMapSelected.remove(MenuData.TYPE_CVS)
                cvsList = null
            }

            if (contains(MenuData.TYPE_GAS_STATION)) {
                if (gasStationList == null) {
                    mapViewModel.getGasStationList()
                    return
                }
                clusterManager?.addItems(gasStationList)
                remove(MenuData.TYPE_GAS_STATION)
            } else if (removeMoreMapSelected.contains(MenuData.TYPE_GAS_STATION)) {
                clusterManager?.removeItems(gasStationList.orEmpty())
                removeMoreMapSelected.remove(MenuData.TYPE_GAS_STATION)
                gasStationList = null
            }

            if (contains(MenuData.TYPE_SHOWER_CAR)) {
                if (showerCarList == null) {
                    mapViewModel.getShowerCarList()
                    return
                }
                clusterManager?.addItems(showerCarList)
                remove(MenuData.TYPE_SHOWER_CAR)
            } else if (removeMoreMapSelected.contains(MenuData.TYPE_SHOWER_CAR)) {
                clusterManager?.removeItems(showerCarList.orEmpty())
                removeMoreMapSelected.remove(MenuData.TYPE_SHOWER_CAR)
                showerCarList = null
            }

            if (contains(MenuData.TYPE_YOU_BIKE)) {
                if (youBikeList == null) {
                    mapViewModel.getYouBikeList()
                    return
                }
                clusterManager?.addItems(youBikeList)
                remove(MenuData.TYPE_YOU_BIKE)
            } else if (removeMoreMapSelected.contains(MenuData.TYPE_YOU_BIKE)) {
                clusterManager?.removeItems(youBikeList.orEmpty())
                removeMoreMapSelected.remove(MenuData.TYPE_YOU_BIKE)
                youBikeList = null
            }

            if (contains(MenuData.TYPE_MEDICAL_STATION)) {
                if (medicalStationList == null) {
                    mapViewModel.getMedicalStationList()
                    return
                }
                clusterManager?.addItems(medicalStationList)
                remove(MenuData.TYPE_MEDICAL_STATION)
            } else if (removeMoreMapSelected.contains(MenuData.TYPE_MEDICAL_STATION)) {
                clusterManager?.removeItems(medicalStationList.orEmpty())
                removeMoreMapSelected.remove(MenuData.TYPE_MEDICAL_STATION)
                medicalStationList = null
            }
        }

        // Re-renders the clusters after items were added or removed.
        clusterManager?.cluster()
    }

    private fun addTempleMarker() {
        if (isNullOrEmpty(markerCollection)) {
            return
        }

        // The card is shown only while the temple layer is on.
        binding.cvMap.visibility = if (moreMapSelected.contains(MenuData.TYPE_TEMPLE)) View.VISIBLE else View.GONE
        // Every call clears all temple markers first; with the layer off, this is all that
        // happens.
        templeMarkerList?.forEach { it.remove() }
        templeMarkerList = mutableListOf()

        if (moreMapSelected.contains(MenuData.TYPE_TEMPLE)) {
            // templeStateFlow calls this again once the list has loaded.
            if (templeList == null) {
                mapViewModel.getTempleListByDayType()
                return
            }
            // Latitude comes from detailY and longitude from detailX; missing values become 0.0.
            templeList?.forEach { temple ->
                templeMarkerList?.add(
                    markerCollection!!.addMarker(
                        MarkerOptions()
                            .title(temple.detailName)
                            .snippet(temple.detailAddress)
                            .icon(BitmapDescriptorFactory.fromResource(temple.markerIcon))
                            .position(
                                LatLng(
                                    temple.detailY.getOrDefault(0.0),
                                    temple.detailX.getOrDefault(0.0)
                                )
                            )
                    ).apply { tag = temple }
                )
            }
            // Dropped after drawing, so the next call fetches the list again instead of reusing
            // it.
            templeList = null
        }
    }

    private fun addPolyline() {
        if (isNullOrEmpty(googleMap)) {
            return
        }

        // return@run leaves the whole block, so while the outbound route is loading the return
        // route (TYPE_BACK_ROUTE) is not handled either. mazuRouteStateFlow calls this again when the
        // list arrives.
        addMoreMapSelected.run {
            if (contains(MenuData.TYPE_GO_ROUTE)) {
                if (goRouteList == null) {
                    mapViewModel.getMazuRouteGoList()
                    return@run
                }

                // Points are joined in list order, with latitude from wgsY and longitude from
                // wgsX; the line is 8 pixels wide.
                goPolyline = googleMap?.addPolyline(
                    PolylineOptions()
                        .width(16f / 2f)
                        .color(mActivity.getColor(R.color.blue_01))
                        .run {
                            goRouteList?.forEach {
                                add(
                                    LatLng(
                                        it.wgsY.getOrDefault(0.0),
                                        it.wgsX.getOrDefault(0.0)
                                    )
                                )
                            }
                            this
                        }
                )
                // Removed from the pending list so the same route is not drawn twice.
                remove(MenuData.TYPE_GO_ROUTE)
            } else if (removeMoreMapSelected.contains(MenuData.TYPE_GO_ROUTE)) {
                // Removes the drawn line and drops the list, so turning the layer on again fetches
                // it anew.
                goPolyline?.remove()
                removeMoreMapSelected.remove(MenuData.TYPE_GO_ROUTE)
                goRouteList = null
            }

            if (contains(MenuData.TYPE_BACK_ROUTE)) {
                if (backRouteList == null) {
                    mapViewModel.getMazuRouteBackList()
                    return@run
                }

                // Drawn the same way as the outbound route, in red.
                backPolyline = googleMap?.addPolyline(
                    PolylineOptions()
                        .width(16f / 2f)
                        .color(mActivity.getColor(R.color.red_01))
                        .run {
                            backRouteList?.forEach {
                                add(
                                    LatLng(
                                        it.wgsY.getOrDefault(0.0),
                                        it.wgsX.getOrDefault(0.0)
                                    )
                                )
                            }
                            this
                        }
                )
                remove(MenuData.TYPE_BACK_ROUTE)
                return
            } else if (removeMoreMapSelected.contains(MenuData.TYPE_BACK_ROUTE)) {
                backPolyline?.remove()
                removeMoreMapSelected.remove(MenuData.TYPE_BACK_ROUTE)
                backRouteList = null
            }
        }
    }

    private fun addNowPolyline() {
        if (isNullOrEmpty(googleMap)) {
            return
        }

        addMoreMapSelected.run {
            // TYPE_NOW_ROUTE is the current route. The mapStateFlow collector calls this again once
            // nowRouteList is loaded.
            if (contains(MenuData.TYPE_NOW_ROUTE)) {
                if (nowRouteList == null) {
                    mapViewModel.getNowRoute()
                    return@run
                }

                // Drawn like the other routes, in green, through the points in list order.
                nowPolyline = googleMap?.addPolyline(
                    PolylineOptions()
                        .width(16f / 2f)
                        .color(mActivity.getColor(R.color.green_01))
                        .run {
                            nowRouteList?.forEach {
                                add(
                                    LatLng(
                                        it.wgsY.getOrDefault(0.0),
                                        it.wgsX.getOrDefault(0.0)
                                    )
                                )
                            }
                            this
                        }
                )
                remove(MenuData.TYPE_NOW_ROUTE)
                return
            } else if (removeMoreMapSelected.contains(MenuData.TYPE_NOW_ROUTE)) {
                // Removes the line and drops the list, so the next time the layer is turned on the
                // route is fetched again.
                nowPolyline?.remove()
                removeMoreMapSelected.remove(MenuData.TYPE_NOW_ROUTE)
                nowRouteList = null
            }
        }
    }

    private fun addMazuMarker() {
        // Needs both the marker collection and mazu info; until both exist, nothing is drawn.
        if (isNullOrEmpty(markerCollection, mazuInfo)) {
            return
        }

        // An existing marker is updated in place; otherwise a new one is added at zIndex 1, so it
        // is drawn above markers with the default zIndex of 0.
        mazuMarker = mazuMarker?.apply {
            setTitle(mazuInfo?.getName(mActivity))
            setSnippet(mazuInfo?.address)
            position = LatLng(mazuInfo?.wgsY.getOrDefault(0.0), mazuInfo?.wgsX.getOrDefault(0.0))
        } ?: markerCollection?.addMarker(
            MarkerOptions()
                .title(mazuInfo?.getName(mActivity))
                .snippet(mazuInfo?.address)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_mazu))
                .position(LatLng(mazuInfo?.wgsY.getOrDefault(0.0), mazuInfo?.wgsX.getOrDefault(0.0)))
                .zIndex(1f)
        )

        // The tag is what onMarkerClick uses to open the mazu dialog.
        mazuMarker?.tag = mazuInfo
    }

    private fun moveCamera(mazuInfo: MazuInfoResponse? = null) {
        if (isNullOrEmpty(googleMap)) {
            return
        }

        val location = locationUtils.location
        // Each coordinate falls back on its own, in this order: pending temple, then the argument
        // (not the mazuInfo field), then device location, then 0.0.
        val nowLat = templeResponse?.detailY ?: mazuInfo?.wgsY ?: location?.latitude ?: 0.0
        val nowLng = templeResponse?.detailX ?: mazuInfo?.wgsX ?: location?.longitude ?: 0.0
        val nowLatLng = LatLng(nowLat, nowLng)

        // A pending temple's dialog opens along with the camera move.
        templeResponse?.run { showTempleDetailDialogFragment(this) }

        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(nowLatLng, 15f))
        // Cleared so the temple is used once; selectTabAt then stops treating it as pending.
        this.templeResponse = null
    }

    private fun showMyLocation() {
        // Only turns on the my-location layer when isPermissionsGranted reports the location
        // permissions as granted; permissions are not requested here.
        if (mActivity.isPermissionsGranted(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) {
            googleMap?.isMyLocationEnabled = true
        }
    }

    private fun showTempleDetailDialogFragment(templeResponse: TempleResponse) {
        MarkerDetailDialogFragment
            .newInstance(templeResponse = templeResponse)
            .showDialogFragment(childFragmentManager, "temple") { data ->
                if (data != null) {
                    // The dialog's result is checked against the current device location. The
                    // toast shows at once, while showMoreMap runs only after the update job
                    // completes, whether it succeeded or not.
                    if (data.checkIn(this@MapFragment.mActivity, locationUtils.location)) {
                        this@MapFragment.checkInViewModel.updateTempleCheckInTimes(data).invokeOnCompletion {
                            this@MapFragment.mainViewModel.showMoreMap()
                        }
                        this@MapFragment.mActivity.showToast(getString(R.string.check_in_success))
                    }
                } else {
                    // A null result from the dialog leads to navigation through mainViewModel
                    // instead of a check-in.
                    this@MapFragment.mainViewModel.navigationTo(false, null, true, false)
                }
            }
    }
}
