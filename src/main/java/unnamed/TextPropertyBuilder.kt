/*
 * Sets the receiver's semantics text to one AnnotatedText of the given string, and its role to 0.
 */
package unnamed

class TextPropertyBuilder(val text: String) : Function1<SemanticsReceiver, Unit> {
    override fun invoke(p0: SemanticsReceiver) {
        val annotatedText = AnnotatedText(6, text, null)
        p0.set(PropertyKeys.text, ListBuilders.singletonList(annotatedText))
        PropertySetters.setRole(p0, 0)
    }
}
