/*
 * Adds map-like helpers to android SparseArray: bulk copy, lookup with defaults, conditional
 * removal, iteration and merging. Each helper walks entries by position from 0 until size(), using
 * keyAt and valueAt.
 */
package unnamed

import android.util.SparseArray

fun <T> SparseArray<T>.putAll(from: SparseArray<T>) {
	// Keys already present in the receiver are overwritten with the values from from.
	for (i in 0 until from.size()) {
		put(from.keyAt(i), from.valueAt(i))
	}
}

fun <T> SparseArray<T>.containsKey(key: Int): Boolean {
	return indexOfKey(key) >= 0
}

fun <T> SparseArray<T>.getOrElse(key: Int, defaultValue: () -> T): T {
	// get returns null both for a missing key and for a key stored with null, so both cases fall
	// back to defaultValue.
	return get(key) ?: defaultValue()
}

fun <T> SparseArray<T>.count(): Int {
	return size()
}

fun <T> SparseArray<T>.forEachEntry(action: (Int, T) -> Unit) {
	for (i in 0 until size()) {
		action(keyAt(i), valueAt(i))
	}
}

fun <T> SparseArray<T>.set(key: Int, value: T) {
	put(key, value)
}

fun <T> SparseArray<T>.containsValue(value: T): Boolean {
	// SparseArray.indexOfValue compares by reference, so an equal but distinct object is reported
	// as absent.
	return indexOfValue(value) >= 0
}

fun <T> SparseArray<T>.removeEntry(key: Int, value: T): Boolean {
	val index = indexOfKey(key)
	// Unlike containsValue, this uses Kotlin == (equals), so an equal but distinct value still
	// matches and is removed.
	if (index >= 0 && value == valueAt(index)) {
		removeAt(index)
		return true
	}
	return false
}

fun <T> SparseArray<T>.getOrDefault(key: Int, defaultValue: T): T {
	return get(key) ?: defaultValue
}

fun <T> SparseArray<T>.valueIterator(): Iterator<T> {
	return object : Iterator<T> {
		/**
		 * The index is checked against the live size() on each call, and nothing detects changes
		 * to the array made during iteration.
		 */
		var index = 0

		override fun hasNext(): Boolean {
			return index < size()
		}

		override fun next(): T {
			return valueAt(index++)
		}
	}
}

fun <T> SparseArray<T>.hasKey(key: Int): Boolean {
	return indexOfKey(key) >= 0
}

fun <T> SparseArray<T>.plus(other: SparseArray<T>): SparseArray<T> {
	// The summed size is only a capacity hint. Entries from other are written last, so on a
	// duplicate key its value wins, e.g. {1:a} plus {1:b} gives {1:b}.
	val result = SparseArray<T>(size() + other.size())
	result.putAll(this)
	result.putAll(other)
	return result
}

fun <T> SparseArray<T>.keyIterator(): IntIterator {
	return object : IntIterator() {
		var index = 0

		override fun hasNext(): Boolean {
			return index < size()
		}

		override fun nextInt(): Int {
			return keyAt(index++)
		}
	}
}

fun <T> SparseArray<T>.isEmpty(): Boolean {
	return size() == 0
}

fun <T> SparseArray<T>.isNotEmpty(): Boolean {
	return size() != 0
}
