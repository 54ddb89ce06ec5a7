package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the withdrawals use case that DependencyModuleInit binds as SettingsSyncSource (kind 0). */
class SettingsSyncFactory(val kind: Int) : (Scope, ParametersHolder) -> SettingsSyncSource {
    override fun invoke(scope: Scope, params: ParametersHolder): SettingsSyncSource =
        WithdrawalsUseCaseImpl(scope.get(), scope.get(), GgPokerRepository(scope.get()), scope.get())
}
