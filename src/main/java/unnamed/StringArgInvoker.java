/*
 * Wraps the String argument in an OpenLinkEvent and hands it to the stored callback; a null link
 * fails the getClass check before any event is built.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StringArgInvoker implements Function1 {

    public final Function1 callback;

    public StringArgInvoker(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o1) {
        String link = (String) o1;
        link.getClass();
        AuthEvent.OpenLinkEvent event = new AuthEvent.OpenLinkEvent(link);
        callback.invoke(event);
        return Unit.INSTANCE;
    }
}
