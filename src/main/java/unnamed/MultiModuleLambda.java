/*
 * Two-argument function with three roles chosen by type. Type 0 resolves a history repository and
 * an event sink from the given Koin Scope and builds a HistoryViewModel. Type 1 acts as Compose
 * content that renders a placeholder or skips. Any other type resolves five dependencies and
 * builds a SyncViewModel. The argument types differ per role, so the caller must pair each type
 * with matching arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class MultiModuleLambda implements Function2{
        public final int type;

        public MultiModuleLambda(int type) {
            super();
            this.type = type;
        }

        @Override
        public final Object invoke(Object o, Object o1) {
            switch(this.type) {
                case 0: {
                    Scope owner = (Scope)o;
                    ParametersHolder params = (ParametersHolder)o1;
                    // The getClass calls raise a NullPointerException for a null scope or
                    // parameters holder before any lookup is made.
                    owner.getClass();
                    params.getClass();
                    // Each dependency is looked up by its Kotlin class with no qualifier and no
                    // parameters, so the scope needs an unqualified definition for each of the two
                    // classes.
                    return new HistoryViewModel((HistoryRepository) owner.get(Reflection.getOrCreateKotlinClass(HistoryRepository.class), null, null), (EventSink2) owner.get(Reflection.getOrCreateKotlinClass(EventSink2.class), null, null));
                }
                case 1: {
                    Composer composer = (Composer)o;
                    int v = ((Integer)o1).intValue();
                    // shouldExecute gets whether the low two bits differ from 2 and bit 0 of v;
                    // for example v = 2 gives (false, 0) and v = 3 gives (true, 1).
                    if(composer.shouldExecute((v & 3)!=2, v & 1)) {
                        PlaceholderComposable.render(null, 0f, 0f, null, 0L, composer, 0);
                    }
                    else {
                        composer.skipToGroupEnd();
                    }

                    return Unit.INSTANCE;
                }
                default: {
                    Scope owner = (Scope)o;
                    ParametersHolder params = (ParametersHolder)o1;
                    owner.getClass();
                    params.getClass();
                    // The five lookups run in constructor argument order, so a missing definition
                    // makes Koin throw before the view model is constructed.
                    return new SyncViewModel((AuthDataSource) owner.get(Reflection.getOrCreateKotlinClass(AuthDataSource.class), null, null), (AccountRepository) owner.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null), (LoadingIndicator) owner.get(Reflection.getOrCreateKotlinClass(LoadingIndicator.class), null, null), (EventSink2) owner.get(Reflection.getOrCreateKotlinClass(EventSink2.class), null, null), (StatusReporter) owner.get(Reflection.getOrCreateKotlinClass(StatusReporter.class), null, null));
                }
            }
        }
    }
