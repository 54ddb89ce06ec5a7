/*
 * Cancellation callback that, when the held edit state and its measure state exist, applies and
 * then commits a collapsed TextRange to that measure state.
 */
package unnamed;

import android.os.CancellationSignal;

public final class ContinuationCancelListener implements CancellationSignal.OnCancelListener {
    public final EditState continuation;

    public ContinuationCancelListener(EditState editState) {
        this.continuation = editState;
    }

    @Override // android.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        MeasureNodeState measureNodeState;
        EditState editState = this.continuation;
        if (editState != null && (measureNodeState = editState.measureState) != null) {
            measureNodeState.apply(TextRange.Collapsed);
        }
        EditState editState2 = this.continuation;
        // The field and measure state are read again, so the commit uses whatever measure state is
        // present after apply.
        if (editState2 != null && (measureNodeState = editState2.measureState) != null) {
            measureNodeState.commit(TextRange.Collapsed);
        }
    }
}
