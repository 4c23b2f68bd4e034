/*
 * Shows the main screen: a four-column theme grid, a wallpaper grid that can expand into a full
 * wallpaper panel, apply cards for the SMS theme and the keyboard, and a native ad slot. Theme and
 * wallpaper taps and the apply cards first launch LoadingAddActivity with a request code. When it
 * returns RESULT_OK, onActivityResult maps that code to an AdScope and showContent carries out the
 * action. Because the action runs later, the click listeners store the chosen item in previewTheme
 * or previewWallpaper beforehand, and showContent reads it back. The fragment also writes the host
 * MainActivity's wallpapersVisible flag and follows its hideWallpapers LiveData, so it only works
 * inside MainActivity.
 */
package com.dortanix.keyboard.sms.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dortanix.keyboard.sms.R
import com.dortanix.keyboard.sms.model.ThemeModel
import com.dortanix.keyboard.sms.model.WallpaperModel
import com.dortanix.keyboard.sms.utils.LoadingAddActivity
import com.dortanix.keyboard.sms.utils.applyTheme
import com.dortanix.keyboard.sms.utils.applyWallpaper
import com.dortanix.keyboard.sms.utils.generateThemes
import com.dortanix.keyboard.sms.utils.generateWallpapers
import com.dortanix.keyboard.sms.utils.getAssetJsonData
import com.dortanix.keyboard.sms.utils.isPackageInstalled
import com.dortanix.keyboard.sms.utils.showStore
import com.dortanix.keyboard.sms.utils.wallpaperList
import com.dortanix.keyboard.sms.utils.applyKeyboardTheme
import com.dortanix.keyboard.sms.utils.showKeyboard
import com.dortanix.keyboard.sms.utils.themeApplyedLive
import com.dortanix.keyboard.sms.utils.rxads.extensions.AdScope
import com.dortanix.keyboard.sms.utils.rxads.extensions.ShowContentListener
import com.dortanix.keyboard.sms.utils.rxads.extensions.loadUnifiedAds
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.json.JSONObject

class MainFragment : Fragment(), ShowContentListener {

    /**
     * Set in onViewCreated and handed to showKeyboard by the keyboard card once it is in test
     * mode.
     */
    private var rootView: View? = null
    /**
     * Holds the native ad subscription so onDestroyView can cancel it.
     */
    private var nativeAdsDisposable: Disposable? = null
    /**
     * Theme chosen before the ad screen opens with code 204; read back when that screen returns,
     * to build the preview dialog.
     */
    internal var previewTheme: ThemeModel? = null
    /**
     * Wallpaper chosen before the ad screen opens with code 206 or 208; applied or previewed when
     * that screen returns.
     */
    internal var previewWallpaper: WallpaperModel? = null
    /**
     * Elapsed-realtime milliseconds of the last wallpaper tap that went through the ad screen; 0
     * means none yet.
     */
    internal var lastWallpaperAdPreview: Long = 0

    /**
     * Created on first use and given a click listener that holds this fragment; it serves the
     * theme grid.
     */
    private val themesAdapter: ThemesAdapter by lazy {
        ThemesAdapter(ThemeItemClickListener(this))
    }
    /**
     * This one adapter instance is attached to both the wallpapers grid and the expanded
     * more_wallpapers_list, so both show the same items.
     */
    private val wallpaperAdapter: WallpapersAdapter by lazy {
        WallpapersAdapter(WallpaperItemClickListener(this))
    }

    /**
     * Returns from the expanded wallpaper panel to the main layout. It hides the panel and the
     * install prompt, shows both apply cards again, resets the title, refills the wallpaper
     * adapter and clears the activity's wallpapersVisible flag. Called from a title tap and when
     * the activity's hideWallpapers LiveData emits true.
     */
    private fun hideWallpapers() {
        requireView().findViewById<ConstraintLayout>(R.id.wallpapers_conainer).visibility = View.GONE
        requireView().findViewById<CardView>(R.id.apply_sms_container).visibility = View.VISIBLE
        requireView().findViewById<CardView>(R.id.apply_keyboard_container).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.themes_title).text = resources.getString(R.string.other_themes)
        generateWallpapers(wallpaperAdapter)
        (activity as MainActivity).wallpapersVisible = false
        requireView().findViewById<ConstraintLayout>(R.id.install_container).visibility = View.GONE
    }

    /**
     * Maps each request code started from this fragment to its action: 204 theme preview, 206
     * wallpaper apply, 208 wallpaper preview, 210 SMS theme apply, 212 keyboard apply. Nothing
     * happens unless the result is RESULT_OK, so leaving the ad screen any other way drops the
     * action.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A missing result intent or a missing error extra both read as false.
        var withError = data?.getBooleanExtra("error", false) ?: false
        if(requestCode == 204 && resultCode == Activity.RESULT_OK) {
            showContent(AdScope.PREVIEW, withError)
        }
        if(requestCode == 206 && resultCode == Activity.RESULT_OK) {
            showContent(AdScope.WALLPAPER, withError)
        }
        if(requestCode == 208 && resultCode == Activity.RESULT_OK) {
            showContent(AdScope.WALLPAPER_PREVIEW, withError)
        }

        if(requestCode == 210 && resultCode == Activity.RESULT_OK) {
            showContent(AdScope.APPLY, withError)
        }
        if(requestCode == 212 && resultCode == Activity.RESULT_OK) {
            showContent(AdScope.APPLY_KEYBOARD, withError)
        }
    }

    /**
     * Inflated without attaching; the fragment manager adds the view to the container itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_main, container, false)
    }

    /**
     * Sets up the three grids, starts the ad load, fills the lists and connects the cards and
     * observers. Every later lookup goes through requireView, so these handlers must only run
     * while the view exists.
     */
    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Kept so the keyboard test tap can pass the root view to showKeyboard.
        rootView = view

        // All three grids use four columns.
        view.findViewById<RecyclerView>(R.id.list).layoutManager =
            GridLayoutManager(context, 4)
        view.findViewById<RecyclerView>(R.id.wallpapers).layoutManager =
            GridLayoutManager(context, 4)
        view.findViewById<RecyclerView>(R.id.more_wallpapers_list).layoutManager =
            GridLayoutManager(context, 4)

        view.findViewById<RecyclerView>(R.id.list).adapter = themesAdapter
        view.findViewById<RecyclerView>(R.id.wallpapers).adapter = wallpaperAdapter
        // Same adapter as the wallpapers grid, so the expanded list needs no separate data source.
        view.findViewById<RecyclerView>(R.id.more_wallpapers_list).adapter = wallpaperAdapter

        // A zero change duration turns off the cross-fade that RecyclerView plays when an item is
        // rebound, so updated cells change in place.
        view.findViewById<RecyclerView>(R.id.list).itemAnimator?.changeDuration = 0
        view.findViewById<RecyclerView>(R.id.wallpapers).itemAnimator?.changeDuration = 0
        view.findViewById<RecyclerView>(R.id.more_wallpapers_list).itemAnimator?.changeDuration = 0

        // Asks for 3 unified native ads. Loading and building the views run on the main thread,
        // as the ads SDK asks. Each emitted ad replaces the placeholder content, so the last one
        // to arrive stays shown. The subscription ends with the view.
        nativeAdsDisposable = AdLoader.Builder(requireContext(), requireContext().resources.getString(R.string.banner_ad_unit_id))
            .loadUnifiedAds(AdRequest.Builder().build(), 3)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                requireView().findViewById<RelativeLayout>(R.id.ad_container).visibility = View.VISIBLE
                // Inflated without a parent; it gets its layout params when it is added to the
                // placeholder below.
                val adView = layoutInflater.inflate(R.layout.ad_unified, null) as ConstraintLayout
                populateUnifiedNativeAdView(it, adView.findViewById(R.id.ad_view))
                // Clearing first keeps exactly one ad view in the placeholder.
                requireView().findViewById<FrameLayout>(R.id.fl_adplaceholder).removeAllViews()
                requireView().findViewById<FrameLayout>(R.id.fl_adplaceholder).addView(adView)
                requireView().findViewById<RelativeLayout>(R.id.ad_container).visibility = View.VISIBLE
            }, {
                // A load failure is only logged and nothing new is shown.
                Log.e("ads", it.message)
            })
        // Fills the theme and wallpaper adapters for the initial layout.
        generateThemes(requireContext(), themesAdapter)
        generateWallpapers(wallpaperAdapter)
        // Opens the expanded wallpaper panel. It hides both apply cards, prefixes the title with
        // an arrow because a title tap now goes back, and sets the activity flag that
        // hideWallpapers later clears.
        view.findViewById<TextView>(R.id.more_wallpapers).setOnClickListener {
            requireView().findViewById<ConstraintLayout>(R.id.wallpapers_conainer).visibility = View.VISIBLE
            requireView().findViewById<CardView>(R.id.apply_sms_container).visibility = View.GONE
            requireView().findViewById<CardView>(R.id.apply_keyboard_container).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.themes_title).text = "<- "+resources.getString(R.string.wallpapers_title)
            // The adapter is emptied and then given the full wallpaperList, replacing the list it
            // held.
            wallpaperAdapter.submitList(null)
            wallpaperAdapter.submitList(wallpaperList)
            (activity as MainActivity).wallpapersVisible = true
        }
        view.findViewById<TextView>(com.messenger.sms.theme.cheetah.R.id.themes_title).setOnClickListener {
            hideWallpapers()
        }
        (activity as MainActivity).hideWallpapers.observe(viewLifecycleOwner, Observer {
           // Only true emissions close the panel; false is ignored.
           if(it) {
               hideWallpapers()
           }
        })
        // Applying the SMS theme goes through the ad screen first; its result arrives as code 210.
        requireView().findViewById<CardView>(R.id.apply_sms_container).setOnClickListener {
            val intent = Intent(requireContext(), LoadingAddActivity::class.java)
            intent.putExtra("action", "apply")
            startActivityForResult(intent, 210)
        }
        requireView().findViewById<CardView>(R.id.apply_keyboard_container).setOnClickListener {
            // The card's title doubles as its state: once it reads test_title, tapping opens the
            // keyboard for testing instead of going through the ad screen to apply again.
            if(requireView().findViewById<TextView>(R.id.apply_keyboard_title).text.toString() == resources.getString(R.string.test_title)) {
                rootView?.let { it1 -> showKeyboard(requireContext(), it1) }
            } else {
                val intent = Intent(requireContext(), LoadingAddActivity::class.java)
                intent.putExtra("action", "apply")
                startActivityForResult(intent, 212)
            }
        }
        // When the applied flag turns true, the keyboard card switches to test mode, and the flag
        // is set back to false so the event is handled only once.
        themeApplyedLive.observe(viewLifecycleOwner, Observer {
            if(it) {
                requireView().findViewById<TextView>(R.id.apply_keyboard_title).text = resources.getString(R.string.test_title)
                themeApplyedLive.value = false
            }
        })
    }

    /**
     * Disposing before super stops later ad emissions, whose handler calls requireView, from
     * reaching a fragment that no longer has a view.
     */
    override fun onDestroyView() {
        nativeAdsDisposable?.dispose()
        super.onDestroyView()
    }

    /**
     * Runs the action for an ad scope after the ad screen returns. PREVIEW and WALLPAPER_PREVIEW
     * each open a fresh dialog, WALLPAPER applies the stored wallpaper, and APPLY_KEYBOARD applies
     * the keyboard theme. A null stored item makes its branch do nothing.
     */
    override fun showContent(adScope: AdScope, withError: Boolean) {
        if (adScope == AdScope.PREVIEW) {
            previewTheme?.let { showPreviewDialog(Dialog(requireContext()), it) }
        }
        if (adScope == AdScope.WALLPAPER) {
            previewWallpaper?.let { applyWallpaper(it, requireContext()) }
        }
        if (adScope == AdScope.WALLPAPER_PREVIEW) {
            previewWallpaper?.let { showWallpaperPreview(Dialog(requireContext()), it) }
        }
        // Applies the SMS theme only when the target messaging app is installed; otherwise it
        // swaps the apply cards for an install prompt with a promo image and a store button.
        if (adScope == AdScope.APPLY) {
            if (isPackageInstalled("com.flash.sms.app", requireContext().packageManager)) {
                requireContext().applyTheme()
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.install_container).visibility =
                    View.VISIBLE
                requireView().findViewById<CardView>(R.id.apply_sms_container).visibility =
                    View.GONE
                requireView().findViewById<CardView>(R.id.apply_keyboard_container).visibility =
                    View.GONE
                (activity as MainActivity).wallpapersVisible = true
                // theme.json in the assets names the promo image. If the file can't be read, the
                // image is skipped but the install button is still wired. A JSON object without
                // image_id makes get throw JSONException.
                val data = getAssetJsonData(requireContext(), "theme.json")
                data?.let {
                    val json = JSONObject(it)
                    val imageId = json.get("image_id")
                    // For image_id 7, the object path is sms_themes/promo_7.webp, with the slash
                    // escaped as %2F.
                    val url =
                        "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/sms_themes%2Fpromo_${imageId}.webp?alt=media"
                    // DiskCacheStrategy.ALL keeps both the downloaded data and the decoded result
                    // on disk, so showing the prompt again can skip the network.
                    Glide.with(requireContext()).load(Uri.parse(url)).diskCacheStrategy(
                        DiskCacheStrategy.ALL
                    ).into(requireView().findViewById<ImageView>(R.id.ivDownloadPreview))
                }
                // The listener is set each time this branch runs and replaces the previous one.
                requireView().findViewById<Button>(R.id.btnInstall).setOnClickListener {
                    showStore("com.flash.sms.app", requireContext() as MainActivity)
                }
            }
        }
        if (adScope == AdScope.APPLY_KEYBOARD) {
            applyKeyboardTheme(requireContext())
        }
    }

    /**
     * Binds a unified native ad to its view. Each asset view is registered with the ad view and
     * then filled from the ad. A missing body, store or advertiser becomes INVISIBLE, so the
     * layout keeps its space, while a missing icon becomes GONE. setNativeAd comes last, after all
     * asset views are registered.
     */
    private fun populateUnifiedNativeAdView(nativeAd: UnifiedNativeAd, adView: UnifiedNativeAdView) {
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.storeView = adView.findViewById(R.id.ad_store)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)
        adView.findViewById<TextView>(R.id.adIcon).visibility = View.VISIBLE
        adView.findViewById<View>(R.id.shadow).visibility = View.VISIBLE
        (adView.headlineView as TextView).text = nativeAd.headline
        if (nativeAd.body == null) {
            adView.bodyView.visibility = View.INVISIBLE
        } else {
            adView.bodyView.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }
        if (nativeAd.icon == null) {
            adView.iconView.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(
                nativeAd.icon.drawable
            )
            adView.iconView.visibility = View.VISIBLE
        }
        if (nativeAd.store == null) {
            adView.storeView.visibility = View.INVISIBLE
        } else {
            adView.storeView.visibility = View.VISIBLE
            (adView.storeView as TextView).text = nativeAd.store
        }
        if (nativeAd.advertiser == null) {
            adView.advertiserView.visibility = View.INVISIBLE
        } else {
            (adView.advertiserView as TextView).text = nativeAd.advertiser
            adView.advertiserView.visibility = View.VISIBLE
        }
        adView.setNativeAd(nativeAd)
    }

    /**
     * Builds a theme preview dialog. Its apply button opens the store page for item.packageName,
     * and the image comes from the promo file named by item.background.
     */
    private fun showPreviewDialog(dialog: Dialog, item: ThemeModel) {
        // The no-title feature must be requested before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_preview)
        // A transparent window background lets the layout's own shape show through.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val img = dialog.findViewById<AppCompatImageView>(R.id.preview)
        val close = dialog.findViewById<AppCompatImageButton>(R.id.close_icon)
        val googleIcon = dialog.findViewById<AppCompatImageButton>(R.id.google_icon)
        val title = dialog.findViewById<AppCompatTextView>(R.id.title)
        close.setOnClickListener { dialog.dismiss() }
        googleIcon.visibility = View.VISIBLE
        dialog.findViewById<Button>(R.id.apply).text = resources.getString(R.string.apply_title)
        title.text = resources.getString(R.string.apply_playstore)
        dialog.findViewById<Button>(R.id.apply).setOnClickListener {
            activity?.let {
                showStore(item.packageName, it as MainActivity)
            }
        }
        // For background 12, this loads sms_themes/promo_12.webp.
        val url =
            "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/sms_themes%2Fpromo_${item.background}.webp?alt=media"
        Glide.with(requireContext()).load(Uri.parse(url)).diskCacheStrategy(
            DiskCacheStrategy.ALL
        ).into(img)
        dialog.show()
    }

    /**
     * Reuses the preview layout for a wallpaper. The store icon is hidden, and apply sends the
     * user through the ad screen with code 206, whose OK result applies previewWallpaper. The
     * dialog closes as the ad screen opens, so the wallpaper is applied only on a successful
     * return.
     */
    internal fun showWallpaperPreview(dialog: Dialog, item: WallpaperModel) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_preview)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val img = dialog.findViewById<AppCompatImageView>(R.id.preview)
        val close = dialog.findViewById<AppCompatImageButton>(R.id.close_icon)
        val googleIcon = dialog.findViewById<AppCompatImageButton>(R.id.google_icon)
        val title = dialog.findViewById<AppCompatTextView>(R.id.title)
        close.setOnClickListener { dialog.dismiss() }
        googleIcon.visibility = View.GONE
        dialog.findViewById<Button>(R.id.apply).text =
            resources.getString(R.string.apply_wallpaper)
        title.text = resources.getString(R.string.enjoy)
        dialog.findViewById<Button>(R.id.apply).setOnClickListener {
            activity?.let {
                val intent = Intent(requireContext(), LoadingAddActivity::class.java)
                intent.putExtra("action", "preview")
                startActivityForResult(intent, 206)
                dialog.dismiss()
            }
        }
        // Wallpaper previews come from the root_wallpaper folder with item.image in the file name,
        // for example preview_5.webp.
        val url =
            "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/root_wallpaper%2Fpreview_${item.image}.webp?alt=media"
        Glide.with(requireContext()).load(Uri.parse(url)).diskCacheStrategy(
            DiskCacheStrategy.ALL
        ).into(img)
        dialog.show()
    }


}
