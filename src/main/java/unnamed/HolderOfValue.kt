/*
 * Holds one category data source in a read-only property.
 */
package unnamed

class HolderOfValue(val value: CategoryDataSource)
