/*
 * Image view target that shows a loaded Drawable by setting it on the wrapped ImageView.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class ImageViewResourceTarget extends ImageViewTargetBase {
    @Override
    public void setResource(Object param) {
        // Any non-Drawable resource fails here with a ClassCastException.
        Drawable drawable = (Drawable) param;
        ImageView imageView = (ImageView) this.view;
        imageView.setImageDrawable(drawable);
    }

    public ImageViewResourceTarget(ImageView imageView) {
        super(imageView);
    }
}
