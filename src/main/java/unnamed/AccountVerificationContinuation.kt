package unnamed

/**
 * Calls resolveStatus with a null continuation argument.
 */
suspend fun continueResolveStatus(owner: AccountVerificationStatusProvider): Any? {
    return owner.resolveStatus(null)
}
