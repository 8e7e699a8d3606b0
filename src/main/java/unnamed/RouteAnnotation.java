/*
 * Runtime-visible annotation holding a required method, a path that defaults to empty, and a body
 * flag.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RouteAnnotation {

    boolean hasBody() default false;

    String method();

    String path() default "";
}
