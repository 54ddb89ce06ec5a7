/*
 * Coroutine body that runs ImageRepository.execute with the view model and the value 1, and
 * returns that call's result. It is a label-driven state machine: label 0 makes the call, and
 * label 1 returns the value the frame resumes with.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

class ViewModelRunCoroutine(
    val viewModel: RequestHolder,
    val repository: ImageRepository,
    p2: Continuation<Any?>?
) : SuspendLambda(2, p2), Function2<Any?, Any?, Any?> {
    /**
     * JvmField exposes label as a plain field, with no accessors.
     */
    @kotlin.jvm.JvmField
    var label: Int = 0

    /**
     * Each launch gets its own copy with the same view model and repository.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return ViewModelRunCoroutine(viewModel, repository, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as LaunchScope, p2 as Continuation<*>) as ViewModelRunCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(p1: Result<Any?>): Any? {
        when (label) {
            0 -> {
                p1.throwOnFailure()
                // Setting label first means a resume after suspension enters branch 1.
                this.label = 1
                val result: Any? = ImageRepository.execute(repository, viewModel, 1,
                    this)
                if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                // If execute finishes without suspending, its result is returned directly.
                return result
            }
            1 -> {
                p1.throwOnFailure()
                // Any failure is rethrown first, and the resumed value then becomes the
                // coroutine's result.
                return p1.value
            }
            else -> {
                // A started frame never has a label other than 0 or 1.
                throw IllegalStateException(
                    "call to 'resume' before 'invoke' with coroutine"
                )
            }
        }
    }

}
