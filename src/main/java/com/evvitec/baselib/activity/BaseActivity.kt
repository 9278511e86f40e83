package com.evvitec.baselib.activity

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding
import com.evvitec.baselib.application.MainApplication
import com.evvitec.baselib.dialog.LoadingDialog
import com.evvitec.baselib.utils.IUiInit
import java.util.LinkedHashMap

/**
 * Base activity that ties a view binding and the IUiInit hooks to the activity lifecycle.
 */
abstract class BaseActivity<V : ViewBinding> : AppCompatActivity(), IUiInit<V> {

    private lateinit var _binding: V
    private val _dialogManager: LinkedHashMap<String, AlertDialog> = LinkedHashMap()

    override val mActivity: AppCompatActivity
        get() = this
    override val binding: V
        get() = _binding

    protected val loadingDialog by lazy {
        LoadingDialog(mActivity)
    }

    override val dialogManager: MutableMap<String, AlertDialog>
        get() = _dialogManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setEnableEdgeToEdge()
        // binding is readable only from here on, because _binding is lateinit.
        _binding = bindViewBinding(layoutInflater, null)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, windowInsets ->
            setViewPadding(v, windowInsets)
            windowInsets
        }
        // Back, including the toolbar's navigation button, goes through onBack.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onBack()
        })
        // Hook order: extras, then views, then observers, then the root click listener.
        intent.extras?.let { getBundle(it) }
        initView()
        observer()
        setOnClickListeners(binding.root)
    }

    override fun onResume() {
        super.onResume()
        // getData runs on every resume, not only the first one.
        getData()
    }

    override fun onDestroy() {
        loadingDialog.toggle(false)
        super.onDestroy()
    }

    /**
     * Draws behind the system bars, with the status-bar style of the MainApplication when there is
     * one.
     */
    open fun setEnableEdgeToEdge() {
        val application = application as? MainApplication
        if (application != null) enableEdgeToEdge(application.getStatusBarStyle()) else enableEdgeToEdge()
    }

    /**
     * By default the system-bar insets become the root's padding.
     */
    open fun setViewPadding(v: View, windowInsets: WindowInsetsCompat) {
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(insets.left, insets.top, insets.right, insets.bottom)
    }

    open fun onBack() {
        finish()
    }

    fun finishActivityForResult(resultCode: Int) {
        setResult(resultCode)
        finish()
    }
}
