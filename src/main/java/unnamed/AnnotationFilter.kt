/*
 * A predicate that keeps every styled-text annotation except SkippedAnnotation instances, shared
 * through one instance.
 */
package unnamed

class AnnotationFilter :
    Function1<StyledText.Annotation, Boolean> {

    override fun invoke(annotation: StyledText.Annotation): Boolean =
        annotation !is SkippedAnnotation

    companion object {
        @JvmField
        val INSTANCE: AnnotationFilter = AnnotationFilter()
    }
}
