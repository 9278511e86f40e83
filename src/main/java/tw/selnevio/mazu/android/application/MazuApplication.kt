/*
 * Hilt-enabled application class that names the landing screen as its home activity and sets a
 * dark status bar style.
 */
package tw.selnevio.mazu.android.application

import androidx.activity.SystemBarStyle
import dagger.hilt.android.HiltAndroidApp
import tw.selnevio.mazu.android.R
import tw.selnevio.mazu.android.activity.landing.LandingActivity

@HiltAndroidApp
class MazuApplication : Hilt_MazuApplication() {
    override fun getHomeActivity() = LandingActivity::class.java
    /**
     * Dark style tinted with orange_01, so the status bar shows light icons.
     */
    override fun getStatusBarStyle() = SystemBarStyle.dark(getColor(R.color.orange_01))
}
