/*
 * Holds only an AccountRepository passed in at construction.
 */
package unnamed

class ViewModelHolder(val repository: AccountRepository)
