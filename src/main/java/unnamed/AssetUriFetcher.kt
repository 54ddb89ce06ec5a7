/*
 * Opens the asset named by the URI and exposes it as an image source for loading. Factory returns
 * a fetcher only for asset URIs; fetch wraps the opened stream in a buffered image source and
 * returns it with a MIME type guessed from the asset name, marked as coming from disk.
 */
package unnamed

import android.net.Uri
import android.webkit.MimeTypeMap

class AssetUriFetcher(
    val uri: Uri,
    val loaderContext: ImageOptions,
) : AsyncSource {

    override suspend fun fetch(): SourceResult {
        // The first path segment is the asset marker, the rest is the asset file name.
        val assetName = uri.pathSegments.drop(1).joinToString("/")
        val context = loaderContext
        // For path segments [marker, img, a.png] the name is img/a.png; AssetManager.open throws
        // an IOException when no such asset exists, and that propagates out of fetch.
        val ioSource = StreamSources.fromInputStream(context.context.assets.open(assetName))
        val buffered = BufferedStreamSource(ioSource)
        val metadata = AssetFileMetadata(assetName)
        val contextProvider = ContextProvider(context.context, 2)
        val imageSource = StreamImageSource(buffered, contextProvider, metadata)
        return FetchedSource(
            imageSource,
            UriMimeUtils.mimeTypeOf(MimeTypeMap.getSingleton(), assetName),
            DataOrigin.DISK
        )
    }

    class Factory : AsyncSource.Factory<Uri> {

        override fun create(data: Uri, options: ImageOptions): AsyncSource? {
            // Returning null declines any URI that is not an asset URI.
            if (!UriMimeUtils.isAssetUri(data)) return null
            return AssetUriFetcher(data, options)
        }
    }
}
