/*
 * Seek map for a FLAC stream that answers seek requests from the stream's seek table. Table
 * offsets count from the first frame, so toSeekPoint adds firstByteOffset to each to get a file
 * position. getSeekPoints turns the requested time into a sample number and floor-searches the
 * table's sample numbers. It returns one point, or two that bracket the target when a following
 * entry exists. isSeekable reports true unconditionally, and the duration comes from the stream
 * metadata.
 */
package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;

@UnstableApi
public final class OffsetSeekMap implements SeekMap {

  public final FlacStreamMetadata table;
  public final long firstByteOffset;

  public OffsetSeekMap(FlacStreamMetadata table, long firstByteOffset) {
    this.table = table;
    this.firstByteOffset = firstByteOffset;
  }

  @Override
  public boolean isSeekable() {
    return true;
  }

  @Override
  public long getDurationUs() {
    return table.getDurationUs();
  }

  @Override
  public SeekMap.SeekPoints getSeekPoints(long timeUs) {
    // A stream without a seek table fails here, before any lookup.
    Assertions.checkNotNull(table.seekTable);
    FlacStreamMetadata table = this.table;
    FlacStreamMetadata.SeekTable seekTable = table.seekTable;
    long[] timesUs = seekTable.pointSampleNumbers;
    long[] offsets = seekTable.pointOffsets;
    long targetSample = table.getSampleNumber(timeUs);
    // Finds the last table entry at or before the target sample, or -1 when the target precedes
    // the first entry.
    int index =
        Util.binarySearchFloor(
            timesUs, targetSample, true, false);
    // An index of -1 maps to the start of the stream.
    SeekPoint firstSeekPoint =
        toSeekPoint(index == -1 ? 0 : timesUs[index], index != -1 ? offsets[index] : 0);
    // One point suffices when the floor entry hits the time exactly or is the last entry;
    // otherwise the next entry is paired with it.
    if (firstSeekPoint.timeUs == timeUs || index == timesUs.length - 1) {
      return new SeekMap.SeekPoints(firstSeekPoint);
    } else {
      SeekPoint secondSeekPoint =
          toSeekPoint(timesUs[index + 1], offsets[index + 1]);
      return new SeekMap.SeekPoints(firstSeekPoint, secondSeekPoint);
    }
  }

  public final SeekPoint toSeekPoint(long timesUs, long offset) {
    // The first parameter holds a sample number; for example, sample 88200 at a rate of 44100
    // gives 2000000 microseconds.
    long timeUs = (timesUs * 1000000L) / table.sampleRate;
    long position = firstByteOffset + offset;
    return new SeekPoint(timeUs, position);
  }
}
