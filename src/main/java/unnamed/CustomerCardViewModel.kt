package unnamed

class CustomerCardViewModel(
    val source: CustomerCardRepository
) : BaseViewModel4() {

    data class CustomerCardState(
        val image: String = ""
    )

    val state = em9.c(CustomerCardState())
    val stateFlow = hb5.a(state)

    init {
        launchFlowWithDefaults {
            // The image is fetched once, before the loop, so retries never repeat the fetch.
            val userProfile = source.value.getImage()
            // Retries until the new state is stored without a concurrent change.
            while (true) {
                val current = state.value
                // copy keeps the other fields of whichever state was current and replaces only
                // image.
                if (state.i(current, (current as CustomerCardState).copy(image = userProfile))) break
            }
        }
    }
}
