/*
 * Carries one wallpaper's image string as a Parcelable data value, so it can travel in Bundles and
 * Intents.
 */
package com.dortanix.keyboard.sms.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WallpaperModel(val image: String) : Parcelable
