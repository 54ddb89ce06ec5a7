/*
 * Function with two behaviours chosen by kind: kind 0 renders the no-bonuses message on the
 * view-state host it is given. The no-argument constructor sets kind 1, which ignores the scope
 * and parameters and returns a new DefaultService.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BonusFactory implements Function2 {
    public final int kind;

    public BonusFactory() {
        this.kind = 1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ViewStateHost viewStateHost = (ViewStateHost) obj;
                ((Integer) obj2).getClass();
                com.pelvevan.app.screens.mainmenu.main.bonus.bonusmanagement.BonusManagementScreens.renderNoBonusesMessage(viewStateHost, MortonCode.spreadBits(1));
                return Unit.INSTANCE;
            default:
                Scope viewModelOwner = (Scope) obj;
                ParametersHolder contextHolder6 = (ParametersHolder) obj2;
                viewModelOwner.getClass();
                contextHolder6.getClass();
                return new DefaultService();
        }
    }

    /**
     * Any int argument yields kind 0; the value itself is ignored.
     */
    public BonusFactory(int i) {
        this.kind = 0;
    }
}
