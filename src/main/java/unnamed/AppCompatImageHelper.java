/*
 * Sets an ImageView's drawable and tint from XML attributes or a resource id, and reapplies the
 * stored tint to the current drawable. loadFromAttributes reads a styled attribute array, sets a
 * drawable only when the view has none, then sets the tint list and tint mode. setImageResource
 * swaps the drawable and then calls applyImageTint, which uses the imageTint field only when it is
 * set.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public final class AppCompatImageHelper {
    public TintInfo imageTint;
    public final ImageView view;
    public int resId = 0;

    public AppCompatImageHelper(ImageView view) {
        this.view = view;
    }

    public final void applyImageTint() {
        ImageView view = this.view;
        Drawable drawable = view.getDrawable();
        if (drawable != null) {
            DrawableHelper.wrap(drawable);
        }
        // There is nothing to tint without a drawable, and imageTint is applied only when it is
        // non-null.
        if (drawable == null) return;
        TintInfo tintInfo = this.imageTint;
        if (tintInfo != null) {
            // The tint is resolved against the view's current drawable state.
            TintUtils.applyTint(drawable, tintInfo, view.getDrawableState());
        }
    }

    public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        ImageView view = this.view;
        Context context = view.getContext();
        int[] attrList = ImageViewAttrs.ATTRS;
        // The wrapper holds a typed array that must be recycled, which the finally block below
        // does.
        TypedArrayHelper obtain = TypedArrayHelper.obtain(context, attrs, attrList, defStyleAttr, 0);
        TypedArray attrArray = obtain.typedArray;
        ViewCompatHelper.ATTRIBUTE_IMPL.saveAttributeDataForStyleable(view, view.getContext(), attrList, attrs, obtain.typedArray, defStyleAttr, 0);
        try {
            Drawable drawable = view.getDrawable();
            // A drawable already set on the view takes priority over the one named in the
            // attributes.
            if (drawable == null) {
                // -1 marks a missing resource id, so no lookup is attempted.
                int resId = attrArray.getResourceId(1, -1);
                if (resId != -1) {
                    drawable = DrawableResolver.getDrawable(view.getContext(), resId);
                    if (drawable != null) {
                        view.setImageDrawable(drawable);
                    }
                }
            }
            if (drawable != null) {
                DrawableHelper.wrap(drawable);
            }
            // Tint list and tint mode are set only when their attribute is present, so the view's
            // own values stay otherwise.
            if (attrArray.hasValue(2)) {
                view.setImageTintList(obtain.getColorStateList(2));
            }
            if (attrArray.hasValue(3)) {
                view.setImageTintMode(DrawableHelper.parseTintMode(attrArray.getInt(3, -1), null));
            }
        } finally {
            // Recycling in finally releases the typed array even if a lookup throws.
            obtain.recycle();
        }
    }

    public final void setImageResource(int resId) {
        ImageView view = this.view;
        // Zero means no resource, so the drawable is cleared instead of looked up.
        if (resId != 0) {
            Drawable drawable = DrawableResolver.getDrawable(view.getContext(), resId);
            if (drawable != null) {
                DrawableHelper.wrap(drawable);
            }
            view.setImageDrawable(drawable);
        } else {
            view.setImageDrawable(null);
        }
        // Tint is reapplied after every drawable change; after clearing, applyImageTint returns
        // early because there is no drawable.
        applyImageTint();
    }
}
