/*
 * Wraps one ConfigStore in a read-only dataSource property, adding no behavior.
 */
package unnamed

class DataSourceWrapper(val dataSource: ConfigStore)
