/*
 * Holds the AccountRepository given at construction as a read-only property.
 */
package unnamed

class ConfigHolder4(val repository: AccountRepository)
