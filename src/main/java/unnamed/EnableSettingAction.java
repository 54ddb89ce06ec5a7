/*
 * Semantics configuration lambda that sets testTagsAsResourceIdKey to true on the receiver it is
 * given.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class EnableSettingAction implements Function1 {

    @Override
    public final Object invoke(Object o) {
       DrawScope drawScope = (DrawScope) o;
       // Throws NullPointerException on a null receiver before anything is set.
       drawScope.getClass();

        KProperty<Object>[] kProperty = SemanticsPropertyDelegates.delegatedProperties;
        SemanticsKey testTagsAsResourceIdKey = TestTagsConfig.testTagsAsResourceIdKey;
        KProperty<Object> kProperty2 = SemanticsPropertyDelegates.delegatedProperties[0];
        // Boolean.TRUE is boxed because set takes an object value.
        drawScope.set(testTagsAsResourceIdKey, Boolean.TRUE);

        return Unit.INSTANCE;
    }
}
