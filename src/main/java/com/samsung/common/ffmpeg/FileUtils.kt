/*
 * Manages the app's storage folders and copies finished audio files out of them. A context held by
 * initContext feeds getAppPath, which picks the app's external files directory on Android 13 and
 * later and the shared Documents directory before that. Every folder path is rebuilt from it on
 * each access, so on newer devices initContext must run before any path is read. The init
 * functions create the folders, the clear functions delete files from them, and the two Rx
 * functions check free space, copy a file and report the outcome as a SaveFileToPublicEvent.
 */
package com.samsung.common.ffmpeg

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.samsung.common.logE
import com.samsung.common.util.DiskUtils
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.lang.ref.WeakReference

object FileUtils {

    /**
     * Outcome of a save. Failures arrive as Error values through onSuccess, so subscribers branch
     * on the subtype rather than handling onError.
     */
    sealed class SaveFileToPublicEvent {
        data class Success(
            val fileName: String
        ): SaveFileToPublicEvent()

        /**
         * File size is whole megabytes, truncated by integer division.
         */
        data class DiskFull(
            val megaBytesFree: Int,
            val megaBytesFile: Int,
            val megaBytesTotal: Int,
        ) : SaveFileToPublicEvent()

        data class Error(val throwable: Throwable): SaveFileToPublicEvent()
    }

    /**
     * Weak, so this singleton does not keep the context alive; if it is cleared or never set,
     * getAppPath throws on Android 13 and later.
     */
    private var contextRef : WeakReference<Context>? = null

    private fun getAppPath(): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val externalFilesDir: File? =
                contextRef!!.get()!!.getExternalFilesDir(null)
            // getExternalFilesDir can return null when storage is unavailable, and the !! then
            // throws.
            return externalFilesDir!!.absolutePath
        } else {
            return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString()
        }
    }
    private val RFTB_PUBLIC_PATH: String get() = "${getAppPath()}/ReadForTheBlind/"
    private val RFTB_DOWNLOAD_PATH: String get() = "${getAppPath()}/ReadForTheBlind/Download/"
    /**
     * Reading this property creates the RecordTemp folder if it is missing, so each read can touch
     * the disk.
     */
    val RECORDER_TEMP_PATH: String get() {
        if(!File("${getAppPath()}/ReadForTheBlind/RecordTemp").exists()){
            File("${getAppPath()}/ReadForTheBlind/RecordTemp").mkdirs()
        }
        return "${getAppPath()}/ReadForTheBlind/RecordTemp/"
    }

    fun initContext(context: Context) {
        contextRef = WeakReference(context)
    }

    /**
     * The name comes from the clock, e.g. 1234 ms gives
     * .../ReadForTheBlind/Download/Audio1234.mp3; two calls in the same millisecond return the
     * same name.
     */
    fun getNewDownloadFileName(): String {
        return RFTB_DOWNLOAD_PATH + "Audio${System.currentTimeMillis()}.mp3"
    }

    /**
     * Creates the public folder, then Download. A false result from mkdirs is ignored; only thrown
     * exceptions are printed, logged and sent to Crashlytics.
     */
    fun initialPath(){
        initialPublicPath()
        try {
            val file = File(RFTB_DOWNLOAD_PATH)
            if (!file.exists()) {
                file.mkdirs()
                return
            }
        } catch (ub: Exception) {
            ub.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(ub)
            logE("initialPath Error ${ub.message}", "FileExt")
        }
    }

    /**
     * Same steps as initialPath for RecordTemp, whose getter already creates the folder before the
     * exists check runs.
     */
    fun initialTempPath() {
        initialPublicPath()
        try {
            val file = File(RECORDER_TEMP_PATH)
            if (!file.exists()) {
                file.mkdirs()
                return
            }
        } catch (ub: Exception) {
            ub.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(ub)
            logE("initialTempPath Error ${ub.message}", "FileExt")
        }
    }

    private fun initialPublicPath(){
        try {
            val file = File(RFTB_PUBLIC_PATH)
            if (!file.exists()) {
                file.mkdirs()
                return
            }
        } catch (ub: Exception) {
            ub.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(ub)
            logE("initialPublicPath Error ${ub.message}", "FileExt")
        }
    }

    /**
     * Copies in 1 KB chunks into the public folder under the same name, overwriting any file with
     * that name. The parent must already exist, which initialPublicPath ensures.
     */
    private fun saveFile(file: File) : String {
        val savedMediaFilePath = RFTB_PUBLIC_PATH + file.name
        val savedMediaFile =
            File(savedMediaFilePath)//need create parent folders first
        FileInputStream(file).use { savedmp3 ->
            FileOutputStream(savedMediaFile).use { dataout ->
                val bufs = ByteArray(1024)
                // read returns -1 at end of stream, which ends the loop.
                var i = savedmp3.read(bufs)
                while (i > 0) {
                    dataout.write(bufs, 0, i)
                    i = savedmp3.read(bufs)
                }
            }
        }
        return savedMediaFilePath
    }

    /**
     * Same chunked copy, but to an explicit destination; returns that file's absolute path.
     */
    private fun saveFile(file: File, dstFile: File): String{
        FileInputStream(file).use { savedmp3 ->
            FileOutputStream(dstFile).use { dataout ->
                val bufs = ByteArray(1024)
                var i = savedmp3.read(bufs)
                while (i > 0) {
                    dataout.write(bufs, 0, i)
                    i = savedmp3.read(bufs)
                }
            }
        }
        return dstFile.absolutePath
    }

    /**
     * Writes into a caller-supplied content URI. Success carries an empty name because a URI has
     * no file path here.
     */
    fun rx_saveFile(context: Context, input: File, output: Uri): Single<SaveFileToPublicEvent> =
        Single.create { emitter: SingleEmitter<SaveFileToPublicEvent> ->
            try{
                // A 5,500,000-byte file counts as 5 MB, and any file under 1 MB counts as 0. The
                // strict < then emits DiskFull when the size equals the free value.
                val megaBytesFile = input.length() / (1024 * 1024)
                val megaBytesFree = DiskUtils.freeSpace()
                val megaBytesTotal = DiskUtils.totalSpace()
                if (megaBytesFile < megaBytesFree) {
                    FileInputStream(input).use { savedmp3 ->
                        context.contentResolver.openOutputStream(output)!!.use { dataOut ->
                            val bufs = ByteArray(1024)
                            var i = savedmp3.read(bufs)
                            while (i > 0) {
                                dataOut.write(bufs, 0, i)
                                i = savedmp3.read(bufs)
                            }
                        }
                    }
                    emitter.onSuccess(SaveFileToPublicEvent.Success(""))
                }
                else{
                    emitter.onSuccess(SaveFileToPublicEvent.DiskFull(megaBytesFree, megaBytesFile.toInt(), megaBytesTotal))
                }
            }
            catch (t: Exception){
                emitter.onSuccess(SaveFileToPublicEvent.Error(t))
            }

        }

    /**
     * Creates the public folder, applies the same size check, copies through saveFile and emits
     * the destination path.
     */
    fun rx_saveFileToPublic(file: File) : Single<SaveFileToPublicEvent> =
        Single.create { emitter: SingleEmitter<SaveFileToPublicEvent> ->
            try{
                initialPublicPath()
                val megaBytesFile = file.length() / (1024 * 1024)
                val megaBytesFree = DiskUtils.freeSpace()
                val megaBytesTotal = DiskUtils.totalSpace()
                if (megaBytesFile < megaBytesFree) {
                    val absolutePath = saveFile(file)
                    emitter.onSuccess(SaveFileToPublicEvent.Success(absolutePath))
                }
                else{
                    emitter.onSuccess(SaveFileToPublicEvent.DiskFull(megaBytesFree, megaBytesFile.toInt(), megaBytesTotal))
                }
            }
            catch (t: Exception){
                emitter.onSuccess(SaveFileToPublicEvent.Error(t))
            }
        }

    /**
     * Deletes only plain files in Download; subfolders and their contents stay. Failed deletes are
     * ignored, and a null listing skips the deletion.
     */
    fun clearDownloadPath() {
        initialPath()
        File(RFTB_DOWNLOAD_PATH).listFiles()?.let {
            it.filter {
                !it.isDirectory
            }
                .forEach {
                    it.delete()
                }
        }
    }

    /**
     * Same cleanup for RecordTemp: only plain files are removed.
     */
    fun clearTempPath() {
        initialTempPath()
        File(RECORDER_TEMP_PATH).listFiles()?.let {
            it.filter {
                !it.isDirectory
            }
                .forEach {
                    it.delete()
                }
        }
    }

}
