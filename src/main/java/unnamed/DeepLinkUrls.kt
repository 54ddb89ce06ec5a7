package unnamed

import android.net.Uri

/** Reads the page address a URL deep link carries. */
object DeepLinkUrls {
    /**
     * The web address in [data] (as given or URL-encoded); null when it is no http(s) address or
     * when it points back at the app's own callback host [callbackHost].
     */
    fun resolve(data: String, callbackHost: String): String? {
        val url = data.trim().let {
            if (it.startsWith("http://", true) || it.startsWith("https://", true)) it else Uri.decode(it).trim()
        }
        val uri = Uri.parse(url)
        if (uri.scheme != "http" && uri.scheme != "https") return null
        if (uri.host == null || uri.host == callbackHost) return null
        return url
    }
}
