/*
 * Wraps a URL string in an AuthEvent.OpenContractPreviewEvent and hands it to the captured
 * consumer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextConsumerAdapter implements Function1 {
    public final Function1 consumer;

    public TextConsumerAdapter(Function1 function1) {
        this.consumer = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String url = (String) obj;
        // A null URL throws NullPointerException here, before any event is sent.
        url.getClass();
        AuthEvent.OpenContractPreviewEvent openContractPreviewEvent = new AuthEvent.OpenContractPreviewEvent(url);
        this.consumer.invoke(openContractPreviewEvent);
        return Unit.INSTANCE;
    }
}
