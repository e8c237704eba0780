/*
 * A field annotation retained at runtime; name defaults to a single NUL character and ignore
 * defaults to false.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Field Option
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface FieldOption {
	
	String name() default "\0";
	
	boolean ignore() default false;

}
