/*
 * Declares only a class holding an AccountRepository as a public property.
 */
package unnamed

class StateHolder3(val accountRepository: AccountRepository)
