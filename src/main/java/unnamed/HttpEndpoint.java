/*
 * A runtime-visible annotation describing an HTTP call: a required method, plus an optional path
 * and body flag.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value=RetentionPolicy.RUNTIME)
public @interface HttpEndpoint {
    public boolean hasBody() default false;

    public String method();

    public String path() default "";
}
