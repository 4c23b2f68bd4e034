package com.dortanix.keyboard.sms

import android.app.Application
import android.content.Context
import b.f.a.a.a.c.c_2
import b.f.a.b.d_2
import b.f.a.b.e_2
import b.f.a.b.m.g_2
import com.google.android.gms.ads.MobileAds
import d.a.a.a.a.a.a_2

class MainApplication : Application() {

    /**
     * Sets up the image loader once for the whole process, using the application context so no
     * activity is retained.
     */
    private fun initImageLoader(context: Context) {
        // This configuration tuning is custom. You can tune every option, you may tune some of
        // them.
        val config =
            e_2.b_2(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(c_2())
                .diskCacheSize(50 * 1024 * 1024)
                .tasksProcessingOrder(g_2.LIFO)
                .writeDebugLogs()
                .build()
        // Initialize ImageLoader with configuration.
        d_2.b().init(config)
    }

    /**
     * Runs before any activity, so the ad SDK and image loader are ready when screens start.
     */
    override fun onCreate() {
        super.onCreate()


        MobileAds.initialize(this)

        a_2.getInstance().a.resize(48000)


        initImageLoader(applicationContext)

    }

}
