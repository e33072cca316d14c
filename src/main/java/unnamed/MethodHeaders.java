/*
 * Method annotation kept at runtime that carries an array of header strings, plus a flag, false
 * unless set, for allowing non-ASCII values.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface MethodHeaders {
    String[] value();

    boolean allowUnsafeNonAsciiValues() default false;
}
