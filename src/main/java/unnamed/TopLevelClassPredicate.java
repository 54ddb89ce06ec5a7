package unnamed;

import com.google.common.base.Predicate;
import com.google.common.reflect.ClassPath;

public final class TopLevelClassPredicate implements Predicate {
    @Override
    public final boolean apply(Object p0) {
        ClassPath.ClassInfo classInfo = (ClassPath.ClassInfo) p0;
        return classInfo.isTopLevel();
    }
}
