/*
 * Keeps the main screen behind a one-time terms agreement stored in private SharedPreferences,
 * then plays a loading animation while a loading ad is requested. onCreate reads the saved flag
 * and either calls initViews at once or waits for btnContinue to save the flag first. initViews
 * hides the terms screen and starts showLoadingAd with this activity as its ShowContentListener,
 * and showContent later swaps the loading views for main_content. A back press first clears
 * wallpapersVisible and posts to hideWallpapers before leaving.
 */
package com.dortanix.keyboard.sms.ui

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.MutableLiveData
import com.dortanix.keyboard.sms.R
import com.dortanix.keyboard.sms.utils.rxads.extensions.AdScope
import com.dortanix.keyboard.sms.utils.rxads.extensions.ShowContentListener
import com.dortanix.keyboard.sms.utils.showLoadingAd
import com.dortanix.smsthemes.FAQActivity
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : AppCompatActivity(), ShowContentListener {
    // Copy of the saved terms_key flag, read once in onCreate; it is not updated when btnContinue
    // saves the flag.
    private var termsAgreed = false
    internal var wallpapersVisible: Boolean = false
    // Gets true when back is pressed while wallpapersVisible is set, so observers can close the
    // wallpaper list.
    internal var hideWallpapers: MutableLiveData<Boolean> = MutableLiveData()
    private var sPrefs: SharedPreferences? = null

    private lateinit var animationFadeIn: Animation
    private lateinit var animationFadeOut: Animation

    @SuppressLint("CheckResult")
    private fun initViews() {
        val terms_screen = findViewById<View>(R.id.terms_screen)
        terms_screen.visibility = View.GONE

        showLoadingAd(this, this)

        animationFadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in)
        animationFadeIn.setDuration(50)
        animationFadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out)
        animationFadeOut.setDuration(50)



        // The guard stops a second initViews call from restarting an animation that is already
        // playing.
        if (!loading_animation.isAnimating) {
            loading_animation.startAnimation(animationFadeIn)
            loading_animation.setAnimation("loading.json")
            loading_animation.setRepeatCount(ValueAnimator.INFINITE)
            loading_animation.playAnimation()
        }
    }

    override fun onBackPressed() {
        if (wallpapersVisible) {
            wallpapersVisible = false
            hideWallpapers.value = true
        } else {
            super.onBackPressed()
        }
    }

    public override fun onCreate(saveInstanceState: Bundle?) {
        super.onCreate(saveInstanceState)
        setContentView(R.layout.activity_main)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        // This file name is the one PreferenceManager's default preferences use, so terms_key is
        // shared with them.
        sPrefs = getSharedPreferences(packageName + "_preferences", Context.MODE_PRIVATE)
        termsAgreed = sPrefs!!.getBoolean("terms_key", false)

        val terms_screen = findViewById<View>(R.id.terms_screen)
        terms_screen.visibility = if (termsAgreed) View.GONE else View.VISIBLE

        if (termsAgreed) {
            initViews()
        } else {
            // Only the unagreed path gets this listener, so the terms screen stays visible until
            // the tap saves the flag and initViews hides it.
            btnContinue.setOnClickListener {
                if (sPrefs != null) {
                    sPrefs!!.edit().putBoolean("terms_key", true).apply()
                    initViews()
                } else throw NullPointerException()
            }
        }

        findViewById<TextView>(R.id.tvTerms).setOnClickListener {
            val intent = Intent(this, FAQActivity::class.java)
            intent.putExtra("screen", "terms")
            startActivity(intent)
        }

        findViewById<TextView>(R.id.tvPrivacy).setOnClickListener {
            val intent = Intent(this, FAQActivity::class.java)
            intent.putExtra("screen", "privacy")
            startActivity(intent)
        }
    }

    // Only the LOADING scope reveals the main content, and it does so whether or not withError is
    // true, so a failed ad still lets the user in.
    override fun showContent(adScope: AdScope, withError: Boolean) {
        if (adScope == AdScope.LOADING) {
            loading_animation.visibility = View.GONE
            loading_text.visibility = View.GONE
            main_content.visibility = View.VISIBLE
        }
    }
}
