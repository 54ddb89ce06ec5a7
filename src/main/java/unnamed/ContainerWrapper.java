/*
 * Wraps either a HashMap or an ArrayList, chosen by an int kind at construction, and exposes the
 * wrapped collection only through toString.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class ContainerWrapper implements ValueContainer {
    public final int type;
    public final Object data;

    // Kind 1 holds a HashMap, any other kind an ArrayList.
    public ContainerWrapper(int kind) {
        this.type = kind;
        switch (kind) {
            case 1:
                this.data = new HashMap<>();
                return;
            default:
                this.data = new ArrayList<>();
                return;
        }
    }

    /**
     * Delegates to the wrapped collection's own toString, so a list prints as [a, b] and a map as
     * {k=v}.
     */
    @Override
    public final String toString() {
        switch (this.type) {
            case 0:
                return ((ArrayList) this.data).toString();
            default:
                return ((HashMap) this.data).toString();
        }
    }
}
