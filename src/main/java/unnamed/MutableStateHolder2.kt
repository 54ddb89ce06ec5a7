package unnamed

class MutableStateHolder2 : StateSource {

    /**
     * Holds null until the first update; each update replaces the value.
     */
    private val stateFlow = LoggingResponseHandler.wrapNullable(null)

    override fun flow(): dm9 {
        return stateFlow
    }

    override fun update(response: ApiResponse) {
        this.stateFlow.value = response
    }

}
