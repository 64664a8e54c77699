/*
 * ViewModel that records audio, edits it by appending, inserting, overwriting or cutting, plays it
 * back, keeps undo and redo history, and uploads the result. A recording or picked file goes
 * through handleNewAudio, which builds an FFmpeg chain for the current mode. subscribeProcess then
 * renders a waveform picture and passes both files to handleNewCurrentFile, which prepares the
 * player, updates the history and saves the entity to preferences. Shared state sits in relays:
 * stateRelay for mode and play/record flags, currentFileRelay for the file and its history, and
 * recordTime, seekTime and cutTime for positions in milliseconds. Intermediate steps reuse fixed
 * scratch names in the temp path, while every result gets a new timestamped name.
 */
package com.samsung.blind.ui.audiorecorder

import android.net.Uri
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.samsung.blind.R
import com.samsung.blind.data.api.BookApi
import com.samsung.blind.data.model.entity.AudioRecorderEntity
import com.samsung.blind.data.model.entity.AudioRecorderFile
import com.samsung.blind.data.model.entity.UploadEntity
import com.samsung.blind.data.preference.AppPreference
import com.samsung.blind.data.repository.UploadRepository
import com.samsung.common.logD
import com.samsung.common.logE
import com.samsung.common.audiorecorder.AudioRecorder
import com.samsung.common.audiorecorder.AudioRecorderEvent
import com.samsung.common.audiorecorderplayer.AudioRecorderPlayer
import com.samsung.common.base.BaseViewModel
import com.samsung.common.dialog.ProgressDialogEvent
import com.samsung.common.extension.kx_combineLatest
import com.samsung.common.extension.initScheduler
import com.samsung.common.ffmpeg.FFmpegEvent
import com.samsung.common.ffmpeg.FFmpegProcessor
import com.samsung.common.ffmpeg.progressEvent
import com.samsung.common.ffmpeg.FileUtils
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.io.File

class AudioRecorderViewModel(
    private val recorder: AudioRecorder,
    private val player: AudioRecorderPlayer,
    private val bookApi: BookApi,
    private val uploadRepository: UploadRepository,
    private val ffmpegProcessor: FFmpegProcessor,
    private val preference: AppPreference
) : BaseViewModel() {

    /**
     * Two hours in milliseconds (60000 * 60 * 2 = 7200000), checked against totalDuration by
     * isUploadValid.
     */
    private val UPLOAD_LIMIT_MILLSEC = 60000 * 60 * 2
    private val RECORDER_TEMP_PATH = FileUtils.RECORDER_TEMP_PATH
    private val audioType = "wav"
    /**
     * Cap on each undo and redo list; when a list is full, its oldest entry is dropped and that
     * entry's audio and waveform files are deleted.
     */
    private val LIMIT_HISTORY_FILE_RANGE = 5

    /**
     * Scratch files are overwritten by each operation that uses them, so only the timestamped
     * output of an operation outlives it.
     */
    private val TRIM_FILE_NAME1 = "${RECORDER_TEMP_PATH}Trim1.$audioType"
    private val TRIM_FILE_NAME2 = "${RECORDER_TEMP_PATH}Trim2.$audioType"
    private val TEMP_FILE_NAME = "${RECORDER_TEMP_PATH}Temp.$audioType"
    private val WAV_FILE_NAME = "${RECORDER_TEMP_PATH}Wav.$audioType"
    private val UPLOAD_FILE_NAME = "${RECORDER_TEMP_PATH}Upload.mp3"

    /**
     * Seeded with a default so the many value!! reads never meet null.
     */
    private val stateRelay = BehaviorRelay.createDefault(AudioRecorderState())

    val state: Observable<AudioRecorderState> = stateRelay

    /**
     * Holds the current file together with its undo list, redo list and upload entity.
     */
    private val currentFileRelay = BehaviorRelay.createDefault(AudioRecorderEntity.DEFAULT)
    val currentFile = currentFileRelay.share()

    /**
     * Milliseconds recorded in the running take; it is reset to 0 whenever a new current file is
     * installed.
     */
    private val recordTime = BehaviorRelay.createDefault<Long>(0L)

    // In overwrite mode the recording replaces everything after the seek position
    val totalTime = recordTime.kx_combineLatest(currentFile.map { it.file.totalDuration }) { recordTime, fileTotalTime ->
        val totalTime = if (stateRelay.value!!.mode == AudioRecordMode.OVERWRITE) {
            // Overwrite mode counts only the audio kept before the seek point, which is 0 until
            // seekTime has emitted. For example, a 40000 ms seek plus 5000 ms recorded shows 45000.
            (seekTime.value?.first ?: 0).toLong()
        } else {
            // In other modes the new take is added to the whole file, so 60000 ms of file plus
            // 5000 ms recorded shows 65000.
            fileTotalTime
        }
        recordTime + totalTime
    }

    /**
     * Start and end of the cut selection in milliseconds, set by cutChange and reset to (0, 0) by
     * removeAudio.
     */
    val cutTime = BehaviorRelay.create<Pair<Int, Int>>()
    /**
     * Position in milliseconds, with true when the user seeks through seekTo and false when the
     * player reports its position or removeAudio resets it.
     */
    val seekTime = BehaviorRelay.create<Pair<Int, Boolean>>()

    /**
     * For example, a seek at 30000 in a 120000 ms file gives 25. A zero total gives 0 instead of
     * dividing.
     */
    val seekPercent = seekTime.map { it.first }.kx_combineLatest(currentFile.map { it.file.totalDuration }) { seekTime, fileTotalTime ->
        if (fileTotalTime > 0) SeekPercentCalculator(seekTime, fileTotalTime) else 0f
    }
    /**
     * For example, 30000 to 60000 of 120000 gives (25, 50).
     */
    val cutPercent = cutTime.kx_combineLatest(currentFile.map { it.file.totalDuration }) { cutTime, fileTotalTime ->
        if (fileTotalTime > 0) {
            CutPercentCalculator(cutTime, fileTotalTime)
        } else {
            Pair(0f, 0f)
        }
    }

    /**
     * One-shot UI events, so late subscribers get no replay.
     */
    val uploadAudioSuccess = PublishRelay.create<Unit>()
    val unlinkChapterSuccess = PublishRelay.create<Unit>()
    /**
     * A BehaviorRelay, so a screen that subscribes late still gets the latest progress or Hide.
     */
    val progressDialogEvent = BehaviorRelay.create<ProgressDialogEvent>()
    val showPreviousRecordDialog = PublishRelay.create<Unit>()

    /**
     * Replaced each time a file is prepared; clearPlayer disposes it first, so an earlier
     * subscription to onComplete no longer clears isPlaying.
     */
    private var onPlayerCompleteDisposable: Disposable? = null

    /**
     * Set only by incomingCallStart, so that incomingCallStop resumes playback only if the call
     * interrupted it.
     */
    private var wasPlayingAtCall = false

    private fun getNextWavePicFileName() = "${RECORDER_TEMP_PATH}WavePic_${System.currentTimeMillis()}.png"

    /**
     * Timestamped names keep each result distinct from the files held in the undo and redo
     * history.
     */
    private fun getNextFileName() = "${RECORDER_TEMP_PATH}Record_${System.currentTimeMillis()}.$audioType"

    init {
        // The temp folder is prepared before any FFmpeg step writes into it.
        FileUtils.initialTempPath()

        // Player positions update seekTime with the flag false, which marks them apart from user
        // seeks.
        player.duration.bindNext {
            seekTime.accept(Pair(it, false))
        }
    }

    val currentFileValue get() = currentFileRelay.value!!

    fun getRecordTime() = recordTime

    /**
     * If preferences hold a saved entity with an upload entity, that session is restored and the
     * passed uploadEntity is ignored. Otherwise the passed entity is attached and its file, if
     * any, is loaded for editing.
     */
    fun setupUploadEntity(uploadEntity: UploadEntity) {

        val mPreviousRecord = preference.audioRecorderEntity
        if (mPreviousRecord != AudioRecorderEntity.DEFAULT && mPreviousRecord.uploadEntity != null) {

            if (currentState.mode == AudioRecordMode.EMPTY) {
                stateRelay.accept(stateRelay.value!!.copy(mode = AudioRecordMode.NORMAL))
            }

            clearPlayer()
            player.prepareFile(mPreviousRecord.file.fileName)
            onPlayerCompleteDisposable = player.onComplete.subscribe {
                stateRelay.accept(stateRelay.value!!.copy(isPlaying = false))
            }
            recordTime.accept(0L)
            currentFileRelay.accept(mPreviousRecord)

            // The UI is asked to show the previous-record dialog only after the restored file is
            // emitted.
            showPreviousRecordDialog.accept(Unit)
            return
        }

        currentFileRelay.accept(currentFileRelay.value!!.copy(uploadEntity = uploadEntity))
        // An empty fileUrl means there is no server copy to load, so the file stays empty.
        val filePath = uploadEntity.fileUrl.takeIf { it.isNotEmpty() }
        filePath?.let { initialEditFile(it) }
    }

    /**
     * Toggles recording; seekBarPosition matters only when a take starts, and it is kept until
     * that take completes.
     */
    fun clickRecord(seekBarPosition: Int = 0) {
        if (currentState.isRecording) {
            stopRecord()
        } else {
            startRecord(seekBarPosition)
        }
    }

    private fun startRecord(seekBarPosition: Int) {

        // isRecording is set before the recorder starts, so a second click goes to stopRecord.
        stateRelay.accept(stateRelay.value!!.copy(isRecording = true))

        val fileName = getNextFileName()


        // Recording events update the running time; Complete stores the final time and merges the
        // take at the position captured when it started. Other event types are ignored.
        recorder.startRecord(fileName).initScheduler().bindNext {
            when (it) {
                is AudioRecorderEvent.Recording -> {
                    recordTime.accept(it.progressTime)
                }
                is AudioRecorderEvent.Complete -> {
                    recordTime.accept(it.finalTime)
                    handleNewAudio(fileName, seekBarPosition)
                }
                else -> {}
            }
        }
    }

    /**
     * Positions and currentTotal are in milliseconds, while FFmpeg Complete durations are
     * multiplied by 1000 before being passed on, so they are treated as seconds.
     */
    private fun handleNewAudio(newFileName: String, seekBarPosition: Int = 0) {

        val currentRecord = currentFileRelay.value!!
        val currentTotal = currentRecord.file.totalDuration
        val currentFileName = currentRecord.file.fileName

        val outputFile = getNextFileName()

        // Converts the new take into WAV_FILE_NAME for the branches that merge it with existing
        // audio.
        val fileAdd = ffmpegProcessor.rx_wav(newFileName, WAV_FILE_NAME).progressEvent {
            progressDialogEvent.accept(ProgressDialogEvent.Progress(R.string.audio_recorder_ffmpeg_wav, it))
        }

        val newRecordingComplete: Observable<FFmpegEvent.Complete>? = when (currentState.mode) {
            // With no existing file, the converted take becomes the whole file.
            AudioRecordMode.EMPTY -> {
                ffmpegProcessor.rx_wav(newFileName, outputFile).progressEvent {
                    progressDialogEvent.accept(ProgressDialogEvent.Progress(R.string.audio_recorder_ffmpeg_wav, it))
                }
            }
            // Appends the take after the current file; 60000 ms of file plus a 5 s take passes
            // 65000 to rx_merge.
            AudioRecordMode.NORMAL -> fileAdd.flatMap {
                ffmpegProcessor.rx_merge(listOf(currentFileName, WAV_FILE_NAME), currentTotal + it.duration * 1000, outputFile)
                    .progressEvent(MergeProgressReporter(this))
            }
            // Splits the current file at the seek position and merges head, take and tail.
            // mergeList is filled in play order, and any empty part is left out.
            AudioRecordMode.INSERT -> {

                val mergeList = arrayListOf<String>()

                val trim1 = if (seekBarPosition == 0) {
                    // A zero-length Complete stands in for a head that is not needed, so the
                    // duration sum still works.
                    Observable.just(FFmpegEvent.Complete("", 0L))
                } else {
                    mergeList.add(TRIM_FILE_NAME1)
                    ffmpegProcessor.rx_trim(0, seekBarPosition.toLong(), currentFileName, TRIM_FILE_NAME1).progressEvent {
                        progressDialogEvent.accept(ProgressDialogEvent.Progress(R.string.audio_recorder_ffmpeg_trim_1, it))
                    }
                }

                mergeList.add(WAV_FILE_NAME)

                // When the seek is at the very end there is no tail, so the result is head plus
                // take.
                val trim2 = if (seekBarPosition.toLong() == currentTotal) {
                    Observable.just(FFmpegEvent.Complete("", 0L))
                } else {
                    mergeList.add(TRIM_FILE_NAME2)
                    ffmpegProcessor.rx_trim(seekBarPosition.toLong(), currentTotal, currentFileName, TRIM_FILE_NAME2).progressEvent {
                        progressDialogEvent.accept(ProgressDialogEvent.Progress(R.string.audio_recorder_ffmpeg_trim_2, it))
                    }
                }

                // Sum the durations of all parts before merging them
                fileAdd.flatMap { wav -> trim1.map { wav.duration + it.duration } }
                    .flatMap { duration -> trim2.map { duration + it.duration } }
                    .flatMap {
                        // Worked example: a 5 s take, a 30 s head and a 90 s tail sum to 125, so
                        // 125000 is passed as the merged length.
                        ffmpegProcessor.rx_merge(mergeList, it * 1000, outputFile)
                            .progressEvent(MergeProgressReporter(this))
                    }
            }
            AudioRecordMode.OVERWRITE -> {
                // Overwrite keeps only the audio before the seek position and drops everything
                // after it. At position 0, the take replaces the whole file.
                if (seekBarPosition == 0) {
                    ffmpegProcessor.rx_wav(newFileName, outputFile).progressEvent {
                        progressDialogEvent.accept(ProgressDialogEvent.Progress(R.string.audio_recorder_ffmpeg_wav, it))
                    }
                } else {

                    val trim = ffmpegProcessor.rx_trim(0, seekBarPosition.toLong(), currentFileName, TRIM_FILE_NAME1).progressEvent {
                        progressDialogEvent.accept(ProgressDialogEvent.Progress(R.string.audio_recorder_ffmpeg_trim_1, it))
                    }

                    // For example, a 40 s head plus a 5 s take gives 45, so 45000 is passed to
                    // rx_merge.
                    fileAdd.flatMap { wav -> trim.map { wav.duration + it.duration } }.flatMap {
                        ffmpegProcessor.rx_merge(listOf(TRIM_FILE_NAME1, WAV_FILE_NAME), it * 1000, outputFile)
                            .progressEvent(MergeProgressReporter(this))
                    }
                }

            }
            else -> null
        }

        // A mode that matches no branch gives null, and then the take is not merged into the file.
        newRecordingComplete?.let {
            subscribeProcess(it, outputFile)
        }
    }

    /**
     * The merge does not start here; it starts when the recorder emits Complete to the
     * subscription made in startRecord.
     */
    private fun stopRecord() {
        stateRelay.accept(stateRelay.value!!.copy(isRecording = false))
        recorder.stopRecord()
    }

    val currentState get() = stateRelay.value!!

    private fun newState(copyBuilder: (AudioRecorderState) -> AudioRecorderState) {
        stateRelay.accept(copyBuilder(stateRelay.value!!))
    }

    /**
     * Only moves the selection preview; no file changes until confirmCut.
     */
    fun cutChange(start: Int, end: Int) {
        logD("cutChange $start $end")

        cutTime.accept(Pair(start, end))
    }

    /**
     * Removes the part between start and end by merging the head before start with the tail after
     * end. For example, cutting 30000 to 60000 from 120000 keeps 0 to 30000 and 60000 to 120000.
     */
    fun confirmCut(start: Int, end: Int) {
        val mergeList = arrayListOf<String>()

        val cut1 = if (start == 0) {
            Observable.just(FFmpegEvent.Complete("", 0L))
        } else {
            mergeList.add(TRIM_FILE_NAME1)
            ffmpegProcessor.rx_trim(0, start.toLong(), currentFileRelay.value!!.file.fileName, TRIM_FILE_NAME1).progressEvent {
                progressDialogEvent.accept(ProgressDialogEvent.Progress(R.string.audio_recorder_ffmpeg_trim_1, it))
            }
        }

        // end is compared with totalDuration in milliseconds; a selection reaching the end leaves
        // no tail.
        val cut2: Observable<FFmpegEvent.Complete> = if (end.toLong() == currentFileRelay.value!!.file.totalDuration) {
            Observable.just(FFmpegEvent.Complete("", 0L))
        } else {
            mergeList.add(TRIM_FILE_NAME2)
            ffmpegProcessor.rx_trim(end.toLong(), currentFileRelay.value!!.file.totalDuration, currentFileRelay.value!!.file.fileName, TRIM_FILE_NAME2).progressEvent {
                progressDialogEvent.accept(ProgressDialogEvent.Progress(R.string.audio_recorder_ffmpeg_trim_2, it))
            }
        }

        // Both parts are empty only when the selection runs from 0 to the full length, and that
        // would leave no audio.
        if (mergeList.isEmpty()) {
            error.accept(Throwable("Can't cut whole file"))
            return
        }

        // The player is released before the trims run; handleNewCurrentFile prepares it again once
        // the result is ready.
        clearPlayer()

        val outputFile = getNextFileName()
        val operation = cut1.flatMap { first -> cut2.map { first.duration + it.duration } }.flatMap {
            ffmpegProcessor.rx_merge(mergeList, it * 1000, outputFile)
                .progressEvent(MergeProgressReporter(this))
        }

        subscribeProcess(operation, outputFile)
    }

    /**
     * After the chain completes, a waveform picture of the output is rendered, then the dialog is
     * hidden and the output becomes the current file. On error the dialog is hidden, the error is
     * reported and the current file stays as it was.
     */
    private fun subscribeProcess(observable: Observable<FFmpegEvent.Complete>, outputFile: String) {

        val wavepicFileName = getNextWavePicFileName()

        observable.flatMap {
            progressDialogEvent.accept(ProgressDialogEvent.Progress(R.string.audio_recorder_ffmpeg_wavepic, -1))
            ffmpegProcessor.rx_wavepic(outputFile, wavepicFileName)
        }.bindSubscribe({
            progressDialogEvent.accept(ProgressDialogEvent.Hide)
            handleNewCurrentFile(outputFile, wavepicFileName)
        }, {
            error.accept(it)
            progressDialogEvent.accept(ProgressDialogEvent.Hide)
        })
    }

    /**
     * Records a user seek, flagged true, and moves the player to the same position.
     */
    fun seekTo(position: Int) {
        seekTime.accept(Pair(position, true))
        player.setProgress(position)
    }

    /**
     * Only changes the state; the new mode is applied when the next take or picked file is merged.
     */
    fun changeMode(mode: AudioRecordMode) {
        stateRelay.accept(stateRelay.value!!.copy(mode = mode))
    }

    fun clickPlay() {
        if (currentState.isPlaying) {
            pause()
        } else {
            play()
        }
    }

    /**
     * State is updated before the player is called, so the UI flips at once.
     */
    fun play() {
        stateRelay.accept(stateRelay.value!!.copy(isPlaying = true))
        player.play()
    }

    fun pause() {
        stateRelay.accept(stateRelay.value!!.copy(isPlaying = false))
        player.pause()
    }

    /**
     * Takes the last undo entry and makes it current, and pushes the current file onto the redo
     * list, trimming that list to the cap. The upload entity is copied across unchanged.
     */
    fun undo() {
        val undoFiles = currentFileRelay.value!!.undoFiles.toMutableList()
        val uploadEntity = currentFileRelay.value!!.uploadEntity?.copy()

        if (undoFiles.isEmpty()) return

        val mUndo = undoFiles.removeAt(undoFiles.size - 1)
        clearPlayer()

        val redoFiles = currentFileRelay.value!!.redoFiles.toMutableList()
        if (redoFiles.size >= LIMIT_HISTORY_FILE_RANGE) {
            val mRemove = redoFiles.removeAt(0)
            deleteFile(mRemove.fileName)
            deleteFile(mRemove.wavePicFileName)
        }
        redoFiles.add(currentFileRelay.value!!.file)
        player.prepareFile(mUndo.fileName)
        onPlayerCompleteDisposable = player.onComplete.subscribe {
            stateRelay.accept(stateRelay.value!!.copy(isPlaying = false))
        }
        recordTime.accept(0L)
        // The duration is read from the player just prepared, not from the stored history entry.
        currentFileRelay.accept(AudioRecorderEntity(AudioRecorderFile(mUndo.fileName, mUndo.wavePicFileName, player.getTotalDuration().toLong()), undoFiles, redoFiles, uploadEntity))
    }

    /**
     * Mirror of undo: the newest redo entry becomes current and the current file goes onto the
     * undo list.
     */
    fun redo() {
        val redoFiles = currentFileRelay.value!!.redoFiles.toMutableList()
        val uploadEntity = currentFileRelay.value!!.uploadEntity?.copy()

        if (redoFiles.isEmpty()) return

        val mRedo = redoFiles.removeAt(redoFiles.size - 1)
        val undoFiles = currentFileRelay.value!!.undoFiles.toMutableList()
        if (undoFiles.size >= LIMIT_HISTORY_FILE_RANGE) {
            val mRemove = undoFiles.removeAt(0)
            deleteFile(mRemove.fileName)
            deleteFile(mRemove.wavePicFileName)
        }
        // An empty fileName means no file was loaded yet, so there is nothing to keep in history.
        if (currentFileRelay.value!!.file.fileName.isNotEmpty()) {
            undoFiles.add(currentFileRelay.value!!.file)
        }

        val copyUndo = undoFiles.toList()
        clearPlayer()
        player.prepareFile(mRedo.fileName)
        onPlayerCompleteDisposable = player.onComplete.subscribe {
            stateRelay.accept(stateRelay.value!!.copy(isPlaying = false))
        }
        recordTime.accept(0L)
        currentFileRelay.accept(AudioRecorderEntity(AudioRecorderFile(mRedo.fileName, mRedo.wavePicFileName, player.getTotalDuration().toLong()), copyUndo, redoFiles, uploadEntity))

    }

    /**
     * Stops any running FFmpeg work and releases the player when the ViewModel goes away.
     */
    override fun onCleared() {
        super.onCleared()
        ffmpegProcessor.killRunningProcesses()
        logD("onCleared")
        clearPlayer()
    }

    /**
     * Installs the result of a new edit. The previous file goes onto the undo list, and every redo
     * file is deleted, because a new edit replaces that branch of history. The new entity gets no
     * redo list.
     */
    private fun handleNewCurrentFile(fileName: String, newWaveFileName: String) {

        if (currentState.mode == AudioRecordMode.EMPTY) {
            stateRelay.accept(stateRelay.value!!.copy(mode = AudioRecordMode.NORMAL))
        }

        clearPlayer()
        player.prepareFile(fileName)
        onPlayerCompleteDisposable = player.onComplete.subscribe {
            stateRelay.accept(stateRelay.value!!.copy(isPlaying = false))
        }

        val undoMutable = currentFileRelay.value!!.undoFiles.toMutableList()
        // With 5 entries already, the oldest is deleted first and the current file is then added,
        // so the list stays at 5.
        if (undoMutable.size >= LIMIT_HISTORY_FILE_RANGE) {

            val undoRemove = undoMutable.removeAt(0)
            deleteFile(undoRemove.fileName)
            deleteFile(undoRemove.wavePicFileName)
        }
        if (currentFileRelay.value!!.file.fileName.isNotEmpty()) {
            undoMutable.add(currentFileRelay.value!!.file)
        }

        val undoFiles = undoMutable.toList()

        currentFileRelay.value!!.redoFiles.forEach {
            deleteFile(it.fileName)
            deleteFile(it.wavePicFileName)
        }

        recordTime.accept(0L)

        val updatedCurrent = AudioRecorderEntity(
            AudioRecorderFile(fileName, newWaveFileName, player.getTotalDuration().toLong()),
            undoFiles,
            uploadEntity = currentFileRelay.value!!.uploadEntity?.copy()
        )

        // Saved before it is emitted, so setupUploadEntity can restore this session later.
        preference.audioRecorderEntity = updatedCurrent
        currentFileRelay.accept(updatedCurrent)
    }

    private fun clearPlayer() {
        onPlayerCompleteDisposable?.dispose()
        player.release()
    }

    /**
     * Failures to delete are ignored, so cleaning up history never interrupts an edit.
     */
    private fun deleteFile(fileName: String) {
        try {
            File(fileName).delete()
        } catch (e: Exception) {
        }
    }

    /**
     * Converts an existing file into a fresh WAV in the temp folder and makes it the current file
     * through subscribeProcess.
     */
    fun initialEditFile(fileName: String) {
        val outputFile = getNextFileName()
        val operation = ffmpegProcessor.rx_wav(fileName, outputFile).progressEvent {
            progressDialogEvent.accept(ProgressDialogEvent.Progress(R.string.audio_recorder_ffmpeg_wav, it))
        }
        subscribeProcess(operation, outputFile)
    }

    /**
     * Copies the picked content Uri to TEMP_FILE_NAME, then merges it like a new take under the
     * current mode and at the given position.
     */
    fun initialPickFile(uri: Uri, seekBarPosition: Int = 0) {

        progressSubscribe(
            ffmpegProcessor.rx_copyFile(uri, File(TEMP_FILE_NAME))
        ) {
            handleNewAudio(TEMP_FILE_NAME, seekBarPosition)
        }

    }


    /**
     * The limit is inclusive, so a file of exactly 7200000 ms is still valid.
     */
    fun isUploadValid() = currentFileRelay.value!!.file.totalDuration <= UPLOAD_LIMIT_MILLSEC

    /**
     * Encodes the current file to MP3 at UPLOAD_FILE_NAME, then uploads it with the duration in
     * whole seconds. For example, integer division turns 125999 ms into 125.
     */
    fun uploadAudio() {

        val uploadEntity = currentFileRelay.value!!.uploadEntity

        if (uploadEntity == null) {
            // Without an upload entity nothing is uploaded; the case is only logged, and no error
            // reaches the UI.
            logE("Upload Entity Null ${currentFileRelay.value.toString()}")
        } else {

            val uploadModel = uploadEntity.copy(durationSecond = currentFileRelay.value!!.file.totalDuration / 1000, fileUrl = UPLOAD_FILE_NAME)

            ffmpegProcessor.rx_mp3(currentFileRelay.value!!.file.fileName, UPLOAD_FILE_NAME).progressEvent {
                progressDialogEvent.accept(ProgressDialogEvent.Progress(R.string.audio_recorder_ffmpeg_mp3, it))
            }.bindSubscribe({
                val upload = uploadRepository.upload(uploadModel).initScheduler()
                upload.bindSubscribe(
                    UploadProgressHandler(this),
                    UploadErrorHandler(this),
                    UploadHideHandler(this))
            }, UploadErrorHandler(this))
        }
    }

    /**
     * Deletes the whole temp folder, including history files, and clears the saved session and
     * positions. With an upload entity, the chapter is unlinked on the server, and state and file
     * are reset only if that call succeeds. Without one, both are reset at once.
     */
    fun removeAudio() {
        clearPlayer()
        FileUtils.clearTempPath()

        val model = currentFileRelay.value!!.uploadEntity?.copy(fileUrl = "")

        preference.audioRecorderEntity = AudioRecorderEntity.DEFAULT

        recordTime.accept(0L)
        cutTime.accept(Pair(0, 0))
        seekTime.accept(Pair(0, false))

        model?.let { m ->

            progress.accept(true)

            bookApi.unlinkChapter(preference.user.userId, m.chapterId.toString(), m.bookId.toString()).initScheduler().bindSubscribe({
                currentFileRelay.accept(AudioRecorderEntity(uploadEntity = m))
                unlinkChapterSuccess.accept(Unit)
                stateRelay.accept(AudioRecorderState())
                progress.accept(false)
            }, {
                progress.accept(false)
                error.accept(it)
            })

        } ?: kotlin.run {
            // model is null on this path, so the new entity carries no upload entity.
            currentFileRelay.accept(AudioRecorderEntity(uploadEntity = model))
            stateRelay.accept(AudioRecorderState())
        }
    }

    /**
     * Pauses playback and remembers that it did, and stops any recording, which still lets that
     * take be merged when the recorder completes.
     */
    fun incomingCallStart() {
        if (player.isPlaying()) {
            wasPlayingAtCall = true
            pause()
        } else {
            wasPlayingAtCall = false
        }

        if (currentState.isRecording) {
            stopRecord()
        }
    }

    /**
     * Resumes only playback that the call paused, then clears the flag so a later call starts
     * fresh.
     */
    fun incomingCallStop() {
        if (wasPlayingAtCall) {
            play()
        }

        wasPlayingAtCall = false
    }
}
