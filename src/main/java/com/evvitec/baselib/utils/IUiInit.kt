/*
 * Declares the setup hooks a screen implements: bindViewBinding supplies the binding, then
 * getBundle, initView, observer and getData are called in the host's order, as BaseFragment does.
 * setOnClickListeners sets the implementer itself as listener on each view.
 */
package com.evvitec.baselib.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

interface IUiInit<V : ViewBinding> : IClickable {

    val mActivity: AppCompatActivity
    val binding: V
    val dialogManager: MutableMap<String, AlertDialog>

    fun bindViewBinding(inflater: LayoutInflater, container: ViewGroup? = null): V

    fun setOnClickListeners(vararg views: View) = views.forEach { it.setOnClickListener(this) }

    fun getBundle(bundle: Bundle)

    fun initView()

    fun observer()

    fun getData()

}
