package unnamed

import java.nio.file.LinkOption

/**
 * The link options that make file operations follow symbolic links or not.
 */
internal object LinkOptionsResolver {
    private val followLinkOption = emptyArray<LinkOption>()
    private val noFollowLinkOption = arrayOf(LinkOption.NOFOLLOW_LINKS)

    fun toLinkOptions(followLinks: Boolean): Array<LinkOption> =
        if (followLinks) followLinkOption else noFollowLinkOption
}
