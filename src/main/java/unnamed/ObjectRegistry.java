/*
 * Holds a shared default provider factory that wraps any instance in a ConstantProvider, plus a
 * per-instance HashMap of entries.
 */
package unnamed;

import java.util.HashMap;

public final class ObjectRegistry {
    public static final Provider2.Factory defaultFactory = new Provider2.Factory() {
        @Override
        public final Class getType() {
            // The default factory cannot report a type, so callers must not ask it for one.
            throw new UnsupportedOperationException("Not implemented");
        }

        @Override
        public final Provider2 create(Object instance) {
            return new ConstantProvider(instance);
        }
    };
    public final HashMap entries = new HashMap();

    /**
     * Returns the same value on every get, and release does nothing, so releasing never clears the
     * value.
     */
    public static final class ConstantProvider implements Provider2 {
        public final Object value;

        public ConstantProvider(Object value) {
            this.value = value;
        }

        @Override
        public final Object get() {
            return this.value;
        }

        @Override
        public final void release() {
        }
    }
}
