/*
 * Marks methods with a runtime-visible list of string values, plus a flag for allowing unsafe
 * non-ASCII values that stays false unless set.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Documented
@Target({ElementType.METHOD})
public @interface NonAsciiValues {

    String[] value();

    boolean allowUnsafeNonAsciiValues() default false;
}
