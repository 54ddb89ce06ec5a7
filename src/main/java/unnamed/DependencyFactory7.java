/*
 * Koin definition lambda in which the index given at construction picks the view model that each
 * invoke builds. Index 0 builds WelcomeViewModel from four dependencies taken from the scope plus
 * a Boolean taken from the call parameters. Index 1 builds CategoryViewModel, and any other index
 * builds LocatorViewModel. Every dependency is looked up by its Kotlin class with no qualifier and
 * no extra parameters, so each type needs one unqualified definition in the scope.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.pelvevan.app.screens.mainmenu.main.welcome.WelcomeViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class DependencyFactory7 implements Function2 {

    /**
     * Fixed for the instance's life; it selects one branch of the switch on every call.
     */
    public final int index;

    public DependencyFactory7(int index) {
        this.index = index;
    }


    @Override
    public final Object invoke(Object o, Object o1) {
        Scope koinViewModel = (Scope) o;
        ParametersHolder it = (ParametersHolder) o1;

        switch (index) {
            case 0: {
                // The flag is read from parameter position 0; a null result throws
                // NullPointerException when it is unboxed to boolean.
                boolean booleanArgument = (Boolean) CrashReportingFailureListener.resolveArg(koinViewModel, it, Boolean.class, 0);

                return new WelcomeViewModel(
                        (EventSink2) koinViewModel.get(Reflection.getOrCreateKotlinClass(EventSink2.class), null, null),
                        (FlowMapper) koinViewModel.get(Reflection.getOrCreateKotlinClass(FlowMapper.class), null, null),
                        (ToggleListener) koinViewModel.get(Reflection.getOrCreateKotlinClass(ToggleListener.class), null, null),
                        (UiConfig) koinViewModel.get(Reflection.getOrCreateKotlinClass(UiConfig.class), null, null),
                        booleanArgument
                );
            }
            case 1: {
                // The getClass calls throw NullPointerException on a null scope or parameter
                // holder before any dependency is looked up.
                koinViewModel.getClass();
                it.getClass();

                return new CategoryViewModel(
                        (CategoryDataSource) koinViewModel.get(Reflection.getOrCreateKotlinClass(CategoryDataSource.class), null, null),
                        (AnchorBounds) koinViewModel.get(Reflection.getOrCreateKotlinClass(AnchorBounds.class), null, null)
                );
            }
            // Covers 2 and every other index besides 0 and 1, negatives included.
            default: {
                koinViewModel.getClass();
                it.getClass();

                return new LocatorViewModel((ServiceLocator2) koinViewModel.get(Reflection.getOrCreateKotlinClass(ServiceLocator2.class), null, null));
            }
        }
    }

}
