/*
 * Holds an AccountRepository and exposes it through the read-only source property.
 */
package unnamed

class DataSourceHolder(val source: AccountRepository)
