package unnamed

import java.util.Collections
import kotlin.collections.builders.SetBuilder

object SetUtils {
    /**
     * The cast holds only when build returns the builder itself; the shared empty set is not a
     * SetBuilder.
     */
    fun <T> ensureNonEmpty(builder: SetBuilder<T>): SetBuilder<T> {
        // build() hands back the builder itself, or the shared empty set when nothing was added
        return builder.build() as SetBuilder<T>
    }

    /**
     * The returned set is immutable.
     */
    fun <T> singletonSet(e: T): Set<T> = Collections.singleton(e)
}
