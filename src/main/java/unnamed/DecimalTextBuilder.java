/*
 * Builds text by appending two decimals, each followed by its own string, with no separators
 * added.
 */
package unnamed;

import java.math.BigDecimal;

public final class DecimalTextBuilder {
    /**
     * Decimals go in via their string form; for example 1.50, " to ", 2, "%" appends "1.50 to 2%".
     */
    public static void appendDecimalPair(StringBuilder sb, BigDecimal first, String label, BigDecimal second, String suffix) {
        sb.append(first);
        sb.append(label);
        sb.append(second);
        sb.append(suffix);
    }
}
