package unnamed

/** The [StringCallback] DependencyModuleInit binds: each message sent goes out on [source]. */
class StringCallbackImpl : StringCallback {
    override val source = BufferedEventChannel<String>()

    override fun send(message: String) {
        source.trySend(message)
    }
}
