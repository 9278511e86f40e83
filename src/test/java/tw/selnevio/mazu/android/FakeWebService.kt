/*
 * Answers the app's HTTP calls in tests from canned data and keeps a log of every call it
 * receives. It is an OkHttp MockWebServer whose dispatcher is this object, so each request goes
 * through dispatch, which logs it and then looks up the mutable replies map. Call start before the
 * app reads the mazu.baseUrl property, and call stop afterwards to clear the property again. Tests
 * change replies between steps to change what the next call returns, and they read the log through
 * asked and sent. The companion builders make the row maps that Gson turns into reply JSON.
 */
package tw.selnevio.mazu.android

import com.google.gson.Gson
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/**
 * The app's web service for tests: a local server answering each endpoint in the ASMX envelope
 * {"d": "<JSON text>"} from [replies] (endpoint → reply, or a function of the request body), and
 * recording what the app sent. The defaults are just enough for start-up to reach MainActivity;
 * mazu.baseUrl points the app here.
 */
class FakeWebService : Dispatcher() {

    /**
     * A single Gson instance serves both encodings in dispatch: the payload first, then the
     * envelope around it.
     */
    private val gson = Gson()
    /**
     * Nothing reaches the app until start has set this server's dispatcher and started it.
     */
    private val server = MockWebServer()
    /**
     * The server dispatches on its own threads while the test thread reads the log, so a
     * copy-on-write list keeps each read consistent. Each entry pairs an endpoint name with the
     * raw request body.
     */
    private val requests = CopyOnWriteArrayList<Pair<String, String>>()

    /**
     * Each value is either a plain object, serialised as it is, or a (String) -> Any? function of
     * the request body. A missing key or a null value makes dispatch answer 500, so removing an
     * entry makes that endpoint fail. The default track points come two per day, matching the two
     * day_id rows of getMazuDay.
     */
    val replies: MutableMap<String, Any?> = mutableMapOf(
        "getAppUid" to listOf(mapOf("Result" to true, "GUID" to "app-1")),
        "initApp" to listOf(initApp()),
        "getAllPoi" to listOf(
            poi(1, 6, "超商一號店", 120.601, 24.101),
            poi(2, 12, "醫護站", 120.602, 24.102)
        ),
        "getAllTemple" to listOf(
            temple("t-go", 1, "2025/4/5", "2025-01-01 00:00:00", "2099-12-31 00:00:00"),
            temple("t-back", 2, "2025/4/10", "2025-01-01 00:00:00", "2099-12-31 00:00:00")
        ),
        "getMazuDay" to listOf(
            mapOf("day_id" to 1, "day_date" to "2025/4/5", "day_lunardate" to "三月初八", "day_route_subject" to "起駕", "day_type" to 1),
            mapOf("day_id" to 2, "day_date" to "2025/4/10", "day_lunardate" to "三月十三", "day_route_subject" to "回鑾", "day_type" to 2)
        ),
        "getMazuTrackLastYear" to listOf(
            mapOf("id" to 1, "day_id" to 1, "day_type" to 1, "wgs_x" to 120.60, "wgs_y" to 24.10),
            mapOf("id" to 2, "day_id" to 1, "day_type" to 1, "wgs_x" to 120.61, "wgs_y" to 24.11),
            mapOf("id" to 3, "day_id" to 2, "day_type" to 2, "wgs_x" to 120.62, "wgs_y" to 24.12),
            mapOf("id" to 4, "day_id" to 2, "day_type" to 2, "wgs_x" to 120.63, "wgs_y" to 24.13)
        ),
        "Login_M" to listOf(mapOf("Result" to true)),
        "getMazuInfo_M" to listOf(
            mapOf("Result" to true, "info" to "起駕", "wgs_x" to 120.605, "wgs_y" to 24.105, "address" to "大甲")
        ),
        "getADList" to listOf(mapOf("Status" to true, "Datas" to emptyList<Any>()))
    )

    /**
     * The dispatcher must be set before server.start. The base URL ends in a slash, so the app's
     * endpoint names resolve under the asmx path. Returning this lets a caller chain start() onto
     * construction.
     */
    fun start(): FakeWebService {
        server.dispatcher = this
        server.start()
        System.setProperty("mazu.baseUrl", server.url("/WebService_App/Service2025.asmx/").toString())
        return this
    }

    /**
     * The property is cleared before shutdown, so a later start never sees this server's stale
     * URL.
     */
    fun stop() {
        System.clearProperty("mazu.baseUrl")
        server.shutdown()
    }

    /** The endpoints the app has asked, oldest first. */
    fun asked(): List<String> = requests.map { it.first }

    /** The JSON bodies the app has sent to [endpoint], oldest first. */
    fun sent(endpoint: String): List<String> = requests.filter { it.first == endpoint }.map { it.second }

    /**
     * Logs the request, then looks up a reply. The log entry is added before the lookup, so a call
     * that gets 500 still counts in sent(); a failed first fetch plus one retry plus one pull
     * gives three getMazuNews bodies.
     */
    override fun dispatch(request: RecordedRequest): MockResponse {
        // The endpoint is the last path segment: a path ending in /Service2025.asmx/initApp gives
        // "initApp".
        val endpoint = request.path.orEmpty().substringAfterLast('/')
        val body = request.body.readUtf8()
        requests += endpoint to body
        // A missing entry and an entry set to null both end here, because the elvis operator
        // treats them the same.
        val reply = replies[endpoint] ?: return MockResponse().setResponseCode(500)
        @Suppress("UNCHECKED_CAST")
        val payload = if (reply is Function1<*, *>) (reply as (String) -> Any?)(body) else reply
        // The payload is encoded twice. For example, listOf(mapOf("Result" to true)) becomes
        // {"d":"[{\"Result\":true}]"}: the inner JSON travels as a string under "d".
        return MockResponse().setBody(gson.toJson(mapOf("d" to gson.toJson(payload))))
    }

    /**
     * These builders return plain maps. Tests use them to put new rows into replies without
     * repeating every field.
     */
    companion object {
        /**
         * The default versionCode is "152". InfoJobsTest passes "153" and expects start-up to stop
         * at the update notice, so this value decides whether that notice appears.
         */
        fun initApp(versionCode: String = "152") = mapOf(
            "Result" to true, "PoiVer" to 1, "TempleVer" to 1, "DayVer" to 1, "PathVer" to 1,
            "version_code" to versionCode, "version_url" to "https://update.example/app",
            "AppVideoUrl" to "https://video.example/live", "PrivacyUrls" to "https://privacy.example/",
            "YearsName" to "乙巳年", "RunTotalDay" to 9, "NowDays" to 3
        )

        /**
         * ADDRESS and TEL are derived from id. For example, id 2 gives "地址2" and "04-0002".
         */
        fun poi(id: Int, type: Int, name: String, x: Double, y: Double) = mapOf(
            "id" to id, "type" to type, "NAME" to name, "ADDRESS" to "地址$id", "TEL" to "04-000$id", "X" to x, "Y" to y
        )

        /**
         * checkin defaults to 1. The caller supplies start and end as strings, which go into
         * StartDate and EndDate unparsed.
         */
        fun temple(guid: String, dayType: Int, day: String, start: String, end: String, checkin: Int = 1) = mapOf(
            "TemplateGuid" to guid, "DayType" to dayType, "DetailDay" to day, "DetailTime" to "08:00",
            "DetailDoc" to "宮廟$guid", "DetailAddress" to "地址$guid", "DetailTel" to "04-1234",
            "DetailX" to 120.6, "DetailY" to 24.1, "Checkin" to checkin, "StartDate" to start, "EndDate" to end
        )
    }
}
