/*
 * A two-argument function that treats its first argument as a ViewStateHost and calls
 * TermsComposables.GamblingTermsScreen with the stored terms state. It passes a flags value from
 * MortonCode.spreadBits(9), then returns Unit; the second argument is ignored.
 */
package unnamed;

import com.pelvevan.app.screens.terms.updategamblingterms.GamblingTermsState;
import com.pelvevan.app.screens.terms.updategamblingterms.TermsComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UpdateTermsComposable implements Function2 {

    public final GamblingTermsState state;

    public UpdateTermsComposable(GamblingTermsState state, int i) {
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ViewStateHost composer2 = (ViewStateHost) obj;
        int flags = MortonCode.spreadBits(9);
        TermsComposables.GamblingTermsScreen(this.state, composer2, flags);
        return Unit.INSTANCE;
    }
}
