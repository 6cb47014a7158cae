package json;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Additional JSON names that a property can be represented by.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface JsonNames {
     // Target is empty, so this annotation can appear only as an element inside another
     // annotation.
     String[] names();
}
