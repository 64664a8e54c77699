/*
 * Shows one article's details and wires its actions to the screen. Each view model stream is bound
 * to the views or to a dialog, toast, share sheet or screen launch, and clicks call back into the
 * view model. `articleId` must be set before `initialFetch` runs. Editing first asks for
 * permissions, then either downloads the chapter sound or opens the recorder directly; after a
 * download, `downloadComplete` opens the recorder. Results from the editor, recorder and player
 * either refetch the article or cache the playback position for the next play.
 */
package com.samsung.blind.ui.article.detail

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ShareCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.samsung.blind.R
import com.samsung.blind.audioplayer.AppAudio
import com.samsung.blind.data.extension.formatDDMMYYYY
import com.samsung.blind.data.model.entity.UploadEntity
import com.samsung.blind.data.preference.hasPreviousRecord
import com.samsung.blind.databinding.ActivityArticleDetailBinding
import com.samsung.blind.ui.RequestCode
import com.samsung.blind.ui.article.edit.EditArticleActivity
import com.samsung.blind.ui.audiorecorder.AudioRecorderActivity
import com.samsung.blind.ui.audioplayer.AudioPlayerActivity
import com.samsung.common.base.BaseActivity
import com.samsung.common.extension.applySystemBarsPadding
import com.samsung.common.extension.kx_combineLatest
import com.samsung.common.extension.setImageUrl
import com.samsung.common.extension.yesnoDialog

class ArticleDetailActivity : BaseActivity(R.layout.activity_article_detail) {

    companion object {
        const val EXTRA_ARTICLE_ID = "EXTRA_ARTICLE_ID"
        const val EXTRA_IS_EXAMPLE = "EXTRA_IS_EXAMPLE"
    }

    private lateinit var binding: ActivityArticleDetailBinding

    /**
     * Falls back to 0L when the launching intent carries no id.
     */
    val articleId: Long by lazy { intent.getLongExtra(EXTRA_ARTICLE_ID, 0L) }

    val isExample: Boolean by lazy { intent.getBooleanExtra(EXTRA_IS_EXAMPLE, false) }

    // View model resolved through Kodein inside a ViewModelProvider factory
    val viewModel: ArticleDetailViewModel by injectViewModel()

    /**
     * `first` is the player's returned start duration in milliseconds and `second` its list
     * position. It stays null until the player returns a result, and when set it overrides the
     * article's saved listen position.
     */
    var cacheAudioProgressAndPosition: Pair<Long, Int>? = null

    /**
     * Read from preferences once, on first use, then kept for the life of the activity.
     */
    val isVolunteer: Boolean by lazy { preference.isVolunteer }

    /**
     * Built only on first access. It cannot be cancelled, so only `viewModel.downloadDialog`
     * emitting false dismisses it.
     */
    val downloadDialog by lazy {
        ProgressDialog(this).apply {
            setMessage(getString(R.string.downloading_file_dialog))
            setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            setCancelable(false)
        }
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity is started,
     * as the Activity Result API requires.
     */
    private val requestMultiplePermissionsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        permissions.forEach {
            // One denied permission stops the whole flow. For example, if RECORD_AUDIO is granted
            // but storage is denied, only the toast appears. An empty result map goes straight on.
            if (!it.value) {
                toast(R.string.permission_denied)
                return@registerForActivityResult
            }
        }

        // proceed
        proceedAfterPermissionGranted()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityArticleDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        (findViewById<View>(R.id.toolbar).parent as? View)?.applySystemBarsPadding(applyTop = true)
        binding.contentView.applySystemBarsPadding(applyBottom = true)

        setSupportActionBar(binding.toolbar)


        // While loading, the content is removed from layout and only the progress bar shows.
        viewModel.loading.bindNext {
            binding.pbLoading.isVisible = it
            binding.contentView.isGone = it
        }

        viewModel.article.bindNext {

            binding.tvArticleDetailTitle.text = it.name
            binding.tvArticleDetailCategory.text = it.categoryName
            binding.tvArticleDetailDate.text = it.date.formatDDMMYYYY()
            binding.tvArticleDetailLength.text = it.timeDuration
            binding.tvArticleDetailReadBy.text = it.userName
            binding.tvArticleDetailReference.text = it.detail
            binding.ivArticleDetailImage.setImageUrl(it.imageUrl)

            binding.ivArticleDetailLike.contentDescription =
                getString(if (it.isFavorite) R.string.favorite else R.string.unfavorite)
            binding.ivArticleDetailLike.setImageResource(
                if (it.isFavorite) R.drawable.ic_favorite_black_24dp
                else R.drawable.ic_favorite_border_black_24dp
            )

            // Blocks until `chapter` has emitted, so it relies on the chapter stream already
            // having a value when an article arrives.
            val chapter = viewModel.chapter.blockingFirst()

            // Owner-only controls show only when the user is a volunteer whose id matches the
            // article's `userId`.
            binding.btnEditArticleInfo.isVisible = isVolunteer && it.userId == preference.user.userId
            binding.btnArticleDetailEdit.isInvisible = !(isVolunteer && it.userId == preference.user.userId)
            // && binds tighter than ||, so play shows for an example, for any non-volunteer, or
            // for the owner when the chapter has a non-blank sound path. A volunteer viewing
            // someone else's article gets false on all three, so the button is hidden but keeps
            // its space.
            binding.btnArticleDetailPlay.isInvisible = !(isExample || !isVolunteer || (it.userId == preference.user.userId) && chapter.soundPath.isNotBlank())
            binding.ivArticleDetailDelete.isVisible = isVolunteer && it.userId == preference.user.userId
        }

        binding.ivArticleDetailDelete.setOnClickListener {
            yesnoDialog(R.string.article_detail_delete_article_dialog) {
                viewModel.deleteArticle()
            }
        }

        binding.btnArticleDetailPlay.setOnClickListener {
            // Each side takes one item, so every click yields a single combined emission and
            // starts the player once.
            val audioObs = viewModel.chapter.map {
                AppAudio(it.id, articleId, it.name, it.soundPath)
            }.take(1)
            val articleObs = viewModel.article.take(1)

            kx_combineLatest(audioObs, articleObs) { appAudio, articleDetail ->
                Pair(appAudio, articleDetail)
            }.bindNext { pair ->
                val (audio, detail) = pair

                val intent = Intent(this, AudioPlayerActivity::class.java)
                intent.putExtra(AudioPlayerActivity.EXTRA_AUDIO_LIST, AudioPlayerActivity.ExtraAudioList(listOf(audio)))
                intent.putExtra(AudioPlayerActivity.EXTRA_START_POSITION, 0)
                // Milliseconds are expected: a saved `lastListenPositionSec` of 42 becomes 42000L,
                // unless a cached player result supplies its own value.
                intent.putExtra(
                    AudioPlayerActivity.EXTRA_START_DURATION,
                    cacheAudioProgressAndPosition?.first
                        ?: (detail.lastListenPositionSec * 1000L)
                )
                startActivityForResult(intent, RequestCode.AUDIO_PLAYER)
            }
        }

        binding.btnArticleDetailEdit.setOnClickListener {
            mutableListOf<String>().also { list ->
                list.add(Manifest.permission.RECORD_AUDIO)

                // Below API 33 the storage pair is added too; from API 33 only RECORD_AUDIO is
                // requested.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    list.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                    list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }.let {
                requestMultiplePermissionsLauncher.launch(it.toTypedArray())
            }
        }

        binding.btnEditArticleInfo.setOnClickListener {
            val intent = Intent(this, EditArticleActivity::class.java)
            // Passes the latest article value, taken by blocking on the stream.
            intent.putExtra(EditArticleActivity.EXTRA_ARTICLE, viewModel.article.blockingFirst())
            startActivityForResult(intent, RequestCode.EDIT_ARTICLE)
        }

        // The download button is always hidden on this screen.
        binding.btnArticleDetailDownload.isVisible = false

        binding.ivArticleDetailLike.setOnClickListener {
            viewModel.toggleFavorite(preference.user.userId, articleId)
        }

        // The id must be assigned before the fetch so the view model loads the right article.
        viewModel.articleId = articleId
        viewModel.initialFetch()

        viewModel.downloadDialog.bindNext { show ->
            if (show)
                downloadDialog.show()
            else
                downloadDialog.dismiss()
        }

        viewModel.downloadProgress.bindNext {
            // Progress values go straight into the horizontal dialog, whose default maximum is
            // 100.
            downloadDialog.progress = it
        }

        // The emitted entity describes the downloaded sound, and the recorder opens on it.
        viewModel.downloadComplete.bindNext {

            val intent = Intent(this, AudioRecorderActivity::class.java)
            intent.putExtra(AudioRecorderActivity.EXTRA_UPLOAD_ENTITY, it)
            startActivityForResult(intent, RequestCode.AUDIO_RECORDER)

        }

        viewModel.progress.bindDialog()
        viewModel.error.bindError()

        // The emitted deep link is shared as plain text through the system chooser.
        viewModel.deeplinkUrl.bindNext {
            ShareCompat.IntentBuilder.from(this)
                .setChooserTitle(getString(R.string.share_article_title))
                .setType("text/plain")
                .setText(it)
                .startChooser()
        }

        // RESULT_OK tells the caller the article is gone before this screen closes.
        viewModel.deleteArticleComplate.bindNext {
            toast(R.string.article_detail_delete_article_complete)
            setResult(Activity.RESULT_OK)
            finish()
        }

        // On every `onCreate`, a stored recorder entity reopens the recorder with it.
        if (preference.hasPreviousRecord) {
            val intent = Intent(this, AudioRecorderActivity::class.java)
            intent.putExtra(AudioRecorderActivity.EXTRA_UPLOAD_ENTITY, preference.audioRecorderEntity.uploadEntity)
            startActivityForResult(intent, RequestCode.AUDIO_RECORDER)
        }
    }

    /**
     * A chapter that already has sound is downloaded first, so recording continues from the
     * existing audio. Otherwise a fresh UploadEntity is built from the chapter, article and user
     * ids.
     */
    private fun proceedAfterPermissionGranted() {
        val chapter = viewModel.chapter.blockingFirst()
        val article = viewModel.article.blockingFirst()

        if (chapter.soundPath.isNotBlank()) {
            viewModel.downloadSound()
        } else {
            val uploadEntity = UploadEntity(
                chapter.id,
                article.id,
                preference.user.userId,
                title = article.name
            )

            val intent = Intent(this, AudioRecorderActivity::class.java)
            intent.putExtra(
                AudioRecorderActivity.EXTRA_UPLOAD_ENTITY,
                uploadEntity
            )
            startActivityForResult(intent, RequestCode.AUDIO_RECORDER)
        }
    }

    override fun onActivityResultOk(requestCode: Int, data: Intent?) {
        super.onActivityResultOk(requestCode, data)

        when (requestCode) {
            // EDIT_ARTICLE is the info editor and AUDIO_RECORDER the recorder. Both may change the
            // article, so it is refetched, and RESULT_OK lets the caller's list refresh too.
            RequestCode.EDIT_ARTICLE,
            RequestCode.AUDIO_RECORDER -> {
                viewModel.fetch()
                setResult(Activity.RESULT_OK)
            }
            RequestCode.AUDIO_PLAYER -> {
                // If `data` is null the cache becomes null, and the next play falls back to the
                // article's saved position. Missing extras default to 0.
                cacheAudioProgressAndPosition =
                    data?.getLongExtra(AudioPlayerActivity.EXTRA_START_DURATION, 0)
                        ?.to(data.getIntExtra(AudioPlayerActivity.EXTRA_START_POSITION, 0))
            }
            else -> {}
        }
    }

    /**
     * Only the share item is handled; it asks the view model for a deep link, which `deeplinkUrl`
     * then shares.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == R.id.action_share) {
            viewModel.fetchDeepLink()
            return true
        }

        return false
    }

    /**
     * Returning true makes the inflated share menu visible.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_share, menu)
        return true
    }
}
