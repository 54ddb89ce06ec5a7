/*
 * Describes int arrays to an array pool: size() is a fixed 4, length comes from the array itself,
 * the tag is IntegerArrayPool, and new arrays are zero-filled.
 */
package unnamed;

public final class IntArrayPoolConfig implements TaggedArrayFactory<int[]> {

    @Override
    public final int size() { return 4; }

    @Override
    public final int getArrayLength(Object o1) { return ((int[]) o1).length; }

    @Override
    public final String getTag() { return "IntegerArrayPool"; }

    @Override
    public final Object newArray(int size) { return new int[size]; }
}
