/*
 * Immutable record of a reflective method target, holding the class, receiver, method and argument
 * list, with a readable form for logs or messages.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MethodInfo {
    public final Class<?> targetClass;
    public final Object receiver;
    public final Method method;
    public final List<?> parameters;

    public MethodInfo(Class targetClass, Object receiver, Method method, ArrayList parameters) {
        this.targetClass = targetClass;
        this.receiver = receiver;
        this.method = method;
        // unmodifiableList wraps rather than copies, so later changes to the passed ArrayList
        // still show through this field.
        this.parameters = Collections.unmodifiableList(parameters);
    }

    @Override
    public final String toString() {
        // For example, a method bar on com.x.Foo with two parameters prints as "com.x.Foo.bar()
        // [p1, p2]".
        return String.format("%s.%s() %s", this.targetClass.getName(), this.method.getName(), this.parameters);
    }
}
