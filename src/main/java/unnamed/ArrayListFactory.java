/*
 * Callable that returns a new, empty, raw ArrayList on every call, so each caller gets its own
 * list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ArrayListFactory implements Callable {
    @Override // java.util.concurrent.Callable
    public final Object call() {
        return new ArrayList();
    }
}
