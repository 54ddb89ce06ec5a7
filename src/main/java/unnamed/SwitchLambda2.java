/*
 * No-argument callback whose kind picks the action. Kind 0 reads the r_2 value of an
 * AsyncImagePainter target and returns it as a RequestHolder; any other kind sends
 * ProfileEvent.Refresh to a Function1 target.
 */
package unnamed;

import coil.compose.AsyncImagePainter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SwitchLambda2 implements Function0{


	@Override
	public final Object invoke() {

		// The target's runtime type must match the kind, or the cast throws ClassCastException.
		switch ( this.kind ) {

		case 0: {
            return (RequestHolder) ((AsyncImagePainter) 
					(this.target)). 
					r_2.getValue();
		}
		default: {
            ((Function1) (this.target)).invoke( ProfileEvent.Refresh.INSTANCE);
            return Unit.INSTANCE;
		}
		}
	}

	public final int kind;

	public final Object target;

	public SwitchLambda2(Object target, int kind) {

		this.kind = kind;
        this.target = target;

    }

}
