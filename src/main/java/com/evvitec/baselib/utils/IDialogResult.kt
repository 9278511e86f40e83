/*
 * Contract for dialog fragments that report a possibly null result of type T, along with the
 * dialog itself.
 */
package com.evvitec.baselib.utils

import androidx.appcompat.app.AppCompatDialogFragment

interface IDialogResult<T> {

    val onDialogResultListener: ((AppCompatDialogFragment,T?) -> Unit)?

    fun setOnDialogResultListener(listener: ((AppCompatDialogFragment,T?) -> Unit)): AppCompatDialogFragment?

}
