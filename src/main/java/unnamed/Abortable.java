package unnamed;

/**
 * Implemented by anything whose in-flight request can be cancelled.
 */
public interface Abortable {
    void abortRequest(); // Stops the ongoing request
}
