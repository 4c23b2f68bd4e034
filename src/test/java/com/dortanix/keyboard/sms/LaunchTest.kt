/*
 * Covers startup: the application class and its image libraries, and the loading phase that hides
 * the main content until the loading ad is done. It also covers the native ad block and native ad
 * loading errors.
 */
package com.dortanix.keyboard.sms

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.airbnb.lottie.LottieAnimationView
import com.dortanix.keyboard.sms.ui.MainActivity
import com.dortanix.keyboard.sms.utils.rxads.error.AdRequestErrorException
import com.dortanix.keyboard.sms.utils.rxads.extensions.AdScope
import com.dortanix.keyboard.sms.utils.rxads.extensions.asSingle
import com.dortanix.keyboard.sms.utils.rxads.extensions.loadUnifiedAds
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.nostra13.universalimageloader.core.ImageLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Test
    fun launchStartsTheApplicationAndShowsTheToolbar() {
        // Robolectric instantiates the manifest's application class, so its onCreate has run
        // before the test.
        assertTrue(RuntimeEnvironment.getApplication() is MainApplication)
        assertTrue(ImageLoader.getInstance().isInited)
        assertTrue(Fresco.hasBeenInitialized())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        assertEquals(View.VISIBLE, toolbar.visibility)
        assertEquals(activity.getString(R.string.app_name), activity.supportActionBar!!.title)
    }

    @Test
    fun loadingShowsTheAnimationThenTheContentOnceTheAdIsClosed() {
        // commit writes synchronously, so the flag is in place before the activity is created.
        preferences().edit().putBoolean("terms_key", true).commit()
        // Only create, not setup, so the first assertions see the state before the looper has run
        // anything.
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        val animation = activity.findViewById<LottieAnimationView>(R.id.loading_animation)
        assertEquals(View.VISIBLE, animation.visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.loading_text).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.main_content).visibility)
        // Running the looper lets the loading ad answer. After that the animation and text go and
        // the content appears.
        idle()
        assertEquals(View.GONE, animation.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.loading_text).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.main_content).visibility)
    }

    @Test
    fun aFailedLoadingAdErrorsAndStillShowsTheContent() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // test() subscribes at once, starting the load. The error path still reveals the content,
        // so a failed ad does not leave the screen blank.
        val observer = InterstitialAd(activity).asSingle(AdRequest.Builder().build(), activity, AdScope.LOADING).test()
        idle()
        observer.assertError(AdRequestErrorException::class.java)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.main_content).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.loading_text).visibility)
    }

    @Test
    fun theNativeAdBlockShowsTheLastLoadedAd() {
        val activity = startMain()
        val placeholder = activity.findViewById<FrameLayout>(R.id.fl_adplaceholder)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ad_container).visibility)
        // The placeholder has one child, whose headline ends in #2: each newly loaded ad replaces
        // the previous view rather than being added beside it.
        assertEquals(1, placeholder.childCount)
        val unit = activity.getString(R.string.banner_ad_unit_id)
        assertEquals("$unit #2", placeholder.findViewById<TextView>(R.id.ad_headline).text.toString())
        // Assets the ad lacks are hidden. Body, store and advertiser keep their space as
        // INVISIBLE, while the icon is GONE.
        assertEquals(View.INVISIBLE, placeholder.findViewById<View>(R.id.ad_body).visibility)
        assertEquals(View.GONE, placeholder.findViewById<View>(R.id.ad_app_icon).visibility)
        assertEquals(View.INVISIBLE, placeholder.findViewById<View>(R.id.ad_store).visibility)
        assertEquals(View.INVISIBLE, placeholder.findViewById<View>(R.id.ad_advertiser).visibility)
    }

    @Test
    fun nativeAdsThatFailToLoadEndTheStreamWithAnError() {
        // An empty ad unit id, with a request for three ads.
        val observer = AdLoader.Builder(RuntimeEnvironment.getApplication(), "")
            .loadUnifiedAds(AdRequest.Builder().build(), 3).test()
        idle()
        // No ad is emitted before the error, so one failure ends the whole stream instead of being
        // skipped.
        observer.assertNoValues()
        observer.assertError(AdRequestErrorException::class.java)
    }
}
