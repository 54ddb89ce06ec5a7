/*
 * Glide model loader that serves small video thumbnails for MediaStore video URIs; handles filters
 * the URIs, buildLoadData returns a fetcher only for thumbnail-sized requests, and the Factory
 * creates a new loader on each build call.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Glide;

import java.io.InputStream;

public final class VideoThumbnailLoader implements ModelLoader {
	public final Context appContext;

	public static final class Factory implements ModelLoaderFactory<Uri, InputStream> {
		public final Context context;

		public Factory(Context context) {
			this.context = context;
		}

		@Override
		public ModelLoader<Uri, InputStream> build(Registry multiFactory) {
			return new VideoThumbnailLoader(this.context);
		}
	}

	public VideoThumbnailLoader(Context context) {
		this.appContext = context.getApplicationContext();
	}

	@Override
	public ModelLoader.LoadData buildLoadData(Object model, int i, int i2, LoadOptions options) {
		Uri uri = (Uri) model;
		// Only thumbnail-sized requests for the default frame are served from here
		if (i != Integer.MIN_VALUE && i2 != Integer.MIN_VALUE && i <= 512 && i2 <= 384) {
			Long l = (Long) options.get(VideoDecoder.TARGET_FRAME);
			// Only the default frame (-1) is served; a missing option or any other frame returns
			// null.
			if (l != null && l.longValue() == -1) {
				return new ModelLoader.LoadData<>(new UriDataModel(uri),
						new VideoDataFetcher(uri, new ThumbnailStreamOpener(
								Glide.get(this.appContext).d.e(),
								new VideoDataFetcher.Builder(this.appContext.getContentResolver()),
								Glide.get(this.appContext).e, this.appContext.getContentResolver())));
			}
			return null;
		}
		return null;
	}

	@Override
	public boolean handles(Object model) {
		Uri uri = (Uri) model;
		// Requires both a MediaStore URI and a literal "video" path segment.
		return MediaStoreUtil.isMediaStoreUri(uri) && uri.getPathSegments().contains("video");
	}
}
