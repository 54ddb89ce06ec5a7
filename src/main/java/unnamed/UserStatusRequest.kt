package unnamed

/** The request AccountRepository.updateUserStatus sends. */
class UserStatusRequest
