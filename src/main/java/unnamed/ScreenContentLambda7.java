/*
 * A Compose restart lambda that redraws DateDetails for one transaction item with its view model.
 * The constructor's integer is not stored, and the changed flags are always updateChangedFlags(1),
 * whatever the second argument holds.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda7 implements Function2 {
    public final TransactionUiState.Item $state;
    public final TransactionsViewModel $viewModel;

    public ScreenContentLambda7(TransactionUiState.Item state, TransactionsViewModel viewModel, int i) {
        this.$state = state;
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewStateHost viewStateHost = (ViewStateHost) obj;
        TransactionRowsKt.DateDetails(this.$state, this.$viewModel, viewStateHost, RecomposeFlags.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
