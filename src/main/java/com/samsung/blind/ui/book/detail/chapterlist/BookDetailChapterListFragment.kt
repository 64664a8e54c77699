/*
 * Shows a book's chapters in a list fed by the activity-shared BookDetailViewModel, and routes
 * each row's actions: expand, play, record and download. Recording opens AudioRecorderActivity
 * with an UploadEntity, and a returned AUDIO_RECORDER result triggers viewModel.fetch().
 * Downloading first requests runtime permissions, and the pending action waits in
 * onPermissionGranted until the launcher callback reports every permission granted. The binding is
 * valid only between onViewCreated and onDestroyView.
 */
package com.samsung.blind.ui.book.detail.chapterlist

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.github.judrummer.jxadapter.JxAdapter
import com.github.judrummer.jxadapter.JxDiffUtil
import com.github.judrummer.jxadapter.JxItemType
import com.samsung.blind.R
import com.samsung.blind.data.model.entity.Chapter
import com.samsung.blind.data.model.entity.UploadEntity
import com.samsung.blind.databinding.FragmentSimpleListBinding
import com.samsung.blind.ui.RequestCode
import com.samsung.blind.ui.audiorecorder.AudioRecorderActivity
import com.samsung.blind.ui.book.detail.BookDetailViewModel
import com.samsung.blind.viewholder.ChapterItemViewHolder
import com.samsung.common.base.BaseFragment
import com.samsung.common.extension.ArgumentsVar
import com.samsung.common.extension.jxSetup

class BookDetailChapterListFragment : BaseFragment(R.layout.fragment_simple_list) {

    private var _binding: FragmentSimpleListBinding? = null
    /**
     * Throws if read outside the onViewCreated to onDestroyView window, because _binding is null
     * there.
     */
    private val binding get() = _binding!!

    /**
     * Used as the book id in every UploadEntity sent to the recorder.
     */
    var bookId: Long by ArgumentsVar()

    /**
     * Row play taps pass the chapter's id here, and it is forwarded to the view model's
     * startPlayer.
     */
    fun startPlayer(chapterId: Long) {
        viewModel.startPlayer.accept(chapterId)
    }

    // Shared with the hosting activity; resolved through the activity's DI container
    val viewModel: BookDetailViewModel by activityViewModel()

    /**
     * Registers one item type, Chapter, built by ChapterItemViewHolder. The holder gets the
     * volunteer flag, the current user id, and four callbacks in this order: expand, play, record,
     * download.
     */
    val jxAdapter: JxAdapter = JxAdapter {
        itemTypeList.add(
            JxItemType(
                Chapter::class.java,
                { parent ->
                    ChapterItemViewHolder(
                        parent,
                        preference.isVolunteer,
                        preference.user.userId,

                        { viewModel.triggerExpand(it.id) },
                        { startPlayer(it.id) },
                        {
                            // RequestCode.AUDIO_RECORDER is handled in onActivityResultOk
                            startActivityForResult(
                                Intent(
                                    context,
                                    AudioRecorderActivity::class.java
                                ).apply {
                                    // The entity carries the chapter id, bookId, the user id and
                                    // the chapter name as its title.
                                    putExtra(
                                        AudioRecorderActivity.EXTRA_UPLOAD_ENTITY,
                                        UploadEntity(
                                            it.id,
                                            bookId,
                                            preference.user.userId,
                                            title = it.name,
                                        )
                                    )
                                },
                                RequestCode.AUDIO_RECORDER
                            )
                        },
                        {
                            // The grant action is kept in one slot before launching, so a later
                            // tap replaces an earlier pending action. It runs only if the
                            // requestPermissionsLauncher callback sees every permission granted.
                            onPermissionGranted = {
                                viewModel.downloadChapterSound(it)
                            }
                            requestPermissionsLauncher.launch(
                                mutableListOf(
                                    Manifest.permission.RECORD_AUDIO
                                ).apply {
                                    // On TIRAMISU (Android 13) and later only RECORD_AUDIO is
                                    // requested. Earlier versions also ask for external storage
                                    // read and write.
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                                        add(Manifest.permission.READ_EXTERNAL_STORAGE)
                                        add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    }
                                }
                                    .toTypedArray()
                            )
                        },
                    )
                }
            )
        )
    }.apply {
        // Rows count as the same item only when both are Chapters with equal ids. For example, two
        // Chapters with id 5 match even if their names differ, and a non-Chapter item never
        // matches.
        jxDiffUtil = object : JxDiffUtil() {
            override val areItemsTheSame = { oldItem: Any, newItem: Any ->
                val oldId = (oldItem as? Chapter)?.id
                val newId = (newItem as? Chapter)?.id
                oldId != null && newId != null && oldId == newId
            }
        }
    }

    /**
     * Set just before each permission request; while it is null, a grant runs nothing.
     */
    private var onPermissionGranted: (() -> Unit)? = null
    /**
     * Registered during field initialization, since the Activity Result API requires registration
     * before the fragment reaches STARTED.
     */
    private val requestPermissionsLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // A single denial skips the action. For example, RECORD_AUDIO granted but
            // WRITE_EXTERNAL_STORAGE denied shows the toast. An empty result map passes all(), so
            // the action would run.
            if (!it.all { permission -> permission.value }) {
                baseActivity?.toast(R.string.permission_denied)
                return@registerForActivityResult
            }
            onPermissionGranted?.invoke()
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentSimpleListBinding.bind(view)
        // Pull-to-refresh is turned off, so the list changes only through chaptersFlat.
        binding.layoutSimpleList.srlList.isEnabled = false
        binding.layoutSimpleList.rvList.jxSetup(jxAdapter)
        // Each emission replaces the whole item list, and jxDiffUtil matches old and new rows by
        // chapter id.
        viewModel.chaptersFlat.bindNext {
            jxAdapter.items = it
        }
    }

    override fun onActivityResultOk(requestCode: Int, data: Intent?) {
        super.onActivityResultOk(requestCode, data)
        // Only the recorder's request code is handled; any other code falls through with no
        // action.
        when (requestCode) {
            RequestCode.AUDIO_RECORDER -> {
                viewModel.fetch()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding because the fragment can outlive its view, and keeping it would hold
        // the destroyed view hierarchy.
        _binding = null
    }
}
