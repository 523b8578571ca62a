// R8 names of kotlin.coroutines, as the compiled-form files call them.
package m8

typealias e_2<T> = kotlin.coroutines.Continuation<T>
