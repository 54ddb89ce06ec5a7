/*
 * Two-argument callback that forwards the captured form values to
 * PromotionWebView.PromotionWebContent in constructor order, passes the first argument as the
 * ViewStateHost and ignores the second.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FormContentLambda implements Function2{

	@Override
	public final Object invoke(Object obj1, Object obj2) {

		// flags | 1 sets the lowest bit of the stored flags before MortonCode.spreadBits
		// transforms it, and the result becomes the last argument.
		int i = MortonCode.spreadBits(this.flags | 1);

		// The first argument must be a ViewStateHost, or the cast throws ClassCastException before
		// any content is drawn.
		PromotionWebView.PromotionWebContent(this.title,this.onInput,this.enabled,this.onAction,this.state,this.onDismiss,this.subtitle, (ViewStateHost) obj1, i);

		return Unit.INSTANCE;
	}

	public final String title;

	public final Function1 onInput;

	public final FormState2 state;

    public final boolean enabled;

    public final String subtitle;

    public final Function1 onAction;

    public final Function1 onDismiss;

    public final int flags;

    public FormContentLambda(String title, Function1 onInput, boolean enabled, Function1 onAction, FormState2 state, Function1 onDismiss, String subtitle, int flags) {

        this.title = title;
        this.onInput = onInput;
        this.enabled = enabled;
        this.onAction = onAction;
        this.state = state;
        this.onDismiss = onDismiss;
        this.subtitle = subtitle;
        this.flags = flags;

    }

}
