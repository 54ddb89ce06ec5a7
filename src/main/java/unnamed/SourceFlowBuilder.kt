package unnamed

/**
 * The source state is read at each invocation, not when the builder is constructed.
 */
class SourceFlowBuilder(
    private val source: StateHolder
) : suspend () -> Any {
    // Wraps the source's current state into a block-based flow and two further flow stages
    override suspend fun invoke(): Any =
        OuterFlowStage(InnerFlowStage(SuspendBlockFlow(StateEmitBlock(source.state(), null))))
}
