package tw.selnevio.mazu.android.extension.okhttp

import com.evvitec.baselib.extension.getOrDefault

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

class ApiInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Content-Type", "application/json")
            .build()

        val originResponse = chain.proceed(request)
        val stringResponse = originResponse.body?.string().getOrDefault("")
        // The body is replaced by the string under "d", or by an empty body if that key is absent.
        // A body that isn't a JSON object fails the call as a network error.
        val endBody = try {
            if (JSONObject(stringResponse).has("d")) {
                JSONObject(stringResponse).getString("d")
            } else {
                ""
            }
        } catch (e: JSONException) {
            throw IOException(e)
        }
        return originResponse.newBuilder()
            .body(endBody.toResponseBody("application/json".toMediaTypeOrNull()))
            .build()
    }
}
