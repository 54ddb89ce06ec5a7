/*
 * Koin definition callback that builds a view model chosen by kind. Kind 0 gives a LoginViewModel2
 * made from five dependencies fetched from the scope, and any other value gives a
 * CredentialsViewModel made from an AuthDataSource.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ModelFactory implements Function2{

	public final int kind;

	@Override
	public final Object invoke(Object obj1, Object obj2) {

		Scope $this$viewModel;
		ParametersHolder it;

		// Any kind other than 0 falls to the default branch, so no value is rejected.
		switch ( this.kind ) {

		case 0: {
			$this$viewModel = (Scope) obj1;
			// The parameters holder is cast but not read; the cast still throws if the second
			// argument is not a ParametersHolder.
			it = (ParametersHolder) obj2;
			// Each dependency is looked up by class with no qualifier and no parameters, in
			// argument order, so the first missing definition stops construction with Scope.get's
			// exception.
			return new LoginViewModel2(
					(CoroutineScopeHolder) $this$viewModel.get(Reflection.getOrCreateKotlinClass(CoroutineScopeHolder.class), null, null),
					(CasinoApi) $this$viewModel.get(Reflection.getOrCreateKotlinClass(CasinoApi.class), null, null),
					(AccountDataSource) $this$viewModel.get(Reflection.getOrCreateKotlinClass(AccountDataSource.class), null, null),
					(AppComponent) $this$viewModel.get(Reflection.getOrCreateKotlinClass(AppComponent.class), null, null),
					(CategoryRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(CategoryRepository.class), null, null)
			);
		}
		default: {
			$this$viewModel = (Scope) obj1;
			it = (ParametersHolder) obj2;
			return new CredentialsViewModel(
					(AuthDataSource) $this$viewModel.get(Reflection.getOrCreateKotlinClass(AuthDataSource.class), null, null)
			);
		}
		}
	}

	public ModelFactory(int kind) {

        this.kind = kind;

    }

}
