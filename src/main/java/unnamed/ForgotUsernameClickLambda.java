package unnamed;

import com.pelvevan.app.screens.auth.forgotusername.ForgotUsernameFragment;
import com.pelvevan.app.screens.auth.forgotusername.ForgotUsernameViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ForgotUsernameClickLambda implements Function0<Unit> {
    public final ForgotUsernameFragment this$0;

    public ForgotUsernameClickLambda(ForgotUsernameFragment forgotUsernameFragment) {
        this.this$0 = forgotUsernameFragment;
    }

    @Override
    public final Unit invoke() {
        // postValue is used so the back navigation can be triggered from any thread and is
        // delivered on the main thread.
        this.this$0.getViewModel().getNavigation().postValue(ForgotUsernameViewModel.Navigation.Back.INSTANCE);
        return Unit.INSTANCE;
    }
}
