package unnamed

/**
 * The task ServiceBindings binds (RetryTaskFactory); nothing in the program resolves it. Its
 * suspend run() is known only from its decompiled state machine (RetryTaskRunContinuation), which
 * stays out with the other continuations.
 */
class RetryTask
