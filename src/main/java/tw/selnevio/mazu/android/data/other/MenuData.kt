/*
 * Describes one menu entry by its title and icon resources, an optional type code, and a selection
 * flag. The title resource doubles as the item's key. Companion constants supply the type codes.
 */
package tw.selnevio.mazu.android.data.other

import com.evvitec.baselib.data.BaseDiffItemData

data class MenuData(
    var titleRes: Int,
    var iconRes: Int,
    var type: String = "",
    var isSelected: Boolean = false
): BaseDiffItemData {
    /**
     * Two entries that share a title resource report the same key.
     */
    override fun getKey(): Int? {
        return titleRes
    }

    companion object {
        const val TYPE_GO_ROUTE = "100"
        const val TYPE_BACK_ROUTE = "200"
        const val TYPE_TEMPLE = "300"
        const val TYPE_NOW_ROUTE = "400"

        /**
         * Some codes pack several comma-separated ids into one string; this one holds four.
         */
        const val TYPE_YOU_BIKE = "10,9,11,14"
        const val TYPE_SHOWER_CAR = "5"
        const val TYPE_GAS_STATION = "4"
        const val TYPE_CVS = "6,7,13"
        const val TYPE_MEDICAL_STATION = "12"
    }
}
