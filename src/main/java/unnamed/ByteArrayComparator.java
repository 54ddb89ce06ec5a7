/*
 * Orders byte arrays first by length and then by the first differing byte, so any shorter array
 * sorts before any longer one whatever its contents.
 */
package unnamed;

import java.util.Comparator;

public final class ByteArrayComparator implements Comparator {

    @Override
    public final int compare(Object first, Object second) {
        byte[] left = (byte[]) first;
        byte[] right = (byte[]) second;
        // Lengths are never negative, so this subtraction cannot overflow; for lengths 2 and 3 it
        // returns -1.
        if (left.length != right.length) {
            return left.length - right.length;
        } else {
            for(int i = 0; i < left.length; ++i) {
                // Java bytes are signed, so 0x80 (-128) sorts before 0x00, and the difference of
                // two bytes always fits in an int.
                int x = left[i];
                int y = right[i];
                if (x != y) {
                    return x - y;
                }
            }

            return 0;
        }
    }
}
