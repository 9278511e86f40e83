package com.evvitec.baselib.data

/**
 * An item that BaseComparator can tell apart by its key.
 */
interface BaseDiffItemData {

    fun getKey(): Any?
}
