package unnamed

import java.io.IOException
import okhttp3.Response

/**
 * load declares IOException, so Java callers must catch or rethrow it.
 */
interface Loader {
  /**
   * Performs the request and returns its [Response].
   */
  @Throws(IOException::class)
  fun load(): Response

  /**
   * Resets the loader.
   */
  fun reset()
}
