/*
 * Annotation kept at runtime that carries an encoding name, "binary" by default.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface BinaryEncoded {

    String encoding() default "binary";
}
