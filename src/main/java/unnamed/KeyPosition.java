/*
 * Reads one XML element's attributes, styled by StyleableAttributes.onSwipe, into fields. Only
 * attributes actually present overwrite their defaults. The anchor side and rotation type act as
 * row indexes into two static tables that give a percent position and a direction vector.
 * updateRotation rewrites some rows of those shared tables for the legacy or non-legacy layout,
 * then re-reads both values. getAnchorBounds and getPivotBounds look up a view by a stored id and
 * copy its layout bounds.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.RectF;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;

public final class KeyPosition {
    /**
     * Rows are (x, y) fractions of a view: 0 top-center, 1 left-center, 2 right-center, 3
     * bottom-center, 4 center. Rows 5 and 6 start as left and right and are reassigned by
     * updateRotation.
     */
    public static final float[][] POSITIONS_PERCENT = {new float[]{0.5f, 0.0f}, new float[]{0.0f, 0.5f}, new float[]{1.0f, 0.5f}, new float[]{0.5f, 1.0f}, new float[]{0.5f, 0.5f}, new float[]{0.0f, 0.5f}, new float[]{1.0f, 0.5f}};
    /**
     * Unit vectors: 0 up, 1 down, 2 left, 3 right. Rows 4 and 5 start as left and right and are
     * reassigned by updateRotation.
     */
    public static final float[][] ROTATION_OFFSETS = {new float[]{0.0f, -1.0f}, new float[]{0.0f, 1.0f}, new float[]{-1.0f, 0.0f}, new float[]{1.0f, 0.0f}, new float[]{-1.0f, 0.0f}, new float[]{1.0f, 0.0f}};

    /**
     * Row index into POSITIONS_PERCENT; a value outside 0..6 throws ArrayIndexOutOfBoundsException
     * when it is used.
     */
    public int anchorSide = 0;
    public int rotationType = 0;
    /**
     * These stay 0 until an anchor-side attribute is read or updateRotation runs.
     */
    public float percentX;
    public float percentY;
    public float rotationX = 0.0f;
    public float rotationY = 1.0f;

    public int curveType = 0;
    public final SceneOwner owner;
    public int touchAnchorId = -1;
    public int pivotId = -1;
    public int anchorId = -1;
    public int relativeId = -1;
    /**
     * Set, together with NaN rotation values, when rotationType is 6 or more; toString then
     * reports "rotation".
     */
    public boolean rotationOverride = false;
    public boolean flagged = false;
    public final float[] tempPosition;
    public final int[] tempLocation;

    public float curveSpeed = 4.0f;
    public float overshoot = 1.2f;
    public boolean enabled = true;
    public float numericValue = 1.0f;
    public int flags = 0;
    public float maxVelocity = 10.0f;
    public float maxAcceleration = 10.0f;
    public float factor = 1.0f;
    public float minimumX = Float.NaN;
    public float minimumY = Float.NaN;
    public int motionMode = 0;
    public int typeMode = 0;

    public KeyPosition(Context context, SceneOwner owner, XmlResourceParser xmlResourceParser) {
        this.tempPosition = new float[2];
        this.tempLocation = new int[2];
        this.owner = owner;
        // The TypedArray covers the parser's current element and must be recycled, which happens
        // after the loop.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(xmlResourceParser), StyleableAttributes.onSwipe);
        int indexCount = obtainStyledAttributes.getIndexCount();
        // getIndexCount and getIndex walk only the attributes the element sets. Each index is a
        // position in the onSwipe array, and most branches pass the current field as the fallback.
        for (int i = 0; i < indexCount; i++) {
            int index = obtainStyledAttributes.getIndex(i);
            if (index == 16) {
                this.touchAnchorId = obtainStyledAttributes.getResourceId(index, this.touchAnchorId);
            } else if (index == 17) {
                this.anchorSide = obtainStyledAttributes.getInt(index, this.anchorSide);
                // Example: anchorSide 3 sets percentX to 0.5 and percentY to 1.0.
                float[] position = POSITIONS_PERCENT[this.anchorSide];
                this.percentX = position[0];
                this.percentY = position[1];
            } else if (index == 1) {
                this.rotationType = obtainStyledAttributes.getInt(index, this.rotationType);
                // Example: type 2 gives (-1, 0). A negative type would throw on the array access.
                if (this.rotationType < 6) {
                    float[] offset = ROTATION_OFFSETS[this.rotationType];
                    this.rotationX = offset[0];
                    this.rotationY = offset[1];
                } else {
                    this.rotationY = Float.NaN;
                    this.rotationX = Float.NaN;
                    this.rotationOverride = true;
                }
            } else if (index == 6) {
                this.curveSpeed = obtainStyledAttributes.getFloat(index, this.curveSpeed);
            } else if (index == 5) {
                this.overshoot = obtainStyledAttributes.getFloat(index, this.overshoot);
            } else if (index == 7) {
                this.enabled = obtainStyledAttributes.getBoolean(index, this.enabled);
            } else if (index == 2) {
                this.numericValue = obtainStyledAttributes.getFloat(index, this.numericValue);
            } else if (index == 3) {
                this.maxVelocity = obtainStyledAttributes.getFloat(index, this.maxVelocity);
            } else if (index == 18) {
                this.pivotId = obtainStyledAttributes.getResourceId(index, this.pivotId);
            } else if (index == 9) {
                this.curveType = obtainStyledAttributes.getInt(index, this.curveType);
            } else if (index == 8) {
                this.flags = obtainStyledAttributes.getInteger(index, 0);
            } else if (index == 4) {
                // Unlike the other ids, this fallback is 0 rather than -1, so a present attribute
                // without a resource leaves anchorId at 0 and getAnchorBounds goes on to
                // findViewById.
                this.anchorId = obtainStyledAttributes.getResourceId(index, 0);
            } else if (index == 10) {
                this.relativeId = obtainStyledAttributes.getResourceId(index, this.relativeId);
            } else if (index == 12) {
                this.maxAcceleration = obtainStyledAttributes.getFloat(index, this.maxAcceleration);
            } else if (index == 13) {
                this.factor = obtainStyledAttributes.getFloat(index, this.factor);
            } else if (index == 14) {
                this.minimumX = obtainStyledAttributes.getFloat(index, this.minimumX);
            } else if (index == 15) {
                this.minimumY = obtainStyledAttributes.getFloat(index, this.minimumY);
            } else if (index == 11) {
                this.motionMode = obtainStyledAttributes.getInt(index, this.motionMode);
            } else if (index == 0) {
                this.typeMode = obtainStyledAttributes.getInt(index, this.typeMode);
            }
        }
        obtainStyledAttributes.recycle();
    }

    public final RectF getAnchorBounds(ViewGroup anchorView, RectF rectF) {
        // Returns null both when no anchor id was read and when anchorView has no descendant with
        // it. Otherwise the caller's rectF is filled and returned.
        if (this.anchorId == -1) {
            return null;
        }

        View view = anchorView.findViewById(this.anchorId);
        if (view == null) {
            return null;
        } else {
            // getLeft and the related getters give bounds relative to the view's own parent, not
            // to anchorView.
            rectF.set(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        }

        return rectF;
    }

    public final RectF getPivotBounds(ViewGroup pivotView, RectF rectF) {
        if (this.pivotId == -1) {
            return null;
        }

        // Same lookup as getAnchorBounds, keyed by pivotId.
        View view = pivotView.findViewById(this.pivotId);
        if (view == null) {
            return null;
        } else {
            rectF.set(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        }

        return rectF;
    }

    public final void updateRotation(boolean useLegacyAlgorithm) {
        float[][] positions = POSITIONS_PERCENT;
        float[][] offsets = ROTATION_OFFSETS;
        // This writes the static tables shared by every KeyPosition. Legacy mode points rows 4 and
        // 5 of the offsets at right and left and positions 5 and 6 at right and left; non-legacy
        // mode reverses both. Example: anchorSide 5 reads (1, 0.5) in legacy mode and (0, 0.5)
        // otherwise.
        if (useLegacyAlgorithm) {
            offsets[4] = offsets[3];
            offsets[5] = offsets[2];
            positions[5] = positions[2];
            positions[6] = positions[1];
        } else {
            offsets[4] = offsets[2];
            offsets[5] = offsets[3];
            positions[5] = positions[1];
            positions[6] = positions[2];
        }
        float[] position = positions[this.anchorSide];
        this.percentX = position[0];
        this.percentY = position[1];
        // A rotation type of 6 or more keeps the NaN values set by the constructor.
        if (rotationType >= 6) {
            return;
        }
        float[] offset = offsets[rotationType];
        this.rotationX = offset[0];
        this.rotationY = offset[1];
    }

    @Override
    public final String toString() {
        if (Float.isNaN(this.rotationX)) {
            return "rotation";
        }
        return this.rotationX + " , " + this.rotationY;
    }
}
