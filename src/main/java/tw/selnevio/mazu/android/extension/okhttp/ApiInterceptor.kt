package tw.selnevio.mazu.android.extension.okhttp

import com.evvitec.baselib.extension.getOrDefault

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

import org.json.JSONObject

class ApiInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Content-Type", "application/json")
            .build()

        val originResponse = chain.proceed(request)
        val stringResponse = originResponse.body?.string().let {
            getOrDefault(it, "")
        }
        // The body is replaced by the string under "d", or by an empty body if that key is absent.
        // A body that isn't a JSON object makes JSONObject throw.
        val endBody = if (JSONObject(stringResponse).has("d")) {
            JSONObject(stringResponse).getString("d")
        } else {
            ""
        }
        return originResponse.newBuilder()
            .body(endBody.toResponseBody("application/json".toMediaTypeOrNull()))
            .build()
    }
}
