/*
 * Receiver for list change events given as a start position and item count, or as a move from one
 * position to another.
 */
package unnamed;

public interface ListUpdateListener {
    /**
     * The payload is passed as given and may carry partial-change details for the affected range.
     */
    void onChanged(int position, int count, Object payload);

    void onInserted(int position, int count);

    void onMoved(int fromPosition, int toPosition);

    void onRemoved(int position, int count);
}
