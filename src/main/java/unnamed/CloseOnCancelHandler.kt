package unnamed

class CloseOnCancelHandler(val owner: GameRef<Any?>) : (Throwable?) -> Unit {
    override operator fun invoke(cause: Throwable?) {
        // A null cause means normal completion, so only real failures are reported.
        if (cause != null) owner.errorSink.send(ErrorSignal(cause))

        // Only close the resource if the lazy value was ever created.
        if (owner.lazyResource.isInitialized()) (owner.lazyResource.value as ResourceHandle).close()
    }
}
