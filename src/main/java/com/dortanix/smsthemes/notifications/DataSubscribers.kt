/*
 * Makes Fresco subscribers that turn the completion of an image fetch into a push notification.
 * The bitmap is never passed on: its arrival only triggers showNotification with the push fields,
 * including imageUrl.
 */
package com.dortanix.smsthemes.notifications

import android.content.Context
import android.graphics.Bitmap
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage

object DataSubscribers {
    /**
     * Shows the notification once Fresco has the image; a failed fetch shows nothing.
     */
    fun myBitmapImageCallback(service: NotificationService, url: String, title: String, message: String,
                              imageUrl: String, context: Context, scope: String,
                              packageName: String): BaseBitmapDataSubscriber {
        return object : BaseBitmapDataSubscriber() {
            override fun onNewResultImpl(bitmap: Bitmap?) {
                // This runs even when the bitmap is null, since the value is unused.
                service.showNotification(url, title, message, imageUrl, context, scope, packageName)
            }

            override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
            }
        }
    }
}
