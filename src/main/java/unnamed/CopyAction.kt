package unnamed

import java.nio.file.Path
import kotlin.io.path.CopyActionResult
import kotlin.io.path.ExperimentalPathApi

/**
 * Copies one entry of a file tree and says how the walk goes on.
 */
@ExperimentalPathApi
internal interface CopyAction {
    fun Path.copy(target: Path, followLinks: Boolean): CopyActionResult
}
