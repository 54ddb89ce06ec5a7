/*
 * Holds an anchored drag state: the current value, the drag progress, a pending value and an
 * anchor map, each in a mutable state holder. A priority mutex serializes drags. refresh runs a
 * drag under that mutex. After the drag, the value settles on the anchor the map returns for the
 * progress, if that anchor is close enough and passes the predicate.
 */
package unnamed

class ValueWatcher<T>(
    panelState: PanelState2,
    @JvmField val config: ScopeConfig,
    @JvmField val source: ScopeSource,
    @JvmField val threshold: AnimationSpec<Float>,
    @JvmField val predicate: (T) -> Boolean
) {
    @JvmField
    val mutex = PriorityMutex()

    init {
        DragGestureHandler(this)
    }

    @JvmField
    val valueState = MutableStateFactory.mutableState<Any?>(panelState)

    init {
        MutableStateFactory.derivedState(TargetCalculation(this))
    }

    @JvmField
    val flow: ValueListener = MutableStateFactory.derivedState(AnimatedValueProvider(this))

    @JvmField
    val progress = MutableFloatState(Float.NaN)

    init {
        MutableStateFactory.derivedStateWithPolicy(StatePolicies.standard, FractionCalculation(this))
    }

    @JvmField
    val zeroProgress = MutableFloatState(0f)

    @JvmField
    val pending = MutableStateFactory.mutableState<T?>(null)

    @JvmField
    val flowState = MutableStateFactory.mutableState(MapAnchors(EmptyAnchorMap.value))

    @JvmField
    val dragScope = DragScope(this)

    suspend fun refresh(input: PointerInput, update: DragBlock) {
        try {
            // Settling sits in finally, so it also runs when the drag is cancelled or throws.
            ScopeRunner.runInScope(MutateBlock(input, mutex, DragAction(this, null, update), null))
        } finally {
            // Settle on the closest value when the offset sits on its anchor
            val newTarget = anchors().valueAt(progress.floatValue)
            if (newTarget != null) {
                // Settles only within 0.5 of the anchor position: progress 100.3 against an anchor
                // at 100 updates the value, while 100.6 leaves it unchanged.
                if (Math.abs(progress.floatValue - anchors().positionOf(newTarget)) <= 0.5f && predicate(
                        newTarget
                    )
                ) {
                    updateValue(newTarget)
                }
            }
        }
    }

    /**
     * flowState must hold an AnchorDraggable; the type argument T isn't checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    fun anchors(): AnchorDraggable<T> = flowState.value as AnchorDraggable<T>

    /**
     * Writes the value state directly, without running the predicate or taking the mutex.
     */
    fun updateValue(o: T) {
        valueState.value = o
    }
}
