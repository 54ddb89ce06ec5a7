/*
 * Adapts a SafetyReadMoreAction to a zero-argument Kotlin function: each invocation calls the
 * action's no-argument invoke and returns Unit, so callers never see a result from the action.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.changemarketing.ChangeMarketingFragment$SafetyReadMoreAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChangeMarketingInvoker implements Function0 {
    public final ChangeMarketingFragment$SafetyReadMoreAction callback;

    public ChangeMarketingInvoker(ChangeMarketingFragment$SafetyReadMoreAction callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
