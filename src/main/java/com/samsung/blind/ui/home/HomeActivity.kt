/*
 * Hosts the tabbed home screen. A bottom navigation menu, picked by whether the stored preference
 * marks the user as a volunteer, swaps a new fragment into the container for each tab. The view
 * model keeps the current tab id, and changeFragment compares against it so a tab is only rebuilt
 * when it changes. On first creation the book tab is shown, and a saved previous recording reopens
 * the recorder screen. Each resume asks the view model for fresh data.
 */
package com.samsung.blind.ui.home

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.samsung.blind.R
import com.samsung.blind.data.preference.hasPreviousRecord
import com.samsung.blind.databinding.ActivityHomeBinding
import com.samsung.blind.ui.audiorecorder.AudioRecorderActivity
import com.samsung.common.base.BaseActivity
import com.samsung.common.base.BaseFragment
import com.samsung.common.extension.transaction

import org.kodein.di.instance

import com.samsung.blind.ui.home.book.HomeBookFragment
import com.samsung.blind.ui.home.article.HomeArticleFragment
import com.samsung.blind.ui.home.notification.NotificationFragment
import com.samsung.blind.ui.home.mybook.HomeMyBookFragment
import com.samsung.blind.ui.home.profile.HomeProfileFragment
import com.samsung.blind.ui.home.request.HomeRequestFragment

class HomeActivity : BaseActivity(R.layout.activity_home)
{
    private lateinit var binding: ActivityHomeBinding

    // View model obtained from the DI container through a ViewModelProvider factory
    val viewModel: HomeViewModel by lazy {
        // The factory ignores modelClass and returns the container's HomeViewModel. The provider
        // calls it only when its store holds no instance yet, so the same object survives
        // configuration changes.
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val prop: HomeViewModel by this@HomeActivity.instance()
                return prop as T
            }
        }).get(HomeViewModel::class.java)
    }

    /**
     * Each tab id maps to a builder, so every switch creates a new fragment instance;
     * changeFragment needs its id to be a key here.
     */
    private val fragmentProviderMap = mapOf<Int, () -> BaseFragment>(
        R.id.tab_book to { HomeBookFragment() },
        R.id.tab_article to { HomeArticleFragment() },
        R.id.tab_notice to { NotificationFragment() },
        R.id.tab_book_shelf to { HomeMyBookFragment() },
        R.id.tab_profile to { HomeProfileFragment() },
        R.id.tab_request to { HomeRequestFragment() },
    )

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setContentView(binding.root)
        binding.bnvHome.inflateMenu(
            if (preference.isVolunteer)
                R.menu.item_home_tab_volunteer_backup
            else
                R.menu.item_home_tab_blind
        )

        binding.bnvHome.setOnNavigationItemSelectedListener { item ->
            changeFragment(item.itemId)
            true
        }
        // After recreation the fragment manager restores the shown fragment, so the default tab is
        // set only on a fresh start.
        if (savedInstanceState == null)
            changeFragment(R.id.tab_book)

        val previousRecord = preference.hasPreviousRecord
        if(previousRecord)
        {
            val intent = Intent(this,AudioRecorderActivity::class.java)

            intent.putExtra(AudioRecorderActivity.EXTRA_UPLOAD_ENTITY,preference.audioRecorderEntity.uploadEntity)
            startActivity(intent)
        }
    }

    fun changeFragment(itemId: Int)
    {
        if (viewModel.currentItemID != itemId)
        {
            viewModel.currentItemID = itemId
            // Setting selectedItemId fires the listener above, which calls back into this method.
            // currentItemID already matches by then, so the guard stops the repeat.
            binding.bnvHome.selectedItemId = itemId
            supportFragmentManager.transaction {
                replace(R.id.homeFragmentContainer, fragmentProviderMap[itemId]!!())
            }
        }
    }

    override fun onResume()
    {
        super.onResume()
        // This runs on every return to the foreground, including when the recorder screen closes.
        viewModel.fetchLatestData()
    }
}
