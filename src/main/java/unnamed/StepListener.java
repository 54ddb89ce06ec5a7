/*
 * Listener contract with three no-argument callbacks: start, stop and reset.
 */
package unnamed;

public interface StepListener {
    void onStart();
    void onStop();
    void onReset();
}
