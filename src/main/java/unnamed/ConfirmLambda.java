/*
 * Re-renders the BonusManagementScreens action row with the stored confirm callback, using the
 * ViewStateHost passed as the first argument, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.pelvevan.app.screens.mainmenu.main.bonus.bonusmanagement.BonusManagementScreens;

public final class ConfirmLambda implements Function2 {
    public final Function0 $onConfirm;

    /**
     * The int argument is discarded; the flags passed on always come from spreadBits(1).
     */
    public ConfirmLambda(int i, Function0 function0) {
        this.$onConfirm = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Function0 function0;
        int i;
        ViewStateHost viewStateHost = (ViewStateHost) obj;
        int iUpdateChangedFlags = MortonCode.spreadBits(1);
        function0 = this.$onConfirm;
        i = iUpdateChangedFlags;
        BonusManagementScreens.renderActionRow(function0, viewStateHost, i);
        return Unit.INSTANCE;
    }
}
