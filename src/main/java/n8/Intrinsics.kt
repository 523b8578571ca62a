// R8 names of kotlin.coroutines.intrinsics, as the compiled-form files call them.
package n8

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** IntrinsicsKt: e = COROUTINE_SUSPENDED. */
object c_2 {
    fun e(): Any = COROUTINE_SUSPENDED
}
