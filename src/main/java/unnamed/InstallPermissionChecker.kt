/*
 * Holds two standalone checks: whether a database has reached a migration's end version, and
 * whether the app's own manifest requests the install-packages permission.
 */
@file:JvmName("InstallPermissionChecker")

package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * 数据库版本是否已达到迁移的目标版本
 */
fun SupportSQLiteDatabase.isMigrationApplied(migration: Migration): Boolean {
    // This is also true past the target, e.g. version 5 against endVersion 4.
    return version >= migration.endVersion
}

/**
 * 清单中是否声明了未知来源应用安装权限
 * @return true：已声明
 */
fun hasInstallPackagesPermission(context: Context): Boolean {
    val info = context.packageManager.getPackageInfo(
        context.packageName,
        PackageManager.GET_PERMISSIONS
    )
    // requestedPermissions is null when nothing is declared, which yields false.
    info.requestedPermissions?.apply {
        forEach {
            if (it == Manifest.permission.REQUEST_INSTALL_PACKAGES) {
                return true
            }
        }
    }
    return false
}
