package unnamed

import com.pelvevan.app.screens.mainmenu.main.MainViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of [MainViewModel] in AppModuleDefinitions; [kind] 0 is its only variant. The
 * analytics listener is the app's [AnalyticsTracker]; the menu's use cases are built here over the
 * session, profile and menu repositories.
 */
class MainViewModelDefinition(val kind: Int = 0) : (Scope, ParametersHolder) -> MainViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = MainViewModel(
        scope.get<ViewModelDependencies>(), scope.get<Navigator>(),
        TimeSourceUseCase(scope.get<SessionRepository>()), InvalidateMainMenuUseCase(scope.get<ProfileRepository>()),
        FeatureFlagsHolder(scope.get<MainMenuRepository>()), scope.get<UiConfig>(), scope.get<AnalyticsTracker>(),
        scope.get<CoroutineSettings>(), scope.get<ActionUseCase>(), AccountActions(scope.inject()), SupportActions(),
    )
}
