/*
 * Runnable that assigns transition names to pairs of views.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class SharedElementTransitionRunner implements Runnable {

    public final int count;
    public final ArrayList sourceViews;
    public final ArrayList sourceNames;
    public final ArrayList targetViews;
    public final ArrayList targetNames;

    public SharedElementTransitionRunner(
            int count, ArrayList sourceViews, ArrayList sourceNames,
            ArrayList targetViews, ArrayList targetNames) {
        this.count = count;
        this.sourceViews = sourceViews;
        this.sourceNames = sourceNames;
        this.targetViews = targetViews;
        this.targetNames = targetNames;
    }

    @Override
    public final void run() {
        // For each index below count, the source view gets its name and then the target view gets
        // its own; a view listed on both sides ends with the target name. All four lists need at
        // least count entries, or get throws IndexOutOfBoundsException.
        for (int i = 0; i < count; i++) {
            final View sourceView = (View) sourceViews.get(i);
            final String sourceName = (String) sourceNames.get(i);
            WeakHashMap<View, ViewEntry> registry = ViewCompatHelper.viewRegistry;
            ViewCompatHelper.transitionNames.set(sourceView, sourceName);
            final View targetView = (View) targetViews.get(i);
            final String targetName = (String) targetNames.get(i);
            ViewCompatHelper.transitionNames.set(targetView, targetName);
        }
    }
}
