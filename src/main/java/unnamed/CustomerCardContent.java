/*
 * Composable body for the customer card. When the host says to run, it wraps the card body in the
 * brand theme; otherwise it skips the group.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.customercard.CustomerCardFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CustomerCardContent implements Function2 {
    public final CustomerCardFragment fragment;

    public CustomerCardContent(CustomerCardFragment customerCardFragment) {
        this.fragment = customerCardFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewStateHost viewStateHost = (ViewStateHost) obj;
        int changedFlags = (Integer) obj2;
        // The second argument is false only when the low two bits of changedFlags equal 2. For
        // example, 2 gives false and 3 gives true.
        if (viewStateHost.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
            BrandThemes.BrandThemeProvider(null, ComposableLambdaFactory.composableLambda(1960526186, new CustomerCardBodyContent(this.fragment), viewStateHost), viewStateHost, 48);
        } else {
            viewStateHost.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
