/*
 * Every constructed instance, including TrackedInstanceA and TrackedInstanceB, adds itself to the
 * shared static instances set, which keeps a reference to it.
 */
package unnamed;

import java.util.HashSet;

public abstract class TrackedInstance {
    public static final HashSet instances = new HashSet();

    public TrackedInstance() {
        instances.add(this);
    }

    public static final class TrackedInstanceA extends TrackedInstance {
    }

    public static final class TrackedInstanceB extends TrackedInstance {
    }
}
