/*
 * Saves the enabled flag from the account settings view model as a coroutine. It builds an
 * AccountSettingsPatch with that flag and every other field null, then passes it with the view
 * model's featureFlags to FeatureFlagUpdater.update. invoke copies the lambda through create and
 * starts it. The label field records progress, so a later resume re-enters invokeSuspend at label
 * 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import com.pelvevan.app.screens.mainmenu.main.accountsettings.AccountSettingsViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

class AccountSettingsSaveCoroutine(
    val viewModel: AccountSettingsViewModel,
    val enabled: Boolean,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return AccountSettingsSaveCoroutine(viewModel, enabled, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as AccountSettingsSaveCoroutine).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                result.getOrThrow()
                val featureFlags = viewModel.featureFlags
                val patch = AccountSettingsPatch(null, null, null, null, enabled, null, null, null, null, 991)
                // label is set to 1 before the call, so that if update suspends, the resume lands
                // in the branch that only checks the result.
                this.label = 1
                if (FeatureFlagUpdater.update(featureFlags, patch, this) === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            1 -> result.getOrThrow()
            else -> {
                // Reached for any label other than 0 or 1; it reports through Logger2.fail and
                // returns null instead of Unit.
                Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }
}
