/*
 * Koin single-definition callback that builds a WalletServices from five dependencies resolved
 * from the scope by class; the parameters holder is cast but not used.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ServiceFactoryLambda implements Function2{

	@Override
	public final Object invoke(Object obj1, Object obj2) {
		final Scope $this$single = (Scope) obj1;
		final ParametersHolder it = (ParametersHolder) obj2;
		// Dependencies are resolved in argument order with no qualifier, so the first missing one
		// stops construction with Scope.get's exception.
		return new WalletServices(
				(LoadingIndicator) $this$single.get(Reflection.getOrCreateKotlinClass(LoadingIndicator.class), null, null),
				(AuthDataSource) $this$single.get(Reflection.getOrCreateKotlinClass(AuthDataSource.class), null, null),
				(AccountRepository) $this$single.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null),
				(StatusReporter) $this$single.get(Reflection.getOrCreateKotlinClass(StatusReporter.class), null, null),
				(Initializable) $this$single.get(Reflection.getOrCreateKotlinClass(Initializable.class), null, null));
	}
}
