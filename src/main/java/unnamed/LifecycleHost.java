/*
 * A deprecated interface whose getLifecycle returns a LifecycleRegistry.
 */
package unnamed;

@Deprecated
public interface LifecycleHost extends LifecycleHolder {
    @Override
    androidx.lifecycle.LifecycleRegistry getLifecycle();
}
