/*
 * Renders the two-factor code content by passing the first invoke argument, cast to ViewStateHost,
 * to Enter2faScreenKt.Enter2faContent with the stored Enter2faState and callback.
 */
package unnamed;

import com.pelvevan.app.screens.auth.enter2faCode.Enter2faScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class Enter2faCodeInvoker implements Function2 {

    public final Enter2faState host;

    public final Function1 callback;

    public final int flags;

    public Enter2faCodeInvoker(int flags, Enter2faState host, Function1 callback) {
        this.callback = callback;
        this.host = host;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object host, Object flags) {
        ViewStateHost viewHost = (ViewStateHost) host;
        // The flag value comes from the field, not the second argument. It is ORed with 1 so bit 0
        // is set, for example 6 becomes 7, then goes through MortonCode.spreadBits.
        Enter2faScreenKt.Enter2faContent(MortonCode.spreadBits(this.flags | 1), viewHost, this.host, this.callback);
        return Unit.INSTANCE;
    }

}
