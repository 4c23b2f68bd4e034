/*
 * Shows a looping Lottie loading animation, waits one second, then loads and shows an interstitial
 * ad picked by the "action" extra. It returns RESULT_OK to its caller whether or not the ad
 * appears. onCreate starts the animation and posts AdLoadRunnable on the handler. The runnable
 * builds the ad, subscribes to its load and stores the subscription in adDisposable, so onDestroy
 * can cancel it along with the pending post. A loaded ad gets AdClosedListener and is shown. Both
 * closing the ad and a load error reach finishWithResult, which stops the animation and finishes.
 */
package com.dortanix.smsthemes

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import com.airbnb.lottie.LottieDrawable
import com.common.core.ext.load
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.messenger.sms.theme.cheetah.R
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_loading_add.*

class LoadingAddActivity : AppCompatActivity() {
    companion object {
        /**
         * Copies the caller's "action" and "item" extras unchanged into the result, so the caller
         * gets back what it started with. A missing extra is passed on as null.
         */
        fun finishWithResult(loadingAddActivity: LoadingAddActivity) {
            loadingAddActivity.loading_animation.visibility = View.GONE
            if (loadingAddActivity.loading_animation.isAnimating) {
                loadingAddActivity.loading_animation.cancelAnimation()
            }
            val resultIntent = Intent()
            resultIntent.putExtra("action", loadingAddActivity.intent.getStringExtra("action"))
            resultIntent.putExtra("item", loadingAddActivity.intent.getParcelableExtra<Parcelable>("item"))
            loadingAddActivity.setResult(Activity.RESULT_OK, resultIntent)
            loadingAddActivity.finish()
        }
    }

    lateinit var animationFadeIn: Animation

    lateinit var animationFadeOut: Animation

    private val handler = Handler()

    private var adDisposable: Disposable? = null

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loading_add)
        animationFadeIn = AnimationUtils.loadAnimation(this@LoadingAddActivity, R.anim.fade_in)
        // 50 ms replaces the duration set in the anim resource, so the fades are almost instant.
        animationFadeIn.duration = 50
        animationFadeOut = AnimationUtils.loadAnimation(this@LoadingAddActivity, R.anim.fade_out)
        animationFadeOut.duration = 50
        loading_animation.visibility = View.VISIBLE
        if (!loading_animation.isAnimating) {
            loading_animation.startAnimation(animationFadeIn)
            loading_animation.setAnimation("loading_dino.json")
            loading_animation.repeatCount = LottieDrawable.INFINITE
            loading_animation.playAnimation()
        }

        // The runnable keeps a strong reference to this activity until it runs or onDestroy
        // removes it.
        handler.postDelayed(AdLoadRunnable(this), 1000)
    }

    // A screen destroyed before its ad shows drops the pending load and the ad.
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        adDisposable?.dispose()
        super.onDestroy()
    }

    class AdLoadRunnable(private val activity: LoadingAddActivity) : Runnable {

        class AdLoadedConsumer(private val adClosedListener: AdClosedListener) : Consumer<InterstitialAd> {
            override fun accept(ad: InterstitialAd) {
                ad.adListener = adClosedListener
                ad.show()
            }
        }

        class AdLoadErrorConsumer(private val adLoadRunnable: AdLoadRunnable) : Consumer<Throwable> {
            override fun accept(t: Throwable?) {
                finishWithResult(adLoadRunnable.activity)
            }
        }

        class AdClosedListener(private val adLoadRunnable: AdLoadRunnable) : AdListener() {
            override fun onAdClosed() {
                super.onAdClosed()
                finishWithResult(adLoadRunnable.activity)
            }
        }

        /**
         * Runs on the main thread after the one-second delay. A new InterstitialAd is built on
         * each run.
         */
        override fun run() {
            val ad = InterstitialAd(activity)
            val adClosedListener = AdClosedListener(this)

            val action = activity.intent.getStringExtra("action")
            if (action == "preview") {
                ad.adUnitId = activity.resources.getString(R.string.interstitial_preview_id)
            }
            if (action == "apply") {
                ad.adUnitId = activity.resources.getString(R.string.interstitial_apply_id)
            }

            val request = AdRequest.Builder().build()
            // The subscription is stored on the activity, not the runnable, so that onDestroy can
            // dispose it. On success the activity finishes only after the ad is closed, while on
            // failure it finishes at once.
            activity.adDisposable = ad.load(request).subscribe(AdLoadedConsumer(adClosedListener), AdLoadErrorConsumer(this))
        }
    }
}
