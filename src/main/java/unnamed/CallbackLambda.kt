package unnamed

import kotlin.jvm.internal.Ref

/**
 * Once the builder is ready, subscribes its callback and publishes the created dispatcher to
 * the shared state and to the builder.
 */
class AttachDispatcherEffect(
    val builder: PatchBuilder,
    val state: CoroutineState,
    val scope: SubscriptionScope,
    val handle: SubscriptionHandle,
) : (EffectScope) -> DisposeResult {

    /**
     * Does nothing unless the builder is ready, and always returns a new DisposeResult.
     */
    override fun invoke(effectScope: EffectScope): DisposeResult {
        val owner = builder
        if (owner.isReady) {
            val cont = owner.continuation
            val ctx = owner.context
            val transaction = owner.transaction
            // The callback gets this reference before the dispatcher exists. The reference stays
            // empty until it is set after subscribing.
            val disp = Ref.ObjectRef<GuardedDispatcher>()
            val callback = ListMappingCallback(cont, ctx, disp)
            val manager = state.subscriber
            manager.subscribe(scope, handle, callback, transaction)
            val dispatcher = GuardedDispatcher(state, manager)
            state.slot.set(dispatcher)
            disp.element = dispatcher
            owner.dispatcher = dispatcher
        }
        return DisposeResult()
    }
}
