package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

public final class ContentInfoCompat {
    /**
     * Needs API level 31, where ContentInfo was added. source is one of ContentInfo.SOURCE_*.
     */
    public static ContentInfo.Builder newContentInfoBuilder(ClipData clipData, int source) {
        return new ContentInfo.Builder(clipData, source);
    }
}
