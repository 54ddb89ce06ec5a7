/*
 * Holds one Repository reference, exposed as handle.
 */
package unnamed

class HandleHolder(val handle: Repository)
