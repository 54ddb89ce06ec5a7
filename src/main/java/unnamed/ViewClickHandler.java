/*
 * Click callback that sends the Click action to the events of the view model held by the owner's
 * viewModelLazy.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ViewClickHandler implements Function1 {
    public final ViewHolderOwner owner;

    public ViewClickHandler(ViewHolderOwner owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p0) {
        View view = (View) p0;
        // The view must be non-null; the model is then taken from viewModelLazy at each click.
        Intrinsics.checkNotNullParameter(view, "view");
        ((ViewClickModel)this.owner.viewModelLazy.getValue()).events.send(ViewClickModel.Action.Click.INSTANCE);
        return Unit.INSTANCE;
    }
}
