/*
 * Stores the arguments of a DocumentStateItem call so the call can be replayed as a two-argument
 * function taking a ViewStateHost and an Integer. Each invoke passes on the stored view model, the
 * selection state and both callbacks. The stored change mask has its low bit set and then goes
 * through MortonCode.spreadBits.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.accountsettings.uploaddocument.DocumentSelectionState;
import com.pelvevan.app.screens.mainmenu.main.accountsettings.uploaddocument.UploadDocumentComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class UploadDocumentRecomposer implements Function2 {
    public final ScreenState2 viewModel;
    public final int $changed;
    public final DocumentSelectionState uploadBuilder;
    public final Function1 onDismiss;
    public final Function1 onDocumentSelected;

    /**
     * The constructor takes the selection callback before the dismiss callback, the reverse of
     * their field order. Swapping them at a call site would still compile.
     */
    public UploadDocumentRecomposer(ScreenState2 viewModel, DocumentSelectionState selectionState, Function1 documentSelectedCallback, Function1 dismissCallback, int $changed) {
        this.viewModel = viewModel;
        this.uploadBuilder = selectionState;
        this.onDocumentSelected = documentSelectedCallback;
        this.onDismiss = dismissCallback;
        this.$changed = $changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ViewStateHost composer2 = (ViewStateHost) composer;
        ((Integer) changed).intValue();
        int $dirty = MortonCode.spreadBits(this.$changed | 1);
        UploadDocumentComposablesKt.DocumentStateItem(this.viewModel, this.uploadBuilder, this.onDocumentSelected, this.onDismiss, composer2, $dirty);
        return Unit.INSTANCE;
    }
}
