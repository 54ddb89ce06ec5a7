/*
 * Three-way setting of automatic, forced on or forced off, with ordinals 0, 1 and 2 in declaration
 * order.
 */
package unnamed;

public enum ToggleMode {
    AUTO,
    ON,
    OFF;

}
