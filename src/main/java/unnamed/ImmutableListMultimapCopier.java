/*
 * Java Function that copies any ListMultimap into a Guava ImmutableListMultimap, keeping key order
 * and each key's value order.
 */
package unnamed;

import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ListMultimap;

import java.util.function.Function;

public final class ImmutableListMultimapCopier implements Function {
    @Override
    public final Object apply(Object multimap) {
        return ImmutableListMultimap.copyOf((ListMultimap) multimap);
    }
}
