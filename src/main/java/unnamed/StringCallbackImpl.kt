package unnamed

/** The [StringCallback] DependencyModuleInit binds: each label set goes out on [source]. */
class StringCallbackImpl : StringCallback {
    override val source = BufferedEventChannel<String>()

    override fun setLabel(name: String) {
        source.trySend(name)
    }
}
