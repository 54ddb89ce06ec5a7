package unnamed

/** One replaceable string (MutableStringHolder), registered by DependencyModuleInit. */
interface StringHolder {
    fun setValue(value: String?)

    fun getValue(): String?
}
