/*
 * Data class that pairs two lists; equality and hashCode compare their contents.
 */
package unnamed

import java.util.ArrayList

data class Preferences (
        val types : ArrayList<Any?>,
        val channels :  ArrayList<Any?>
)
