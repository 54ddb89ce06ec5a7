/*
 * Files an account-disable request as a contact form. It reads the user's status once, from the
 * cache if possible and otherwise from the remote source. It builds a form whose subject and
 * message are both the fixed prefix followed by the user id, then submits that form through the
 * disable-account service.
 */
package unnamed

import kotlinx.coroutines.flow.first

class DisableAccountUseCase(
    private val disableAccountService: DisableAccountService,
    private val accountRepository: AccountRepository
) {

    suspend fun disableAccount() = run {
        // first() takes the first status emitted and then stops collecting.
        val userStatus = accountRepository.getUserStatus(FetchPolicy.CACHE_IF_POSSIBLE_OR_REMOTE)
            .first()
        val idLog = userStatus.id.withPrefix(DISABLE_ACCOUNT_REQUEST_PREFIX_ID)
        val contactForm = ContactForm(
            firstName = userStatus.firstName ?: "",
            lastName = userStatus.lastName ?: "",
            email = userStatus.email,
            message = idLog,
            subjectTitle = idLog,
            null,
        )
        disableAccountService.run {
            submit(contactForm)
        }
    }

}


/**
 * The trailing space separates the prefix from the id, so an id of 42 gives "Disable account
 * request 42".
 */
private const val DISABLE_ACCOUNT_REQUEST_PREFIX_ID = "Disable account request "

/** This value's text after [prefix]. */
private fun Any.withPrefix(prefix: String): String = prefix + this
