/*
 * Compose function object that renders Enter2faScreenKtKt.Enter2faRoute for the captured
 * Enter2faCodeViewModel whenever the runtime invokes it.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.pelvevan.app.screens.auth.enter2faCode.Enter2faCodeViewModel;
import com.pelvevan.app.screens.auth.enter2faCode.Enter2faScreenKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class Enter2faCodeContentLambda implements Function2 {
    public final Enter2faCodeViewModel state;

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer composerVal = (Composer) composer;
        ((Integer) flags).intValue();
        // The flags handed to the route are the fixed value 9 run through MortonCode.spreadBits.
        Enter2faScreenKtKt.Enter2faRoute(this.state, composerVal, MortonCode.spreadBits(9));
        return Unit.INSTANCE;
    }

    public Enter2faCodeContentLambda(Enter2faCodeViewModel state, int flags) {
        this.state = state;
    }
}
