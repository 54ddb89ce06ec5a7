package unnamed;

import org.koin.core.scope.Scope;

import com.pelvevan.app.screens.mainmenu.main.responsiblegaming.playLimits.PlayLimitsViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

/**
 * Factory by type: 0 builds PlayLimitsViewModel from parameter 0 and twelve scoped services, any
 * other value builds LoginInteractor.
 */
public final class ViewModelFactoryPlayLimits implements Function2 {
    public final int type;

    public ViewModelFactoryPlayLimits(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Object resolve;
        switch (this.type) {
            case 0: {
                Scope single = (Scope) p0;
                // Parameter 0 must be a Boolean, or the unboxing cast fails.
                boolean isFromHome = (Boolean) CrashReportingFailureListener.resolveArg(single, (InjectionParams) p1, Boolean.class, 0);
                EventSink2 eventSink2 = (EventSink2) single.get(null, null, Reflection.getOrCreateKotlinClass(EventSink2.class));
                ExclusionFilter exclusionFilter = (ExclusionFilter) single.get(null, null, Reflection.getOrCreateKotlinClass(ExclusionFilter.class));
                NonNullDelegate nonNullDelegate = (NonNullDelegate) single.get(null, null, Reflection.getOrCreateKotlinClass(NonNullDelegate.class));
                ValueHolder6 valueHolder6 = (ValueHolder6) single.get(null, null, Reflection.getOrCreateKotlinClass(ValueHolder6.class));
                PlayLimitsInfoSource playLimitsInfoSource = (PlayLimitsInfoSource) single.get(null, null, Reflection.getOrCreateKotlinClass(PlayLimitsInfoSource.class));
                RegulationProvider regulationProvider = (RegulationProvider) single.get(null, null, Reflection.getOrCreateKotlinClass(RegulationProvider.class));
                RepositoryHolder repositoryHolder = (RepositoryHolder) single.get(null, null, Reflection.getOrCreateKotlinClass(RepositoryHolder.class));
                CoroutineSettings coroutineSettings = (CoroutineSettings) single.get(null, null, Reflection.getOrCreateKotlinClass(CoroutineSettings.class));
                UiConfig uiConfig = (UiConfig) single.get(null, null, Reflection.getOrCreateKotlinClass(UiConfig.class));
                PlayLimitsState playLimitsState = (PlayLimitsState) single.get(null, null, Reflection.getOrCreateKotlinClass(PlayLimitsState.class));
                LimitsRepository limitsRepository = (LimitsRepository) single.get(null, null, Reflection.getOrCreateKotlinClass(LimitsRepository.class));
                PopoverStateHolder popoverStateHolder = (PopoverStateHolder) single.get(null, null, Reflection.getOrCreateKotlinClass(PopoverStateHolder.class));
                // Constructor order differs from lookup order, for example playLimitsInfoSource is
                // passed before nonNullDelegate, so keep the arguments aligned with the
                // constructor rather than with the lines above.
                resolve = new PlayLimitsViewModel(isFromHome, eventSink2, exclusionFilter, playLimitsInfoSource, nonNullDelegate, valueHolder6, regulationProvider, repositoryHolder, playLimitsState, coroutineSettings, limitsRepository, popoverStateHolder, uiConfig);
                break;
            }
            default: {
                // AuthDataSource goes through ServiceLocator.resolve while the rest use get
                // directly; all are cast to their declared types.
                AuthDataSource $this$inject$iv$iv = (AuthDataSource) ServiceLocator.resolve((Scope) p0, (InjectionParams) p1,
                    AuthDataSource.class, null, null);
                LoadingIndicator loadingIndicator = (LoadingIndicator) ((Scope) p0).get(null, null,
                    Reflection.getOrCreateKotlinClass(LoadingIndicator.class));
                Repository repository = (Repository) ((Scope) p0).get(null, null,
                    Reflection.getOrCreateKotlinClass(Repository.class));
                EventSink2 eventSink2 = (EventSink2) ((Scope) p0).get(null, null,
                    Reflection.getOrCreateKotlinClass(EventSink2.class));
                StatusReporter statusReporter = (StatusReporter) ((Scope) p0).get(null, null,
                    Reflection.getOrCreateKotlinClass(StatusReporter.class));
                // Repository is passed before loadingIndicator, the reverse of the lookup order.
                resolve = new LoginInteractor($this$inject$iv$iv, repository, loadingIndicator, eventSink2, statusReporter);
                break;
            }
        }
        return resolve;
    }
}
