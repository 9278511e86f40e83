package com.evvitec.baselib.extension

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The call shapes of getOrDefault and isNullOrEmpty the app uses.
 */
class AnyExtensionTest {

    @Test
    fun getOrDefault_givesTheValueOrTheDefaultInEveryForm() {
        val missing: Int? = null
        assertEquals(-1, missing.getOrDefault(-1))
        assertEquals(-1, missing getOrDefault -1)
        assertEquals(7, 7.getOrDefault(-1))
    }

    @Test
    fun isNullOrEmpty_insideAListUnderConstruction_testsItsArgumentNotTheList() {
        // As the ad lists are built: the receiver of apply is still empty while the test runs.
        val ads = ArrayList<String>().apply {
            listOf("[{}]", "", null).forEach { if (!isNullOrEmpty(it)) add(it!!) }
        }
        assertEquals(listOf("[{}]"), ads)
    }

    @Test
    fun isNullOrEmpty_withSeveralValues_isTrueWhenAnyIsNullOrEmpty() {
        assertTrue(isNullOrEmpty(Any(), null))
        assertTrue("name".isNullOrEmpty("0912", ""))
        assertFalse("name".isNullOrEmpty("0912"))
        assertFalse(isNullOrEmpty(Any(), "x"))
    }

    @Test
    fun isNullOrEmpty_onAnyValue_checksNullAndEmptyContainersOnly() {
        val timer: Any? = Any()
        assertFalse(timer.isNullOrEmpty())
        assertTrue((null as Any?).isNullOrEmpty())
        assertTrue(emptyMap<String, String>().isNullOrEmpty())
        assertTrue(emptyArray<String>().isNullOrEmpty())
        assertFalse(listOf(0).isNullOrEmpty())
    }
}
