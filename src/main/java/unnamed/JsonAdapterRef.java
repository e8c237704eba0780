/*
 * Runtime-retained annotation naming a class in value, with a nullSafe flag that defaults to true.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface JsonAdapterRef {
    boolean nullSafe() default true;

    Class<?> value();
}
