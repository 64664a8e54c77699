/*
 * Exercises the audio recorder screen end to end: recording, appending, inserting, overwriting,
 * cutting, importing, playback, undo and redo, saving a copy, removing and uploading. setUp
 * installs a fake microphone that gives the level field as 16-bit little-endian samples until
 * remaining runs out. It also installs a media-info provider that reports each file's length
 * through mediaLength. The helpers open the screen, run a take or edit and wait for the view
 * model's current file to change; the checks then read that WAV back with lengthMs and sampleAt.
 * At 44.1 samples per millisecond, the level read at a given time tells which take that part of
 * the file came from.
 */
package com.samsung.blind.recorder

import android.Manifest.permission.READ_MEDIA_AUDIO
import android.Manifest.permission.READ_PHONE_STATE
import android.Manifest.permission.RECORD_AUDIO
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.samsung.blind.R
import com.samsung.blind.ServerRule
import com.samsung.blind.data.model.entity.AudioRecorderEntity
import com.samsung.blind.data.model.entity.UploadEntity
import com.samsung.blind.data.model.entity.UserEntity
import com.samsung.blind.ui.audiorecorder.AudioRecordMode
import com.samsung.blind.ui.audiorecorder.AudioRecorderActivity
import com.samsung.blind.waitUntil
import com.samsung.common.customview.AppRangeSeekbar
import com.samsung.common.dialog.ProgressDialogEvent
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

/**
 * The recorder's jobs through its screen, on short audio made here: the microphone (Robolectric's AudioRecord) gives
 * a constant sample [level] per take, so each part of an edited file tells where it came from, and MediaPlayer's
 * media info is the WAV's own length. FFmpeg work runs on the host's ffmpeg, uploads go to the replacement server.
 */
@RunWith(RobolectricTestRunner::class)
class AudioRecorderActivityTest {
    /**
     * The rule's server holds book 1, whose chapters the upload and removal tests check.
     */
    @get:Rule
    val rule = ServerRule()

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Looked up on every use so that the checks see the server's current chapter values; first
     * throws if book 1 is missing.
     */
    private val book get() = rule.server.data.books.first { it.id == 1L }
    private fun chapter(id: Long) = book.chapters.first { it.id == id }

    /**
     * Volatile because the fake microphone may read the level on a thread other than the test's.
     */
    @Volatile
    private var level: Short = 0
    // What the microphone still has to give in this take, in bytes; it then stays silent.
    private val remaining = java.util.concurrent.atomic.AtomicInteger()
    /**
     * Maps a path to a length in ms; defaults to the WAV's real length, and one test swaps it for
     * a fixed length.
     */
    private var mediaLength: ((String) -> Int) = ::lengthMs

    @Before
    fun setUp() {
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            // Fills at most what is left of the take, two bytes per sample with the low byte
            // first; with nothing left it sleeps 10 ms and returns 0, so a reading loop polls
            // without spinning.
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                val size = minOf(sizeInBytes, remaining.get())
                if (size == 0) Thread.sleep(10)
                for (i in 0 until size / 2) {
                    audioData[offsetInBytes + 2 * i] = level.toByte()
                    audioData[offsetInBytes + 2 * i + 1] = (level.toInt() shr 8).toByte()
                }
                // Counting down after the fill lets record() treat remaining reaching 0 as the end
                // of the take.
                remaining.addAndGet(-size)
                return size
            }
        })
        // DataSource keeps its path in the private field dataSource, which is read by reflection
        // so that each file gets its own length.
        val source = DataSource::class.java.getDeclaredField("dataSource").apply { isAccessible = true }
        // The duration comes from mediaLength for that path, with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(mediaLength(source.get(it) as String), 0) }
        // Granted for every test; the denied-permission test takes RECORD_AUDIO back.
        shadowOf(app).grantPermissions(RECORD_AUDIO, READ_MEDIA_AUDIO, READ_PHONE_STATE)
    }

    @Test
    fun aDeniedPermissionClosesTheScreen() {
        shadowOf(app).denyPermissions(RECORD_AUDIO)
        val activity = Robolectric.buildActivity(AudioRecorderActivity::class.java, intent(UploadEntity(2, 1, 2))).setup().get()
        val request = shadowOf(activity).lastRequestedPermission
        // Answers the screen's own permission request with a denial for every permission it asked
        // for.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        assertTrue(activity.isFinishing)
        assertEquals(app.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun recordsAFirstTake() {
        val activity = open(UploadEntity(2, 1, 2))
        level = 100
        activity.record(R.id.btnRecorderRecord, 1000)
        val file = activity.viewModel.currentFileValue.file
        // Lengths are compared within 150 ms of the take's length.
        assertEquals(1000.0, lengthMs(file.fileName).toDouble(), 150.0)
        // Halfway through, the sample must be the take's level.
        assertEquals(100, sampleAt(file.fileName, 500))
        assertTrue(File(file.wavePicFileName).length() > 0)
        assertEquals(AudioRecordMode.NORMAL, activity.viewModel.currentState.mode)
        // The player bar's maximum is the file's total duration in ms.
        assertEquals(file.totalDuration.toInt(), activity.find<SeekBar>(R.id.sbPlayer).max)
    }

    @Test
    fun continuesAfterTheEnd() {
        // One second at 100 is given; a half-second take at 200 is appended, so 500 ms reads the
        // old audio and 1250 ms the new take.
        val activity = open(UploadEntity(2, 1, 2, fileUrl = wav(1000 to 100)))
        level = 200
        activity.record(R.id.btnRecorderRecordSmall, 500)
        val file = activity.viewModel.currentFileValue.file.fileName
        assertEquals(1500.0, lengthMs(file).toDouble(), 150.0)
        assertEquals(listOf(100, 200), listOf(500, 1250).map { sampleAt(file, it) })
    }

    @Test
    fun insertsATakeAtTheSeekPoint() {
        // Two one-second parts, 100 then 300; seeking to 1000 ms puts the position on their
        // boundary, half of the 2000 ms wave.
        val activity = open(UploadEntity(2, 1, 2, fileUrl = wav(1000 to 100, 1000 to 300)))
        activity.seek(1000)
        // the play position is drawn half way along the wave
        activity.assertMargins(R.id.vIndicatorCurrentPosition, 50f, null)
        activity.chooseMode(AudioRecordMode.INSERT)
        val events = CopyOnWriteArrayList<ProgressDialogEvent>()
        // Subscribed before the take so the merge's progress is caught; the copy-on-write list
        // accepts adds from another thread.
        activity.viewModel.progressDialogEvent.subscribe { events += it }
        level = 200
        // Inserting 600 ms at 1000 ms gives 2600 ms: 100 before 1000, 200 from 1000 to 1600, then
        // 300, as the samples at 500, 1300 and 2300 show.
        activity.record(R.id.btnRecorderRecordSmall, 600)
        val file = activity.viewModel.currentFileValue.file.fileName
        assertEquals(2600.0, lengthMs(file).toDouble(), 30.0)
        assertEquals(listOf(100, 200, 300), listOf(500, 1300, 2300).map { sampleAt(file, it) })
        // the merge shows its own label and goes to 100 %
        assertTrue(ProgressDialogEvent.Progress(R.string.audio_recorder_ffmpeg_merge, 100) in events)
    }

    @Test
    fun overwritesFromTheSeekPoint() {
        val activity = open(UploadEntity(2, 1, 2, fileUrl = wav(5000 to 100)))
        activity.chooseMode(AudioRecordMode.OVERWRITE)
        level = 200
        // Not seeked: the take replaces the whole file, and the time shown counts the take alone.
        activity.record(R.id.btnRecorderRecordSmall, 1200) {
            // A plain string comparison works because the time is zero-padded as hh:mm:ss.
            assertTrue(activity.text(R.id.tvRecorderTime) < "00:00:05")
            activity.click(R.id.btnRecorderStop)
        }
        var file = activity.viewModel.currentFileValue.file.fileName
        assertEquals(1200.0, lengthMs(file).toDouble(), 150.0)
        assertEquals(200, sampleAt(file, 1000))
        // Overwriting 500 ms from 600 ms of the 1200 ms file gives 1100 ms, so nothing after the
        // take is kept: 200 at 300 ms, 300 at 900 ms.
        activity.seek(600)
        level = 300
        activity.record(R.id.btnRecorderRecordSmall, 500)
        file = activity.viewModel.currentFileValue.file.fileName
        assertEquals(1100.0, lengthMs(file).toDouble(), 150.0)
        assertEquals(listOf(200, 300), listOf(300, 900).map { sampleAt(file, it) })
    }

    @Test
    fun cutsTheRangeChosenOnTheRangeSeekbar() {
        // Three one-second parts at 100, 200 and 300.
        val activity = open(UploadEntity(2, 1, 2, fileUrl = wav(1000 to 100, 1000 to 200, 1000 to 300)))
        activity.chooseMode(AudioRecordMode.CUT)
        val cutter = activity.find<AppRangeSeekbar>(R.id.sbCutter)
        // The drags leave the range at 1000 to 2000 ms, the middle third, as margins of a third on
        // each side confirm.
        cutter.drag(1500f, 2000f)
        cutter.drag(0f, 1000f)
        activity.assertMargins(R.id.vCuttingArea, 100 / 3f, 100 / 3f)
        activity.edit { activity.click(R.id.btnConfirmCut) }
        val file = activity.viewModel.currentFileValue.file.fileName
        // Cutting the middle second leaves 2000 ms, with 100 in the first second and 300 in the
        // second.
        assertEquals(2000.0, lengthMs(file).toDouble(), 30.0)
        assertEquals(listOf(100, 300), listOf(500, 1500).map { sampleAt(file, it) })
    }

    @Test
    fun importsAnAudioFile() {
        val activity = open(UploadEntity(2, 1, 2))
        activity.click(R.id.btnImportAudio)
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        val picked = Uri.parse("content://media/picked")
        // The picked document is an 800 ms WAV at 100; the content resolver serves its bytes for
        // the chosen URI.
        val bytes = File(wav(800 to 100)).readBytes()
        shadowOf(app.contentResolver).registerInputStreamSupplier(picked) { bytes.inputStream() }
        activity.edit { shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(picked)) }
        val file = activity.viewModel.currentFileValue.file.fileName
        assertEquals(800.0, lengthMs(file).toDouble(), 30.0)
        assertEquals(100, sampleAt(file, 400))
    }

    @Test
    fun listensBackPausesAndSeeks() {
        var player: android.media.MediaPlayer? = null
        // Keeps the MediaPlayer the screen creates, so its real play state can be compared with
        // the screen's.
        ShadowMediaPlayer.setCreateListener { created, _ -> player = created }
        val activity = open(UploadEntity(2, 1, 2, fileUrl = wav(3000 to 100)))
        activity.click(R.id.btnPlay)
        assertTrue(player!!.isPlaying)
        // Seeking while playing keeps playback going and moves the position to about 2000 ms.
        activity.seek(2000)
        assertTrue(player!!.isPlaying)
        assertEquals(2000.0, player!!.currentPosition.toDouble(), 100.0)
        activity.click(R.id.btnPlay)
        assertFalse(player!!.isPlaying)
        assertFalse(activity.viewModel.currentState.isPlaying)
    }

    @Test
    fun undoesAndRedoesAnEdit() {
        val activity = open(UploadEntity(2, 1, 2, fileUrl = wav(1000 to 100)))
        val first = activity.viewModel.currentFileValue.file
        level = 200
        activity.record(R.id.btnRecorderRecordSmall, 500)
        val second = activity.viewModel.currentFileValue.file
        activity.click(R.id.btnRecorderUndo)
        // Undo brings back the exact earlier file, and Redo becomes visible.
        assertEquals(first, activity.viewModel.currentFileValue.file)
        assertEquals(View.VISIBLE, activity.find<View>(R.id.btnRecorderRedo).visibility)
        activity.click(R.id.btnRecorderRedo)
        assertEquals(second, activity.viewModel.currentFileValue.file)
        // After the redo there is nothing more to redo, so the button hides again.
        assertEquals(View.INVISIBLE, activity.find<View>(R.id.btnRecorderRedo).visibility)
    }

    @Test
    fun savesACopyToTheChosenDocument() {
        // Gives external storage free blocks in StatFs, so that a free-space check on it finds
        // room.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000)
        val activity = open(UploadEntity(2, 1, 2, fileUrl = wav(500 to 100)))
        activity.click(R.id.btnSaveAudio)
        yes()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.intent.action)
        val chosen = Uri.parse("content://documents/copy")
        val copy = ByteArrayOutputStream()
        // Bytes the screen writes to the chosen URI collect in copy.
        shadowOf(app.contentResolver).registerOutputStream(chosen, copy)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(chosen))
        val recording = File(activity.viewModel.currentFileValue.file.fileName).readBytes()
        // The copy is written asynchronously; the test waits for the full size before comparing
        // the bytes.
        waitUntil { copy.size() == recording.size }
        assertTrue(recording.contentEquals(copy.toByteArray()))
    }

    @Test
    fun removesTheRecordingAndStillUploadsTheNextOne() {
        // Chapter 1: after the removal, the same screen records and uploads into it again.
        val activity = open(UploadEntity(1, 1, 2, fileUrl = wav(500 to 100)))
        activity.logIn()
        val wave = activity.find<ImageView>(R.id.ivWavePreview)
        // Waits until the waveform bitmap is shown in the preview, so the removal below frees a
        // bitmap that is on screen.
        waitUntil { activity.wavBmp != null && (wave.drawable as BitmapDrawable).bitmap == activity.wavBmp }
        activity.click(R.id.btnRemoveAudio)
        yes()
        // The removal shows on the server as an empty sound and on the screen as RESULT_OK, and
        // the screen stays open in EMPTY mode.
        waitUntil { chapter(1).sound.isEmpty() }
        waitUntil { shadowOf(activity).resultCode == Activity.RESULT_OK }
        assertFalse(activity.isFinishing)
        assertEquals(AudioRecordMode.EMPTY, activity.viewModel.currentState.mode)
        // The removed take's waveform, freed, is not left to be drawn
        assertFalse((wave.drawable as? BitmapDrawable)?.bitmap?.isRecycled ?: false)
        activity.record(R.id.btnRecorderRecord, 500)
        activity.upload()
        waitUntil(30) { activity.isFinishing }
        // userId 2 is the user that logIn stores, so the chapter now belongs to the uploader.
        assertEquals(2L, chapter(1).userId)
    }

    @Test
    fun uploadsTheRecordingAsMp3AndReturnsOk() {
        val activity = open(UploadEntity(2, 1, 2, fileUrl = wav(1500 to 100)))
        activity.logIn()
        activity.upload()
        waitUntil(30) { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(app.getString(R.string.audio_recorder_upload_success), ShadowToast.getTextOfLatestToast())
        val uploaded = rule.server.backend.files.getValue(chapter(2).sound)
        // MP3 output is recognised by its first bytes: an ID3 tag, or a frame whose first byte is
        // 0xFF.
        assertTrue(uploaded.take(3) == "ID3".toByteArray().toList() || uploaded[0] == 0xFF.toByte())
        assertEquals(2L, chapter(2).userId)
        // The duration is stored in whole seconds: 1500 ms gives 1.
        assertEquals(1L, chapter(2).duration)
        // After a successful upload, the stored recorder state is back to its default.
        assertEquals(AudioRecorderEntity.DEFAULT, activity.preference.audioRecorderEntity)
        assertFalse(activity.ffmpegDialog.isShowing)
    }

    @Test
    fun aRefusedUploadClosesTheProgressAndSaysWhy() {
        // Chapter 99 is absent on the server, and the refusal text must reach a dialog.
        val activity = open(UploadEntity(99, 1, 2, fileUrl = wav(500 to 100)))
        activity.logIn()
        activity.upload()
        waitUntil(30) { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.contentView?.text?.contains("No such chapter") == true }
        assertFalse(activity.ffmpegDialog.isShowing)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aRecordingOverTheLimitIsNotUploaded() {
        // Two hours and one second, reported for every file whatever its real length.
        mediaLength = { 2 * 3600_000 + 1000 }
        val activity = open(UploadEntity(2, 1, 2, fileUrl = wav(500 to 100)))
        activity.click(R.id.btnUploadAudio)
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertEquals(app.getString(R.string.audio_recorder_upload_limit_message), dialog.contentView!!.text.toString())
        // The chapter's sound stays empty, so nothing was uploaded.
        assertEquals("", chapter(2).sound)
    }

    @Test
    fun restoresTheUnfinishedDraftWhenReopened() {
        // The first screen converts a 700 ms file and is then torn down, leaving its current file
        // as a draft.
        val first = controller(UploadEntity(2, 1, 2, fileUrl = wav(700 to 100)))
        val draft = first.get().viewModel.currentFileValue
        first.pause().stop().destroy()
        val again = open(UploadEntity(2, 1, 2))
        assertEquals(draft.file.fileName, again.viewModel.currentFileValue.file.fileName)
        assertEquals(AudioRecordMode.NORMAL, again.viewModel.currentState.mode)
        // The cutting area starts with a 0 % left margin and a 50 % right margin.
        again.assertMargins(R.id.vCuttingArea, 0f, 50f)
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertEquals(app.getString(R.string.audio_recorder_show_previous_record_dialog_title), dialog.contentView!!.text.toString())
    }

    @Test
    fun aRingingCallOrLeavingTheScreenStopsRecording() {
        val controller = controller(UploadEntity(2, 1, 2))
        val activity = controller.get()
        // A ringing call ends this take instead of the stop button.
        activity.record(R.id.btnRecorderRecord, 500) { shadowOf(activity.telePhonyManager).setCallState(TelephonyManager.CALL_STATE_RINGING) }
        assertEquals(500.0, lengthMs(activity.viewModel.currentFileValue.file.fileName).toDouble(), 150.0)
        // Pausing the screen ends the second take; the file then holds both takes, about 1000 ms.
        activity.record(R.id.btnRecorderRecordSmall, 500) { controller.pause() }
        assertFalse(activity.viewModel.currentState.isRecording)
        assertEquals(app.getString(R.string.audio_recorder_record_stop_toast), ShadowToast.getTextOfLatestToast())
        assertEquals(1000.0, lengthMs(activity.viewModel.currentFileValue.file.fileName).toDouble(), 200.0)
    }

    // The screen for the entity, once it is set up (and has converted the entity's audio, if any).
    private fun controller(entity: UploadEntity): ActivityController<AudioRecorderActivity> {
        val controller = Robolectric.buildActivity(AudioRecorderActivity::class.java, intent(entity)).setup()
        val viewModel = controller.get().viewModel
        // Ready when the view model holds the entity and, if the entity names a file, has a
        // current file path for it.
        waitUntil(30) {
            viewModel.currentFileValue.uploadEntity != null && (entity.fileUrl.isEmpty() || viewModel.currentFileValue.file.fileName.isNotEmpty())
        }
        return controller
    }

    private fun open(entity: UploadEntity) = controller(entity).get()

    private fun intent(entity: UploadEntity) =
        Intent(app, AudioRecorderActivity::class.java).putExtra(AudioRecorderActivity.EXTRA_UPLOAD_ENTITY, entity)

    private fun <T : View> Activity.find(id: Int) = findViewById<T>(id)

    private fun Activity.text(id: Int) = find<TextView>(id).text.toString()

    private fun Activity.click(id: Int) {
        find<View>(id).performClick()
        // Runs the work the click posted, so its effects are visible to the next check.
        shadowOf(Looper.getMainLooper()).idle()
    }

    // Waits until the step has made a new current file.
    private fun AudioRecorderActivity.edit(step: () -> Unit) {
        val before = viewModel.currentFileValue.file.fileName
        step()
        // An edit counts as done once the current file's name differs from the one before the
        // step.
        waitUntil(30) { viewModel.currentFileValue.file.fileName != before }
    }

    // One take of [ms] from the record button; [stop] ends it (the stop button by default).
    private fun AudioRecorderActivity.record(button: Int, ms: Int, stop: () -> Unit = { click(R.id.btnRecorderStop) }) = edit {
        // Bytes for the take: ms × 44.1 samples × 2 bytes; 1000 ms gives 44100 samples, 88200
        // bytes.
        remaining.set(ms * 441 / 10 * 2)
        click(button)
        // Waits until the microphone has given the whole take before stopping.
        waitUntil { remaining.get() == 0 }
        // moves the screen's clock on too, so the next tap on the same button is not taken for a double tap
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        stop()
    }

    // The user drags the play position there.
    private fun AudioRecorderActivity.seek(ms: Int) {
        val bar = find<SeekBar>(R.id.sbPlayer)
        // Calls the screen's SeekBar listener in the order a touch would: start tracking, a change
        // from the user, stop tracking.
        onStartTrackingTouch(bar)
        bar.progress = ms
        onProgressChanged(bar, ms, true)
        onStopTrackingTouch(bar)
        shadowOf(Looper.getMainLooper()).idle()
    }

    // The view's margins on the wave, as percentages of its width (null: not checked).
    private fun Activity.assertMargins(id: Int, left: Float, right: Float?) {
        val width = find<View>(R.id.waveParentView).width
        val space = resources.getDimensionPixelSize(R.dimen.space_ss)
        val params = find<View>(id).layoutParams as FrameLayout.LayoutParams
        // Each margin is expected at that percentage of the wave's width minus the space_ss
        // dimension, within 2 px; 50 % of 1000 px is 500 px minus the space.
        assertEquals(width * left / 100 - space, params.leftMargin.toFloat(), 2f)
        right?.let { assertEquals(width * it / 100 - space, params.rightMargin.toFloat(), 2f) }
    }

    private fun AudioRecorderActivity.chooseMode(mode: AudioRecordMode) {
        click(R.id.btnRecorderMode)
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        // Picks the mode by the position of its label among the dialog's items and calls the
        // dialog's selection callback directly.
        dialog.onItemSelected(dialog, View(this), dialog.items!!.indexOf(getString(mode.textRes)), getString(mode.textRes), false)
        shadowOf(Looper.getMainLooper()).idle()
    }

    // Drags a thumb of the range seekbar from one value to another (the bar spans 0 to the file's length).
    private fun AppRangeSeekbar.drag(from: Float, to: Float) {
        val total = viewModelTotal()
        val thumb = 24 * resources.displayMetrics.density
        // Maps a value to the thumb's centre: 0 lies at paddingLeft + thumb/2 and total at width −
        // paddingRight − thumb/2, with the track in between scaled linearly.
        fun x(value: Float) = paddingLeft + thumb / 2 + value / total * (width - paddingLeft - paddingRight - thumb)
        val now = SystemClock.uptimeMillis()
        // Down at the start value, then move and up at the end value, all at the bar's vertical
        // centre and with one timestamp.
        listOf(MotionEvent.ACTION_DOWN to from, MotionEvent.ACTION_MOVE to to, MotionEvent.ACTION_UP to to).forEach { (action, value) ->
            dispatchTouchEvent(MotionEvent.obtain(now, now, action, x(value), height / 2f, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun AppRangeSeekbar.viewModelTotal() = (context as AudioRecorderActivity).viewModel.currentFileValue.file.totalDuration.toFloat()

    private fun AudioRecorderActivity.logIn() {
        // A user with id 2 and a server token for the volunteer account, so uploads are authorised
        // without going through the login screens.
        preference.user = UserEntity(userId = 2, jwt = rule.server.tokenFor("volunteer"))
    }

    private fun AudioRecorderActivity.upload() {
        click(R.id.btnUploadAudio)
        yes()
    }

    /**
     * Confirms the latest MaterialDialog with its positive button, then runs the work it posted.
     */
    private fun yes() {
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    // A mono 16-bit 44.1 kHz WAV of constant-level parts (length in ms to level), in the app's files.
    private fun wav(vararg parts: Pair<Int, Int>): String {
        // Each part gives ms × 44.1 samples at its level; 1000 to 100 gives 44100 samples of 100.
        val samples = parts.flatMap { (ms, level) -> List(ms * 441 / 10) { level.toShort() } }
        val out = ByteBuffer.allocate(44 + samples.size * 2).order(ByteOrder.LITTLE_ENDIAN)
        // A 44-byte header: the RIFF size is 36 plus the data size, then a 16-byte fmt chunk (PCM
        // 1, one channel, 44100 Hz, 88200 bytes per second, 2-byte frames, 16 bits), then the data
        // chunk and its size.
        out.put("RIFF".toByteArray()).putInt(36 + samples.size * 2).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(44100).putInt(88200).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(samples.size * 2)
        samples.forEach { out.putShort(it) }
        // A unique file in the app's files directory; its path is what UploadEntity takes as
        // fileUrl.
        return File.createTempFile("given", ".wav", app.filesDir).apply { writeBytes(out.array()) }.path
    }

    // Where the samples of a WAV start, and how many bytes they take.
    private fun dataChunk(bytes: ByteArray): Pair<Int, Int> {
        val le = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
        var at = 12
        // Starts after the 12-byte RIFF header and skips each chunk by its 8-byte header plus its
        // size until it reaches the data chunk; a file with no data chunk reads past the end and
        // throws.
        while (String(bytes, at, 4) != "data") at += 8 + le.getInt(at + 4)
        return at + 8 to le.getInt(at + 4)
    }

    /**
     * 88200 bytes make one second, so 44100 data bytes give 500 ms, with any remainder dropped.
     */
    private fun lengthMs(path: String) = (dataChunk(File(path).readBytes()).second * 1000L / 88200).toInt()

    private fun sampleAt(path: String, ms: Int): Int {
        val bytes = File(path).readBytes()
        // Offsets from the start of the data by ms × 44.1 samples × 2 bytes; 500 ms is byte 44100
        // of the data.
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).getShort(dataChunk(bytes).first + ms * 441 / 10 * 2).toInt()
    }
}
