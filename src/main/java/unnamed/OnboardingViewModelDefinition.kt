package unnamed

import com.pelvevan.app.screens.splash.onboarding.OnboardingViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the onboarding's view model (AppModuleDefinitions registers it): the onboarding status
 * through the account repository, the permissions through the app's permission checker and
 * context, the premium variant from the UI configuration.
 */
class OnboardingViewModelDefinition(private val kind: Int) : (Scope, ParametersHolder) -> OnboardingViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): OnboardingViewModel = OnboardingViewModel(
        scope.get(),
        scope.get(),
        PermissionsHolder(scope.get<PermissionChecker>()),
        AppContextHolder(scope.androidContext()),
        PremiumStatus(scope.get()),
    )
}
