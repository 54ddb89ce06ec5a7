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

		// Kind 0 builds LoginViewModel2; any other kind builds CredentialsViewModel. The second
		// argument is not used.
		switch ( this.kind ) {

		case 0: {
			$this$viewModel = (Scope) obj1;
			it = (ParametersHolder) obj2;
			return new LoginViewModel2(
					(CoroutineScopeHolder) $this$viewModel.resolve(null, null, Reflection.getOrCreateKotlinClass( CoroutineScopeHolder.class)),
					(CasinoApi) $this$viewModel.resolve(null, null, Reflection.getOrCreateKotlinClass( CasinoApi.class)),
					(AccountDataSource) $this$viewModel.resolve(null, null, Reflection.getOrCreateKotlinClass( AccountDataSource.class)),
					(AppComponent) $this$viewModel.resolve(null, null, Reflection.getOrCreateKotlinClass( AppComponent.class)),
					(CategoryRepository) $this$viewModel.resolve(null, null, Reflection.getOrCreateKotlinClass( CategoryRepository.class))
			);
		}
		default: {
			$this$viewModel = (Scope) obj1;
			it = (ParametersHolder) obj2;
			return new CredentialsViewModel(
					(AuthDataSource) $this$viewModel.resolve(null, null, Reflection.getOrCreateKotlinClass( AuthDataSource.class))
			);
		}
		}
	}

	public ModelFactory(int kind) {

        this.kind = kind;

    }

}
