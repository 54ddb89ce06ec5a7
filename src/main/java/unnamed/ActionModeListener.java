/*
 * Callback contract for reporting when a support action mode starts or finishes, and for supplying
 * one for a callback.
 */
package unnamed;

public interface ActionModeListener {
    void onSupportActionModeFinished(ActionMode2 actionMode);

    void onSupportActionModeStarted(ActionMode2 actionMode);

    ActionMode2 onWindowStartingSupportActionMode(ActionMode2.ActionModeCallback callback);
}
