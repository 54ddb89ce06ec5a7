/*
 * Passes argument and a new Factory to runner.execute, and returns when that call does.
 */
package unnamed

suspend fun callSuspend(runner: ScopedRunner, argument: String) {
    runner.execute(argument, Factory())
}
