package o8;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * R8 name of {@code kotlin.coroutines.jvm.internal.DebugMetadata}, the stdlib's record of where a
 * hand-compiled coroutine class came from (c = class, f = source file, l = line numbers, m = method).
 * The stdlib's own annotation is internal to Kotlin source and cannot be aliased, so the values are kept
 * under this one; only stack-trace recovery ever reads the stdlib's.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface f_2 {
    String c() default "";

    String f() default "";

    int[] l() default {};

    String m() default "";
}
