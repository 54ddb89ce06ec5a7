/*
 * Holds one Provider3 instance, exposed read-only as data.
 */
package unnamed

class DataHolder(val data: Provider3)
