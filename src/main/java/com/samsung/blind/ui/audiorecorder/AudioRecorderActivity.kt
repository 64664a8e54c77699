package com.samsung.blind.ui.audiorecorder

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.samsung.blind.R
import com.samsung.blind.data.extension.toHHMMSSString
import com.samsung.blind.data.extension.toHHmmssSSSString
import com.samsung.blind.data.model.entity.AudioRecorderEntity
import com.samsung.blind.data.model.entity.UploadEntity
import com.samsung.blind.databinding.ActivityAudioRecorderBinding
import com.samsung.blind.ui.RequestCode
import com.samsung.common.base.BaseActivity
import com.samsung.common.dialog.ProgressDialogEvent
import com.samsung.common.extension.applySystemBarsPadding
import com.samsung.common.extension.errorDialog
import com.samsung.common.extension.infoDialog
import com.samsung.common.extension.initScheduler
import com.samsung.common.extension.onOneOffClick
import com.samsung.common.extension.setDrawableEnd
import com.samsung.common.extension.setDrawableStart
import com.samsung.common.extension.yesnoDialog
import com.samsung.common.ffmpeg.FFmpegProcessor
import com.samsung.common.ffmpeg.FileUtils
import com.samsung.common.logD
import com.samsung.common.logE
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import org.kodein.di.instance

class AudioRecorderActivity :
    BaseActivity(R.layout.activity_audio_recorder),
    SeekBar.OnSeekBarChangeListener {

    val viewModel: AudioRecorderViewModel by injectViewModel()
    private lateinit var binding: ActivityAudioRecorderBinding

    /**
     * The extra is mandatory. A launch without it throws on first access, which happens in
     * onCreate.
     */
    val uploadAudioEntity: UploadEntity by lazy {
        intent.getParcelableExtra(EXTRA_UPLOAD_ENTITY)!!
    }

    val telePhonyManager by instance<TelephonyManager>()

    /**
     * Not cancellable, so FFmpeg progress cannot be dismissed by the user. It is shown and hidden
     * through progressDialogEvent.
     */
    val ffmpegDialog: ProgressDialog by lazy {
        ProgressDialog(this).apply {
            setTitle(getString(R.string.audio_recorder_processing_dialog))
            setMessage("")
            setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            setCancelable(false)
        }
    }

    var previousProgress = 0
    var needToResumePlayBySeekbar = false

    var wavBmp: Bitmap? = null

    val phoneStateListener = object : PhoneStateListener() {
        override fun onCallStateChanged(state: Int, incomingNumber: String?) {
            super.onCallStateChanged(state, incomingNumber)
            when (state) {
                TelephonyManager.CALL_STATE_RINGING -> viewModel.incomingCallStart()
                TelephonyManager.CALL_STATE_IDLE -> viewModel.incomingCallStop()
            }
        }
    }

    /**
     * Phone state is optional. Refusing it only turns off auto-pause on incoming calls; recording
     * still works.
     */
    private val phoneStatePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) startPhoneListener()
            else toast("Auto-pause on calls disabled")
        }

    /**
     * Every requested permission is required. One denial closes the screen, and setup runs only
     * after all of them are granted.
     */
    private val requestPermissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            if (results.any { !it.value }) {
                toast(R.string.permission_denied)
                finish()
                return@registerForActivityResult
            }
            setupAudioRecorder()
        }

    // Asks the user where to store a copy of the current recording
    val createFileActivityResult: ActivityResultLauncher<Uri> = registerForActivityResult(
        object : ActivityResultContract<Uri, Uri?>() {
            override fun createIntent(context: Context, input: Uri): Intent =
                Intent(Intent.ACTION_CREATE_DOCUMENT)
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .setType("audio/*")
                    .putExtra(Intent.EXTRA_TITLE, input.lastPathSegment)

            // Cancelling the picker yields null, and no save is then attempted.
            override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
                if (resultCode == Activity.RESULT_OK) intent?.data else null
        }
    ) { uri ->
        if (uri == null) return@registerForActivityResult
        progressDialog.show()
        // Copies the current recording to the chosen document. The 1500 ms delay keeps the
        // progress dialog up at least that long. A failure is only reported to Crashlytics and
        // nothing is shown to the user.
        FileUtils.rx_saveFile(this, File(viewModel.currentFileValue.file.fileName), uri)
            .delay(1500, TimeUnit.MILLISECONDS)
            .initScheduler()
            .bindSubscribe(
                {
                    progressDialog.hide()
                },
                {
                    progressDialog.hide()
                    FirebaseCrashlytics.getInstance().recordException(it)
                }
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAudioRecorderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        (binding.toolbar.parent as? View)?.applySystemBarsPadding(applyTop = true)
        binding.rootRecorder.applySystemBarsPadding(applyBottom = true)
        // Keeps the display on so a long recording is not cut off by screen timeout.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        setSupportActionBar(binding.toolbar)

        tracking("onCreate")
        uploadAudioEntity.title.takeIf { !it.isNullOrBlank() }?.let {
            binding.toolbarTitle.text = it
        }

        val permissions = mutableListOf(Manifest.permission.RECORD_AUDIO)
        // From API 33 media reads need READ_MEDIA_AUDIO, which replaces the external storage pair.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_MEDIA_AUDIO)
        } else {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        requestPermissionsLauncher.launch(permissions.toTypedArray())
    }

    private fun setupAudioRecorder() {
        requestPhoneStateIfNeeded()
        progressDialog.show()
        // The FFmpeg binary has to load before any editing UI is set up. If loading fails, the
        // screen closes with device_not_support.
        FFmpegProcessor(this).rx_binaryLoaded()
            .initScheduler()
            .bindSubscribe(
                {
                    progressDialog.hide()
                    initial()
                },
                {
                    FirebaseCrashlytics.getInstance().recordException(it)
                    progressDialog.hide()
                    toast(R.string.device_not_support)
                    finish()
                }
            )
    }

    /**
     * Listens immediately if the permission is already granted. Otherwise it explains first when
     * the system says a rationale is due, or requests it directly.
     */
    private fun requestPhoneStateIfNeeded() {
        val permission = Manifest.permission.READ_PHONE_STATE
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            startPhoneListener()
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            showPhoneRationale()
        } else {
            phoneStatePermissionLauncher.launch(permission)
        }
    }

    private fun showPhoneRationale() {
        MaterialDialog.Builder(this)
            .title("หยุดชั่วคราวเมื่อมีสายเข้า")
            .content("เราใช้สิทธิ์นี้เพียงเพื่อตรวจจับสายเรียกเข้าและหยุดการบันทึกของคุณเท่านั้น เราไม่อ่านหรือส่งข้อมูลใดๆ")
            .positiveText("อนุญาต")
            .onPositive { dialog, _ ->
                dialog.dismiss()
                phoneStatePermissionLauncher.launch(Manifest.permission.READ_PHONE_STATE)
            }
            .negativeText("ไม่อนุญาต")
            .onNegative { dialog, _ ->
                dialog.dismiss()
                toast("ปิดการหยุดชั่วคราวเมื่อมีสายเข้าแล้ว")
            }
            .show()
    }

    private fun startPhoneListener() {
        telePhonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
    }

    fun initial() {
        tracking("initial")
        binding.btnConfirmCut.setDrawableStart(R.drawable.ic_recorder_cut, R.color.white)
        binding.btnRecorderMode.setDrawableEnd(R.drawable.ic_arrow_drop_down_primary, R.color.colorPrimary)
        binding.btnRecorderUndo.setDrawableStart(R.drawable.ic_undo_black_24dp, R.color.colorPrimary)
        binding.btnRecorderRedo.setDrawableStart(R.drawable.ic_redo_black_24dp, R.color.colorPrimary)
        binding.btnUploadAudio.setDrawableStart(R.drawable.ic_recorder_upload)

        // Bindings are attached before setupUploadEntity is called, so whatever it pushes is
        // observed.
        initViewModelBind()
        initViewListener()
        viewModel.setupUploadEntity(uploadAudioEntity)
    }

    fun initViewListener() {
        binding.btnImportAudio.setOnClickListener {
            tracking("btnImportAudio")
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "audio/*"
            // Handled in onActivityResultOk
            startActivityForResult(intent, RequestCode.PICK_AUDIO)
        }
        binding.btnPlay.setOnClickListener {
            tracking("btnPlay")
            viewModel.clickPlay()
        }

        binding.sbPlayer.setOnSeekBarChangeListener(this)
        // Stops the parent scroll view from taking over a horizontal drag. The event is still
        // forwarded to the seek bar and reported as consumed.
        binding.sbPlayer.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    view.parent.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_UP -> {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            view.onTouchEvent(event)
            true
        }

        binding.sbCutter.setOnRangeSeekbarChangeListener { minValue, maxValue ->
            tracking("sbCutterRangeChange ($minValue,$maxValue)")
            viewModel.cutChange(minValue.toInt(), maxValue.toInt())
        }

        // All three record buttons share one toggle and pass the current seek position as the
        // record start point.
        binding.btnRecorderRecord.onOneOffClick {
            tracking("btnRecorderRecord")
            viewModel.clickRecord(binding.sbPlayer.progress)
        }

        binding.btnRecorderRecordSmall.onOneOffClick {
            tracking("btnRecorderRecordSmall")
            viewModel.clickRecord(binding.sbPlayer.progress)
        }

        binding.btnRecorderStop.onOneOffClick {
            tracking("btnRecorderStop")
            viewModel.clickRecord(binding.sbPlayer.progress)
        }

        binding.btnPlay.setOnClickListener {
            tracking("btnPlay")
            viewModel.clickPlay()
        }

        binding.btnRecorderMode.setOnClickListener {
            tracking("btnRecorderMode")
            // EMPTY is never offered. The dialog's position indexes this filtered list, not
            // values().
            val list = AudioRecordMode.values().filter { it != AudioRecordMode.EMPTY }
            MaterialDialog.Builder(this)
                .title(R.string.audio_recorder_mode_dialog_title)
                .items(list.map { getString(it.textRes) })
                .itemsCallback { dialog, itemView, position, itemString ->
                    val mode = list[position]
                    tracking("btnRecorderMode = ${mode.name}")
                    when (mode) {
                        // Scrolls the wave so the part the new mode acts on is visible: the
                        // current position for insert and overwrite, the cutting area for cut.
                        AudioRecordMode.INSERT,
                        AudioRecordMode.OVERWRITE -> {
                            binding.svRootWave.scrollTo(
                                binding.vIndicatorCurrentPosition.left,
                                binding.vIndicatorCurrentPosition.top
                            )
                        }

                        AudioRecordMode.CUT -> {
                            binding.svRootWave.scrollTo(
                                binding.vCuttingArea.left,
                                binding.vCuttingArea.top
                            )
                        }

                        else -> {

                        }
                    }
                    viewModel.changeMode(mode)
                }
                .show()
        }

        binding.btnRemoveAudio.setOnClickListener {
            tracking("btnRemoveAudio")
            yesnoDialog(R.string.audio_recorder_remove_dialog_title) {
                viewModel.removeAudio()
            }
        }

        binding.btnSaveAudio.setOnClickListener {
            tracking("btnSaveAudio")
            yesnoDialog(R.string.audio_recorder_save_dialog_title) {
                createFileActivityResult.launch(Uri.fromFile(File(viewModel.currentFileValue.file.fileName)))
            }
        }

        binding.btnUploadAudio.setOnClickListener {
            tracking("btnUploadAudio")
            // Over-limit audio never reaches the upload confirmation.
            if (viewModel.isUploadValid()) {
                tracking("uploadValid")
                yesnoDialog(R.string.audio_recorder_submit_dialog_title) {
                    viewModel.uploadAudio()
                }
            } else {
                tracking("uploadInValid")
                val message = getString(R.string.audio_recorder_upload_limit_message)
                errorDialog("Error", message)
            }
        }

        binding.btnConfirmCut.setOnClickListener {
            tracking("btnConfirmCut")
            viewModel.confirmCut(
                binding.sbCutter.selectedMinValue.toInt(),
                binding.sbCutter.selectedMaxValue.toInt()
            )
        }

        binding.btnRecorderUndo.setOnClickListener {
            tracking("btnRecorderUndo")
            viewModel.undo()
        }

        binding.btnRecorderRedo.setOnClickListener {
            tracking("btnRecorderRedo")
            viewModel.redo()
        }
    }

    fun initViewModelBind() {
        viewModel.error.bindNext {
            tracking("Error ${it.message}")
            logE(it.message ?: "")
            FirebaseCrashlytics.getInstance().log(it.message ?: "AudioRecorder Error")
            FirebaseCrashlytics.getInstance().recordException(it)
            // A host lookup failure is shown as a connectivity problem instead of the raw message.
            if (it is UnknownHostException) {
                errorDialog("Audio record error", "Please check your internet connection")
            } else {
                errorDialog("Audio record error", "Error ${it.message}")
            }
        }

        // The 300 ms delay is applied before the progress stream reaches the dialog binding.
        viewModel
            .progress
            .delay(300, TimeUnit.MILLISECONDS)
            .initScheduler()
            .bindDialog()

        // A successful upload discards the temp audio and the stored draft before returning
        // RESULT_OK.
        viewModel.uploadAudioSuccess.bindNext {
            tracking("UploadAudioSuccess")
            FileUtils.clearTempPath()
            preference.audioRecorderEntity = AudioRecorderEntity.DEFAULT
            toast(R.string.audio_recorder_upload_success)
            setResult(Activity.RESULT_OK)
            finish()
        }

        // Marks the result as OK but leaves the editor open.
        viewModel.unlinkChapterSuccess.bindNext {
            setResult(Activity.RESULT_OK)
        }

        viewModel
            .state
            .observeOn(AndroidSchedulers.mainThread())
            .bindNext { audioState ->
                tracking("StateChange (${audioState.isRecording},${audioState.isPlaying},${audioState.mode})")
                // The edit toolbox is shown only once there is audio and recording has stopped.
                binding.llRecordToolbox.visibility =
                    if (audioState.mode != AudioRecordMode.EMPTY && !audioState.isRecording) View.VISIBLE else View.INVISIBLE
                binding.rootRecorder.visibility = View.VISIBLE
                binding.btnPlay.setImageResource(if (audioState.isPlaying) R.drawable.ic_player_pause else R.drawable.ic_player_play)
                binding.btnUploadAudio.visibility =
                    if (audioState.mode == AudioRecordMode.EMPTY || audioState.isRecording || audioState.isPlaying || needToResumePlayBySeekbar) View.INVISIBLE else View.VISIBLE
                binding.btnImportAudio.visibility =
                    if (audioState.isRecording || audioState.isPlaying || needToResumePlayBySeekbar) View.INVISIBLE else View.VISIBLE
                binding.btnRemoveAudio.visibility =
                    if (audioState.mode == AudioRecordMode.EMPTY || audioState.isRecording || audioState.isPlaying || needToResumePlayBySeekbar) View.GONE else View.VISIBLE
                binding.btnSaveAudio.visibility =
                    if (audioState.mode == AudioRecordMode.EMPTY || audioState.isRecording || audioState.isPlaying || needToResumePlayBySeekbar) View.GONE else View.VISIBLE

                binding.btnRecorderRecordSmall.visibility =
                    if (audioState.mode == AudioRecordMode.EMPTY || audioState.isRecording) View.GONE else {
                        if (audioState.isPlaying || (audioState.mode == AudioRecordMode.CUT) || needToResumePlayBySeekbar) View.INVISIBLE else View.VISIBLE
                    }

                binding.tvRecorderSmallDescription.visibility =
                    if (audioState.mode == AudioRecordMode.EMPTY || audioState.isRecording) View.GONE else {
                        if (audioState.isPlaying || (audioState.mode == AudioRecordMode.CUT) || needToResumePlayBySeekbar) View.INVISIBLE else View.VISIBLE
                    }

                binding.tvRecorderSmallDescription.setText(
                    when (audioState.mode) {
                        AudioRecordMode.NORMAL -> R.string.audio_recorder_tap_to_continue_record
                        AudioRecordMode.INSERT -> R.string.audio_recorder_tap_to_insert_record
                        AudioRecordMode.OVERWRITE -> R.string.audio_recorder_tap_to_override_record
                        AudioRecordMode.CUT -> R.string.audio_recorder_tap_to_cut_audio
                        else -> R.string.empty_string
                    }
                )

                binding.btnRecorderRecord.visibility =
                    if (audioState.mode == AudioRecordMode.EMPTY && !audioState.isRecording) View.VISIBLE else View.GONE
                binding.tvRecorderStartDescription.visibility =
                    if (audioState.mode == AudioRecordMode.EMPTY && !audioState.isRecording) View.VISIBLE else View.GONE

                binding.btnRecorderStop.visibility = if (audioState.isRecording) View.VISIBLE else View.GONE
                binding.tvRecorderStopDescription.visibility = if (audioState.isRecording) View.VISIBLE else View.GONE

                // Cut mode swaps the import controls for the cutter. Confirm stays hidden while
                // playing or dragging.
                if (audioState.mode == AudioRecordMode.CUT) {
                    binding.llCutContainer.visibility = View.VISIBLE
                    binding.sbCutter.visibility = View.VISIBLE
                    binding.vCuttingArea.visibility = View.VISIBLE
                    binding.btnConfirmCut.visibility = if (audioState.isPlaying || needToResumePlayBySeekbar) View.INVISIBLE else View.VISIBLE
                    binding.llAudioImporterContainer.visibility = View.GONE
                } else {
                    binding.llCutContainer.visibility = View.INVISIBLE
                    binding.sbCutter.visibility = View.INVISIBLE
                    binding.vCuttingArea.visibility = View.INVISIBLE
                    binding.btnConfirmCut.visibility = View.GONE
                    binding.llAudioImporterContainer.visibility = View.VISIBLE
                }

                binding.vOverwriteArea.visibility = if (audioState.mode == AudioRecordMode.OVERWRITE && !audioState.isRecording) View.VISIBLE else View.GONE

                binding.btnRecorderMode.setText(audioState.mode.textRes)
                binding.btnRecorderMode.visibility =
                    if (audioState.mode == AudioRecordMode.EMPTY || audioState.isRecording) View.INVISIBLE else View.VISIBLE

                binding.vIndicatorCurrentPosition.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        if (audioState.mode == AudioRecordMode.INSERT) R.color.redDark else R.color.white
                    )
                )

                binding.llUndoContainer.visibility =
                    if (audioState.isPlaying) View.INVISIBLE else View.VISIBLE
            }

        viewModel
            .totalTime
            .observeOn(AndroidSchedulers.mainThread())
            .bindNext {
                binding.tvRecorderTime.text = it.toHHMMSSString()
            }

        viewModel
            .seekTime
            .observeOn(AndroidSchedulers.mainThread())
            .bindNext {
                val progress = it.first
                // When the flag is true, only the time label updates and the seek bar is left
                // where it is.
                if (!it.second) {
                    binding.sbPlayer.progress = progress
                }
                binding.tvRecorderCurrentDuration.text = progress.toHHmmssSSSString()
            }

        viewModel
            .seekPercent
            .observeOn(AndroidSchedulers.mainThread())
            .bindNext {
                // seekPercent is 0..100. With a 1000 px wave at 50 the margin is 500 px minus
                // space_ss. The overwrite area starts at the same x as the position indicator.
                val percentPosition = binding.waveParentView.width * it / 100f - resources.getDimensionPixelSize(R.dimen.space_ss)

                val currentPositionLp = binding.vIndicatorCurrentPosition.layoutParams as FrameLayout.LayoutParams
                currentPositionLp.leftMargin = percentPosition.roundToInt()
                binding.vIndicatorCurrentPosition.layoutParams = currentPositionLp

                val overwriteAreaLp = binding.vOverwriteArea.layoutParams as FrameLayout.LayoutParams
                overwriteAreaLp.leftMargin = percentPosition.roundToInt()
                binding.vOverwriteArea.layoutParams = overwriteAreaLp
            }

        viewModel
            .cutPercent
            .observeOn(AndroidSchedulers.mainThread())
            .bindNext {
                // Both values are percentages of the wave width. The right margin uses 100 -
                // second, so (20, 70) on a 1000 px view gives left 200 and right 300, each reduced
                // by space_ss.
                val start = ((binding.waveParentView.width) * (it.first / 100f)).roundToInt() - resources.getDimensionPixelSize(R.dimen.space_ss)
                val end = ((binding.waveParentView.width) * ((100 - it.second) / 100f)).roundToInt() - resources.getDimensionPixelSize(R.dimen.space_ss)

                val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT).apply {
                    leftMargin = start
                    rightMargin = end
                }
                binding.vCuttingArea.layoutParams = lp
            }

        viewModel
            .currentFile
            .observeOn(AndroidSchedulers.mainThread())
            .bindNext {
                tracking("CurrentFile FileName=${it.file.fileName}, ContainEntity = ${it.uploadEntity != null}")
                val containUndoFiles = it.undoFiles.isNotEmpty()
                binding.btnRecorderUndo.visibility = if (containUndoFiles) View.VISIBLE else View.INVISIBLE
                // Undo and redo are shown only while their history lists are non-empty.
                val containRedoFiles = it.redoFiles.isNotEmpty()
                binding.btnRecorderRedo.visibility = if (containRedoFiles) View.VISIBLE else View.INVISIBLE
                // Frees the previous waveform bitmap before the next file's bitmap takes its
                // place.
                wavBmp?.recycle()

                // The wave container grows by one view width per minute of audio, so 90_000 ms
                // gives 1.5 × svRootWave.width. Anything shorter than a minute is clamped to
                // exactly one view width, so the waveform always fills the visible area.
                var width = ((binding.svRootWave.width).times(it.file.totalDuration / 60_000f)).roundToInt()
                if (width < binding.svRootWave.width) {
                    width = binding.svRootWave.width
                }
                val layoutParams = FrameLayout.LayoutParams(
                    width,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                binding.flRootWaveContainer.layoutParams = layoutParams

                logD("WaveFileName ${it.file.wavePicFileName}", "MYDEBUG")
                if (it.file.wavePicFileName.isNotEmpty()) {
                    val options = BitmapFactory.Options()
                    wavBmp = BitmapFactory.decodeFile(it.file.wavePicFileName, options)
                    binding.ivWavePreview.setImageBitmap(wavBmp)
                } else {
                    binding.ivWavePreview.setImageBitmap(null)
                }

                // The seek bar works in milliseconds, with max equal to the file's total duration.
                // Every new file restarts it at 0.
                binding.sbPlayer.max = it.file.totalDuration.toInt()
                binding.sbPlayer.progress = 0
                binding.sbCutter.setMinValue(0f)
                binding.sbCutter.setMaxValue(it.file.totalDuration.toFloat())

                // The initial cut selection ends at 12_000 ms (60_000 / 5). For files shorter than
                // that it ends at half the file instead, e.g. an 8_000 ms file gets a 0..4_000
                // selection.
                var halfDuration = 60_000f / 5
                val gap = 500f

                if (it.file.totalDuration < halfDuration) {
                    halfDuration = it.file.totalDuration.toFloat() / 2
                }

                // The minimum gap between the cutter thumbs is 500 ms. Files shorter than that get
                // no gap, otherwise the two thumbs could not both fit inside the range.
                binding.sbCutter.setGap(if (it.file.totalDuration < gap) 0f else gap)
                binding.sbCutter.setMinStartValue(0f)
                binding.sbCutter.setMaxStartValue(halfDuration)
                binding.sbCutter.apply()

                // This pushes the cutter's starting selection into the view model so the cut range
                // there matches what is drawn.
                viewModel.cutChange(0, halfDuration.toInt())
            }

        viewModel
            .cutTime
            .observeOn(AndroidSchedulers.mainThread())
            .bindNext {
                binding.tvRecorderCutStartDuration.text = it.first.toHHmmssSSSString()
                binding.tvRecorderCutEndDuration.text = it.second.toHHmmssSSSString()
            }

        viewModel
            .progressDialogEvent
            .observeOn(AndroidSchedulers.mainThread())
            .bindNext {
                when (it) {
                    is ProgressDialogEvent.Progress -> {
                        // Each Progress event replaces the message and the percent and then shows
                        // the dialog.
                        ffmpegDialog.setMessage(getString(it.textRes))
                        ffmpegDialog.progress = it.progress
                        ffmpegDialog.show()
                    }

                    is ProgressDialogEvent.Hide -> {
                        ffmpegDialog.hide()
                    }
                }
            }

        viewModel
            .showPreviousRecordDialog
            .observeOn(AndroidSchedulers.mainThread())
            .bindNext {
                infoDialog(R.string.audio_recorder_show_previous_record_dialog_title)
            }
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        val percentPosition = ((binding.waveParentView.width) * (progress / 100f)).roundToInt()
        val initWidth = resources.getDimensionPixelSize(R.dimen.space_ss)
        if (fromUser) {
            viewModel.seekTo(progress)
        }
        previousProgress = progress
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // Playback is paused while the thumb is dragged and resumed on release. The state binding
        // also reads needToResumePlayBySeekbar, so the upload, import, save, remove and cut
        // buttons stay hidden during the drag.
        if (viewModel.currentState.isPlaying) {
            needToResumePlayBySeekbar = true
            viewModel.pause()
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        if (needToResumePlayBySeekbar) {
            needToResumePlayBySeekbar = false
            viewModel.play()
        } else {
            needToResumePlayBySeekbar = false
        }
    }

    override fun onActivityResultOk(requestCode: Int, data: Intent?) {
        super.onActivityResultOk(requestCode, data)
        when (requestCode) {
            // Audio picked via btnImportAudio
            RequestCode.PICK_AUDIO -> {
                data?.data?.let {
                    viewModel.initialPickFile(it, binding.sbPlayer.progress)
                }
            }
        }
    }

    /**
     * Emits the height from the first global layout; Single ignores any later layouts. Disposing
     * removes the listener.
     */
    fun View.rx_height(): Single<Int> = Single.create<Int> { emitter ->
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            emitter.onSuccess(height)
        }
        emitter.setCancellable { viewTreeObserver.removeOnGlobalLayoutListener(listener) }
        viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    /**
     * Leaving needs confirmation. On confirm the temp audio and the stored draft are discarded,
     * the same as after an upload.
     */
    override fun onBackPressed() {
        yesnoDialog(
            R.string.audio_recorder_cancel_dialog_title
        ) {
            FileUtils.clearTempPath()
            preference.audioRecorderEntity = AudioRecorderEntity.DEFAULT
            finish()
        }
    }

    override fun onPause() {
        tracking("onPause")
        // Recording and playback are stopped when the screen leaves the foreground, using the same
        // toggle calls as the buttons.
        if (viewModel.currentState.isRecording) {
            viewModel.clickRecord()
            toast(R.string.audio_recorder_record_stop_toast)
        }

        if (viewModel.currentState.isPlaying) viewModel.clickPlay()
        super.onPause()
    }

    override fun onDestroy() {
        tracking("onDestroy")
        // Stop listening to phone calls
        runCatching { telePhonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE) }
        ffmpegDialog.dismiss()
        wavBmp?.recycle()
        super.onDestroy()
    }

    fun tracking(msg: String) = logD(msg, "AudioRecorderActivity", true)

    companion object {
        const val EXTRA_UPLOAD_ENTITY = "EXTRA_UPLOAD_ENTITY"
    }
}
