/*
 * Collects the viewModel's AnimationTarget flow, adding NoOpCallback items to a local list and
 * removing RemoveCallback targets, then sets hasItemsState to whether the list is non-empty after
 * every emission.
 */
package unnamed

class CollectNonEmptyLambda(private val viewModel: ContentSource2, private val hasItemsState: MutableState2<Boolean>) {
    
    /**
     * Suspends for as long as the collected flow keeps emitting.
     */
    suspend fun invoke() {
        val android: ArrayList<AnimationTarget> = ArrayList()
        viewModel.state().collect(object : FlowCollector2<AnimationTarget> {
            
            override suspend fun emit(animationTarget: AnimationTarget) {
                if (animationTarget is NoOpCallback) android.add(animationTarget)
                else if (animationTarget is RemoveCallback) android.remove(animationTarget.target)
                hasItemsState.value = !android.isEmpty()
            }
        })
    }
    
}
