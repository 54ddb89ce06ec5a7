/*
 * Guava predicate that accepts only top-level ClassPath entries and rejects nested classes. The
 * input must be a ClassInfo.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.reflect.ClassPath;

public final class TopLevelClassPredicate implements Predicate {
    @Override
    public final boolean apply(Object input) {
        ClassPath.ClassInfo classInfo = (ClassPath.ClassInfo) input;
        return classInfo.isTopLevel();
    }
}
