/*
 * Annotation kept at runtime that holds one text value, read by reflection.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface DefaultText {
    String value() default "";
}
