package unnamed;

/**
 * Callbacks fired when an action view is expanded or collapsed.
 */
@Deprecated
public interface ActionViewListener {
    /**
     * Called when the action view is expanded.
     */
    void onActionViewExpanded();

    /**
     * Called when the action view is collapsed.
     */
    void onActionViewCollapsed();
}
