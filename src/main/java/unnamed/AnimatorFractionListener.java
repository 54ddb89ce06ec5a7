/*
 * Ends an outer Cancellable, taken from the shared Holder, when progress is reported. Below 1.0 it
 * jumps play time to the total duration, records that in the Holder, runs the Holder's end action,
 * clears the animators and notifies the child's former clone parent. At 1.0 or above it only
 * notifies the outer listeners.
 */
package unnamed;

public final class AnimatorFractionListener implements DynamicMotion.ProgressListener {
    public final Cancellable.Holder holder;

    public AnimatorFractionListener(Cancellable.Holder holder) {
        this.holder = holder;
    }

    @Override
    public final void onProgress(float f) {
        Cancellable.Holder holder = this.holder;
        Cancellable cancellable = holder.outer;
        Event event = Cancellable.Events.END;
        if (f < 1.0f) {
            long totalDurationMillis = cancellable.getTotalDurationMillis();
            Cancellable child = ((ModuleList) cancellable).getChild(0);
            // Read before the child's field is nulled, so the END event can still reach this
            // parent.
            Cancellable cloneParent = child.mCloneParent;
            child.mCloneParent = null;
            cancellable.setCurrentPlayTimeMillis(-1L, holder.savedPlayTime);
            cancellable.setCurrentPlayTimeMillis(totalDurationMillis, -1L);
            holder.savedPlayTime = totalDurationMillis;
            PendingAction onEnd = holder.onEnd;
            if (onEnd != null) {
                onEnd.run();
            }
            cancellable.mAnimators.clear();
            if (cloneParent != null) {
                cloneParent.notifyListeners(event, true);
                return;
            }
            return;
        }
        cancellable.notifyListeners(event, false);
    }
}
