/*
 * Adds an androidx Pair builder and list conversions for same-typed pairs and triples.
 */
package unnamed

import androidx.core.util.Pair as Pair2

fun <A, B> A.to(that: B): Pair2<A, B> = Pair2(this, that)
fun <T> Pair2<T, T>.toList(): List<T> = arrayListOf(first, second)
fun <T> Triple<T, T, T>.toList(): List<T> = arrayListOf(first, second, third)
