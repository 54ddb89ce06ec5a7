/*
 * Holds one LocaleRepository reference, exposed as delegate.
 */
package unnamed

class DelegateHolder4(val delegate: LocaleRepository)
