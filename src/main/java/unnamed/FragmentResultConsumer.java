/*
 * Consumer of ModeChangedInfo values that passes each value's active field, with false, to the
 * held FragmentManager's s method, but only when O returns true.
 */
package unnamed;

public final class FragmentResultConsumer implements ValueConsumer {
    public final androidx.fragment.app.FragmentManager fragmentManager;

    public FragmentResultConsumer(androidx.fragment.app.FragmentManager manager) {
        this.fragmentManager = manager;
    }

    @Override // unnamed.ValueConsumer
    public final void accept(Object obj) {
        ModeChangedInfo result = (ModeChangedInfo) obj;
        androidx.fragment.app.FragmentManager manager = this.fragmentManager;
        if (manager.O()) {
            manager.s(result.active, false);
        }
    }
}
