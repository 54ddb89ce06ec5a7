/*
 * Koin factory that builds a view model or component chosen by kind and pulls each dependency from
 * the given scope by class. Cases 0 and 1 get their first dependency through
 * ServiceLocator.resolve, which receives the call's parameters, and get the rest through
 * scope.get. The default case checks its arguments for null and wraps a SessionStorage.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.pelvevan.domain.models.auth.RegisterDataBundle;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Factory keyed by kind. 0 builds a RegisterPersonalViewModel, 1 a ScheduleComponent, and anything
 * else a SessionHolder.
 */
public final class DependencyFactory5 implements Function2 {
    public final int kind;

    public DependencyFactory5(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scopeArg, Object parametersArg) {
        int kind = this.kind;
        Scope scope = (Scope) scopeArg;
        ParametersHolder params = (ParametersHolder) parametersArg;
        // Only the default branch null-checks scope and params; cases 0 and 1 pass them on without
        // a check.
        switch (kind) {
          case 0: {
              // ServiceLocator.resolve also gets the call's ParametersHolder, while the scope.get
              // lookups below pass null for both qualifier and parameters.
              PersonalInfoFieldMapper registerInteractor = (PersonalInfoFieldMapper) ServiceLocator.resolve(scope, params, PersonalInfoFieldMapper.class, null, null);
              FeatureFlags featureFlags = (FeatureFlags) scope.get(Reflection.getOrCreateKotlinClass(FeatureFlags.class), null, null);
              AddressFormViewModel addressForm = (AddressFormViewModel) scope.get(Reflection.getOrCreateKotlinClass(AddressFormViewModel.class), null, null);
              RegisterDataBundle bundle = (RegisterDataBundle) scope.get(Reflection.getOrCreateKotlinClass(RegisterDataBundle.class), null, null);
              SessionHolder sessionHolder = (SessionHolder) scope.get(Reflection.getOrCreateKotlinClass(SessionHolder.class), null, null);
              EventSink2 eventSink = (EventSink2) scope.get(Reflection.getOrCreateKotlinClass(EventSink2.class), null, null);
              // The constructor arguments follow a different order from the lookups: bundle,
              // session holder and event sink come before the address form and feature flags.
              return new RegisterPersonalViewModel(registerInteractor, bundle, sessionHolder, eventSink, addressForm, featureFlags);
          }
          case 1: {
              LobbyInteractor lobbyInteractor = (LobbyInteractor) ServiceLocator.resolve(scope, params, LobbyInteractor.class, null, null);
              Navigator navigator = (Navigator) scope.get(Reflection.getOrCreateKotlinClass(Navigator.class), null, null);
              DepositDataSource depositDataSource = (DepositDataSource) scope.get(Reflection.getOrCreateKotlinClass(DepositDataSource.class), null, null);
              GameViewModel gameViewModel = (GameViewModel) scope.get(Reflection.getOrCreateKotlinClass(GameViewModel.class), null, null);
              ScheduleSource scheduleSource = (ScheduleSource) scope.get(Reflection.getOrCreateKotlinClass(ScheduleSource.class), null, null);
              CacheRefresher cacheRefresher = (CacheRefresher) scope.get(Reflection.getOrCreateKotlinClass(CacheRefresher.class), null, null);
              SyncTrigger syncTrigger = (SyncTrigger) scope.get(Reflection.getOrCreateKotlinClass(SyncTrigger.class), null, null);
              // Arguments are again in constructor order rather than lookup order, with
              // cacheRefresher second and ahead of navigator.
              return new ScheduleComponent(lobbyInteractor, cacheRefresher, navigator, gameViewModel, depositDataSource, scheduleSource, syncTrigger);
          }
          default:
              Intrinsics.checkNotNullParameter(scope, "$this$single");
              Intrinsics.checkNotNullParameter(params, "it");
              // This SessionHolder is built here around a SessionStorage from the scope, while
              // case 0 fetches a SessionHolder from the scope.
              return new SessionHolder((SessionStorage) scope.get(Reflection.getOrCreateKotlinClass(SessionStorage.class), null, null));
        }
    }
}
