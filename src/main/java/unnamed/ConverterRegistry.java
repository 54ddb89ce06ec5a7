/*
 * Holds a list of converter entries, each pairing a source class, a target class and a converter.
 * A synchronized lookup matches those entries against a requested pair of types by assignability.
 */
package unnamed;

import java.util.ArrayList;

public final class ConverterRegistry {
    public final ArrayList converters = new ArrayList<>();

    public final synchronized ArrayList findConverters(Class sourceClass, Class targetClass) {
        ArrayList arrayList = new ArrayList<>();

        // A source that is already assignable to the target needs no conversion, so the target
        // class alone is returned and the entries are not scanned.
        if (targetClass.isAssignableFrom(sourceClass)) {
            arrayList.add(targetClass);
            return arrayList;
        }

        // An entry matches when its source type accepts the given source and its target type fits
        // the requested target. One element is added per match, so the list is empty when nothing
        // matches.
        for (ConverterEntry converterEntry : (ArrayList<ConverterEntry>) this.converters) {
            if (converterEntry.sourceClass.isAssignableFrom(sourceClass) && targetClass.isAssignableFrom(converterEntry.targetClass)) {
                arrayList.add(targetClass);
            }
        }

        return arrayList;
    }

    public static final class ConverterEntry<Z, R> {
        public final Class<Z> sourceClass;
        public final Class<R> targetClass;
        public final Converter<Z, R> converter;

        public ConverterEntry(Class<Z> sourceClass, Class<R> targetClass, Converter<Z, R> converter) {
            this.sourceClass = sourceClass;
            this.targetClass = targetClass;
            this.converter = converter;
        }
    }
}
