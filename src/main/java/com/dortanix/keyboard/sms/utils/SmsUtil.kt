/*
 * Helper functions for the app's store screens: they read bundled JSON assets, fill the theme and
 * wallpaper adapters with four random picks, and open other apps or a store listing. Applying a
 * wallpaper runs the longest path: a progress dialog, a network check, a download on a worker
 * thread, then saveImage, a FileProvider URI and setWallpaper, with the dialog closed on the UI
 * thread. The two top-level wallpaper lists hold state across calls; each is filled once and then
 * reused.
 */
package com.dortanix.keyboard.sms.utils

import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.nostra13.universalimageloader.core.ImageLoader

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Uri
import android.widget.Toast

import androidx.core.content.FileProvider

import com.dortanix.keyboard.sms.R
import com.dortanix.keyboard.sms.model.ThemeModel
import com.dortanix.keyboard.sms.model.WallpaperModel
import com.dortanix.keyboard.sms.ui.MainActivity
import com.dortanix.keyboard.sms.ui.ThemesAdapter
import com.dortanix.keyboard.sms.ui.WallpapersAdapter
import com.dortanix.keyboard.sms.utils.lottiedialog.DialogTypes
import com.dortanix.keyboard.sms.utils.lottiedialog.LottieAlertDialog

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.StringReader

import kotlin.random.Random

/**
 * Asks the package manager for the package's info. The lookup throws NameNotFoundException when
 * the package is absent, and that is turned into false.
 */
fun isPackageInstalled(packageName: String, packageManager: PackageManager): Boolean {

    return try {
        packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

/**
 * Reads the asset into one buffer sized by available() and decodes it as UTF-8. Any IOException,
 * such as a missing asset, is logged and yields null, so callers must handle null.
 */
fun getAssetJsonData(context: Context, file: String): String? {
    return try {
        val inputStream = context.assets.open(file)
        val size = inputStream.available()
        val buffer = ByteArray(size)
        inputStream.use { it.read(buffer) }
        String(buffer, Charsets.UTF_8)
    } catch (ex: IOException) {
        ex.printStackTrace()
        null
    }
}

/**
 * Parses the bundled theme list with Gson; the TypeToken keeps the generic List<ThemeModel> type
 * for deserialization. Returns null when the asset cannot be read.
 */
fun getThemes(context: Context): List<ThemeModel>? {
    val data = getAssetJsonData(context, "store_themes.json")
    return if (data != null) {
        val listType = object : TypeToken<List<ThemeModel>>() {}.type
        val gson = Gson()
        gson.fromJson<List<ThemeModel>>(StringReader(data), listType)
    } else {
        null
    }
}

/**
 * Does nothing unless the target package is installed. The intent names an explicit activity in
 * that package and passes the raw text of the theme.json asset under the "packageName" extra, or
 * null if that asset can't be read.
 */
fun Context.applyTheme() {
    val packageManager = this.packageManager
    if (isPackageInstalled("com.flash.sms.app", packageManager)) {
        val intent = Intent()
        intent.setClassName("com.flash.sms.app", "org.smssecure.smssecure.ConversationListActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.putExtra("installed", true)
        intent.putExtra("packageName", getAssetJsonData(this, "theme.json"))
        startActivity(intent)
    }
}

/**
 * Filled once by generateWallpapers and kept for the life of the process; it is public, so other
 * code can read or change it.
 */
var wallpaperList: MutableList<WallpaperModel> = mutableListOf()
/**
 * The four picks shown in the wallpaper adapter. It is only refilled when empty, so every call
 * after the first shows the same four.
 */
private val items: MutableList<WallpaperModel> = mutableListOf()

// Builds the wallpaper names once, one random number per range, then shows four random picks.
fun generateWallpapers(adapter: WallpapersAdapter) {
    // Random.nextInt excludes its upper bound, so nextInt(1, 5) gives 1 to 4; the list ends with
    // 35 entries.
    if (wallpaperList.isEmpty()) {
        wallpaperList.add(WallpaperModel("wallpaper_" + Random.nextInt(1, 5)))
        wallpaperList.add(WallpaperModel("wallpaper_" + Random.nextInt(5, 11)))
        wallpaperList.add(WallpaperModel("wallpaper_" + Random.nextInt(11, 15)))
        wallpaperList.add(WallpaperModel("wallpaper_" + Random.nextInt(16, 20)))
        wallpaperList.add(WallpaperModel("wallpaper_" + Random.nextInt(21, 25)))
        wallpaperList.add(WallpaperModel("wallpaper_" + Random.nextInt(26, 30)))
        wallpaperList.add(WallpaperModel("wallpaper_" + Random.nextInt(31, 35)))
        wallpaperList.add(WallpaperModel("wallpaper_" + Random.nextInt(36, 40)))
        wallpaperList.add(WallpaperModel("wallpaper_" + Random.nextInt(41, 45)))
        wallpaperList.add(WallpaperModel("wallpaper_" + Random.nextInt(46, 50)))
        wallpaperList.add(WallpaperModel("wallpaper_" + Random.nextInt(51, 55)))
        wallpaperList.add(WallpaperModel("wallpaper_" + Random.nextInt(56, 60)))
        wallpaperList.add(WallpaperModel("wallpaper_" + Random.nextInt(61, 65)))
        wallpaperList.add(WallpaperModel("wallpaper_" + Random.nextInt(66, 70)))
        wallpaperList.add(WallpaperModel("wallpaper_" + Random.nextInt(71, 75)))
        wallpaperList.add(WallpaperModel("wallpaper_" + Random.nextInt(76, 80)))
        wallpaperList.add(WallpaperModel("wallpaper_" + Random.nextInt(81, 85)))
        wallpaperList.add(WallpaperModel("wallpaper_" + Random.nextInt(86, 90)))
        wallpaperList.add(WallpaperModel("wallpaper_" + Random.nextInt(91, 95)))
        wallpaperList.add(WallpaperModel("wallpaper_" + Random.nextInt(96, 100)))
        wallpaperList.add(WallpaperModel("wallpaper_" + Random.nextInt(101, 105)))
        wallpaperList.add(WallpaperModel("wallpaper_" + Random.nextInt(106, 110)))
        wallpaperList.add(WallpaperModel("wallpaper_" + Random.nextInt(111, 115)))
        wallpaperList.add(WallpaperModel("wallpaper_" + Random.nextInt(116, 120)))
        wallpaperList.add(WallpaperModel("wallpaper_" + Random.nextInt(121, 125)))
        wallpaperList.add(WallpaperModel("wallpaper_" + Random.nextInt(126, 130)))
        wallpaperList.add(WallpaperModel("wallpaper_" + Random.nextInt(131, 135)))
        wallpaperList.add(WallpaperModel("wallpaper_" + Random.nextInt(136, 140)))
        wallpaperList.add(WallpaperModel("wallpaper_" + Random.nextInt(141, 145)))
        wallpaperList.add(WallpaperModel("wallpaper_" + Random.nextInt(146, 150)))
        wallpaperList.add(WallpaperModel("wallpaper_" + Random.nextInt(151, 155)))
        wallpaperList.add(WallpaperModel("wallpaper_" + Random.nextInt(156, 160)))
        wallpaperList.add(WallpaperModel("wallpaper_" + Random.nextInt(161, 165)))
        wallpaperList.add(WallpaperModel("wallpaper_" + Random.nextInt(166, 170)))
        wallpaperList.add(WallpaperModel("wallpaper_" + Random.nextInt(171, 175)))
    }
    if (items.isEmpty()) {
        // Each pick comes from its own index band. With 35 entries the last call is nextInt(26,
        // 34), which gives an index from 26 to 33.
        items.add(wallpaperList[Random.nextInt(0, 10)])
        items.add(wallpaperList[Random.nextInt(11, 20)])
        items.add(wallpaperList[Random.nextInt(21, 25)])
        items.add(wallpaperList[Random.nextInt(26, wallpaperList.size - 1)])
    }
    // The null submission clears the adapter's current list before the same items are given again;
    // notifyDataSetChanged then requests a full rebind.
    adapter.submitList(null)
    adapter.submitList(items)
    adapter.notifyDataSetChanged()
}

/**
 * Creates the app-private wallpapers folder under filesDir on first use and returns its path.
 */
fun getSaveDir(context: Context): String {
    val file = File(context.filesDir, "wallpapers")
    if (!file.exists()) {
        file.mkdirs()
    }
    return file.path
}

fun saveImage(context: Context, b: Bitmap, name: String, extension: String) {
    // Every call with the same name, e.g. wallpaper.webp from applyWallpaper, overwrites the file
    // written before.
    val file = File("${getSaveDir(context)}/${name}.${extension}")
    try {
        val fOut = FileOutputStream(file)
        // The bitmap is always encoded as WebP at full quality, the type setWallpaper declares,
        // whatever extension is given in the name. use() closes the file on error too.
        fOut.use {
            b.compress(Bitmap.CompressFormat.WEBP, 100, fOut)
            fOut.flush()
        }
        // The authority must match a FileProvider declared by the app, or getUriForFile throws.
        // The receiving app then gets a content URI instead of a file path.
        val uri: Uri = FileProvider.getUriForFile(
            context,
            "com.messenger.sms.theme.cheetah.provider",
            file
        )
        setWallpaper(uri, context)
    } catch (e: IOException) {
        e.printStackTrace()
        // Rethrown, so the caller dismisses its dialog with an error message.
        throw e
    }
}

/**
 * ACTION_ATTACH_DATA with the read-grant flag lets the app the user picks in the chooser read the
 * content URI.
 */
fun setWallpaper(uri: Uri, context: Context) {
    val intent = Intent(Intent.ACTION_ATTACH_DATA)
    intent.addCategory(Intent.CATEGORY_DEFAULT)
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    intent.setDataAndType(uri, "image/webp")
    intent .putExtra("mimeType", "image/webp");
    context.startActivity(Intent.createChooser(intent, "Set as:"))
}

/**
 * Reads the theme asset on every call and shows one random theme from each of four index bands. If
 * the asset is missing, the adapter is left as it was. The list needs at least 27 entries: with
 * 26, the last call becomes nextInt(25, 25), an empty range that throws.
 */
fun generateThemes(context: Context, adapter: ThemesAdapter) {
    getThemes(context)?.apply {
        val items: MutableList<ThemeModel> = mutableListOf()
        items.add(this[Random.nextInt(0, 8)])
        items.add(this[Random.nextInt(9, 16)])
        items.add(this[Random.nextInt(17, 24)])
        items.add(this[Random.nextInt(25, this.size - 1)])
        adapter.submitList(null)
        adapter.submitList(items)
    }
}

/**
 * Tries the store app's market URI first. If no activity can take it, it falls back to the store's
 * web page for the same package id.
 */
fun showStore(packageName: String, activity: AppCompatActivity) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
    try {
        startActivityExternal(intent, activity)
    } catch (ex: ActivityNotFoundException) {
        startActivityExternal(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
            ),
            activity
        )
    }
}

/**
 * Returns true only when an active network exists and reports connected; any exception gives
 * false.
 */
fun isNetworkAvailable(context: Context): Boolean {
    return try {
        val connectivityManager = context.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        activeNetworkInfo != null && activeNetworkInfo.isConnected
    } catch (e: Exception) {
        false
    }
}

/**
 * The download is a blocking load on a new thread, so the UI thread is not held. The context is
 * cast to MainActivity to reach runOnUiThread, so it must be that activity. With no network, or if
 * starting the thread fails, the dialog closes at once and an error toast is shown.
 */
fun applyWallpaper(item: WallpaperModel, context: Context) {
    val builder = LottieAlertDialog.Builder(context, DialogTypes.TYPE_DOWNLOADING)
        .setTitle(context.resources.getString(R.string.loading_wallpaper))
        .setPositiveButtonColor(Color.parseColor("#208c07"))
        .setPositiveTextColor(Color.parseColor("#ffffff"))
    val dialog = builder.build()
    dialog.show()

    try {
        if (isNetworkAvailable(context)) {
            Thread {
                try {
                    val b = ImageLoader.getInstance()
                        .loadImageSync("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/root_wallpaper%2F2k_${item.image}.webp?alt=media")
                    // A null bitmap skips the save, and the dialog still closes without any
                    // message.
                    if (b != null)
                        saveImage(context, b, "wallpaper", "webp")
                    (context as MainActivity).runOnUiThread {
                        if (dialog.isShowing) dialog.dismiss()

                    }
                } catch (ex: Exception) {
                    // Any failure in the download or the save ends here, including the IOException
                    // that saveImage rethrows. The toast is posted to the UI thread because this
                    // code runs on the worker.
                    dialog.dismiss()
                    (context as MainActivity).runOnUiThread {
                        Toast.makeText(
                            context,
                            context.resources.getString(R.string.error_occurred),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    ex.printStackTrace()
                }
            }.start()
        } else {
            if (dialog.isShowing) dialog.dismiss()
            Toast.makeText(
                context,
                context.resources.getString(R.string.error_occurred),
                Toast.LENGTH_SHORT
            ).show()
        }
    } catch (e: Exception) {
        if (dialog.isShowing) dialog.dismiss()
        Toast.makeText(
            context,
            context.resources.getString(R.string.error_occurred),
            Toast.LENGTH_SHORT
        ).show()
    }
}

fun startActivityExternal(intent: Intent, activity: AppCompatActivity) {
    // When no activity resolves the intent, it is wrapped in a chooser instead of being started
    // directly.
    if (intent.resolveActivity(activity.packageManager) != null) activity.startActivity(intent)
    else activity.startActivity(Intent.createChooser(intent, null))
}
