/*
 * Always throws a CharConversionException whose message names the unsupported UCS-4 endianness it
 * is given.
 */
package unnamed;

import java.io.CharConversionException;

public final class Ucs4EndiannessCheck implements ExceptionHelperInterface {
    public static void throwUnsupportedEndianness(String endianness) throws CharConversionException {
        throw new CharConversionException(StringFormatter.format("Unsupported UCS-4 endianness (", endianness, ") detected"));
    }
}
