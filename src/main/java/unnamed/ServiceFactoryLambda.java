package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ServiceFactoryLambda implements Function2{

	@Override
	public final Object invoke(Object obj1, Object obj2) {
		// The second argument is not used; all five dependencies are resolved with null qualifier
		// and null parameters, in WalletServices' constructor order.
		final Scope $this$single = (Scope) obj1;
		final ParametersHolder it = (ParametersHolder) obj2;
		return new WalletServices(
				(LoadingIndicator) $this$single.resolve(null, null, Reflection.getOrCreateKotlinClass(LoadingIndicator.class)),
				(AuthDataSource) $this$single.resolve(null, null, Reflection.getOrCreateKotlinClass(AuthDataSource.class)),
				(AccountRepository) $this$single.resolve(null, null, Reflection.getOrCreateKotlinClass(AccountRepository.class)),
				(StatusReporter) $this$single.resolve(null, null, Reflection.getOrCreateKotlinClass(StatusReporter.class)),
				(Initializable) $this$single.resolve(null, null, Reflection.getOrCreateKotlinClass(Initializable.class)));
	}
}
