/*
 * Holds one LocaleRepository reference, set at construction and never reassigned.
 */
package unnamed

class StateHolder7(val publisher: LocaleRepository)
