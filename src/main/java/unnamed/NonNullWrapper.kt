/*
 * Holds a single AuthDataSource reference and has no behaviour of its own.
 */
package unnamed

class ConversionStore(val source: AuthDataSource)
