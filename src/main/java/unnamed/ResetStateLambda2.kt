/*
 * Copies the key, name, converter, default value and args into the holder. It re-registers the
 * holder only when the key or the name changed and a bundle is already registered. The converter,
 * default and args are overwritten every time, but a change to them alone never forces
 * re-registration.
 */
package unnamed

class ResetStateLambda2(
    private val holder: StateHolder<Any?>,
    private val converter: SaveableConverter<Any, Any?>,
    val key: ParamStore,
    val name: String,
    val defaultValue: Any?,
    val args: Array<out Any>,
) : () -> Unit {
    override fun invoke() {
        var update = false
        // This is an identity comparison, so a distinct but equal ParamStore still counts as a
        // change.
        if (holder.paramStore !== key) {
            holder.paramStore = key
            update = true
        }
        if (holder.name != name) {
            holder.name = name
            update = true
        }
        holder._converter = converter
        holder._defaultValue = defaultValue
        holder._args = args
        val namedBundle = holder._namedBundle
        if (namedBundle != null && update == true) {
            namedBundle.unregister()
            holder._namedBundle = null
            holder.register()
        }
    }
}
