/*
 * Base for constraint attribute sets that hold a target id, a parent id and a shared constraints
 * map. Subclasses supply attribute loading, naming and cloning.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;
import java.util.HashSet;

public abstract class ConstraintSetBase {
    public HashMap<String, androidx.constraintlayout.widget.a> constraints;
    public int targetId;
    public int parentId;

    public ConstraintSetBase() {
        // Both ids stay -1 until copyFrom or a subclass assigns them.
        this.targetId = -1;
        this.parentId = -1;
    }

    public abstract void addAttributeNames(HashSet<String> hashSet);

    @Override
    public abstract ConstraintSetBase clone();

    /**
     * Does nothing here, so subclasses that take no int values need not override it.
     */
    public void applyIntValues(HashMap<String, Integer> hashMap) {
    }

    public ConstraintSetBase copyFrom(ConstraintSetBase other) {
        this.targetId = other.targetId;
        this.parentId = other.parentId;
        // Only the map reference is copied, so both objects then share one map and any change
        // shows in both.
        this.constraints = other.constraints;
        return this;
    }

    public abstract void loadAttributes(Context context, AttributeSet attributeSet);
}
