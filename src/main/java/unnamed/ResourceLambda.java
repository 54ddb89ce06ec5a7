/*
 * Value provider chosen by kind: kind 0 returns a dimension in pixels from the context's
 * resources, any other kind turns the registration fragment's argument values into a list.
 */
package unnamed;

import android.content.Context;

import com.pelvevan.app.common.views.CurrencyWithAmountView;
import com.pelvevan.app.screens.auth.dynamicregistration.DynamicRegistrationFragment;

import kotlin.jvm.functions.Function0;

public final class ResourceLambda implements Function0 {
    public final int kind;
    public final Object target;

    public ResourceLambda(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                Context context = (Context) obj;
                int defaultValue = CurrencyWithAmountView.DEFAULT_VALUE;
                // getDimensionPixelSize rounds the dimension to whole pixels; the result is boxed
                // as an Integer.
                return Integer.valueOf(context.getResources().getDimensionPixelSize(2131165383));
            default:
                return ArgumentFactoryKt.argsToList(((DynamicRegistrationFragment) obj).getArgs().values);
        }
    }
}
