/*
 * Holds a single immutable reference to a ConfigStore instance.
 */
package unnamed

class ContentHolder(val content: ConfigStore)
