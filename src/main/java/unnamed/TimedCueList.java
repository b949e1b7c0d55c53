/*
 * Serves a fixed list of timed cues as a Subtitle, answering which cues are active at a time and
 * where the next start or end boundary lies. The constructor copies the entries and stores cue i's
 * start and end at 2i and 2i+1 of timeBounds; a sorted copy of those bounds is the event-time
 * list. getCues scans timeBounds, and cues with no set line get line numbers -1, -2 and so on.
 */
package unnamed;

import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.text.Subtitle;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class TimedCueList implements Subtitle {

  public final List<TimedCue> entries;
  public final long[] timeBounds;
  public final long[] sortedTimes;

  public TimedCueList(List<TimedCue> entries) {
    this.entries = Collections.unmodifiableList(new ArrayList<>(entries));
    timeBounds = new long[2 * entries.size()];
    for (int entryIndex = 0; entryIndex < entries.size(); entryIndex++) {
      TimedCue entry = entries.get(entryIndex);
      int boundIndex = 2 * entryIndex;
      timeBounds[boundIndex] = entry.startTime;
      timeBounds[boundIndex + 1] = entry.endTime;
    }
    sortedTimes = Arrays.copyOf(timeBounds, timeBounds.length);
    Arrays.sort(sortedTimes);
  }

  @Override
  public long getEventTime(int index) {
    Preconditions.checkArgument(index >= 0);
    Preconditions.checkArgument(index < sortedTimes.length);
    return sortedTimes[index];
  }

  @Override
  public List<Cue> getCues(long time) {
    List cuesWithStartTimes = new ArrayList();
    List<TimedCue> cuesResolvingSize = new ArrayList();
    for (int entryIndex = 0; entryIndex < entries.size(); entryIndex++) {
      int boundIndex = 2 * entryIndex;
      // Half-open interval: a cue spanning 1000 to 2000 is active at 1999 but not at 2000.
      if (timeBounds[boundIndex] <= time && time < timeBounds[boundIndex + 1]) {
        TimedCue entry = entries.get(entryIndex);
        // -Float.MAX_VALUE is the value Cue uses for an unset dimension.
        if (entry.cue.line == -3.4028235E38F) {
          cuesResolvingSize.add(entry);
        } else {
          cuesWithStartTimes.add(entry.cue);
        }
      }
    }
    // Cues with an unset line are placed on consecutive lines, ordered by start time.
    Collections.sort(cuesResolvingSize, (first, second) -> compareStartTimes(first, second));
    for (int i = 0; i < cuesResolvingSize.size(); i++) {
      Cue cue = cuesResolvingSize.get(i).cue;
      // Three such cues get lines -1, -2, -3; line type 1 marks these as line numbers.
      float line = -1 - i;
      int lineType = 1;
      cuesWithStartTimes.add(cue.buildUpon().setLine(line, lineType).build());
    }
    return cuesWithStartTimes;
  }

  @Override
  public int getNextEventTimeIndex(long time) {
    // Finds the first time strictly greater than time; with times [0, 1000, 2000], time 1000 gives
    // 2 and time 2000 gives -1.
    int index = Util.binarySearchCeil(sortedTimes, time, false, false);
    return index < sortedTimes.length ? index : -1;
  }

  @Override
  public int getEventTimeCount() {
    return sortedTimes.length;
  }

  public static int compareStartTimes(TimedCue first, TimedCue second) {
    return Long.compare(first.startTime, second.startTime);
  }
}
