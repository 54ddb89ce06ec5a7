/*
 * Callback that takes four edge coordinates, writes them into the host's shared visibleBounds
 * rectangle, then asks the host's autofill manager to request autofill for the captured node's id
 * on the host's view with that rectangle. The same Rect instance is overwritten on every call.
 */
package unnamed;

import android.graphics.Rect;

import androidx.compose.ui.platform.AndroidComposeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class AutofillRequestLambda extends Lambda implements Function4 {
    public final AutofillHost $autofillHost;
    public final StateUpdate $autofillNode;

    public AutofillRequestLambda(AutofillHost autofillHost, StateUpdate stateUpdate) {
        super(4);
        this.$autofillHost = autofillHost;
        this.$autofillNode = stateUpdate;
    }

    @Override
    public final Object invoke(Object left, Object top, Object right, Object bottom) {
        // Arguments arrive as boxed Numbers in left, top, right, bottom order, matching Rect.set;
        // intValue truncates fractions, e.g. 10.7 becomes 10.
        int i = ((Number) left).intValue();
        int i2 = ((Number) top).intValue();
        int i3 = ((Number) right).intValue();
        int i4 = ((Number) bottom).intValue();
        AutofillHost host = this.$autofillHost;
        host.visibleBounds.set(i, i2, i3, i4);
        AutofillManagerHolder managerHolder = host.autofillManager;
        AndroidComposeView view = host.view;
        int id = this.$autofillNode.id;
        Rect bounds = host.visibleBounds;
        managerHolder.autofillManager.requestAutofill(view, id, bounds);
        return Unit.INSTANCE;
    }
}
