/*
 * Starts a task on an executor and returns a handle that pairs a live state, which begins as
 * `Pending`, with a future backed by a completer.
 */
package unnamed

fun TaskScope.launchTask(
    dispatcher: String?,
    executor: TaskExecutor,
    task: () -> Unit,
): TaskHandle2 {
    val state = PostableLiveData<TaskState>(TaskState.Pending)
    val completer = FutureCompleter<Any?>()
    val future = CompleterFuture(completer)
    completer.future = future
    completer.tag = LaunchResolver::class.java

    try {
        (executor as ExecutableTaskExecutor).execute(TaskRunnable(this, dispatcher, task, state, completer))
        val tag: Any? = Unit
        if (tag != null) {
            completer.tag = tag
        }
    } catch (e: Exception) {
        // A failure to submit, including the `ClassCastException` from an executor that isn't an
        // `ExecutableTaskExecutor`, goes into the future instead of escaping, so the caller still
        // gets a handle.
        future.setException(e)
    }
    return TaskHandle2(state, future)
}
