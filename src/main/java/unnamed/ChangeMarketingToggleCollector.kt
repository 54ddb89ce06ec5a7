/*
 * Acts as a two-argument suspend lambda that passes each received Boolean to
 * viewModel.marketingLoading.setEnabled. invoke calls create to build a fresh instance holding the
 * value in enabled, then runs that instance's invokeSuspend directly. The body never suspends, so
 * it always returns Unit.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.changemarketing.ChangeMarketingViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/** Принимает значение переключателя и передаёт его в [ChangeMarketingViewModel]. */
internal class ChangeMarketingToggleCollector(
    val viewModel: ChangeMarketingViewModel,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Boolean, Continuation<Unit>, Any?> {

    var enabled = false

    override fun invoke(value: Boolean, completion: Continuation<Unit>): Any? =
        (create(value, completion) as ChangeMarketingToggleCollector).invokeSuspend(Result.success(Unit))

    /**
     * Each call builds a new instance, so separate values never share one enabled field.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ChangeMarketingToggleCollector(viewModel, completion as Continuation<Any?>).also {
            it.enabled = value as Boolean
        } as Continuation<Unit>

    override fun invokeSuspend(result: Result<Any?>): Any {
        // A failed result is rethrown here, before setEnabled is reached.
        result.getOrThrow()
        viewModel.marketingLoading.setEnabled(enabled)
        return Unit
    }
}
