/*
 * Runs an IUiInit screen inside a floating dialog with a transparent, full-width window: onAttach
 * keeps the host activity, onCreateView inflates the binding, onViewCreated feeds the arguments
 * and setup hooks, onStart sizes the window and each onResume calls getData. The result listener
 * is only stored here and read back through onDialogResultListener. mActivity and binding throw if
 * they are read before onAttach and onCreateView.
 */
package com.evvitec.baselib.dialog_fragment

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.viewbinding.ViewBinding
import com.evvitec.baselib.utils.IDialogResult
import com.evvitec.baselib.utils.IUiInit
import java.util.LinkedHashMap

/**
 * Base dialog fragment with the BaseFragment lifecycle that hands a result of type T to its
 * listener.
 */
abstract class BaseDialogFragment<T, V : ViewBinding> : AppCompatDialogFragment(), IUiInit<V>, IDialogResult<T> {

    private lateinit var _mActivity: AppCompatActivity
    private lateinit var _binding: V
    /**
     * Dialogs that showDialog opened, keyed by tag; while a tag's dialog is showing, the same tag
     * is not shown again.
     */
    private val _dialogManager: LinkedHashMap<String, AlertDialog> = LinkedHashMap()
    private var _onDialogResultListener: ((AppCompatDialogFragment, T?) -> Unit)? = null

    override val mActivity: AppCompatActivity
        get() = _mActivity
    override val binding: V
        get() = _binding
    override val dialogManager: MutableMap<String, AlertDialog>
        get() = _dialogManager
    override val onDialogResultListener: ((AppCompatDialogFragment, T?) -> Unit)?
        get() = _onDialogResultListener

    /**
     * Returns this so showDialogFragment can chain show() onto it; a later call replaces the
     * earlier listener.
     */
    override fun setOnDialogResultListener(listener: (AppCompatDialogFragment, T?) -> Unit): AppCompatDialogFragment? {
        _onDialogResultListener = listener
        return this
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException when the host context is not an AppCompatActivity.
        this._mActivity = context as AppCompatActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The roots draw their own rounded background, so the window's one is cleared.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        _binding = bindViewBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments getBundle is skipped; with them it runs before initView, so the views
        // can use them.
        arguments?.let { getBundle(it) }
        initView()
        observer()
        setOnClickListeners(binding.root)
    }

    override fun onStart() {
        super.onStart()
        // A wrap_content window squeezes the match_parent roots to their narrowest, so the window
        // takes the screen's width.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onResume() {
        super.onResume()
        getData()
    }
}
