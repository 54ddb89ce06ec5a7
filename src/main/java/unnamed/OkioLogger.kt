/*
 * Holds one java.util.logging logger named okio.Okio, created when the object first initialises.
 */
package unnamed

import java.util.logging.Logger

internal object OkioLogger {

    val logger: Logger = Logger.getLogger("okio.Okio")

}
