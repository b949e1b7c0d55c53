/*
 * Copies one entry of a path tree, turning followLinks into link options; every outcome returns
 * CONTINUE.
 */
package unnamed

import java.nio.file.LinkOption
import java.nio.file.Path
import kotlin.io.path.copyTo
import kotlin.io.path.isDirectory
import kotlin.io.path.CopyActionResult
import kotlin.io.path.ExperimentalPathApi

@ExperimentalPathApi
internal object FileCopyAction : CopyAction {
    override fun Path.copy(target: Path, followLinks: Boolean): CopyActionResult {
        val options = LinkOptionsResolver.toLinkOptions(followLinks)
        // A directory copied onto an existing directory is skipped, and the target is checked
        // without following links. Otherwise copyTo runs without REPLACE_EXISTING, so an existing
        // target file throws.
        if (this.isDirectory(*options) && target.isDirectory(LinkOption.NOFOLLOW_LINKS))
            return CopyActionResult.CONTINUE

        this.copyTo(target, *options)
        return CopyActionResult.CONTINUE
    }
}
