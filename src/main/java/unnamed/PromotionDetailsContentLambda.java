/*
 * Three-argument content lambda that shows the promotion claim button, passing a ClaimActionLambda
 * wrapper around the given action that is remembered across compositions.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.promotions.details.PromotionDetailsScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class PromotionDetailsContentLambda implements Function3 {
    public final Function1 action;

    public PromotionDetailsContentLambda(Function1 function1) {
        this.action = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        VisibilityScope scope = (VisibilityScope) obj;
        ViewStateHost composer = (ViewStateHost) obj2;
        int intValue = ((Integer) obj3).intValue();
        // Only checks the scope for null; it is not used otherwise.
        scope.getClass();
        // Uses mask 17 rather than 3: an int of 16 makes the second argument false.
        if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
            Function1 function1 = this.action;
            boolean changed = composer.changed(function1);
            Object remembered = composer.rememberedValue();
            // The wrapper is rebuilt when composer.changed reports a different action or nothing
            // is remembered yet.
            if (changed || remembered == ViewStateHost.Defaults.EMPTY) {
                remembered = new ClaimActionLambda(function1);
                composer.updateRememberedValue(remembered);
            }
            PromotionDetailsScreen.ClaimButton((Function1) remembered, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
