/*
 * A mutable pair of int bounds, start and end; nothing here enforces their order.
 */
package unnamed;

public final class IntRange2 {

    public int start;

    public int end;
}
