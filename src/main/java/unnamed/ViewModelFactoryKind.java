/*
 * Serves both as a Koin definition lambda and as composable content. Kinds 0 to 2 resolve
 * dependencies from a scope and build a provider or view model, and any other kind renders the
 * transaction history fallback item. The int constructor is for the factory kinds. The params
 * constructor fixes kind to 3 and stores the item params and change flags for the composable path.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.pelvevan.app.screens.mainmenu.main.transactionhistory.TransactionHistoryComposables;
import com.pelvevan.app.screens.mainmenu.main.transactionhistory.TransactionHistoryContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ViewModelFactoryKind implements Function2 {

    /**
     * 0 builds AccountVerificationStatusProvider, 1 builds ViewModel3, 2 builds ViewModel4, and
     * anything else renders the composable fallback.
     */
    public final int kind;

    /**
     * Set only by the params constructor; for factory kinds it stays null.
     */
    private TransactionHistoryContent.Params params;

    /**
     * Change flags captured at construction; for factory kinds it stays 0.
     */
    private int changed;

    // Always selects the composable branch
    public ViewModelFactoryKind(TransactionHistoryContent.Params params, int i) {
        this.params = params;
        this.changed = i;
        this.kind = 3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The argument types depend on kind: a Scope and ParametersHolder for 0 to 2, and a
        // ViewStateHost and Integer otherwise. Arguments of the other pair fail the casts with
        // ClassCastException.
        switch (this.kind) {
            case 0: {
                Scope scope = (Scope) obj;
                ParametersHolder holder = (ParametersHolder) obj2;
                scope.getClass();
                holder.getClass();
                // All four dependencies come from the scope without qualifier or parameters, and
                // the holder is only null-checked.
                return new AccountVerificationStatusProvider((Repository6) scope.get(Reflection.getOrCreateKotlinClass(Repository6.class), null, null), (Repository7) scope.get(Reflection.getOrCreateKotlinClass(Repository7.class), null, null), (KycStatusFetcher) scope.get(Reflection.getOrCreateKotlinClass(KycStatusFetcher.class), null, null), (FormItemMapper) scope.get(Reflection.getOrCreateKotlinClass(FormItemMapper.class), null, null));
            }
            case 1: {
                Scope scope = (Scope) obj;
                ParametersHolder holder = (ParametersHolder) obj2;
                scope.getClass();
                holder.getClass();
                // The single dependency is resolved by class from the scope.
                return new ViewModel3((AnchorBounds) scope.get(Reflection.getOrCreateKotlinClass(AnchorBounds.class), null, null));
            }
            case 2: {
                Scope scope = (Scope) obj;
                ParametersHolder holder = (ParametersHolder) obj2;
                scope.getClass();
                holder.getClass();
                // The single dependency is resolved by class from the scope.
                return new ViewModel4((AccountRepository) scope.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null));
            }
            default: {
                // The incoming Integer is only cast. The flags passed down use the stored changed
                // value with bit 0 forced on, so a stored 0 becomes spreadBits(1).
                ViewStateHost viewStateHost = (ViewStateHost) obj;
                ((Integer) obj2).getClass();
                // The mask derived from the stored flags is passed as the changed flags for the fallback item.
                TransactionHistoryComposables.FallbackItem(this.params, viewStateHost, MortonCode.spreadBits(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Used for factory kinds 0 to 2; it leaves params null and changed at 0.
     */
    public ViewModelFactoryKind(int kind) {
        this.kind = kind;
    }
}
