/*
 * Generic five-argument function type whose invocation returns R.
 */
package unnamed

interface Invoker5<in A, in B, in C, in D, in E, out R> : FunctionBase2<R> {
  operator fun invoke(a: A, b: B, c: C, d: D, e: E): R
}
