package unnamed;

/**
 * Posted on the event bus when the clock format or time zone is saved.
 */
public class TimeFormatChangedEvent {
}
