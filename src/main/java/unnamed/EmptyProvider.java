/*
 * Shared no-op factory: create() returns the empty handle for any scope, close() does nothing, and
 * get() returns the default empty scope holder.
 */
package unnamed;

public final class EmptyProvider implements ResourceFactory {

    public static final EmptyProvider INSTANCE = new EmptyProvider();

    @Override
    public final ResourceHandle create(ScopeHolder scope) {
        return EmptyResourceHandle.INSTANCE;
    }

    @Override
    public final void close() {
    }

    @Override
    public final ScopeHolder get() {
        return EmptyScopeHolder.DEFAULT;
    }
}
