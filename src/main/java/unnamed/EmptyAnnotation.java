/*
 * Singleton instance of the member-less MarkerAnnotation, usable wherever an annotation object of
 * that type has to be supplied or compared.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class EmptyAnnotation implements MarkerAnnotation {
    public static final EmptyAnnotation INSTANCE = new EmptyAnnotation();

    @Override
    public final Class<? extends Annotation> annotationType() {
        return MarkerAnnotation.class;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal to any MarkerAnnotation instance, not just this singleton.
        return obj instanceof MarkerAnnotation;
    }

    @Override
    public final int hashCode() {
        // 0 follows the annotation hash rule for a type with no members.
        return 0;
    }

    @Override
    public final String toString() {
        // Produces "@" plus the annotation's binary name, followed by "()".
        return "@" + MarkerAnnotation.class.getName() + "()";
    }
}
