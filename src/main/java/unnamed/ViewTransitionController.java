/*
 * Holds transition state for a motion host: lists of active, pending and registered transitions,
 * and a set of views. The static addViewTransition registers a listener with ConstraintLayout's
 * shared values under the transition's shared value ID.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class ViewTransitionController {
    public final ArrayList<TransitionSpec.Animation> activeTransitions = new ArrayList();
    public ArrayList<TransitionSpec.Animation> pendingTransitions;
    public final String logTag = "ViewTransitionController";
    public final MotionHost host;
    public HashSet<View> transitionViews;
    public final ArrayList<TransitionSpec> transitions = new ArrayList<>();

    public ViewTransitionController(MotionHost host) {
        this.host = host;
    }

    // Registers a new listener under the transition's shared value id.
    public static final void addViewTransition(TransitionSpec transitionSpec) {
        SharedValueStore sharedValues = ConstraintLayout.getSharedValues();
        int sharedValueId = transitionSpec.sharedValueId;
        SharedValueListener listener = new SharedValueListener();
        HashMap<Integer, HashSet<WeakReference<Object>>> hashMap = sharedValues.listeners;
        // Listeners are grouped per ID. A set is created and stored the first time an ID is seen,
        // and later calls add to that same set.
        HashSet hashSet = hashMap.get(Integer.valueOf(sharedValueId));
        if (hashSet == null) {
            hashSet = new HashSet();
            hashMap.put(Integer.valueOf(sharedValueId), hashSet);
        }
        // Each call wraps a new listener in a new WeakReference. WeakReference keeps the identity
        // equals, so repeated calls for one spec add separate entries.
        hashSet.add(new WeakReference(listener));
    }
}
