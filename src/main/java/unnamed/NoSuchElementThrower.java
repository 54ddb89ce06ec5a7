package unnamed;

import java.util.NoSuchElementException;

public final class NoSuchElementThrower {
    public static void throwNoSuchElement(String str) {
        // Always throws; this method never returns normally.
        throw new NoSuchElementException(str);
    }
}
