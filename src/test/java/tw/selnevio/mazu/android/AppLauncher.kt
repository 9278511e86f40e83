package tw.selnevio.mazu.android

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import java.util.UUID
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import tw.selnevio.mazu.android.activity.landing.LandingActivity
import tw.selnevio.mazu.android.activity.main.MainActivity

/**
 * Starts the app in its host, Robolectric: MazuApplication and LandingActivity from the manifest,
 * with the permissions a user grants and the push token the push service hands over, then waits as
 * a user would until MainActivity shows. Each screen reached is printed and drawn to
 * target/screens/<name>.png. The web service is the one -Dmazu.baseUrl points at (see README).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {

    @Test
    fun start() {
        Host.grantAll()
        Host.pushToken(UUID.randomUUID().toString())
        show(Robolectric.buildActivity(LandingActivity::class.java).setup().get())
        show(Host.openNext(MainActivity::class.java, timeoutMs = 60_000))
    }

    private fun show(activity: Activity) {
        Host.settle(2_000)
        val view = activity.window.decorView
        val file = File("target/screens/${activity.javaClass.simpleName}.png")
        file.parentFile.mkdirs()
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Showing ${activity.javaClass.simpleName} (picture: ${file.path})")
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(AppLauncher::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
