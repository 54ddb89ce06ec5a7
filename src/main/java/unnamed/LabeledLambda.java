/*
 * Re-renders GameResultViews.ConfirmationBar with the stored label and two callbacks, using the
 * ViewStateHost passed as the first argument, and returns Unit; the second argument is ignored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabeledLambda implements Function2 {
    public final String $label;
    public final Function0 $onFirst;
    public final Function0 $onSecond;

    /**
     * The int argument is not stored, so the flags passed on always come from spreadBits(1),
     * whatever value the caller gave.
     */
    public LabeledLambda(String str, Function0 function0, Function0 function02, int i) {
        this.$label = str;
        this.$onFirst = function0;
        this.$onSecond = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str;
        Function0 function0;
        Function0 function02;
        int i;
        ViewStateHost viewStateHost = (ViewStateHost) obj;
        int iUpdateChangedFlags = MortonCode.spreadBits(1);
        str = this.$label;
        function0 = this.$onFirst;
        function02 = this.$onSecond;
        i = iUpdateChangedFlags;
        GameResultViews.ConfirmationBar(str, function0, function02, viewStateHost, i);
        return Unit.INSTANCE;
    }
}
