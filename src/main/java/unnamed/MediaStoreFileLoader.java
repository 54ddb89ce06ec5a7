/*
 * Resolves a media store Uri into the File it points at. buildLoadData pairs a UriDataModel key
 * with a fetcher that queries the content resolver for the DATA column and reports either a File
 * or a failure to its callback. Factory builds a new loader on each build call.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore.MediaColumns;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;

public final class MediaStoreFileLoader implements ModelLoader<Uri, File> {
  public final Context context;

  public MediaStoreFileLoader(Context context) {
    this.context = context;
  }

  @Override
  public ModelLoader.LoadData<File> buildLoadData(Uri uri, int width, int height,
                                                  Options options) {
    return new ModelLoader.LoadData<File>(new UriDataModel(uri),
        new MediaStoreFileFetcher(context, uri));
  }

  @Override
  public boolean handles(Uri uri) {
    return DrawableResolver.isMediaStoreUri(uri);
  }

  /**
   * Factory for loading {@link File}s from Uris for media store files from the Content
   * Provider.
   */
  public static final class Factory implements ModelLoaderFactory<Uri, File> {
    public final Context context;

    public Factory(Context context) {
      this.context = context;
    }

    @Override
    public ModelLoader<Uri, File> build(MultiModelLoaderFactory multiFactory) {
      return new MediaStoreFileLoader(context);
    }
  }

  public static final class MediaStoreFileFetcher implements DataFetcher<File> {
    public static final String[] PROJECTION = { MediaColumns.DATA };

    public final Context context;
    public final Uri uri;

    public MediaStoreFileFetcher(Context context, Uri uri) {
      this.context = context;
      this.uri = uri;
    }

    @Override
    public void loadData(Priority priority, DataFetcher.DataCallback<? super File> dataCallback) {
      // The query runs on the calling thread. A null cursor leaves filePath null, which ends in
      // onLoadFailed.
      Cursor cursor = context.getContentResolver().query(uri, PROJECTION, null, null, null);

      String filePath = null;
      if (cursor != null) {
        try {
          // Only the first row is read. The finally closes the cursor even when
          // getColumnIndexOrThrow throws for a missing column, and that exception propagates
          // rather than reaching onLoadFailed.
          if (cursor.moveToFirst()) {
            filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaColumns.DATA));
          }
        } finally {
          cursor.close();
        }
      }
      // isEmpty catches both a null path and "", and either one fails with a FileNotFoundException
      // naming the Uri.
      if (TextUtils.isEmpty(filePath)) {
        dataCallback.onLoadFailed(new FileNotFoundException("Failed to find file path for: " + uri));
        return;
      }

      dataCallback.onDataReady(new File(filePath));
    }

    /**
     * Nothing to release, because the cursor is already closed before loadData returns.
     */
    @Override
    public void cleanup() {
      // Do nothing.
    }

    @Override
    public void cancel() {
      // Do nothing.
    }

    @Override
    public Class<File> getDataClass() {
      return File.class;
    }

    @Override
    public DataSource2 getDataSource() {
      return DataSource2.LOCAL;
    }
  }
}
