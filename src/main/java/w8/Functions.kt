// R8 names of kotlin.jvm.functions, as the compiled-form files call them.
package w8

/** Function0, built with a SAM constructor (a_2<Unit> { ... }). */
fun interface a_2<R> : () -> R

/** Function1, built with a SAM constructor (l_2<String, Unit> { ... }). */
fun interface l_2<P1, R> : (P1) -> R

/** Function2; the project's classes implement invoke under its R8 name o. */
interface p_2<P1, P2, R> : (P1, P2) -> R {
    fun o(p1: P1, p2: P2): R

    override fun invoke(p1: P1, p2: P2): R = o(p1, p2)
}

/** Function3; the project's classes implement invoke under its R8 name l. */
interface q_2<P1, P2, P3, R> : (P1, P2, P3) -> R {
    fun l(p1: P1, p2: P2, p3: P3): R

    override fun invoke(p1: P1, p2: P2, p3: P3): R = l(p1, p2, p3)
}
