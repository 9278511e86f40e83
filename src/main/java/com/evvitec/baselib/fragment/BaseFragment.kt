/*
 * Ties a view binding and setup hooks to the fragment lifecycle. onAttach stores the host (the
 * cast throws ClassCastException unless it is an AppCompatActivity), onCreateView inflates through
 * the subclass's bindViewBinding, and onViewCreated runs getBundle (only when arguments exist),
 * initView, observer, then makes the root a click target. getData runs from onResume, so it
 * repeats on every resume.
 */
package com.evvitec.baselib.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.evvitec.baselib.dialog.LoadingDialog
import com.evvitec.baselib.utils.IUiInit
import java.util.LinkedHashMap

abstract class BaseFragment<V : ViewBinding> : Fragment(), IUiInit<V> {

    private lateinit var _mActivity: AppCompatActivity
    private lateinit var _binding: V
    private val _dialogManager: LinkedHashMap<String, AlertDialog> = LinkedHashMap()

    override val mActivity: AppCompatActivity
        get() = _mActivity
    override val binding: V
        get() = _binding

    /**
     * Built on first access and needs mActivity, so it is only usable after onAttach;
     * onDestroyView also touches it, creating a dialog there if none existed yet.
     */
    protected val loadingDialog by lazy {
        LoadingDialog(mActivity)
    }

    override val dialogManager: MutableMap<String, AlertDialog>
        get() = _dialogManager

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this._mActivity = context as AppCompatActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = bindViewBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { getBundle(it) }
        initView()
        observer()
        // Only the root is registered here; subclasses pass further views to setOnClickListeners
        // themselves.
        setOnClickListeners(binding.root)
    }

    override fun onResume() {
        super.onResume()
        getData()
    }

    override fun onDestroyView() {
        // Hidden before the view is torn down, so no loading dialog stays on screen past the view.
        loadingDialog.toggle(false)
        super.onDestroyView()
    }
}
