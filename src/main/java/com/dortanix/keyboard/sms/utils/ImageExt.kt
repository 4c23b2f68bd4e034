/*
 * Fills an ImageView from a local URI, or else from a storage download URL loaded through Glide.
 */
package com.dortanix.keyboard.sms.utils

import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

fun ImageView.setImageUrlOrUri(imageUrl: String?, imageUri: String?, path: String?) {
    // A non-null URI takes priority; if the URI is null and the URL is null or empty, the view is
    // left unchanged.
    if (imageUri != null) setImageURI(Uri.parse(imageUri))
    else if (!imageUrl.isNullOrEmpty()) Glide.with(context)
        .load(Uri.parse("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/$path$imageUrl.webp?alt=media"))
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(this)
}
