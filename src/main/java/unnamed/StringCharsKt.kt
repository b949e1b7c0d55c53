/*
 * Copies a whole string's characters into a char array at a given offset.
 */
package unnamed

public fun copyStringChars(source: String, destination: CharArray, destinationOffset: Int) {
    source.copyChars(destination, destinationOffset)
}

public fun String.copyChars(destination: CharArray, destinationOffset: Int) {
    // Copies every char from 0 to length, so destination needs length free slots after
    // destinationOffset, or the copy throws.
    this.toCharArray(destination, destinationOffset, 0, length)
}
