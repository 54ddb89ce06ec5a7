/*
 * A plain holder for a single LocaleRepository reference, with no other behaviour.
 */
package unnamed

class ResultHolder2(val value: LocaleRepository)
