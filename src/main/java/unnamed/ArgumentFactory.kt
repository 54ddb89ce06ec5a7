/*
 * Helpers that wrap an enum's lowercased toString in a StringValue and copy a vararg array into a
 * Parameters.
 */
package unnamed

import java.util.ArrayList
import java.util.Objects

fun enumToKey(e: Enum<*>): StringValue {
    return StringValue(Objects.requireNonNull(e.toString().lowercase()))
}

fun argsToList(vararg xss: Any?): Parameters {
    return Parameters(2, ArrayList(ReadOnlyArrayCollection(xss, false)))
}
