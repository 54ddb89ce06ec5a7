/*
 * When invoked, reads localSettings through ModifierLocals for owner and stores the result in
 * resultRef.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ValueLoaderLambda(private val resultRef: Ref.ObjectRef<SettingsHandle>, private val owner: WalletRepository) : Function0<Unit> {

    override fun invoke() {
        this.resultRef.element = ModifierLocals.readLocal(this.owner, LocalSettingsProvider.localSettings)
    }

}
