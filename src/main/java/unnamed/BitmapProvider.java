/*
 * Declares a single getBitmap source for Bitmaps, with an empty nested Listener interface.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapProvider {

    interface Listener {}

    Bitmap getBitmap();
}
