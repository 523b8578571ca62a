// Calls the compiled-form files make with a composer they hold in hand.
package compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * Runs [content] with [composer] from a plain function: a composable lambda is a
 * (Composer, Int) -> T to the JVM, and changed = 1 makes it run its body.
 */
@Suppress("UNCHECKED_CAST")
fun <T> composeWith(composer: Composer, content: @Composable () -> T): T =
    (content as (Composer, Int) -> T)(composer, 1)

/** remember(keys) { calculation } with the composer the calling (Composer, Int) -> Unit holds. */
fun <T> remember(vararg keys: Any?, composer: Composer, calculation: () -> T): T =
    composeWith(composer) { androidx.compose.runtime.remember(*keys, calculation = calculation) }

/**
 * The runtime's composableLambdaInstance and rememberComposableLambda. The compiled code casts these
 * lambdas to the function type its block implements, and Kotlin's function-type casts check the arity,
 * so the lambda comes back seen through that one type: (Composer, Int) or (scope, Composer, Int).
 */
fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any): Any =
    seenAs(block, androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block))

fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer, changed: Int): Any =
    seenAs(block, composeWith(composer) { androidx.compose.runtime.internal.rememberComposableLambda(key, tracked, block) })

private fun seenAs(block: Any, lambda: ComposableLambda): Any =
    if (block is Function3<*, *, *, *>) Lambda3(lambda) else Lambda2(lambda)

/** Equal when the lambda is, so composables that get it still skip. */
private abstract class SeenLambda(val lambda: ComposableLambda) {
    override fun equals(other: Any?): Boolean = other is SeenLambda && other.lambda == lambda

    override fun hashCode(): Int = lambda.hashCode()
}

private class Lambda2(lambda: ComposableLambda) : SeenLambda(lambda), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = lambda(p1 as Composer, p2 as Int)
}

private class Lambda3(lambda: ComposableLambda) : SeenLambda(lambda), (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = lambda(p1, p2 as Composer, p3 as Int)
}
