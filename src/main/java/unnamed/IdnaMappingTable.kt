package unnamed

import okio.BufferedSink

/**
 * sections holds 4-char entries: chars 0–1 are the code point's top bits, and chars 2–3 are the
 * entry index of its first range. ranges holds 4-char entries: char 0 is the low 7 bits, char 1 is
 * the kind, and chars 2–3 are data.
 */
class IdnaMappingTable(
  val sections: String,
  val ranges: String,
  val mappings: String
) {
  /** Writes the mapping of [codePoint] to [sink]; returns false if the code point is disallowed. */
  fun mapCodePoint(codePoint: Int, sink: BufferedSink): Boolean {
    var sectionIndex = findRangeIndex(codePoint)

    val startRangesIndex = charPairAt(
        sections, sectionIndex + 2)

    // The next section's first range bounds this section's ranges; the last section runs to the
    // end of ranges.
    val endRangesIndex = if (sectionIndex + 4 < sections.length) {
      charPairAt(sections, sectionIndex + 6)
    } else {
      ranges.length / 4
    }

    val rangesIndex = binarySearchRange(codePoint,
        startRangesIndex, endRangesIndex)

    // Map the code point depending on its kind.
    val kind = ranges[rangesIndex + 1]
    when {
      // A kind of 0 to 63 is the length of a substring of mappings, starting at the index in chars
      // 2–3.
      kind in '\u0000'..'?' -> {
        val startMappingsIndex = charPairAt(ranges, rangesIndex + 2)
        sink.writeUtf8(mappings, startMappingsIndex,
            startMappingsIndex + kind.toInt())
      }
      '@' <= kind && kind < 'P' -> {
        // The 18-bit delta is the kind's low 4 bits followed by two 7-bit chars; 'A' with chars 1
        // and 2 gives 16384 + 128 + 2 = 16514. Kinds '@' to 'O' subtract it.
        val delta = ((kind.toInt() and 0x000f shl 14)
            or (ranges[rangesIndex + 2].toInt() shl 7)
            or ranges[rangesIndex + 3].toInt())
        val mappedCodePoint = (codePoint - delta)
        sink.writeUtf8CodePoint(mappedCodePoint)
      }
      'P' <= kind && kind < '`' -> {
        val delta = ((kind.toInt() and 0x000f shl 14)
            or (ranges[rangesIndex + 2].toInt() shl 7)
            or ranges[rangesIndex + 3].toInt())
        val mappedCodePoint = codePoint + delta
        sink.writeUtf8CodePoint(mappedCodePoint)
      }
      kind == 'w' -> {
        // Character is not copied to the output.
      }
      kind == 'x' -> {
        // Copy the character to the output.
        sink.writeUtf8CodePoint(codePoint)
      }
      kind == 'y' -> {
        // Copy the character to the output but disallow it.
        sink.writeUtf8CodePoint(codePoint)
        // The code point is still written before it is reported as disallowed.
        return false
      }
      kind == 'z' -> {
        val byteCount = ranges[rangesIndex + 2].toInt()
        sink.writeByte(byteCount)
      }
      kind == '{' -> {
        sink.writeByte(0x80 or ranges[rangesIndex + 2].toInt())
      }
      kind == '|' -> {
        val byteCount = ranges[rangesIndex + 2].toInt()
        sink.writeByte(byteCount)
        sink.writeByte(ranges[rangesIndex + 3].toInt())
      }
      kind == '}' -> {
        val byteCount = ranges[rangesIndex + 2].toInt()
        sink.writeByte(0x80 or byteCount)
        sink.writeByte(ranges[rangesIndex + 3].toInt())
      }
      kind == '~' -> {
        val byteCount = ranges[rangesIndex + 2].toInt()
        sink.writeByte(byteCount)
        sink.writeByte(0x80 or ranges[rangesIndex + 3].toInt())
      }
      kind == '\u007f' -> {
        val byteCount = ranges[rangesIndex + 2].toInt()
        sink.writeByte(0x80 or byteCount)
        sink.writeByte(0x80 or ranges[rangesIndex + 3].toInt())
      }
      else -> {
        throw IllegalStateException("unexpected rangesIndex for " + codePoint)
      }
    }
    return true
  }

  /** Returns the start index in [sections] of the section that holds [codePoint]. */
  fun findRangeIndex(codePoint: Int): Int {
    // Bits 7–20 select the section; for example, 0x1F600 gives 0x3EC.
    val targetTop = (codePoint and 0x1fff80) shr 7

    var low = 0
    var high = sections.length / 4 - 1
    while (low <= high) {
      val mid = ((low + high) / 2)
      when (targetTop.compareTo(charPairAt(sections, mid * 4))) {
        -1 -> high = mid - 1
        1 -> low = mid + 1
        else -> return mid * 4
      }
    }

    // Not found: use the entry before the insertion point.
    val insertionPoint = -low - 1
    // This equals (low - 1) * 4, the last entry whose key is below the target.
    return (-insertionPoint - 2) * 4
  }

  /** Returns the start index in [ranges] of the range that holds [codePoint], searching from [position] up to [limit]. */
  fun binarySearchRange(
    codePoint: Int,
    position: Int,
    limit: Int
  ): Int {
    // Only the low 7 bits are compared, because the section already fixed the higher bits.
    val modded = codePoint and 0x7f
    var low = position
    var high = limit - 1
    while (low <= high) {
      val mid = ((low + high) / 2)
      when (modded.compareTo(ranges[mid * 4].toInt())) {
        -1 -> high = mid - 1
        1 -> low = mid + 1
        else -> return mid * 4
      }
    }

    // Not found: use the entry before the insertion point.
    val insertionPoint = -low - 1
    return (-insertionPoint - 2) * 4
  }
}
