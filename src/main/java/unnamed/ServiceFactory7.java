/*
 * Koin factory that builds one of two objects depending on kind. Kind 0 assembles a FlowRepository
 * from seven scope lookups, and any other value builds a TransactionsInteractor around the scope's
 * TransactionRepository. Every lookup goes through Scope.get, which fails when no matching
 * definition exists.
 */
package unnamed;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ServiceFactory7 implements Function2 {
    public final int kind;

    public ServiceFactory7(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object $this$factory, final Object params) {
        final Scope scope = (Scope) $this$factory;
        switch (this.kind) {
            case 0: {
                final StateFlowFactory stateFlowFactory = (StateFlowFactory) scope.get(Reflection.getOrCreateKotlinClass(StateFlowFactory.class), null, null);
                final PersonalApi personalApi = (PersonalApi) scope.get(Reflection.getOrCreateKotlinClass(PersonalApi.class), null, null);
                final ContentState contentState = (ContentState) scope.get(Reflection.getOrCreateKotlinClass(ContentState.class), null, null);
                // The three coroutine scope lookups all use the "IO" qualifier, so they resolve to
                // the same definition. Whether FlowRepository receives one shared object or three
                // depends on how that definition is declared.
                final AppCoroutineScope appCoroutineScope = (AppCoroutineScope) scope.get(Reflection.getOrCreateKotlinClass(AppCoroutineScope.class), new StringValue("IO"), null);
                final AppCoroutineScope appCoroutineScope2 = (AppCoroutineScope) scope.get(Reflection.getOrCreateKotlinClass(AppCoroutineScope.class), new StringValue("IO"), null);
                final AppCoroutineScope appCoroutineScope3 = (AppCoroutineScope) scope.get(Reflection.getOrCreateKotlinClass(AppCoroutineScope.class), new StringValue("IO"), null);
                final UiConfig uiConfig = (UiConfig) scope.get(Reflection.getOrCreateKotlinClass(UiConfig.class), null, null);
                // The three AppCoroutineScope arguments are interchangeable by type, so the
                // compiler does not check their positions; the order here is the only thing tying
                // each one to its parameter.
                return new FlowRepository(stateFlowFactory, personalApi, contentState, appCoroutineScope, appCoroutineScope2, appCoroutineScope3, uiConfig);
            }
            default: {
                final TransactionRepository transactionRepository = (TransactionRepository) scope.get(Reflection.getOrCreateKotlinClass(TransactionRepository.class), null, null);
                return new TransactionsInteractor(transactionRepository);
            }
        }
    }
}
