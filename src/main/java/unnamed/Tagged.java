package unnamed;

/**
 * Marker interface.
 */
@KeepAnnotation
public interface Tagged {}
