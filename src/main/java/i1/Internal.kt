// R8 names of androidx.compose.runtime.internal, as the compiled-form files call them.
package i1

import a1.composeWith
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import w8.p_2
import w8.q_2

/**
 * ComposableLambdaKt: b = composableLambdaInstance, d = rememberComposableLambda. R8 made p_2 and q_2
 * Function2 and Function3, and the compiled code casts these lambdas to the one its block implements,
 * so the lambda comes back seen through that one (with that one arity, which function-type casts check).
 */
object g_2 {
    fun b(key: Int, tracked: Boolean, block: Any): Any = seenAs(block, composableLambdaInstance(key, tracked, block))

    fun d(key: Int, tracked: Boolean, block: Any, composer: Composer, changed: Int): Any =
        seenAs(block, composeWith(composer) { rememberComposableLambda(key, tracked, block) })

    private fun seenAs(block: Any, lambda: ComposableLambda): Any =
        if (block is Function3<*, *, *, *>) Lambda3(lambda) else Lambda2(lambda)

    /** Equal when the lambda is, so composables that get it still skip. */
    private abstract class Seen(val lambda: ComposableLambda) {
        override fun equals(other: Any?): Boolean = other is Seen && other.lambda == lambda

        override fun hashCode(): Int = lambda.hashCode()
    }

    private class Lambda2(lambda: ComposableLambda) : Seen(lambda), p_2<Any?, Any?, Any?> {
        override fun o(p1: Any?, p2: Any?): Any? = lambda(p1 as Composer, p2 as Int)
    }

    private class Lambda3(lambda: ComposableLambda) : Seen(lambda), q_2<Any?, Any?, Any?, Any?> {
        override fun l(p1: Any?, p2: Any?, p3: Any?): Any? = lambda(p1, p2 as Composer, p3 as Int)
    }
}
