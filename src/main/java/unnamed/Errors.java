package unnamed;

public final class Errors {

    public static void throwIndexOutOfBounds(int i, long n) {
        // The int is shown as a char, so the message prints a character, not a number.
        throw new ArrayIndexOutOfBoundsException("Failed writing " + (char) i + " at index " + n);
    }

    public static void throwIllegal() {
        throw new IllegalArgumentException();
    }
}
