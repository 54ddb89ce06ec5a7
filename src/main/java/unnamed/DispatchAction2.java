/*
 * Zero-argument callback whose action depends on changedFlags. Value 0 sets the target
 * MutableState2 to false. Any other value passes a new LifecycleObserverImpl, built from the
 * target LifecycleHost, to the a method of that host's lifecycle.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchAction2 implements Function0 {
    public final int changedFlags;
    public final Object target;

    public DispatchAction2(Object owner, int changedFlags) {
        this.changedFlags = changedFlags;
        this.target = owner;
    }

    @Override
    public final Object invoke() {
        // The target's type must match the flag value, because each branch casts it without a
        // check and a mismatch throws ClassCastException.
        switch (this.changedFlags) {
            case 0:
                MutableState2 mutableState = (MutableState2) this.target;
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                LifecycleHost host = (LifecycleHost)this.target;
                host.getLifecycle().a(new LifecycleObserverImpl(host));
                return Unit.INSTANCE;
        }
    }
}
