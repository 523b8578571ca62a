// R8 names of kotlin.text, as the compiled-form files call them.
package qb

/** StringsKt (number conversions): v = toLongOrNull. */
object w_2 {
    fun v(text: String): Long? = text.toLongOrNull()
}

/** StringsKt: k0 = isBlank. */
object a0_2 {
    fun k0(text: CharSequence): Boolean = text.isBlank()
}
