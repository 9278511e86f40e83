package tw.selnevio.mazu.android.application

import androidx.lifecycle.ViewModelProvider
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tw.selnevio.mazu.android.activity.news.NewsActivity
import tw.selnevio.mazu.android.service.LocationService
import tw.selnevio.mazu.android.viewmodel.NewsViewModel

/**
 * MazuApplication's component injects the entry points: a screen gets its view model from Hilt and
 * LocationService its repository.
 */
@RunWith(RobolectricTestRunner::class)
class HiltInjectionTest {

    // The news screen loads on resume; its request goes here, not to the real host.
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        System.setProperty("mazu.baseUrl", server.url("/WebService_App/Service2025.asmx/").toString())
    }

    @After
    fun tearDown() {
        System.clearProperty("mazu.baseUrl")
        server.shutdown()
    }

    @Test
    fun locationServiceGetsItsRepository() {
        val service = Robolectric.buildService(LocationService::class.java).create().get()

        assertNotNull(service.checkInRepository)
    }

    @Test
    fun newsActivityGetsItsViewModelFromHilt() {
        val activity = Robolectric.buildActivity(NewsActivity::class.java).setup().get()

        // NewsViewModel has no no-arg constructor, so only Hilt's factory can have made it; its load
        // on resume goes through the component's ApiService.
        assertNotNull(ViewModelProvider(activity)[NewsViewModel::class.java])
        assertEquals("/WebService_App/Service2025.asmx/getMazuNews", server.takeRequest(10, TimeUnit.SECONDS)?.path)
    }
}
