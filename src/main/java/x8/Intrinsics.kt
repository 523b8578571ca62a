// R8 names of kotlin.jvm.internal, as the compiled-form files call them.
package x8

import kotlin.jvm.internal.Intrinsics

/** Intrinsics: b = areEqual, f = checkNotNullParameter. */
object p_2 {
    fun b(first: Any?, second: Any?): Boolean = Intrinsics.areEqual(first, second)

    fun f(value: Any?, name: String) = Intrinsics.checkNotNullParameter(value, name)
}
