/*
 * Loading and error flags from counters; loading takes precedence over error.
 */
package com.evvitec.baselib.viewmodel

data class BaseStateFlow(
    val loadingCount: Int = 0,
    val errorCount: Int = 0,
) {
    val isLoading = loadingCount > 0
    val isError = !isLoading && errorCount > 0
}
