/*
 * Wraps an AuthDataSource and exposes it through the read-only source property.
 */
package unnamed

class AuthDataSourceHolder(val source: AuthDataSource)
