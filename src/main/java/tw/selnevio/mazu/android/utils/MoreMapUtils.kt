/*
 * Holds the selection state of the map layer menu as a list of MenuData entries. Entries with an
 * empty type act as headings. One shared instance is built with the day type read from appUtils at
 * creation time. updateItemSelectedAt toggles an entry and logs an analytics event when it becomes
 * selected. Selecting the temple entry writes the default day type back into appUtils and re-syncs
 * the route and temple selections through changeTempleAndRoute. The two methods therefore share
 * appUtils.dayType as state.
 */
package tw.selnevio.mazu.android.utils

import android.content.Context
import com.evvitec.baselib.extension.isNullOrEmpty
import tw.selnevio.mazu.android.R
import tw.selnevio.mazu.android.data.other.MenuData
import tw.selnevio.mazu.android.extension.firebaseAnalyticsLogEvent
import tw.selnevio.mazu.android.extension.appUtils

class MoreMapUtils(
    private val defaultDayType: Int
) {

    companion object {
        private var instance: MoreMapUtils? = null

        fun newInstance() {
            // The day type is captured once here. Later changes to appUtils.dayType do not change
            // defaultDayType unless newInstance is called again.
            instance = MoreMapUtils(defaultDayType = appUtils.dayType)
        }

        fun getInstance(): MoreMapUtils {
            if (isNullOrEmpty(instance)) newInstance()
            return instance!!
        }
    }

    /**
     * Entries with an empty type have no icon. A type can join several values with commas. Go and
     * back start selected opposite each other, based on defaultDayType.
     */
    val moreMapList = mutableListOf(
        MenuData(
            titleRes = R.string.mazu_day_info,
            type = "",
            iconRes = 0,
            isSelected = false
        ),
        MenuData(
            titleRes = R.string.go_route,
            type = MenuData.TYPE_GO_ROUTE,
            iconRes = R.drawable.ic_more_map_01,
            isSelected = defaultDayType == 1
        ),
        MenuData(
            titleRes = R.string.back_route,
            type = MenuData.TYPE_BACK_ROUTE,
            iconRes = R.drawable.ic_more_map_02,
            isSelected = defaultDayType != 1
        ),
        MenuData(
            titleRes = R.string.temple,
            type = MenuData.TYPE_TEMPLE,
            iconRes = R.drawable.ic_more_map_03,
            isSelected = true
        ),

        MenuData(
            titleRes = R.string.supply_info,
            type = "",
            iconRes = 0,
            isSelected = false
        ),
        MenuData(
            titleRes = R.string.cvs,
            type = MenuData.TYPE_CVS,
            iconRes = R.drawable.ic_more_map_04,
            isSelected = false
        ),
        MenuData(
            titleRes = R.string.gas_station,
            type = MenuData.TYPE_GAS_STATION,
            iconRes = R.drawable.ic_more_map_05,
            isSelected = false
        ),
        MenuData(
            titleRes = R.string.shower_car,
            type = MenuData.TYPE_SHOWER_CAR,
            iconRes = R.drawable.ic_more_map_06,
            isSelected = false
        ),
        MenuData(
            titleRes = R.string.other,
            type = "",
            iconRes = 0,
            isSelected = false
        ),
        MenuData(
            titleRes = R.string.you_bike,
            type = MenuData.TYPE_YOU_BIKE,
            iconRes = R.drawable.ic_more_map_07,
            isSelected = false
        ),
        MenuData(
            titleRes = R.string.medical_station,
            type = MenuData.TYPE_MEDICAL_STATION,
            iconRes = R.drawable.ic_more_map_08,
            isSelected = false
        ),
        MenuData(
            titleRes = R.string.now_route,
            type = MenuData.TYPE_NOW_ROUTE,
            iconRes = R.drawable.ic_more_map_09,
            isSelected = false
        )
    )

    /**
     * An index outside the list is ignored through getOrNull. The entry is replaced by a copy with
     * the flag flipped rather than changed in place.
     */
    fun updateItemSelectedAt(context: Context, index: Int) {
        moreMapList.getOrNull(index)?.also { item ->
            item.copy(isSelected = !item.isSelected).let {
                moreMapList[index] = it
                if (it.isSelected) {
                    // The analytics event is logged only when an entry turns selected, using its
                    // localized title.
                    firebaseAnalyticsLogEvent(context.getString(it.titleRes))
                }
                // Example with defaultDayType 2: the temple entry, selected from the start, is
                // tapped off. Nothing else changes. When it is tapped on again, dayType is reset
                // to 2, go becomes unselected, back becomes selected and temple stays selected.
                if (it.type == MenuData.TYPE_TEMPLE && it.isSelected) {
                    appUtils.dayType = defaultDayType
                    changeTempleAndRoute()
                }
            }
        }
    }

    /**
     * Sets go and back to opposite states from the current appUtils.dayType and forces temple
     * selected. With dayType 1, go is selected and back is not. Heading entries never match any
     * type, and other entries keep their flags.
     */
    fun changeTempleAndRoute() {
        moreMapList.forEachIndexed { i, v ->
            if (v.type == MenuData.TYPE_GO_ROUTE) {
                // Assigning by index only replaces elements and does not change the list size, so
                // it is allowed while forEachIndexed walks the list.
                moreMapList[i] = v.copy(
                    isSelected = appUtils.dayType == 1
                )
            }
            if (v.type == MenuData.TYPE_BACK_ROUTE) {
                moreMapList[i] = v.copy(
                    isSelected = appUtils.dayType != 1
                )
            }
            if (v.type == MenuData.TYPE_TEMPLE) {
                moreMapList[i] = v.copy(isSelected = true)
            }
        }
    }
}
