/*
 * Function object returning a NamedElement's runtime simple class name, with one shared instance.
 */
package unnamed

class SimpleClassNameMapper : (NamedElement) -> String {

    override operator fun invoke(item: NamedElement): String = item.javaClass.simpleName

    companion object {
        val instance = SimpleClassNameMapper()
    }
}
