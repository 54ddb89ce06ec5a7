/*
 * Replays a pending item by invoking its content, locals and parameter on the owning composer
 * core.
 */
package unnamed

class ResumeAction(
    val owner: ComposerCore,
    val pending: PendingResume
) : () -> Unit {
    override fun invoke() {
        ComposerCore.invokeContent(owner, pending.content, pending.locals, pending.parameter)
    }
}
