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
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        Scope scope2 = (Scope) o;
        ParametersHolder params = (ParametersHolder) o1;
        switch (kind) {
          // The interactor is resolved through ServiceLocator with the given parameters.
          // Everything else is taken from the scope.
          case 0: {
              PersonalInfoFieldMapper registerInteractor = (PersonalInfoFieldMapper) ServiceLocator.resolve(scope2, params, PersonalInfoFieldMapper.class, null, null);
              FeatureFlags featureFlags = (FeatureFlags) scope2.get(Reflection.getOrCreateKotlinClass(FeatureFlags.class), null, null);
              AddressFormViewModel addressForm = (AddressFormViewModel) scope2.get(Reflection.getOrCreateKotlinClass(AddressFormViewModel.class), null, null);
              RegisterDataBundle bundle = (RegisterDataBundle) scope2.get(Reflection.getOrCreateKotlinClass(RegisterDataBundle.class), null, null);
              SessionHolder sessionHolder = (SessionHolder) scope2.get(Reflection.getOrCreateKotlinClass(SessionHolder.class), null, null);
              EventSink2 eventSink = (EventSink2) scope2.get(Reflection.getOrCreateKotlinClass(EventSink2.class), null, null);
              // The constructor's argument order differs from the order of the lookups, so it must
              // be matched to the constructor, not to the lookups.
              return new RegisterPersonalViewModel(registerInteractor, bundle, sessionHolder, eventSink, addressForm, featureFlags);
          }
          // Cases 0 and 1 do not null-check the scope or the parameters the way the default case
          // does.
          case 1: {
              LobbyInteractor lobbyInteractor = (LobbyInteractor) ServiceLocator.resolve(scope2, params, LobbyInteractor.class, null, null);
              Navigator navigator = (Navigator) scope2.get(Reflection.getOrCreateKotlinClass(Navigator.class), null, null);
              DepositDataSource depositDataSource = (DepositDataSource) scope2.get(Reflection.getOrCreateKotlinClass(DepositDataSource.class), null, null);
              GameViewModel gameViewModel = (GameViewModel) scope2.get(Reflection.getOrCreateKotlinClass(GameViewModel.class), null, null);
              ScheduleSource scheduleSource = (ScheduleSource) scope2.get(Reflection.getOrCreateKotlinClass(ScheduleSource.class), null, null);
              CacheRefresher cacheRefresher = (CacheRefresher) scope2.get(Reflection.getOrCreateKotlinClass(CacheRefresher.class), null, null);
              SyncTrigger syncTrigger = (SyncTrigger) scope2.get(Reflection.getOrCreateKotlinClass(SyncTrigger.class), null, null);
              // The argument order again differs from the lookup order.
              return new ScheduleComponent(lobbyInteractor, cacheRefresher, navigator, gameViewModel, depositDataSource, scheduleSource, syncTrigger);
          }
          default:
              Intrinsics.checkNotNullParameter(scope2, "$this$single");
              Intrinsics.checkNotNullParameter(params, "it");
              // SessionStorage must be registered in the scope.
              return new SessionHolder((SessionStorage) scope2.get(Reflection.getOrCreateKotlinClass(SessionStorage.class), null, null));
        }
    }
}
