/*
 * Annotation carrying an array of strings, kept at runtime so it can be read by reflection.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ValueList {
    String[] value();
}
