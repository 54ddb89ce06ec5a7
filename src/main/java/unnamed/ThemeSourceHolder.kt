/*
 * Wraps one DisableAccountService in a read-only source property, adding no behavior.
 */
package unnamed

class ThemeSourceHolder(val source: DisableAccountService)
