/*
 * Function2 callback shared by several unrelated factories and one composable, chosen by kind:
 * kinds 0 to 2 build objects from a Koin Scope, and any other kind renders the transaction history
 * caption.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.location.LocationManager;

import androidx.compose.runtime.Composer;

import org.koin.android.ext.koin.ModuleExtKt;

import com.pelvevan.app.screens.mainmenu.main.transactionhistory.TransactionHistoryComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class TitleHandler implements Function2 {
    public final int kind;

    public TitleHandler(int kind) {
        // The one-argument constructor always stores kind 3, which lands in the caption branch;
        // the two-argument form stores kind as given.
        this.kind = 3;
    }

    public TitleHandler(int kind, byte empty) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch(this.kind) {
            default: {
                Composer composer = (Composer)object;
                ((Integer)object2).getClass();
                TransactionHistoryComposables.CaptionText(composer, MortonCode.spreadBits(1));
                return Unit.INSTANCE;
            }
            // Kinds 1 and 2 each wrap a single dependency resolved from the scope and only
            // null-check the parameters.
            case 2: {
                Scope scope = (Scope)object;
                ParametersHolder parameters = (ParametersHolder)object2;
                scope.getClass();
                parameters.getClass();
                return new DataSourceWrapper((ConfigStore)scope.get(Reflection.getOrCreateKotlinClass(ConfigStore.class), null, null));
            }
            case 1: {
                Scope scope = (Scope)object;
                ParametersHolder parameters = (ParametersHolder)object2;
                scope.getClass();
                parameters.getClass();
                return new Wrapper((CategoryDataSource)scope.get(Reflection.getOrCreateKotlinClass(CategoryDataSource.class), null, null));
            }
            case 0: 
        }
        // Kind 0 returns the location system service from the scope's Android context; getClass
        // null-checks the service before the cast to LocationManager.
        Scope scope = (Scope)object;
        ParametersHolder parameters = (ParametersHolder)object2;
        scope.getClass();
        parameters.getClass();
        Object systemService = ModuleExtKt.androidContext(scope).getSystemService("location");
        systemService.getClass();
        return (LocationManager)systemService;
    }
}
