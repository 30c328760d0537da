// Small working replacement of the cn.leo.click library, which no registry serves: only the members this app calls.
package cn.leo.click;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a click handler whose repeated clicks on the same view are dropped. SingleClickAspect reads
 * value() at run time through the method signature of the join point.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SingleClick {
    long DEFAULT_INTERVAL = 1000;

    /** Minimum time in ms between two clicks on the same view. */
    long value() default DEFAULT_INTERVAL;
}
