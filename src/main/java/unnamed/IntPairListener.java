/*
 * Single-method listener that is called with two int values.
 */
package unnamed;

public interface IntPairListener {
    void onChanged(int first, int second);
}
