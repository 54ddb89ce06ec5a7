/*
 * Declares the operations a concrete subclass must supply for fragment transitions, with every
 * transition passed as a plain Object so this base depends on no transition type. Two static
 * helpers compute a view's rounded screen bounds and collect views that carry a transition name.
 * The overridable hooks default to running the completion runnable at once and to reporting
 * seeking as unsupported, and beginDelayedTransition routes through runTransition.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public abstract class FragmentTransitionImpl {
    public abstract boolean canHandle (Object obj);

    public abstract void addTarget (View view, Object obj);

    public abstract void addTargets (Object obj, View view, ArrayList<View> arrayList);

    public abstract void beginTransition (ViewGroup viewGroup, Object obj);

    public abstract Object cloneTransition (Object obj);

    public abstract void excludeTarget (Object obj, View view, ArrayList<View> arrayList);

    public abstract void replaceTargets (Object obj, ArrayList<View> arrayList, ArrayList<View> arrayList2);

    public abstract void setSharedElementTarget (View view, Object obj);

    public abstract Object copyTransition (Object obj);

    public abstract void setSharedElementTargets (Object obj, ArrayList<View> arrayList);

    public abstract Object mergeTransitions (Object obj, Object obj2, Object obj3);

    public abstract Object wrapTransition (Object obj, Object obj2);

    public abstract void setEpicenterBounds (Object obj, Rect rect);

    /**
     * Maps the view's own 0..width by 0..height box through its matrix and position, then through
     * each View ancestor's scroll, matrix and position, then adds the root view's screen location.
     * With identity matrices, a 100x50 view at (10,20) inside a parent at (0,0) scrolled down by
     * 30, with the root at screen (0,100), gives (10,90,110,140). A detached view leaves rect
     * unchanged.
     */
    public static void getBoundsOnScreen (View view, Rect rect) {
        if ( !view.isAttachedToWindow() ) {
            return;
        }
        RectF rectF = new RectF();
        rectF.set(0.0f, 0.0f, view.getWidth(), view.getHeight());
        Matrix matrix = view.getMatrix();
        matrix.mapRect(rectF);
        rectF.offset(view.getLeft(), view.getTop());
        ViewParent parent = view.getParent();
        while (parent instanceof View) {
            View view2 = (View) parent;
            rectF.offset(-view2.getScrollX(), -view2.getScrollY());
            matrix = view2.getMatrix();
            matrix.mapRect(rectF);
            rectF.offset(view2.getLeft(), view2.getTop());
            parent = view2.getParent();
        }
        int[] iArr = new int[2];
        view.getRootView().getLocationOnScreen(iArr);
        rectF.offset(iArr[0], iArr[1]);
        rect.set(
                Math.round(rectF.left),
                Math.round(rectF.top),
                Math.round(rectF.right),
                Math.round(rectF.bottom));
    }

    public static boolean isNullOrEmpty (List list) {
        return list == null || list.isEmpty();
    }

    // Adds the view and its descendants that carry a transition name, unless the view is already listed.
    public static void addTransitioningViews (List<View> list, View view) {
        int size = list.size();
        for ( int i = 0; i < size; i++ ) {
            if ( list.get(i) == view ) {
                return;
            }
        }
        WeakHashMap<View, ViewPropertyAnimation> animators = ViewCompatHelper.animators;
        if ( ViewCompatHelper.impl.getTransitionName(view) != null ) {
            list.add(view);
        }
        // This loop runs only over entries this call added, so the list itself is the queue of a
        // breadth-first walk; a child is visited only after being added, so descendants below a
        // view with no transition name are not reached. Duplicate checks cover only the entries
        // present before the call.
        for ( int i2 = size; i2 < list.size(); i2++ ) {
            View view2 = list.get(i2);
            if ( view2 instanceof ViewGroup ) {
                ViewGroup viewGroup = (ViewGroup) view2;
                int childCount = viewGroup.getChildCount();
                for ( int i3 = 0; i3 < childCount; i3++ ) {
                    View childAt = viewGroup.getChildAt(i3);
                    boolean alreadyListed = false;
                    for ( int i4 = 0; i4 < size; i4++ ) {
                        if ( list.get(i4) == childAt ) {
                            alreadyListed = true;
                            break;
                        }
                    }
                    if ( !alreadyListed && ViewCompatHelper.impl.getTransitionName(childAt) != null ) {
                        list.add(childAt);
                    }
                }
            }
        }
    }

    /**
     * By default the transition and cancellation handle are ignored and the runnable runs
     * immediately on the calling thread.
     */
    public void runTransition (Object obj, CancellationHandle cancellationHandle, TransitionEndAction endAction, Runnable runnable) {
        runnable.run();
    }

    /**
     * These defaults describe a transition that cannot be seeked: no transition set, no listener,
     * no progress updates and nothing to cancel.
     */
    public Object createTransitionSet (ViewGroup viewGroup, Object obj) {
        return null;
    }

    public abstract void setNameOverrides (Object obj, Object obj2, ArrayList arrayList, Object obj3, ArrayList arrayList2);

    public void setTransitionListener (Object obj, TransitionListener listener) {
    }

    public boolean isSeekable (Object obj) {
        return false;
    }

    public void setCurrentProgress (Object obj, float f) {
    }

    public void cancelTransition (Object obj) {
    }

    /**
     * Logs a hint only when FragmentManager logging at info level is enabled, and always returns
     * false.
     */
    public boolean isSeekSupported () {
        if ( FragmentManager.isLoggingEnabled(4) ) {
            Log.i(
                    "FragmentManager",
                    "Older versions of AndroidX Transition do not support seeking. Add dependency on AndroidX Transition 1.5.0 or higher to enable "
                            + "seeking.");
        }
        return false;
    }

    /**
     * Forwards with a null end action, so no end callback is registered.
     */
    public void beginDelayedTransition(Fragment fragment, Object obj, CancellationHandle cancellationHandle, Runnable runnable) {
        runTransition(obj, cancellationHandle, null, runnable);
    }
}
