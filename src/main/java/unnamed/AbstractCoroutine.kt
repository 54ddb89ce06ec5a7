package unnamed

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlinx.coroutines.CompletionHandlerException
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.Deferred

/**
 * Base class for coroutines created by coroutine builders: a job that is also
 * the coroutine's [Continuation] and its scope.
 */
abstract class AbstractCoroutine<in T>(
    parentContext: CoroutineContext,
    active: Boolean
) : Deferred(active), Continuation<T>, ContextHolder {

    init {
        // Init blocks and initializers run in declaration order, so the parent job is linked
        // before context below is built.
        initParentJob(parentContext[Key2])
    }

    /**
     * Adding this coroutine to the parent context makes it the job element seen by code that runs
     * in context.
     */
    final override val context: CoroutineContext = parentContext + this

    /**
     * The context of this coroutine, which includes this coroutine itself.
     */
    final override val coroutineContext: CoroutineContext get() = context

    final override fun onCompletionInternal(state: Any?) {
        if (state is JobState)
            // A JobState means exceptional completion; a handled flag of 1 marks the exception as
            // already handled.
            onCancelled(JobState.handledUpdater.get(state) == 1, cause = state.cause)
        else
            onCompleted(state as T)
    }

    final override fun cancelledName(): String = javaClass.getSimpleName() + " was cancelled"

    /**
     * Called when the coroutine completes with an exception; [handled] tells whether
     * the exception has already been handled.
     */
    open fun onCancelled(handled: Boolean, cause: Throwable) {}

    /**
     * Called when the coroutine completes normally with the specified [value].
     */
    open fun onCompleted(value: T) {}

    /**
     * Reports an exception thrown by a completion handler to the exception handler of this coroutine's context.
     */
    final override fun handleOnCompletionException(e: CompletionHandlerException) {
        handleCoroutineException(e, context)
    }

    /**
     * Starts [block] with the given [receiver], using this coroutine as its completion.
     * The ordinal of [start] selects the mode: 0 cancellable, 1 lazy (nothing is started),
     * 2 atomic, 3 undispatched in the current thread.
     */
    fun <R : AbstractCoroutine<*>> start(start: CoroutineStartMode, receiver: R, block: suspend R.() -> T) {
        when (start.ordinal) {
            0 -> startCoroutineCancellable(block, receiver, this)
            1 -> {}
            // Dispatched through the context's interceptor without going through
            // startCoroutineCancellable as mode 0 does.
            2 -> block.createCoroutineUnintercepted(receiver, this).intercepted().resume(Unit)
            3 -> {
                val value = try {
                    // Thread context elements apply only while block runs its first part, and are
                    // restored even if it throws.
                    val oldValue = updateThreadContext(context, null)
                    try {
                        block.startCoroutineUninterceptedOrReturn(receiver, this)
                    } finally {
                        restoreThreadContext(context, oldValue)
                    }
                } catch (e: Throwable) {
                    // A DispatchException is unwrapped so its cause, not the wrapper, completes
                    // this coroutine.
                    val reportException = if (e is DispatchException) e.cause else e
                    resumeWith(Result.failure(reportException))
                    return
                }
                // If block suspended, it resumes this coroutine itself later.
                if (value !== COROUTINE_SUSPENDED) {
                    resumeWith(Result.success(value as T))
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Completes this coroutine with the given [result].
     */
    final override fun resumeWith(result: Result<T>) {
        val state = makeCompletingOnce(result.getOrElse { JobState(false, it) })
        // Completion finishes once the children finish, so afterResume is skipped here.
        if (state === DisplayBounds.STATE_COMPLETING_WAITING_CHILDREN) return
        afterResume(state)
    }
}
