/*
 * Contract for a bitmap pool: put hands a bitmap over, getDirty and getBitmap request one by
 * width, height and config, and trimMemory takes a level.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapPool {
   void put(Bitmap bitmap);

   Bitmap getDirty(int width, int height, Bitmap.Config config);

   Bitmap getBitmap(int width, int height, Bitmap.Config config);

   void trimMemory(int level);

   void clearMemory();
}
