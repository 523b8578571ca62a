// R8 names of kotlinx.coroutines.flow, as the compiled-form files call them.
package vb

typealias FlowCollector<T> = kotlinx.coroutines.flow.FlowCollector<T>
