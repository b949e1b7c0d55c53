package unnamed;

import androidx.media3.common.util.UnstableApi;

/**
 * Marker interface.
 */
@UnstableApi
public interface Tagged {}
