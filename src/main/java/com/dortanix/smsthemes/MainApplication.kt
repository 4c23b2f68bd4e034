/*
 * Initialises app-wide libraries once per process, before any activity starts: Fresco, the Mobile
 * Ads SDK with the app id from resources, Koin with the Android context and appModules, and
 * Universal Image Loader.
 */
package com.dortanix.smsthemes

import android.app.Application
import com.dortanix.smsthemes.di.appModules
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.android.gms.ads.MobileAds
import com.messenger.sms.theme.cheetah.R
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.nostra13.universalimageloader.core.assist.QueueProcessingType
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class MainApplication: Application() {
    override fun onCreate() {
        super.onCreate()

        Fresco.initialize(this)

        MobileAds.initialize(this, getString(R.string.admob_app_id))

        startKoin {
            androidContext(this@MainApplication)
            modules(appModules)
        }

        // Universal Image Loader setup
        val config = ImageLoaderConfiguration.Builder(applicationContext)
        // Loader threads run two steps below normal priority.
        config.threadPriority(Thread.NORM_PRIORITY - 2)
        config.denyCacheImageMultipleSizesInMemory()
        config.diskCacheFileNameGenerator(Md5FileNameGenerator())
        // 50 * 1024 * 1024 = 52,428,800 bytes, a 50 MB disk cache. Its file names are MD5 hashes
        // of the image URIs.
        config.diskCacheSize(50 * 1024 * 1024)
        // LIFO loads the most recently requested images first.
        config.tasksProcessingOrder(QueueProcessingType.LIFO)
        config.writeDebugLogs()
        ImageLoader.getInstance().init(config.build())
    }
}
