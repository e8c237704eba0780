/*
 * Runtime-visible annotation naming a serializer class, defaulting to PayloadSerializer when
 * omitted.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SerializedWith {
    Class with() default PayloadSerializer.class;
}
