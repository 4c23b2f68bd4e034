package com.dortanix.keyboard.sms

import android.app.Application
import android.content.Context
import com.airbnb.lottie.LottieCompositionFactory
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.android.gms.ads.MobileAds
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.nostra13.universalimageloader.core.assist.QueueProcessingType

class MainApplication : Application() {

    /**
     * Sets up the image loader once for the whole process, using the application context so no
     * activity is retained.
     */
    private fun initImageLoader(context: Context) {
        // This configuration tuning is custom. You can tune every option, you may tune some of
        // them.
        val config =
            ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(Md5FileNameGenerator())
                .diskCacheSize(50 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .writeDebugLogs()
                .build()
        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config)
    }

    /**
     * Runs before any activity, so the ad SDK and image loader are ready when screens start.
     */
    override fun onCreate() {
        super.onCreate()

        // The push handler fetches notification images through Fresco's image pipeline.
        Fresco.initialize(this)

        MobileAds.initialize(this)

        LottieCompositionFactory.setMaxCacheSize(48000)


        initImageLoader(applicationContext)

    }

}
