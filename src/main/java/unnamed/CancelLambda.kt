/*
 * A no-argument callback that cancels the owner's scope through BlockPusher, giving no cause.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class CancelLambda(val owner: CancelOwner) : Lambda<Unit>(0), Function0<Unit> {
    public override fun invoke() {
        BlockPusher.cancel(owner.scope, null)
    }
}
