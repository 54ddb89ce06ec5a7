/*
 * Resource wrapper for a non-null drawable. On each get it hands out a new drawable built from the
 * drawable's constant state, and it returns the shared instance when no constant state exists.
 * Initialization pre-warms the underlying bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public abstract class DrawableResource<T extends Drawable> implements Resource, Initializable {
   public final T drawable;

   public DrawableResource(T drawable) {
      Checks.checkNotNull(drawable, "Argument must not be null");
      this.drawable = drawable;
   }

   @Override
   public final Object get() {
      Drawable.ConstantState constantState = this.drawable.getConstantState();
      return constantState == null ? this.drawable : constantState.newDrawable();
   }

   @Override
   public void initialize() {
      // Only bitmap and GIF drawables have a bitmap to prepare; any other drawable type returns
      // without work.
      Bitmap b;
      if (this.drawable instanceof BitmapDrawable) {
         b = ((BitmapDrawable)this.drawable).getBitmap();
      } else {
         if (!(this.drawable instanceof GifImageDrawable)) {
            return;
         }

         b = ((GifImageDrawable)this.drawable).state.loader.bitmap;
      }

      b.prepareToDraw();
   }
}
