/*
 * Koin definition callback that builds a new object on each call from a Scope and a
 * ParametersHolder, choosing what to build by kind. Dependencies come from scope.get by class, and
 * call-time values come from the parameters by position.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.pelvevan.casino.domain.model.Tenant;
import com.pelvevan.casino.ui.screens.dashboard.home.search.GameSearchViewModel;
import com.pelvevan.domain.models.auth.RegisterDataBundle;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ScreenFactory2 implements Function2 {
    public final int kind;

    public ScreenFactory2(int n) {
        this.kind = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Kind 1 builds the game search view model, kind 0 leaves the switch for the registration
        // branch below, and any other value builds a ValueHolder14.
        switch(this.kind) {
            default: {
                Scope viewModelOwner = (Scope)object;
                ParametersHolder contextHolder6 = (ParametersHolder)object2;
                // getClass on each argument makes a null argument fail with NullPointerException.
                viewModelOwner.getClass();
                contextHolder6.getClass();
                return new ValueHolder14((AccountRepository)viewModelOwner.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null));
            }
            case 1: {
                Scope viewModelOwner = (Scope)object;
                ParametersHolder contextHolder6 = (ParametersHolder)object2;
                // Parameters must arrive in this order: Tenant at index 0, Boolean at 1 and Long
                // at 2.
                Tenant tenant = (Tenant)CrashReportingFailureListener.resolveArg(viewModelOwner, contextHolder6, Tenant.class, 0);
                boolean booleanValue = (Boolean)contextHolder6.elementAt(1, Reflection.getOrCreateKotlinClass(Boolean.class));
                long longValue = ((Number)contextHolder6.elementAt(2, Reflection.getOrCreateKotlinClass(Long.class))).longValue();
                // The coroutine scope is looked up with the qualifier StringValue("MAIN"), so a
                // definition registered under that qualifier must exist; every other dependency
                // here is looked up without a qualifier.
                return new GameSearchViewModel(booleanValue, longValue, (AppCoroutineScope)viewModelOwner.get(Reflection.getOrCreateKotlinClass(AppCoroutineScope.class), new StringValue("MAIN"), null), (PopoverPlacement)viewModelOwner.get(Reflection.getOrCreateKotlinClass(PopoverPlacement.class), null, null), (DelayedUpdater)viewModelOwner.get(Reflection.getOrCreateKotlinClass(DelayedUpdater.class), null, null), (GameProvider)viewModelOwner.get(Reflection.getOrCreateKotlinClass(GameProvider.class), null, null), (GameLaunchPlanner)viewModelOwner.get(Reflection.getOrCreateKotlinClass(GameLaunchPlanner.class), null, null), (RepositoryHolder2)viewModelOwner.get(Reflection.getOrCreateKotlinClass(RepositoryHolder2.class), null, null), (UiConfig)viewModelOwner.get(Reflection.getOrCreateKotlinClass(UiConfig.class), null, null), (FavoritesProvider)viewModelOwner.get(Reflection.getOrCreateKotlinClass(FavoritesProvider.class), null, null), (NodeHolder)viewModelOwner.get(Reflection.getOrCreateKotlinClass(NodeHolder.class), null, null), (AnalyticsService)viewModelOwner.get(Reflection.getOrCreateKotlinClass(AnalyticsService.class), null, null));
            }
            case 0: 
        }
        Scope viewModelOwner = (Scope)object;
        ParametersHolder contextHolder6 = (ParametersHolder)object2;
        // Registration reads a single Boolean parameter at index 0 and resolves its other three
        // dependencies from the scope.
        boolean booleanValue = (Boolean)CrashReportingFailureListener.resolveArg(viewModelOwner, contextHolder6, Boolean.class, 0);
        return new RegisterViewModel((RegisterDataBundle)viewModelOwner.get(Reflection.getOrCreateKotlinClass(RegisterDataBundle.class), null, null), booleanValue, (UiConfig)viewModelOwner.get(Reflection.getOrCreateKotlinClass(UiConfig.class), null, null), (AccountRepository)viewModelOwner.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null));
    }
}
