package unnamed

/** What the contact form follows: each new status of the signed-in player (the account's [source]) fills the form again. */
class ContactUsRepository(account: AccountRepositoryImpl) {
    val source: CurrentUserStatusHolder = account.currentUserStatus
}
