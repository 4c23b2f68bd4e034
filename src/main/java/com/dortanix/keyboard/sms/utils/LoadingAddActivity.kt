/*
 * Shows a looping Lottie loading animation, then after a delay requests one of four ads chosen by
 * the "action" intent extra, passing itself as the ShowContentListener. When showContent is called
 * back, the animation is hidden and the activity finishes with RESULT_OK, returning an error flag
 * and the original action. The delayed request lives on one Handler whose pending work onDestroy
 * clears.
 */
package com.dortanix.keyboard.sms.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import com.airbnb.lottie.LottieDrawable
import com.dortanix.keyboard.sms.R
import com.dortanix.keyboard.sms.utils.rxads.extensions.AdScope
import com.dortanix.keyboard.sms.utils.rxads.extensions.ShowContentListener
import kotlinx.android.synthetic.main.activity_loading_add.*

class LoadingAddActivity : AppCompatActivity(), ShowContentListener {

    private var adStarted = false
    private val handler = Handler()
    private lateinit var animationFadeIn: Animation
    private lateinit var animationFadeOut: Animation

    // These are the values read from the "action" extra; ACTION_LOADING, or any unlisted value,
    // matches no branch in the delayed callback, so no ad call starts.
    companion object {
        const val ACTION_PREVIEW = "preview"
        const val ACTION_WALLPAPER = "wallpaper"
        const val ACTION_APPLY = "apply"
        const val ACTION_APPLY_KEYBOARD = "apply_keyboard"
        const val ACTION_LOADING = "loading"
    }

    // Always reports RESULT_OK, so the caller must read the "error" extra to tell failure from
    // success; the echoed "action" tells it which flow finished.
    private fun hideLoading(withError: Boolean) {
        loading_animation.visibility = View.GONE
        if (loading_animation.isAnimating) {
            // stop the looping animation
            loading_animation.cancelAnimation()
        }
        val intent = Intent()
        intent.putExtra("error", withError)
        intent.putExtra("action", getIntent().getStringExtra("action"))
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_loading_add)
        animationFadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in)
        // Setting 50 ms here overrides whatever duration the fade_in resource declares.
        animationFadeIn.duration = 50
        animationFadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out)
        animationFadeOut.duration = 50

        loading_animation.visibility = View.VISIBLE

        if (!loading_animation.isAnimating) {
            loading_animation.startAnimation(animationFadeIn)
            loading_animation.setAnimation("loading_dino.json")
            // An infinite repeat count loops until hideLoading stops it.
            loading_animation.repeatCount = LottieDrawable.INFINITE
            loading_animation.playAnimation()
        }

        // The ad request starts 1000 ms after creation, while the loading animation plays, unless
        // the screen is destroyed first.
        handler.postDelayed({
            adStarted = true
            when (intent.getStringExtra("action")) {
                ACTION_PREVIEW -> showThemePreviewAd(this, this)
                ACTION_WALLPAPER -> showWallpaperPreviewAd(this, this)
                ACTION_APPLY -> showApplyAd(this, this)
                ACTION_APPLY_KEYBOARD -> showApplyKeyboardAd(this, this)
            }
        }, 1000)

    }

    override fun onDestroy() {
        // A null token removes every pending callback and message, including the delayed ad
        // request.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    // The adScope argument is ignored; every callback closes the screen the same way.
    override fun showContent(adScope: AdScope, withError: Boolean) {
        hideLoading(withError)
    }

    // Not calling super swallows the back key, so this screen closes only through hideLoading.
    override fun onBackPressed() {
    }
}
