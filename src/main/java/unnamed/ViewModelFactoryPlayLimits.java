/*
 * Builds one of two objects from a Koin scope, chosen by type. Type 0 reads a boolean parameter
 * and resolves twelve dependencies to construct a PlayLimitsViewModel. Any other type resolves
 * five dependencies to construct a LoginInteractor. Every lookup passes null for both the
 * qualifier and the parameters.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import com.pelvevan.app.screens.mainmenu.main.responsiblegaming.playLimits.PlayLimitsViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ViewModelFactoryPlayLimits implements Function2 {
    public final int type;

    public ViewModelFactoryPlayLimits(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Object resolve;
        switch (this.type) {
            // Type 0 is the only value that builds the view model; every other type, including
            // negative ones, takes the default branch.
            case 0: {
                Scope single = (Scope) scope;
                // Parameter 0 is unboxed from Boolean, so a null value throws NullPointerException
                // before any lookup.
                boolean isFromHome = (Boolean) CrashReportingFailureListener.resolveArg(single, (ParametersHolder) parameters, Boolean.class, 0);
                // Each get resolves by the Kotlin class of the requested type, and a missing
                // binding throws from get before the view model is built.
                EventSink2 eventSink2 = (EventSink2) single.get(Reflection.getOrCreateKotlinClass(EventSink2.class), null, null);
                ExclusionFilter exclusionFilter = (ExclusionFilter) single.get(Reflection.getOrCreateKotlinClass(ExclusionFilter.class), null, null);
                NonNullDelegate nonNullDelegate = (NonNullDelegate) single.get(Reflection.getOrCreateKotlinClass(NonNullDelegate.class), null, null);
                ValueHolder6 valueHolder6 = (ValueHolder6) single.get(Reflection.getOrCreateKotlinClass(ValueHolder6.class), null, null);
                PlayLimitsInfoSource playLimitsInfoSource = (PlayLimitsInfoSource) single.get(Reflection.getOrCreateKotlinClass(PlayLimitsInfoSource.class), null, null);
                RegulationProvider regulationProvider = (RegulationProvider) single.get(Reflection.getOrCreateKotlinClass(RegulationProvider.class), null, null);
                RepositoryHolder repositoryHolder = (RepositoryHolder) single.get(Reflection.getOrCreateKotlinClass(RepositoryHolder.class), null, null);
                CoroutineSettings coroutineSettings = (CoroutineSettings) single.get(Reflection.getOrCreateKotlinClass(CoroutineSettings.class), null, null);
                UiConfig uiConfig = (UiConfig) single.get(Reflection.getOrCreateKotlinClass(UiConfig.class), null, null);
                PlayLimitsState playLimitsState = (PlayLimitsState) single.get(Reflection.getOrCreateKotlinClass(PlayLimitsState.class), null, null);
                LimitsRepository limitsRepository = (LimitsRepository) single.get(Reflection.getOrCreateKotlinClass(LimitsRepository.class), null, null);
                PopoverStateHolder popoverStateHolder = (PopoverStateHolder) single.get(Reflection.getOrCreateKotlinClass(PopoverStateHolder.class), null, null);
                // Argument order differs from lookup order. playLimitsInfoSource comes before
                // nonNullDelegate, regulationProvider and repositoryHolder follow valueHolder6,
                // playLimitsState precedes coroutineSettings, and uiConfig goes last.
                resolve = new PlayLimitsViewModel(isFromHome, eventSink2, exclusionFilter, playLimitsInfoSource, nonNullDelegate, valueHolder6, regulationProvider, repositoryHolder, playLimitsState, coroutineSettings, limitsRepository, popoverStateHolder, uiConfig);
                break;
            }
            default: {
                // AuthDataSource goes through ServiceLocator.resolve while the rest use get
                // directly and are cast to their declared types.
                AuthDataSource authDataSource = ServiceLocator.resolve((Scope) scope, (ParametersHolder) parameters,
                    AuthDataSource.class, null, null);
                // LoginInteractor takes the session repository before the loading indicator, the
                // reverse of the lookup order here.
                LoadingIndicator loadingIndicator = (LoadingIndicator) ((Scope) scope).get(Reflection.getOrCreateKotlinClass(LoadingIndicator.class), null, null);
                SessionRepository repository = (SessionRepository) ((Scope) scope).get(Reflection.getOrCreateKotlinClass(SessionRepository.class), null, null);
                // EventSink2 is requested in both branches; whether the same instance comes back
                // depends on how it is bound.
                EventSink2 eventSink2 = (EventSink2) ((Scope) scope).get(Reflection.getOrCreateKotlinClass(EventSink2.class), null, null);
                StatusReporter statusReporter = (StatusReporter) ((Scope) scope).get(Reflection.getOrCreateKotlinClass(StatusReporter.class), null, null);
                resolve = new LoginInteractor(authDataSource, repository, loadingIndicator, eventSink2, statusReporter);
                break;
            }
        }
        return resolve;
    }
}
