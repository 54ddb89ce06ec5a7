/*
 * Invoking builds an ElementFactory from factory and resolver and sets it, wrapped with key, as
 * the scope's keyedAction.
 */
package unnamed

class ElementRegistrar(
    private val key: String?,
    private val factory: ContextHolder?,
    private val resolver: Repository2?
) : (ConfigScope) -> Unit {
    override fun invoke(scope: ConfigScope) {
        val element = ElementFactory(factory, resolver)
        scope.set(ElementKind.keyedAction, KeyedElement(key, element))
    }
}
