/*
 * Stores a string list in a bundle: an ArrayList is passed through as is, and any other list is
 * first copied into a new ArrayList.
 */
package unnamed

import android.os.Bundle
import java.util.ArrayList

fun putStringList(bundle: Bundle, key: String, value: List<String>) {
    bundle.putStringArrayList(key, value as? ArrayList<String> ?: ArrayList(value))
}
