package com.evvitec.baselib.extension

import android.graphics.drawable.Drawable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import coil.load
import com.evvitec.baselib.adapter.FragmentVpAdapter
import com.evvitec.baselib.extension.recyclerview.BaseGridLayoutManager
import com.evvitec.baselib.extension.recyclerview.BaseLinearLayoutManager
import com.evvitec.baselib.extension.recyclerview.SpaceItemDecoration
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

fun View.hideKeyboard() {
    context.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Short snackbar on this view; posted to the view, so it may be called from any thread.
 */
fun View.showSnackbar(message: String?) {
    post { Snackbar.make(this, message.orEmpty(), Snackbar.LENGTH_SHORT).show() }
}

/**
 * Sets the drawable as background and clips the view to its outline, e.g. rounded corners.
 */
fun View.setClipBackground(drawable: Drawable) {
    background = drawable
    clipToOutline = true
}

/**
 * Loads the picture at url; errorRes is shown when there is no url or it cannot be loaded.
 */
fun ImageView.loadImage(url: String?, @DrawableRes errorRes: Int) {
    load(url) { error(errorRes) }
}

/**
 * Vertical or horizontal list; spaceDividerDp is the gap between items.
 */
fun RecyclerView.init(
    adapter: RecyclerView.Adapter<*>,
    spaceDividerDp: Float = 0f,
    orientation: Int = RecyclerView.VERTICAL
): RecyclerView {
    // The layout manager comes before the adapter, which looks at it when attached.
    layoutManager = BaseLinearLayoutManager(context, orientation)
    addItemDecoration(SpaceItemDecoration(context.dp(spaceDividerDp).toInt(), orientation = orientation))
    this.adapter = adapter
    return this
}

/**
 * Grid of spanCount columns (or rows); spaceDividerDp is the gap between items.
 */
fun RecyclerView.init(
    spanCount: Int,
    adapter: RecyclerView.Adapter<*>,
    spaceDividerDp: Float = 0f,
    orientation: Int = RecyclerView.VERTICAL
): RecyclerView {
    layoutManager = BaseGridLayoutManager(context, spanCount, orientation)
    addItemDecoration(SpaceItemDecoration(context.dp(spaceDividerDp).toInt(), spanCount, orientation))
    this.adapter = adapter
    return this
}

fun ViewPager2.init(adapter: RecyclerView.Adapter<*>, pageTransformer: ViewPager2.PageTransformer? = null): ViewPager2 {
    this.adapter = adapter
    setPageTransformer(pageTransformer)
    return this
}

/**
 * One page per fragment.
 */
fun ViewPager2.init(activity: AppCompatActivity, fragmentList: List<Fragment>): ViewPager2 {
    adapter = FragmentVpAdapter(activity, fragmentList.toMutableList())
    return this
}

/**
 * Links the tabs to the pages; tabConfig sets up the tab of each position.
 */
fun TabLayout.init(viewPager2: ViewPager2, tabConfig: TabLayout.Tab.(position: Int) -> Unit): TabLayoutMediator =
    TabLayoutMediator(this, viewPager2) { tab, position -> tab.tabConfig(position) }.apply { attach() }

/**
 * Makes this the activity's action bar, whose up button goes back.
 */
fun Toolbar.init(activity: AppCompatActivity) {
    activity.setSupportActionBar(this)
    activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    setNavigationOnClickListener { activity.onBackPressedDispatcher.onBackPressed() }
}

/**
 * Turns on JavaScript, DOM storage and video playback without a tap.
 */
fun <T : WebView> T.init(): T {
    settings.javaScriptEnabled = true
    settings.domStorageEnabled = true
    settings.mediaPlaybackRequiresUserGesture = false
    webChromeClient = WebChromeClient()
    return this
}
