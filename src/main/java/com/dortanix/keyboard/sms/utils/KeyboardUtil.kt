/*
 * Top-level helpers that register this app's package as the current skin with a fixed set of
 * external keyboard apps, which are identified by package name. applyKeyboardTheme is the entry
 * point. It checks that one of those apps is installed and is the default input method, shows a
 * dialog for whichever check fails, and otherwise calls apply. apply writes the package name into
 * the keyboards' content providers through applyTheme, then reports success at once or polls every
 * 500 ms until a matching keyboard becomes the default. Success is published through the shared
 * themeApplyedLive, and the shared themeApplyed flag gates the polling.
 */
package com.dortanix.keyboard.sms.utils

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler
import android.provider.Settings
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.dortanix.keyboard.sms.R
import java.util.ArrayList

/**
 * Set and read only by showKeyboard in the code here, so it follows that function's own toggles
 * and not the real visibility of the soft keyboard.
 */
var keyboardOpened = false
/**
 * While false, applyThemeAfterPopup keeps scheduling checks; a true value seen at the start of a
 * check ends the polling chain.
 */
var themeApplyed = false
/**
 * Receives true on the main thread once a matching keyboard is found to be the default; observers
 * use it as the success signal.
 */
var themeApplyedLive = MutableLiveData<Boolean>()
/**
 * Reset to empty each time the download dialog is built.
 */
var todo = ""

/**
 * Each call flips keyboardOpened and picks a branch from it. The first call, with the flag false,
 * toggles the soft input for the root view's window token; the next call uses the plain toggle.
 */
fun showKeyboard(context: Context, rootView: View) {
    if (keyboardOpened) {
        keyboardOpened = false
        val imm = context.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        imm.toggleSoftInput(
            InputMethodManager.SHOW_IMPLICIT,
            0
        )
    } else {
        keyboardOpened = true
        val imm: InputMethodManager =
            context.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
        imm.toggleSoftInputFromWindow(
            rootView.applicationWindowToken,
            InputMethodManager.SHOW_IMPLICIT, 0
        )
    }
}


/**
 * Returns false for a null context, or when a keyboard provider accepted the skin and the
 * follow-up write to all installed keyboards failed, in which case a store or detail screen is
 * opened. Every other path returns true, including when no listed keyboard is the default.
 */
fun applyTheme(context: Context?): Boolean {
    if (context == null) {
        return false
    }
    if (applyToDefaultGokeyboard(context)) {
        val showLocalActivity = appToAllGokeyboard(context)
        if (!showLocalActivity) {
            jumpToLocal(context)//jump go store
            return showLocalActivity
        }
        return true
    } else {
        return true
    }
}

/**
 * Both checks must pass before apply runs. If none of the four packages is installed, the result
 * is that of the download dialog, which is false. If one is installed but the default input method
 * id starts with none of the four prefixes, an activation dialog is shown and true is returned at
 * once.
 */
fun applyKeyboardTheme(appContext: Context): Boolean {
    if (!isPackageInstalled("com.jb.gokeyboard", appContext.packageManager)
        && !isPackageInstalled("com.jb.emoji.theme.keyboard", appContext.packageManager)
        && !isPackageInstalled("com.jb.emoji.gokeyboard", appContext.packageManager)
        && !isPackageInstalled("com.jb.lab.gokeyboard", appContext.packageManager)) {
        return showGoKeyboardDownloadDialog(appContext)
    }
    if (!Settings.Secure.getString(
            appContext.contentResolver,
            Settings.Secure.DEFAULT_INPUT_METHOD
        ).matches("^com\\.jb\\.emoji\\.gokeyboard.*".toRegex())
        && !Settings.Secure.getString(appContext.contentResolver,
            Settings.Secure.DEFAULT_INPUT_METHOD
        ).matches("^com\\.jb\\.emoji\\.theme\\.keyboard.*".toRegex())
        && !Settings.Secure.getString(appContext.contentResolver,
            Settings.Secure.DEFAULT_INPUT_METHOD
        ).matches("^com\\.jb\\.gokeyboard.*".toRegex())
        && !Settings.Secure.getString(appContext.contentResolver,
            Settings.Secure.DEFAULT_INPUT_METHOD
        ).matches("^com\\.jb\\.lab\\.gokeyboard.*".toRegex())) {
        val dialog = Dialog(appContext)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_go_keyboard)
        val window: Window = dialog.window!!
        window.setBackgroundDrawableResource(R.color.transparent)

        val btnCancel = dialog.findViewById<Button>(R.id.btnCancel)
        val btnDownload = dialog.findViewById<Button>(R.id.btnDownload)
        btnDownload.setText(R.string.activate)
        val tvDescription = dialog.findViewById<TextView>(R.id.tvDescription)
        tvDescription.setText(R.string.activate_go_keyboard_description)
        btnCancel.setOnClickListener {
            dialog.cancel()
        }
        // Opening the picker does not wait for the user's choice, so themeApplyed is cleared and
        // apply starts polling for the new default.
        btnDownload.setOnClickListener {
            val imm = appContext.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            imm.showInputMethodPicker()
            themeApplyed = false
            apply(appContext)
            dialog.cancel()
        }
        dialog.show()
        return true
    }
    return apply(appContext)
}

/**
 * The result of applyTheme is ignored; only the current default input method decides the outcome.
 * When it does not match yet, the true returned by applyThemeAfterPopup is passed on while checks
 * continue in the background.
 */
fun apply(appContext: Context?): Boolean {
    applyTheme(appContext)
    // Throws if appContext is null, even though applyTheme accepts null.
    return if ( isDefaultKeyboard(appContext!!)) {
        Toast.makeText(appContext, R.string.theme_applied_toast , Toast.LENGTH_SHORT).show()
        themeApplyedLive.value = true
        true
    } else {
        applyThemeAfterPopup(appContext)
    }


}

/**
 * Returns false both when the dialog shows and when showing it throws, so callers never get true
 * from this path.
 */
fun showGoKeyboardDownloadDialog(appContext: Context): Boolean {
    todo = ""
    val dialog = Dialog(appContext)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(R.layout.dialog_go_keyboard)
    val window: Window = dialog.window!!
    window.setBackgroundDrawableResource(android.R.color.transparent)

    val btnCancel = dialog.findViewById<Button>(R.id.btnCancel)

    val btnDownload = dialog.findViewById<Button>(R.id.btnDownload)


    btnCancel.setOnClickListener {
        dialog.cancel()

    }

    btnDownload.setOnClickListener {
        dialog.cancel()

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.jb.emoji.gokeyboard"))
        intent.setPackage("com.android.vending")
        // A new task is required because appContext is not guaranteed to be an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            appContext.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }
    return try {
        dialog.show()
        false
    } catch (e: Exception) {
        false
    }
}

// Re-checks every 500 ms until a GO keyboard is the default input method
fun applyThemeAfterPopup(appContext: Context) : Boolean{
    if (!themeApplyed) {
        val handler = Handler()
        handler.postDelayed({
            if (isDefaultKeyboard(appContext)) {
                Toast.makeText(appContext,R.string.theme_applied_toast, Toast.LENGTH_SHORT).show()
                themeApplyedLive.value = true
            }else{
                applyThemeAfterPopup(appContext)
            }
        }, 500)
    }
    return true
}

/**
 * Only the first installed package of these three is opened; when none is installed, nothing
 * happens.
 */
fun jumpToLocal(context: Context) {
    if (isAppExist(context, "com.jb.gokeyboard")) {
        jumpThemeStroe(context, "com.jb.gokeyboard")
    } else if (isAppExist(context, "com.jb.emoji.gokeyboard")) {
        jumpThemeStroe(context, "com.jb.emoji.gokeyboard")
    } else if (isAppExist(context, "com.jb.lab.gokeyboard")) {
        jumpThemeStroe(context, "com.jb.lab.gokeyboard")
    }
}

fun jumpThemeStroe(
    context: Context,
    keyboardpackageName: String
) {
    // The version code of the first package is compared no matter which package is passed in. When
    // that package is absent, getVersionCode returns -1, so the store activity path is taken.
    if (getVersionCode(context, "com.jb.gokeyboard") <= 116) {
        jumpThemeStoreActivity(context, keyboardpackageName)
    } else {
        jumpLocalThemeDetaliActivity(context, keyboardpackageName)
    }
}

/**
 * Returns -1 when the package is not found.
 */
fun getVersionCode(context: Context, packageName: String?): Int {
    var verCode = -1
    try {
        verCode = context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).versionCode
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }

    return verCode
}

/**
 * Opens the named activity inside the given package. If starting it throws for any reason, the
 * package's main activity is tried instead, and a second failure is only printed.
 */
fun jumpThemeStoreActivity(
    context: Context,
    keyboardpackageName: String?
) {
    try {
        val intent = Intent()
        intent.setClassName(keyboardpackageName!!, "com.jb.gokeyboard.gostore.GoStroeFragmentActivity")
        intent.putExtra("theme_install_page", true)
        context.startActivity(intent)
    } catch (e: Exception) {
        try {
            val intent = Intent()
            intent.setClassName(keyboardpackageName!!, "com.jb.gokeyboard.MainActivity")
            context.startActivity(intent)
        } catch (e1: Exception) {
            e1.printStackTrace()
        }

    }

}

@SuppressLint("ResourceType")
fun jumpLocalThemeDetaliActivity(
    context: Context,
    keyboardPackageName: String?
) {
    val intent = Intent()
    intent.setClassName(keyboardPackageName!!, "com.jb.gokeyboard.gostore.LocalAppDetailActivity")
    intent.putExtra("type", 1)
    intent.putExtra("title", context.getString(R.drawable.abc_switch_thumb_material))
    intent.putExtra("from_theme", true)
    intent.putExtra("packageName", context.packageName)
    val pics = ArrayList<String>()
    pics.add("default_pic1")
    pics.add("default_pic2")
    pics.add("default_pic3")
    intent.putStringArrayListExtra("pics", pics)
    intent.putExtra("detail_type", 2)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    try {
        context.startActivity(intent)
    } catch (e: Exception) {
    }

}

/**
 * Among the first two packages, the last installed one sets success, so a later false can replace
 * an earlier true. The last two can only raise success to true. For example, first insert true,
 * second false, third true gives success true. The four unconditional inserts after that run
 * whether or not the apps are installed, and their results are ignored.
 */
fun appToAllGokeyboard(context: Context): Boolean {
    var success = false
    if (isAppExist(context, "com.jb.gokeyboard")) {
        success = insertPackage(
            Uri.parse("content://com.jb.gokeyboard.gokeyboardprovider/curtheme"),
            context
        )
    }
    if (isAppExist(context, "com.jb.emoji.theme.keyboard")) {
        success = insertPackage(
            Uri.parse("content://com.jb.emoji.theme.keyboard.gokeyboardprovider/curtheme"),
            context
        )
    }

    if (isAppExist(context, "com.jb.emoji.gokeyboard")) {
        val applied = insertPackage(
            Uri.parse("content://com.jb.emoji.gokeyboard.gokeyboardprovider/curtheme"),
            context
        )
        if (applied) {
            success = applied
        }
    }
    if (isAppExist(context, "com.jb.lab.gokeyboard")) {
        val applied = insertPackage(
            Uri.parse("content://com.jb.gokeyboard.lab.gokeyboardprovider/curtheme"),
            context
        )
        if (applied) {
            success = applied
        }
    }

    try {
        insertPackage(Uri.parse("content://com.jb.gokeyboard.gokeyboardprovider/curtheme"), context)
    } catch (e: Exception) {
    }

    try {
        insertPackage(Uri.parse("content://com.jb.emoji.theme.keyboard.gokeyboardprovider/curtheme"),
            context)
    } catch (e: Exception) {
    }

    try {
        insertPackage(Uri.parse("content://com.jb.gokeyboard.lab.gokeyboardprovider/curtheme"), context)
    } catch (e: Exception) {
    }

    try {
        insertPackage(Uri.parse("content://com.jb.gokeyboard.lab.gokeyboardprovider/curtheme"), context)
    } catch (e: Exception) {
    }


    return success
}

/**
 * Returns false for a null context or package name, and for any exception from the package lookup,
 * not just a missing package.
 */
fun isAppExist(context: Context?, packageName: String?): Boolean {
    var isExist = false
    if (context != null && packageName != null) {
        try {
            context.packageManager.getPackageInfo(packageName, PackageManager.GET_SHARED_LIBRARY_FILES)
            isExist = true
        } catch (e: Exception) {
            isExist = false
        }
    }

    return isExist
}


// Registers this app's package as the current skin with the given GO Keyboard provider
fun insertPackage(uri: Uri?, context: Context): Boolean {
    val cr = context.contentResolver
    val v = ContentValues()
    val packageName = context.packageName
    v.put("SkinPackName", packageName)
    return try {
        cr.insert(uri!!, v)
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

/**
 * A missing setting is treated as an empty id, which matches nothing and makes the result false.
 * The four writes below run even then, so the skin is offered to every provider regardless of the
 * default keyboard.
 */
fun applyToDefaultGokeyboard(context: Context): Boolean {

    val contentResolver = context.contentResolver
    val inputuri = Settings.Secure.getString(contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD)
    val input = if (inputuri != null) inputuri else ""
    var uri: Uri? = null
    var isGoKeyboard = false
    // The first matching package wins. Each branch also sets isGoKeyboard, which is what makes the
    // result true.
    if (input.contains("com.jb.emoji.theme.keyboard")) {
        uri = Uri.parse("content://com.jb.emoji.theme.keyboard.gokeyboardprovider/curtheme")
        isGoKeyboard = true
    } else if (input.contains("com.jb.gokeyboard")) {
        uri = Uri.parse("content://com.jb.gokeyboard.gokeyboardprovider/curtheme")
        isGoKeyboard = true
    } else if (input.contains("com.jb.lab.gokeyboard")) {
        uri = Uri.parse("content://com.jb.gokeyboard.lab.gokeyboardprovider/curtheme")
        isGoKeyboard = true
    } else if (input.contains("com.jb.emoji.gokeyboard")) {
        uri = Uri.parse("content://com.jb.emoji.gokeyboard.gokeyboardprovider/curtheme")
        isGoKeyboard = true
    }

    try {
        uri = Uri.parse("content://com.jb.gokeyboard.gokeyboardprovider/curtheme")
        insertPackage(uri, context)
    } catch (e: Exception) {
    }

    try {
        uri = Uri.parse("content://com.jb.emoji.theme.keyboard.gokeyboardprovider/curtheme")
        insertPackage(uri, context)
    } catch (e: Exception) {
    }

    try {
        uri = Uri.parse("content://com.jb.gokeyboard.lab.gokeyboardprovider/curtheme")
        insertPackage(uri, context)
    } catch (e: Exception) {
    }

    try {
        uri = Uri.parse("content://com.jb.emoji.gokeyboard.gokeyboardprovider/curtheme")
        insertPackage(uri, context)
    } catch (e: Exception) {
    }

    return if (isGoKeyboard) {
        insertPackage(uri, context)
    } else {
        false
    }
}

/**
 * Uses substring matches on the default input method id, while applyKeyboardTheme uses prefix
 * matches, so an id that contains a listed package name anywhere counts here. A null setting
 * becomes an empty string and gives false.
 */
fun isDefaultKeyboard(context: Context): Boolean {
    var isGoKeyboard = false
    val inputuri = Settings.Secure.getString(context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD)
    val input = if (inputuri != null) inputuri else ""
    var uri: Uri? = null
    if (input.contains("com.jb.emoji.theme.keyboard")) {
        uri = Uri.parse("content://com.jb.emoji.theme.keyboard.gokeyboardprovider/curtheme")
        isGoKeyboard = true
    } else if (input.contains("com.jb.gokeyboard")) {
        uri = Uri.parse("content://com.jb.gokeyboard.gokeyboardprovider/curtheme")
        isGoKeyboard = true
    } else if (input.contains("com.jb.lab.gokeyboard")) {
        uri = Uri.parse("content://com.jb.gokeyboard.lab.gokeyboardprovider/curtheme")
        isGoKeyboard = true
    } else if (input.contains("com.jb.emoji.gokeyboard")) {
        uri = Uri.parse("content://com.jb.emoji.gokeyboard.gokeyboardprovider/curtheme")
        isGoKeyboard = true
    }

    return isGoKeyboard

}
