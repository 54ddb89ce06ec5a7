package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.io.use
import okhttp3.OkHttpClient
import okhttp3.Request

class RemoteConfigFetcher(val client: OkHttpClient) : ConfigFetcher {
    override fun fetchConfig(): Map<String, Any> {
        val request = Request.Builder().url(StringKeys.configUrl()).build()
        // use() closes the response on every path, including the throw on a non-success status.
        val rawMap: Map<String, Any> = client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IllegalStateException("Failed to fetch config")
            val type = object : TypeToken<Map<String, Any>>() {}.type
            // A null or empty body makes Gson return null, which is reported as a failed fetch
            // rather than left in a non-null Map variable.
            Gson().fromJson<Map<String, Any>>(response.body?.string(), type)
                ?: throw IllegalStateException("Failed to fetch config: empty body")
        }
        return rawMap
    }
}
