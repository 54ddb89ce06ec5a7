/*
 * Keeps a view's background tint in step with three sources. These are a tint list looked up from
 * the background resource id, a tint set directly on the view, and a support tint list and mode
 * set through this helper. Each setter updates its TintInfo and then calls
 * applySupportBackgroundTint, which picks one source and tints the current background drawable.
 * loadFromAttributes reads the same sources from XML attributes. setBackgroundResource and reset
 * refresh the resource-derived tint when the background changes.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.WeakHashMap;

public final class ViewBackgroundTintHelper {
    /**
     * Tint taken from the background resource; null when that resource has no tint list or after
     * reset.
     */
    public TintInfo backgroundTintInfo;
    /**
     * Tint list and mode set through the support setters; null until one of them is called.
     */
    public TintInfo supportBackgroundTintInfo;
    /**
     * Scratch object that applySupportBackgroundTint reuses to hold the view's own tint, so no
     * allocation happens on each call.
     */
    public TintInfo tmpInfo;
    /**
     * Background resource id that was last set or read from attributes; it is -1 initially and
     * after reset.
     */
    public int resId = -1;
    public final View view;
    public final DrawableTintManager drawableManager;

    public ViewBackgroundTintHelper(View view) {
        this.view = view;
        this.drawableManager = DrawableTintManager.get();
    }

    /**
     * For a non-null background the order is as follows. The view's own tint list or mode comes
     * first, but only when a resource tint exists. The support tint comes next, then the resource
     * tint. With no background, nothing happens.
     */
    public final void applySupportBackgroundTint() {
        View view = this.view;
        Drawable background = view.getBackground();
        if (background != null) {
            if (this.backgroundTintInfo != null) {
                if (this.tmpInfo == null) {
                    this.tmpInfo = new TintInfo();
                }
                TintInfo info = this.tmpInfo;
                // Cleared first so that values from an earlier call do not carry into this one.
                info.tintList = null;
                info.hasTintList = false;
                info.tintMode = null;
                info.hasTintMode = false;
                WeakHashMap<View, WindowInsetsType> weakHashMap = ViewCompatHelper.viewStates;
                // Prefer the tint set on the view itself, if any
                ColorStateList tintList = ViewCompatHelper.TintAccess.getBackgroundTintList(view);
                if (tintList != null) {
                    info.hasTintList = true;
                    info.tintList = tintList;
                }
                PorterDuff.Mode tintMode = ViewCompatHelper.TintAccess.getBackgroundTintMode(view);
                if (tintMode != null) {
                    info.hasTintMode = true;
                    info.tintMode = tintMode;
                }
                if (info.hasTintList || info.hasTintMode) {
                    DrawableTintManager.tintDrawable(background, info, view.getDrawableState());
                    return;
                }
            }
            TintInfo supportBackgroundTintInfo = this.supportBackgroundTintInfo;
            if (supportBackgroundTintInfo != null) {
                DrawableTintManager.tintDrawable(background, supportBackgroundTintInfo, view.getDrawableState());
                return;
            }
            TintInfo backgroundTintInfo = this.backgroundTintInfo;
            if (backgroundTintInfo != null) {
                DrawableTintManager.tintDrawable(background, backgroundTintInfo, view.getDrawableState());
            }
        }
    }

    public final ColorStateList getSupportBackgroundTintList() {
        TintInfo supportBackgroundTintInfo = this.supportBackgroundTintInfo;
        if (supportBackgroundTintInfo != null) {
            return supportBackgroundTintInfo.tintList;
        }
        return null;
    }

    public final PorterDuff.Mode getSupportBackgroundTintMode() {
        TintInfo supportBackgroundTintInfo = this.supportBackgroundTintInfo;
        if (supportBackgroundTintInfo != null) {
            return supportBackgroundTintInfo.tintMode;
        }
        return null;
    }

    /**
     * Index 0 of Styleables.VIEW_BACKGROUND_HELPER is read as a background resource id, index 1 as
     * the view's tint list and index 2 as its tint mode. Each is applied only if it is present in
     * the attributes or the style.
     */
    public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        View view = this.view;
        Context context = view.getContext();
        int[] iArr = Styleables.VIEW_BACKGROUND_HELPER;
        StyledAttributes globalAttrs = StyledAttributes.obtain(context, attrs, iArr, defStyleAttr, 0);
        TypedArray a = globalAttrs.typedArray;
        View targetView = this.view;
        Context targetContext = targetView.getContext();
        TypedArray typedArray = globalAttrs.typedArray;
        WeakHashMap<View, WindowInsetsType> weakHashMap = ViewCompatHelper.viewStates;
        ViewCompatHelper.AttributeAccess.saveAttributeDataForStyleable(targetView, targetContext, iArr, attrs, typedArray, defStyleAttr, 0);
        try {
            if (a.hasValue(0)) {
                this.resId = a.getResourceId(0, -1);
                DrawableTintManager manager = this.drawableManager;
                Context context2 = view.getContext();
                int i = this.resId;
                ColorStateList tintList;
                // Lookups on the shared manager are serialized by locking it, both here and in
                // setBackgroundResource.
                synchronized (manager) {
                    tintList = manager.resourceManager.getTintList(context2, i);
                }
                if (tintList != null) {
                    setInternalBackgroundTint(tintList);
                }
            }
            if (a.hasValue(1)) {
                ViewCompatHelper.TintAccess.setBackgroundTintList(view, globalAttrs.getColorStateList(1));
            }
            if (a.hasValue(2)) {
                // The raw int goes through DrawableModes.parseTintMode, with null as its fallback
                // argument.
                ViewCompatHelper.TintAccess.setBackgroundTintMode(view, DrawableModes.parseTintMode(a.getInt(2, -1), null));
            }
        } finally {
            // Recycled in finally so that the typed array is returned even when a lookup or setter
            // throws.
            globalAttrs.recycle();
        }
    }

    /**
     * Drops the resource-derived tint but keeps any support or view tint. The drawable is tinted
     * again twice, once inside setInternalBackgroundTint and once by the explicit call.
     */
    public final void reset() {
        this.resId = -1;
        setInternalBackgroundTint(null);
        applySupportBackgroundTint();
    }

    /**
     * A null manager gives no resource tint, which clears backgroundTintInfo instead of keeping
     * the old one.
     */
    public final void setBackgroundResource(int resId2) {
        this.resId = resId2;
        DrawableTintManager manager = this.drawableManager;
        ColorStateList tintList;
        if (manager != null) {
            Context context = view.getContext();
            synchronized (manager) {
                tintList = manager.resourceManager.getTintList(context, resId2);
            }
        } else {
            tintList = null;
        }
        setInternalBackgroundTint(tintList);
        applySupportBackgroundTint();
    }

    /**
     * Null removes the resource tint entirely. That also stops applySupportBackgroundTint from
     * looking at the view's own tint, since that check needs backgroundTintInfo.
     */
    public final void setInternalBackgroundTint(ColorStateList tint) {
        if (tint != null) {
            if (this.backgroundTintInfo == null) {
                this.backgroundTintInfo = new TintInfo();
            }
            TintInfo tintInfo = this.backgroundTintInfo;
            tintInfo.tintList = tint;
            tintInfo.hasTintList = true;
        } else {
            this.backgroundTintInfo = null;
        }
        applySupportBackgroundTint();
    }

    /**
     * hasTintList is set even for a null list, so a support TintInfo then exists and outranks the
     * resource tint. Any stored mode is kept.
     */
    public final void setSupportBackgroundTintList(ColorStateList tint) {
        if (this.supportBackgroundTintInfo == null) {
            this.supportBackgroundTintInfo = new TintInfo();
        }
        TintInfo info = this.supportBackgroundTintInfo;
        info.tintList = tint;
        info.hasTintList = true;
        applySupportBackgroundTint();
    }

    public final void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        if (this.supportBackgroundTintInfo == null) {
            this.supportBackgroundTintInfo = new TintInfo();
        }
        TintInfo info = this.supportBackgroundTintInfo;
        info.tintMode = tintMode;
        info.hasTintMode = true;
        applySupportBackgroundTint();
    }
}
