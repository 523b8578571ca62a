// R8 names of androidx.compose.runtime.internal, as the compiled-form files call them.
package i1

import a1.composeWith
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import w8.p_2
import w8.q_2

/** ComposableLambdaKt: b = composableLambdaInstance, d = rememberComposableLambda. */
object g_2 {
    fun b(key: Int, tracked: Boolean, block: Any): Lambda = Lambda(composableLambdaInstance(key, tracked, block))

    fun d(key: Int, tracked: Boolean, block: Any, composer: Composer, changed: Int): Lambda =
        Lambda(composeWith(composer) { rememberComposableLambda(key, tracked, block) })

    /**
     * The ComposableLambda seen through p_2 and q_2: R8 made those Function2 and Function3, so the
     * compiled code casts these lambdas to them. Equal when the lambda is, so composables still skip.
     */
    class Lambda(private val lambda: ComposableLambda) : p_2<Any?, Any?, Any?>, q_2<Any?, Any?, Any?, Any?> {
        override fun o(p1: Any?, p2: Any?): Any? = lambda(p1 as Composer, p2 as Int)

        override fun l(p1: Any?, p2: Any?, p3: Any?): Any? = lambda(p1, p2 as Composer, p3 as Int)

        override fun equals(other: Any?): Boolean = other is Lambda && other.lambda == lambda

        override fun hashCode(): Int = lambda.hashCode()
    }
}
