// R8 names of the kotlin package, as the compiled-form files call them.
package h8

typealias h0_2 = Unit
typealias n_2 = NoWhenBranchMatchedException

/** ResultKt: b = throwOnFailure (a failed result throws its exception). */
object s_2 {
    fun b(result: Result<*>) {
        result.getOrThrow()
    }
}
