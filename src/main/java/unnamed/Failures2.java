/*
 * Fails through Preconditions2.fail and returns a KotlinNothingValueException only if that call
 * returns.
 */
package unnamed;

import kotlin.KotlinNothingValueException;

public final class Failures2 {

    public static KotlinNothingValueException throwError(String message) {
        Preconditions2.fail(message);
        return new KotlinNothingValueException();
    }
}
