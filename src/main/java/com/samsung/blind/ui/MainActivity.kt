/*
 * Runs the splash screen: it shows a logo fetched from the server, makes sure READ_PHONE_STATE is
 * granted, and then decides which screen comes next. The logo callback and the permission result
 * both push into loadImageRelay. onResume combines that relay with a one-second timer, so the
 * splash leaves only after both the delay and the logo/permission step are done. Leaving calls
 * doneSplash, which fetches the welcome-screen settings and opens the welcome screen, home or
 * login. All subscriptions live in mainDisposables, which onPause empties, so the wait starts over
 * on every resume.
 */
package com.samsung.blind.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.rx.rxObject
import com.jakewharton.rxrelay2.BehaviorRelay
import com.samsung.blind.R
import com.samsung.blind.data.ServerSetting
import com.samsung.blind.databinding.ActivityMainBinding
import com.samsung.blind.ui.home.HomeActivity
import com.samsung.blind.ui.login.LoginActivity
import com.samsung.blind.ui.welcomscreen.WelcomeScreenActivity
import com.samsung.common.base.BaseActivity
import com.samsung.common.extension.applySystemBarsPadding
import com.samsung.common.extension.initScheduler
import com.samsung.common.extension.kx_combineLatest
import com.samsung.common.extension.plusAssign
import com.samsung.common.extension.setImageUrl
import com.samsung.common.logD
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class MainActivity : BaseActivity(R.layout.activity_main) {

    private lateinit var binding: ActivityMainBinding
    val mainDisposables = CompositeDisposable()
    /**
     * As a BehaviorRelay it replays its last value, so the combine built in a later onResume still
     * fires if the logo step has already signalled.
     */
    val loadImageRelay = BehaviorRelay.create<Unit>()
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                loadImageRelay.accept(Unit)
            } else {
                toast(R.string.permission_denied)
                // A refused permission closes the splash without opening any other screen.
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.root.applySystemBarsPadding(true, false)

        // The permission step starts only from this callback, so navigation waits for the logo
        // load to call back.
        binding.ivSplashLogo.setImageUrl(ServerSetting.url("https://backend.app.example/images/app_logo.png")) {
            logD("load logo done")
            try {
                val isGrantedPhoneStatePermission = ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_PHONE_STATE
                ) == PackageManager.PERMISSION_GRANTED

                if (isGrantedPhoneStatePermission) {
                    loadImageRelay.accept(Unit)
                } else {
                    requestPermissionLauncher.launch(Manifest.permission.READ_PHONE_STATE)
                }
            } catch (e: Exception) {
                // A failure while checking or requesting the permission still lets the splash move
                // on.
                loadImageRelay.accept(Unit)
            }
        }
    }

    private fun doneSplash() {
        // The language's apiValue picks the welcome-screen endpoint, and WelcomeScreenResultMapper
        // turns the Fuel Result into either a value or an error.
        mainDisposables += ServerSetting.url("https://functions.app.example/welcome_screen/${preference.language.apiValue}")
            .httpGet()
            .rxObject(WelcomeScreenDeserializable())
            .toObservable()
            .flatMap(WelcomeScreenResultMapper::invoke)
            .initScheduler()
            .subscribe({
                if (it.enableAds) {
                    startActivity(Intent(this, WelcomeScreenActivity::class.java).apply {
                        putExtra(WelcomeScreenActivity.EXTRA_ENTITY, it)
                    })
                } else {
                    // A non-empty stored JWT counts as signed in.
                    if (preference.user.jwt.isNotEmpty()) {
                        startActivity(Intent(this, HomeActivity::class.java))
                    } else {
                        startActivity(Intent(this, LoginActivity::class.java))
                    }
                }
                // finishAffinity drops the splash and the activities below it, so Back cannot
                // return here.
                finishAffinity()
            }, {
                it.printStackTrace()

                // On any request or parsing error the welcome screen is skipped, and only the JWT
                // decides.
                if (preference.user.jwt.isNotEmpty()) {
                    startActivity(Intent(this, HomeActivity::class.java))
                } else {
                    startActivity(Intent(this, LoginActivity::class.java))
                }
                finishAffinity()
            })
    }

    override fun onResume() {
        super.onResume()
        // Leave the splash once the minimum delay has passed and the logo step is done
        mainDisposables += kx_combineLatest(
            Observable.just(Unit).delay(1, TimeUnit.SECONDS),
            loadImageRelay
        ) { _: Unit, _: Unit -> }
            .initScheduler()
            .subscribe {
                logD("doneSplash")
                doneSplash()
            }
    }

    override fun onPause() {
        // clear, unlike dispose, leaves the composite usable for the next onResume; it also
        // cancels a welcome request still in flight.
        mainDisposables.clear()
        super.onPause()
    }
}
