/*
 * Gives the context's no-backup files directory, a call that needs API 21 or higher.
 */
package unnamed

import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import java.io.File

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
internal object NoBackupDirHelper {
    fun getNoBackupDir(context: Context): File = context.noBackupFilesDir
}
