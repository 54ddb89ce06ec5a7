/*
 * Abstract BaseHolder specialised to UserStatus that adds no members of its own.
 */
package unnamed

abstract class UserStatusHolder: BaseHolder<UserStatus>()
