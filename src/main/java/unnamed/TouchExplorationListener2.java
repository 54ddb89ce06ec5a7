/*
 * Callback interface that is told the new touch exploration state whenever it changes.
 */
package unnamed;

public interface TouchExplorationListener2 {
    void onTouchExplorationStateChanged(boolean enabled);
}
