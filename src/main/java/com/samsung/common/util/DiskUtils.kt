/*
 * Reports total, free and used space of a file system in whole megabytes. Each call reads a fresh
 * StatFs, for the external storage directory by default or the system root directory when external
 * is false.
 */
package com.samsung.common.util

import android.os.Environment
import android.os.StatFs

object DiskUtils {
    const val MEGA_BYTE = (1024 * 1024).toLong()

    fun totalSpace(external: Boolean = true): Int {
        val stats = getStats(external)
        // Bytes are multiplied in Long and then truncated: 1,000,000 blocks of 4096 bytes is
        // 4,096,000,000 bytes, or 3906 MB.
        return ((stats.blockCountLong * stats.blockSizeLong) / MEGA_BYTE).toInt()
    }

    fun freeSpace(external: Boolean = true): Int {
        val stats = getStats(external)
        return ((stats.availableBlocksLong * stats.blockSizeLong) / MEGA_BYTE).toInt()
    }

    fun busySpace(external: Boolean = true): Int {
        val stats = getStats(external)
        // Subtracts in bytes before dividing, so after truncation this can differ by one from
        // totalSpace() minus freeSpace().
        return (((stats.blockCountLong * stats.blockSizeLong) -
                (stats.availableBlocksLong * stats.blockSizeLong)) / MEGA_BYTE).toInt()
    }

    private fun getStats(external: Boolean = true): StatFs {
        val path = if (external) Environment.getExternalStorageDirectory()
            .absolutePath else Environment.getRootDirectory().absolutePath
        return StatFs(path)
    }

}
