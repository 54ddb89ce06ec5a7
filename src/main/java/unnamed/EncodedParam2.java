package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Parameter annotation carrying a part name and its encoding.
 */
@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface EncodedParam2 {

    /**
     * Part name; empty by default.
     */
    String value() default "";

    /**
     * Encoding applied to the part; binary unless set.
     */
    String encoding() default "binary";
}
