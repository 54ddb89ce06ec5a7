package unnamed;

import com.pelvevan.app.screens.auth.enter2faCode.Enter2faCodeViewModel;
import com.pelvevan.app.screens.auth.enter2faCode.Enter2faScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class Enter2faCodeContentLambda implements Function2 {
    public final Enter2faCodeViewModel state;

    @Override
    public final Object invoke(Object composer, Object flags) {
        ViewStateHost composerVal = (ViewStateHost) composer;
        ((Integer) flags).intValue();
        // The flags argument is ignored. The same changed flags built from 9 are always passed.
        Enter2faScreenKt.Enter2faRoute(this.state, composerVal, Utils.updateChangedFlags(9));
        return Unit.INSTANCE;
    }

    /**
     * The flags parameter is not stored.
     */
    public Enter2faCodeContentLambda(Enter2faCodeViewModel state, int flags) {
        this.state = state;
    }
}
