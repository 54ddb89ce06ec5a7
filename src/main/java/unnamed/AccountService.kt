package unnamed

/** The account data the web view content and responsible gaming screens read. */
class AccountService
