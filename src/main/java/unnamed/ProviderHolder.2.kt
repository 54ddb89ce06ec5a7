/*
 * Holds one AuthDataSource given at construction and adds no behavior.
 */
package unnamed

class ProviderHolder3(val source: AuthDataSource)
