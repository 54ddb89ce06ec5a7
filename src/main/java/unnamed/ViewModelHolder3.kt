/*
 * Only holds an AccountRepository, exposed as a public property.
 */
package unnamed

class ViewModelHolder3(val accountRepository: AccountRepository)
