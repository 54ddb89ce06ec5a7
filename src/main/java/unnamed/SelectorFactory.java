/*
 * Function2 shared by two unrelated uses chosen by the constructor. The no-argument form is a Koin
 * definition body that builds a DateRangePickerViewModel. The int form is composable content that
 * renders MainMenuContent. What the two invoke arguments mean depends on the selector, so each
 * instance must be called the way its constructor implies.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.pelvevan.app.screens.mainmenu.main.MainMenuScreenKt;
import com.pelvevan.app.screens.mainmenu.main.transactionhistory.range.DateRangePickerData;
import com.pelvevan.app.screens.mainmenu.main.transactionhistory.range.DateRangePickerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class SelectorFactory implements Function2 {
    public final int selector;

    public SelectorFactory() {
        this.selector = 0;
    }

    // The argument is ignored; this constructor always selects the second branch
    public SelectorFactory(int unused) {
        this.selector = 1;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.selector) {
            case 0:
                {
                    Scope viewModelOwner = (Scope) first;
                    // The date range data must be call parameter 0. UiConfig comes from the scope
                    // without a qualifier.
                    DateRangePickerData dateRangePickerData = (DateRangePickerData) CrashReportingFailureListener.resolveArg(viewModelOwner, (ParametersHolder) second, DateRangePickerData.class, 0);
                    return new DateRangePickerViewModel(dateRangePickerData, (UiConfig) viewModelOwner.get(Reflection.getOrCreateKotlinClass(UiConfig.class), null, null));
                }
            default:
                {
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    // The Integer argument is only null-checked. The flags are always
                    // spreadBits(1), since 0 | 1 is 1.
                    int incremented = MortonCode.spreadBits(0 | 1);
                    MainMenuScreenKt.MainMenuContent(composer, incremented);
                    return Unit.INSTANCE;
                }
        }
    }
}
