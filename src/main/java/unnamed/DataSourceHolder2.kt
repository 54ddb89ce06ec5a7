/*
 * Wraps one ToggleRepository in a read-only property, adding no behavior.
 */
package unnamed

class DataSourceHolder2(val providerRepository: ToggleRepository)
