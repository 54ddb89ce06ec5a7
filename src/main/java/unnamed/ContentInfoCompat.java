package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

public final class ContentInfoCompat {
    /**
     * Needs API level 31, where ContentInfo was added. i is passed as the content source.
     */
    public static ContentInfo.Builder newContentInfoBuilder(ClipData clipData, int i) {
        return new ContentInfo.Builder(clipData, i);
    }
}
