/*
 * Single-method callback: perform takes no arguments and returns nothing.
 */
package unnamed;

public interface Performable {
    void perform();
}
