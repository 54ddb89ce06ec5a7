/*
 * Zero-argument callback that reports a chosen locale to onSelect and then clears the shared
 * selection state to null.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.pelvevan.domain.models.content.RemoteLocale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LocaleSelectAction implements Function0 {
    public final RemoteLocale locale;
    public final Function1 onSelect;
    public final MutableState selectedState;

    public LocaleSelectAction(Function1 onSelect, RemoteLocale locale, MutableState selectedState) {
        this.onSelect = onSelect;
        this.locale = locale;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke() {
        // onSelect runs first, so it still sees the previous selection; if it throws, the state is
        // left uncleared.
        this.onSelect.invoke(this.locale);
        this.selectedState.setValue(null);
        return Unit.INSTANCE;
    }
}
