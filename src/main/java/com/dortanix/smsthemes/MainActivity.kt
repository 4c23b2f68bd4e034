/*
 * Drives one screen that shows a four-column grid of theme and wallpaper entries behind a one-time
 * terms screen, with native ads spliced into the grid and an interstitial tried before the grid
 * appears. Once the terms are accepted, setupViews starts a native-ad load. The first ad goes to
 * insertAds and each later one to insertNextAd. If that load fails, showInterstitialAd runs
 * instead. insertAds and showInterstitialAd wait a second, try an interstitial, and call
 * showMainContent when it closes or fails to load. The items list is shared by the grid's span
 * lookup, the ad-insertion methods and the adapter, so positions in it must stay consistent across
 * all of them. The apply button goes through another activity for a result and then opens the
 * messenger app or an install screen, while preview dialogs send some entries to the Play Store
 * and download others for the system "set as" chooser.
 */
package com.dortanix.smsthemes

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.Dialog
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.view.View
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.common.core.ext.load
import com.common.core.ext.sharedPreferences
import com.crashlytics.android.Crashlytics
import com.dortanix.smsthemes.data.Header
import com.dortanix.smsthemes.data.Theme
import com.dortanix.smsthemes.util.AdmobHelper
import com.dortanix.smsthemes.util.PrefKey
import com.dortanix.smsthemes.util.dialog.LoadingDialog
import com.dortanix.keyboard.sms.utils.lottiedialog.DialogTypes
import com.dortanix.keyboard.sms.utils.rxads.extensions.loadUnifiedAds
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.messenger.sms.theme.cheetah.R

import io.fabric.sdk.android.Fabric
import io.reactivex.android.schedulers.AndroidSchedulers

import org.koin.android.ext.android.inject

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

/**
 * Implements AdmobHelper.AdsListener through insertAds, showInterstitialAd and insertNextAd, which
 * this class also calls itself from the native-ad subscription in setupViews.
 */
class MainActivity : AppCompatActivity(), AdmobHelper.AdsListener {
    /**
     * Grid position of the most recent ad placed by insertNextAd. It starts at 0, is set to 15
     * when the helper holds exactly two ads, and grows by 9 for each ad after that.
     */
    var adInsertIndex = 0
    /**
     * Injected lazily by Koin on first access. It supplies the shared nativeAds list that both
     * insertion methods read, the isLoaded flag checked in setupViews, and the context used to
     * build the ad loader.
     */
    val admobHelper: AdmobHelper by inject()
    /**
     * Backing data for the grid, mixing Header rows with Theme entries of type "theme" or
     * "wallpaper". Native ads are inserted into it at runtime, and each insert shifts every later
     * entry by one. Its order decides both the span sizes in setupViews and where insertAds and
     * insertNextAd put ads.
     */
    var items: MutableList<Any> = mutableListOf(Header("Explore other Themes"),
        Theme("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/banners%2Ftrivia_game_bestApp.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/banners%2Ftrivia_game_bestApp.webp?alt=media", "com.icube.trivia.quiz", "theme"),
        Theme("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_thumbnail%2Fblueflower.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_thumbnail%2Fblueflower.webp?alt=media", "com.messenger.sms.theme.blue.flower", "theme"),
        Theme("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_thumbnail%2Fredlove.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_thumbnail%2Fredlove.webp?alt=media", "com.messenger.sms.theme.redlove", "theme"),
        Theme("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_thumbnail%2Fcookie.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_thumbnail%2Fcookie.webp?alt=media", "com.messenger.sms.theme.cookie", "theme"),
        Theme("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_thumbnail%2Fsamurai.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_thumbnail%2Fsamurai.webp?alt=media", "com.messenger.sms.theme.samurai", "theme"),
        Theme("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_thumbnail%2FDashboard_thumbnail.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_thumbnail%2FDashboard_thumbnail.webp?alt=media", "com.messenger.sms.dark.mode", "theme"),
        Theme("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_thumbnail%2Fgraffiti_new.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_thumbnail%2Fgraffiti_new.webp?alt=media", "com.messenger.sms.theme.free.graffitinew", "theme"),
        Theme("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_thumbnail%2Fcolorflash.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_thumbnail%2Fcolorflash.webp?alt=media", "com.messenger.sms.color.flash", "theme"),
        Header("Wallpapers"),
        Theme("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fpreview_heart_hearts_candy.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fthumbnail_heart_hearts_candy.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Ffull_heart_hearts_candy.webp?alt=media", "wallpaper"),
        Theme("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fpreview_pillar_plate_inscription.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fthumbnail_pillar_plate_inscription.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Ffull_pillar_plate_inscription.webp?alt=media", "wallpaper"),
        Theme("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fpreview_road_marking_trees.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fthumbnail_road_marking_trees.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Ffull_road_marking_trees.webp?alt=media", "wallpaper"),
        Theme("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fpreview_buildings_roofs_winter_snow.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fthumbnail_buildings_roofs_winter_snow.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Ffull_buildings_roofs_winter_snow.webp?alt=media", "wallpaper"),
        Theme("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fpreview_oranges_mug_comfort.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fthumbnail_oranges_mug_comfort.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Ffull_oranges_mug_comfort.webp?alt=media", "wallpaper"),
        Theme("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fpreview_snowflake_snow_ice.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fthumbnail_snowflake_snow_ice.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Ffull_snowflake_snow_ice.webp?alt=media", "wallpaper"),
        Theme("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fpreview_girl_face_flowers.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fthumbnail_girl_face_flowers.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Ffull_girl_face_flowers.webp?alt=media", "wallpaper"),
        Theme("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fpreview_mercedesbenz_mercedes_black.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fthumbnail_mercedesbenz_mercedes_black.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Ffull_mercedesbenz_mercedes_black.webp?alt=media", "wallpaper"),
        Theme("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fpreview_wolf_moon_night.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fthumbnail_wolf_moon_night.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Ffull_wolf_moon_night.webp?alt=media", "wallpaper"),
        Theme("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fpreview_boat_mountains_lake.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fthumbnail_boat_mountains_lake.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Ffull_boat_mountains_lake.webp?alt=media", "wallpaper"),
        Theme("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fpreview_wolves_predators_flock.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fthumbnail_wolves_predators_flock.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Ffull_wolves_predators_flock.webp?alt=media", "wallpaper"),
        Theme("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fpreview_snake_green_reptile.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fthumbnail_snake_green_reptile.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Ffull_snake_green_reptile.webp?alt=media", "wallpaper"),
        Theme("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fpreview_the_song_of_ice_and_fire_game_of_thrones_jon_snow_ghost_direwolf_stark_clan.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fthumbnail_the_song_of_ice_and_fire_game_of_thrones_jon_snow_ghost_direwolf_stark_clan.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Ffull_the_song_of_ice_and_fire_game_of_thrones_jon_snow_ghost_direwolf_stark_clan.webp?alt=media", "wallpaper"),
        Theme("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fpreview_anime_girl_swing_surprise_street.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fthumbnail_anime_girl_swing_surprise_street.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Ffull_anime_girl_swing_surprise_street.webp?alt=media", "wallpaper"),
        Theme("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fpreview_ball_garland_glass.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fthumbnail_ball_garland_glass.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Ffull_ball_garland_glass.webp?alt=media", "wallpaper"),
        Theme("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fpreview_garland_lighting_flowers.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fthumbnail_garland_lighting_flowers.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Ffull_garland_lighting_flowers.webp?alt=media", "wallpaper"),
        Theme("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fpreview_ship_night_sea.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fthumbnail_ship_night_sea.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Ffull_ship_night_sea.webp?alt=media", "wallpaper"),
        Theme("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fpreview_peonies_flowers_bouquet_pink.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fthumbnail_peonies_flowers_bouquet_pink.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Ffull_peonies_flowers_bouquet_pink.webp?alt=media", "wallpaper"),
        Theme("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fpreview_owl_bird_art.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fthumbnail_owl_bird_art.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Ffull_owl_bird_art.webp?alt=media", "wallpaper"),
        Theme("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fpreview_book_heart_bokeh_127320.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fthumbnail_book_heart_bokeh_127320.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Ffull_book_heart_bokeh_127320.webp?alt=media", "wallpaper"),
        Theme("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fpreview_bulb_lighting_rope_130830.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fthumbnail_bulb_lighting_rope_130830.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Ffull_bulb_lighting_rope_130830.webp?alt=media", "wallpaper"),
        Theme("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fpreview_cat_butterfly_tenderness_121285.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fthumbnail_cat_butterfly_tenderness_121285.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Ffull_cat_butterfly_tenderness_121285.webp?alt=media", "wallpaper"),
        Theme("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fpreview_cat_muzzle_profile_black_background_118788.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fthumbnail_cat_muzzle_profile_black_background_118788.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Ffull_cat_muzzle_profile_black_background_118788.webp?alt=media", "wallpaper"),
        Theme("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fpreview_cherries_cherry_berry_122190.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fthumbnail_cherries_cherry_berry_122190.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Ffull_cherries_cherry_berry_122190.webp?alt=media", "wallpaper"),
        Theme("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fpreview_christmas_new_year_christmas_ornaments_cones_113729.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fthumbnail_christmas_new_year_christmas_ornaments_cones_113729.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Ffull_christmas_new_year_christmas_ornaments_cones_113729.webp?alt=media", "wallpaper"),
        Theme("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fpreview_christmas_new_year_wreath_130969.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fthumbnail_christmas_new_year_wreath_130969.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Ffull_christmas_new_year_wreath_130969.webp?alt=media", "wallpaper"),
        Theme("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fpreview_flower_pink_bloom_128983.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fthumbnail_flower_pink_bloom_128983.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Ffull_flower_pink_bloom_128983.webp?alt=media", "wallpaper"),
        Theme("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fpreview_girl_magic_monster_fire_69031.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fthumbnail_girl_magic_monster_fire_69031.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Ffull_girl_magic_monster_fire_69031.webp?alt=media", "wallpaper"),
        Theme("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fpreview_heart_sparkles_glitter_135276.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fthumbnail_heart_sparkles_glitter_135276.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Ffull_heart_sparkles_glitter_135276.webp?alt=media", "wallpaper"),
        Theme("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fpreview_laferrari_ferrari_f70_sports_car_123258.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fthumbnail_laferrari_ferrari_f70_sports_car_123258.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Ffull_laferrari_ferrari_f70_sports_car_123258.webp?alt=media", "wallpaper"),
        Theme("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fpreview_leaf_maple_autumn_129401.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fthumbnail_leaf_maple_autumn_129401.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Ffull_leaf_maple_autumn_129401.webp?alt=media", "wallpaper"),
        Theme("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fpreview_mug_books_mood_128878.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fthumbnail_mug_books_mood_128878.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Ffull_mug_books_mood_128878.webp?alt=media", "wallpaper"),
        Theme("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fpreview_palm_branch_white_135060.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fthumbnail_palm_branch_white_135060.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Ffull_palm_branch_white_135060.webp?alt=media", "wallpaper"),
        Theme("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fpreview_poinsettia_flower_decoration_130717.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fthumbnail_poinsettia_flower_decoration_130717.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Ffull_poinsettia_flower_decoration_130717.webp?alt=media", "wallpaper"),
        Theme("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fpreview_snake_reptile_red_149722.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fthumbnail_snake_reptile_red_149722.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Ffull_snake_reptile_red_149722.webp?alt=media", "wallpaper"),
        Theme("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fpreview_teddy_bear_heart_valentines_day_love_119405.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fthumbnail_teddy_bear_heart_valentines_day_love_119405.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Ffull_teddy_bear_heart_valentines_day_love_119405.webp?alt=media", "wallpaper"),
        Theme("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fpreview_traffic_light_heart_signal_139488.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Fthumbnail_traffic_light_heart_signal_139488.webp?alt=media", "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/theme_wallpapers%2Ffull_traffic_light_heart_signal_139488.webp?alt=media", "wallpaper")
    )
    /**
     * Stays null until the delayed post in showMainContent builds an adapter over items and binds
     * it to the list.
     */
    var themeAdapter: ThemeAdapter? = null
    /**
     * Assigned only in setupViews. showMainContent, onBackPressed and the install-screen branch of
     * onActivityResult all touch it, so they rely on setupViews having run first.
     */
    lateinit var toolbar: Toolbar
    /**
     * Both animations are loaded from resources in setupViews and shortened there to 50 ms.
     */
    lateinit var fadeInAnimation: Animation
    lateinit var fadeOutAnimation: Animation


    /**
     * Swaps the loading state for the grid. It hides and stops the loading animation and the other
     * loading widgets, shows the toolbar, apply button and list, then attaches a new ThemeAdapter
     * 200 ms later. It is reached when the interstitial closes or fails to load, so the grid gets
     * its adapter only after the ad step ends. Each call builds a fresh adapter over the same
     * items list.
     */
    private fun showMainContent() {
        findViewById<LottieAnimationView>(R.id.loading_animation).visibility = View.GONE
        // setupViews set this animation to repeat forever, so it is cancelled here as well as
        // hidden.
        if (findViewById<LottieAnimationView>(R.id.loading_animation).isAnimating) {
            findViewById<LottieAnimationView>(R.id.loading_animation).cancelAnimation()
        }
        toolbar.visibility = View.VISIBLE
        findViewById<AppCompatImageButton>(R.id.loading_view).visibility = View.GONE
        findViewById<AppCompatTextView>(R.id.loading_text).visibility = View.GONE
        findViewById<AppCompatButton>(R.id.apply_button).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.list).visibility = View.VISIBLE
        // The list is made visible before it has an adapter. The adapter is bound 200 ms later
        // through a Handler on the calling thread's Looper.
        Handler().postDelayed({
            themeAdapter = ThemeAdapter(items)
            findViewById<RecyclerView>(R.id.list).adapter = themeAdapter
        }, 200)
    }

    /**
     * Places the ads already in admobHelper.nativeAds into items, then after one second tries an
     * interstitial and shows the grid when it closes or fails. It is called from setupViews,
     * either directly when the helper is already loaded or when the first native ad arrives. The
     * Disposable returned by subscribe is not stored, which is what the CheckResult suppression
     * covers.
     */
    @SuppressLint("CheckResult")
    override fun insertAds() {
        val nativeAds = admobHelper.nativeAds

        // First ad goes to position 5, the next one 10 further, the rest every 9 items
        var index = 5

        // When nativeAds is null no ads are placed, but the delayed interstitial step below still
        // runs, so the grid still appears.
        if (nativeAds != null) {
            for (ad in nativeAds) {
                // An ad is placed only while the list has more entries than the target index.
                // Because index advances only after an insert, once one target falls past the end
                // every later ad in the loop is skipped too.
                if (items.size > index) {
                    items.add(index, ad)
                    // Worked example: the first ad goes in at 5, and since 5 < 10 the next target
                    // is 15, then 24, then 33. Each target is counted in the list after the
                    // earlier inserts, so 9 non-ad entries separate the first two ads and 8
                    // separate each later pair.
                    index += if (index < 10) 10 else 9
                }
            }
        }

        // After a one-second delay, showMainContent runs only from the listener's onAdClosed or
        // from the load's error callback. The loading animation stays on screen until one of them
        // fires.
        Handler().postDelayed({
            val interstitialAd = InterstitialAd(this@MainActivity)
            val adListener = object : AdListener() {
                override fun onAdClosed() {
                    super.onAdClosed()
                    showMainContent()
                }
            }
            interstitialAd.adUnitId = resources.getString(R.string.interstitial_loading_id)
            val adRequest = AdRequest.Builder().build()
            // load is an Rx extension on InterstitialAd. On success the listener is attached
            // before show(), so closing the ad reveals the grid.
            interstitialAd.load(adRequest).subscribe({ ad ->
                ad.adListener = adListener
                ad.show()
            }, {
                // A failed interstitial load goes straight to the grid, so the screen does not
                // stay on the loading animation.
                showMainContent()
            })
        }, 1000)
    }


    /**
     * Runs the same one-second interstitial step that ends insertAds, but without placing any
     * native ads. setupViews calls it when the native-ad stream reports an error, so the path to
     * showMainContent is the same.
     */
    override fun showInterstitialAd() {
        Handler().postDelayed({
            val interstitialAd = InterstitialAd(this@MainActivity)
            val adListener = object : AdListener() {
                override fun onAdClosed() {
                    super.onAdClosed()
                    showMainContent()
                }
            }
            interstitialAd.adUnitId = resources.getString(R.string.interstitial_loading_id)
            val adRequest = AdRequest.Builder().build()
            interstitialAd.load(adRequest).subscribe({ ad ->
                ad.adListener = adListener
                ad.show()
            }, {
                showMainContent()
            })
        }, 1000)
    }

    /**
     * Places the newest native ad (the last one in nativeAds) into items and notifies the bound
     * adapter. setupViews calls it for each ad after the first. Worked example: with 2 ads held
     * the position is 15, with 3 it is 15 + 9 = 24, and with 4 it is 33, which matches the spacing
     * insertAds uses.
     */
    override fun insertNextAd() {
        // The two-ad case starts the sequence at 15, the same slot insertAds gives a second ad,
        // since the first ad sits at 5.
        adInsertIndex = if (admobHelper.nativeAds!!.size == 2) {
            15
        } else {
            adInsertIndex + 9
        }

        // List.add at an index requires adInsertIndex to be at most items.size. Every entry from
        // the ad position onward moves down by one.
        items.add(adInsertIndex, admobHelper.nativeAds!!.get(admobHelper.nativeAds!!.size - 1))

        // Until showMainContent has bound an adapter, the list's adapter is null and this notify
        // is skipped. The adapter built later is constructed from items, which already holds the
        // ad.
        findViewById<RecyclerView>(R.id.list)?.adapter?.notifyItemInserted(adInsertIndex)
    }

    /**
     * Builds the main UI once the terms are accepted: toolbar, loading animation, a four-column
     * grid with full-width headers and ads, the apply button, and the native-ad load that leads to
     * showMainContent. It is called from onCreate or from the continue button, and each call
     * repeats the whole setup.
     */
    fun setupViews() {
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setElevation(1.0f)
        // Both fade animations are trimmed to 50 ms. The fade-in is played on the loading
        // animation view when it starts.
        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in)
        fadeInAnimation.setDuration(50)
        fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_out)
        fadeOutAnimation.setDuration(50)
        // The loading animation plays while ads load and the interstitial is pending.
        // showMainContent hides it.
        findViewById<LottieAnimationView>(R.id.loading_animation).visibility = View.VISIBLE
        if (!findViewById<LottieAnimationView>(R.id.loading_animation).isAnimating) {
            findViewById<LottieAnimationView>(R.id.loading_animation).startAnimation(fadeInAnimation)
            // The string argument names a Lottie JSON file in the app's assets. The infinite
            // repeat count keeps it looping until showMainContent cancels it.
            findViewById<LottieAnimationView>(R.id.loading_animation).setAnimation("loading_screen.json")
            findViewById<LottieAnimationView>(R.id.loading_animation).repeatCount = LottieDrawable.INFINITE
            findViewById<LottieAnimationView>(R.id.loading_animation).playAnimation()
        }
        // Four spans per row. The lookup below decides how many of them each position takes.
        findViewById<RecyclerView>(R.id.list).layoutManager = GridLayoutManager(this, 4)
        (findViewById<RecyclerView>(R.id.list).layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Headers and native ads take all 4 spans and fill a row each, while each Theme takes
            // 1 span, so four share a row. The lookup reads items at the position the grid asks
            // for, so items must match the adapter's data whenever the grid lays out.
            override fun getSpanSize(position: Int): Int {
                if (items.get(position) is Header || items.get(position) is UnifiedNativeAd) {
                    return 4
                } else {
                    return 1
                }
            }
        }
        // Request code 204 is what onActivityResult checks to open the messenger app or the
        // install screen. The "apply" action extra goes to the loading activity.
        findViewById<AppCompatButton>(R.id.apply_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(this@MainActivity, LoadingAddActivity::class.java)
                intent.putExtra("action", "apply")
                startActivityForResult(intent, 204)
            }
        })

        // If the helper already holds loaded ads, they are placed at once. Otherwise a request for
        // 5 native ads starts, and each ad arrives separately through the success callback.
        if (!admobHelper.isLoaded) {
            val context = admobHelper.context
            // The loader uses the helper's context and the unit id stored under banner_ad_unit_id.
            val adLoaderBuilder = AdLoader.Builder(context, context.resources.getString(R.string.banner_ad_unit_id))
            val adRequest = AdRequest.Builder().build()
            adLoaderBuilder.loadUnifiedAds(adRequest, 5)
                // The ads SDK is called on the main thread only.
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ ad ->
                    admobHelper.nativeAds?.add(ad)
                    // Each ad is appended to the shared list first, so a size of 1 means this is
                    // the first ad: insertAds places it at 5 and starts the interstitial step. Any
                    // later size goes through insertNextAd, which places only the newest ad.
                    if (admobHelper.nativeAds?.size == 1) insertAds() else insertNextAd()
                }, {
                    // An error from the native-ad stream goes to showInterstitialAd, which still
                    // ends in showMainContent.
                    showInterstitialAd()
                })
        } else {
            insertAds()
        }
        findViewById<ImageView>(R.id.ivDownloadPreview).setImageDrawable(
            resources.getDrawable(
                R.drawable.main_preview
            )
        )
    }

    /**
     * Handles two request codes. 202 returns a Theme under "item" to preview. 204, from the apply
     * button, leads to the messenger app or the install screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {



            super.onActivityResult(requestCode, resultCode, data)
            // Requires RESULT_OK and a non-null Intent. A missing "item" extra yields null, and
            // the let block then skips the dialog. Each preview gets a new Dialog.
            if (requestCode == 202 && resultCode == RESULT_OK && data != null) {
                data.getParcelableExtra<Theme>("item")?.let { item ->
                    this.showPreviewDialog(Dialog(this), item)
                }
            }

            if (requestCode == 204 && resultCode == RESULT_OK) {

                // getPackageInfo throws NameNotFoundException when the package is not installed,
                // so this try expression is true only when the lookup succeeds.
                val isMessengerInstalled = try {
                    packageManager.getPackageInfo("com.flash.sms.app", 0)
                    true
                } catch (e: PackageManager.NameNotFoundException) {
                    false
                }


                if (isMessengerInstalled) {

                    val isMessengerInstalled = try {
                        packageManager.getPackageInfo("com.flash.sms.app", 0)
                        true
                    } catch (e: PackageManager.NameNotFoundException) {
                        false
                    }


                    if (isMessengerInstalled) {
                        val intent = Intent()

                        // Opens a named activity in the messenger package directly. This app's own
                        // packageName and installed = true are passed as extras for that activity.
                        intent.setClassName("com.flash.sms.app", "org.smssecure.smssecure.ConversationListActivity")
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        intent.addCategory(Intent.CATEGORY_LAUNCHER)
                        intent.putExtra("installed", true)
                        intent.putExtra("packageName", packageName)
                        startActivity(intent)
                        // THEME_KEY is stored as true only after startActivity returns without
                        // throwing. sharedPreferences is the extension property that onCreate
                        // makes non-null.
                        sharedPreferences!!.edit().putBoolean(PrefKey.THEME_KEY.key, true).apply()
                    }

                } else {
                    // The messenger is not installed, so the install screen replaces the toolbar
                    // and apply button. onBackPressed reverses exactly these three visibility
                    // changes.
                    findViewById<View>(R.id.install_screen).apply {
                        visibility = View.VISIBLE
                    }
                    toolbar.apply {
                        visibility = View.GONE
                    }
                    findViewById<AppCompatButton>(R.id.apply_button).apply {
                        visibility = View.GONE
                    }


                    // Each pass through this branch sets a new listener that replaces the previous
                    // one. The button opens the store page for the same package that was just
                    // looked up.
                    findViewById<Button>(R.id.btnInstall).setOnClickListener(object :
                        View.OnClickListener {
                        override fun onClick(view: View) {
                            openPlayStore("com.flash.sms.app")
                        }

                    })
                }
            }
    }

    /**
     * Lifecycle entry point. It sets up crash reporting and preferences, runs setupViews only
     * after the terms are accepted, wires the terms and privacy links, and schedules a daily
     * alarm. The Disposable suppression matches the other Rx call sites.
     */
    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Crashlytics is initialized through Fabric before any of the screen setup below runs.
        Fabric.with(
            this,
            Crashlytics()
        )
        // This extension property may be shared with other code. It is filled with the default
        // SharedPreferences only when still null, so an existing instance is reused.
        if (sharedPreferences == null) {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(
                this
            )
        }
        val termsKey = PrefKey.TERMS

        // The stored TERMS flag falls back to the key's defaultValue, which must be a Boolean for
        // this cast to succeed. When the terms are already accepted, the terms screen is hidden
        // and setupViews runs right away.
        if (sharedPreferences!!.getBoolean(termsKey.key, termsKey.defaultValue as Boolean)) {
            findViewById<View>(R.id.terms_screen).apply {
                visibility = View.GONE
            }
            setupViews()
        }

        // On first acceptance the flag is saved, so later launches skip the terms screen. The same
        // setup as an accepted launch then runs.
        findViewById<Button>(R.id.btnContinue).setOnClickListener{
            sharedPreferences!!.edit().putBoolean(PrefKey.TERMS.key, true).apply()

            findViewById<View>(R.id.terms_screen).apply {
                visibility = View.GONE
            }

            setupViews()
        }

        // The terms and privacy links open the same activity and tell it which page to show
        // through the "screen" extra.
        findViewById<AppCompatTextView>(R.id.tvTerms).setOnClickListener{
            val intent = Intent(this, FAQActivity::class.java)
            intent.putExtra("screen", "terms")
            startActivity(intent)
        }

        findViewById<AppCompatTextView>(R.id.tvPrivacy).setOnClickListener{
            val intent = Intent(this, FAQActivity::class.java)
            intent.putExtra("screen", "privacy")
            startActivity(intent)
        }


        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager

        val alarmIntent = Intent(this, AlarmReceiver::class.java)
        alarmIntent.action = "CHECK_SMS"
        // Request code 0 with flags 0: asking again with an equal intent returns the existing
        // PendingIntent instead of a new one.
        val pendingIntent = PendingIntent.getBroadcast(this, 0, alarmIntent, 0)

        // The first fire is 300000 ms (5 minutes) from now, then once every
        // AlarmManager.INTERVAL_DAY (24 hours). RTC_WAKEUP uses wall-clock time and wakes the
        // device. Setting an alarm with the same PendingIntent replaces the earlier one, so each
        // onCreate pushes the first fire back to 5 minutes from that moment.
        alarmManager.setRepeating(
            AlarmManager.RTC_WAKEUP,
            System.currentTimeMillis() + 300000,
            AlarmManager.INTERVAL_DAY,
            pendingIntent
        )

        title = "Theme setup"

    }

    fun openPlayStore(packageName: String) {
        val intent: Intent =
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=$packageName")
            ).addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
            )
        // The web URL is used only when launchIntent throws ActivityNotFoundException for the
        // market link.
        try {
            launchIntent(intent)
        } catch (e: ActivityNotFoundException) {
            val webUri = Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
            launchIntent(
                Intent(
                    Intent.ACTION_VIEW,
                    webUri
                )
            )
        }
    }

    /**
     * Starts the intent directly when some activity resolves it. Otherwise the intent is wrapped
     * in a system chooser with no title.
     */
    fun launchIntent(intent: Intent) {
        if (intent.resolveActivity(packageManager) != null) {
            this.startActivity(intent)
        } else {
            val chooser = Intent.createChooser(intent, null)
            this.startActivity(chooser)
        }

    }

    /**
     * The install screen behaves as a layer: back closes it and restores the toolbar and apply
     * button instead of leaving the activity.
     */
    public override fun onBackPressed() {
        if (findViewById<View>(R.id.install_screen).visibility == View.VISIBLE) {
            findViewById<View>(R.id.install_screen).apply {
                visibility = View.GONE
            }
            toolbar.apply {
                visibility = View.VISIBLE
            }
            findViewById<AppCompatButton>(R.id.apply_button).apply {
                visibility = View.VISIBLE
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Writes the bitmap into a wallpapers folder under the app's internal files directory and
     * hands a content URI for it to setAsWallpaper. Worked example: name "wallpaper" with
     * extension "webp" gives files/wallpapers/wallpaper.webp, so each download overwrites the
     * previous one.
     */
    fun saveBitmap(context: Context, bitmap: Bitmap, name: String, extension: String) {
        val file = File(context.filesDir, "wallpapers")
        if (!file.exists()) {
            file.mkdirs()
        }

        // The extension only names the file. The bytes are always WEBP, from the compress call
        // below.
        val imageFile = File("${file.path}/${name}.$extension")
        try {
            val stream: OutputStream = FileOutputStream(imageFile)
            // use closes the stream even when compress or flush throws. Quality 100 is the highest
            // setting that compress accepts.
            stream.use {
                bitmap.compress(Bitmap.CompressFormat.WEBP, 100, stream)

                stream.flush()
            }
            // getUriForFile needs this authority and the wallpapers folder to be declared for the
            // FileProvider. The content URI lets the receiving app read the file through the
            // granted permission rather than a file path.
            val photoURI = FileProvider.getUriForFile(
                context,
                "com.messenger.sms.theme.cheetah.provider",
                imageFile
            )
            setAsWallpaper(photoURI, context)
        } catch (e: IOException) {
            e.printStackTrace()
            Toast.makeText(context, resources.getString(R.string.error_occurred), Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Sends ACTION_ATTACH_DATA with the webp MIME type, both as data type and as an extra, so apps
     * that accept attached images can offer themselves. Read permission on the URI is granted to
     * the receiver.
     */
    fun setAsWallpaper(uri: Uri, context: Context) {
        val intent = Intent(Intent.ACTION_ATTACH_DATA).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            setDataAndType(uri, "image/webp")
            putExtra("mimeType", "image/webp")
        }
        // The chooser lets the user pick the receiving app, titled with the literal "Set as:".
        context.startActivity(Intent.createChooser(intent, "Set as:"))
    }

    /**
     * Fetches the entry's url with Glide on a background thread while a loading dialog shows, then
     * saves it through saveBitmap. No connection, or any error in the load, ends in a toast
     * instead.
     */
    private fun downloadWallpaper(item: Theme) {
        val loadingDialog = LoadingDialog(
            this, DialogTypes.TYPE_DOWNLOADING, resources.getString(R.string.loading), null, null, null, null, null, null,
            null, Color.parseColor("#208c07"), Color.parseColor("#ffffff"), null, null, null, null, null
        )
        loadingDialog.show()
        // activeNetworkInfo is null when no network is active. Any exception during the check also
        // counts as offline.
        val isConnected = try {
            val activeNetworkInfo = (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
            activeNetworkInfo != null && activeNetworkInfo.isConnected
        } catch (e: Exception) {
            false
        }
        try {
            if (isConnected) {
                // Glide's submit().get() blocks until the bitmap is ready, so it runs on a plain
                // Thread rather than the main thread.
                Thread {
                    try {
                        val bitmap = Glide.with(this).asBitmap().load(item.url).submit().get()
                        // Dismissing the dialog and saving the file happen back on the UI thread.
                        // The isShowing check keeps dismiss from running on a dialog that is
                        // already closed.
                        runOnUiThread {
                            if (loadingDialog.isShowing) {
                                loadingDialog.dismiss()
                            }
                            saveBitmap(this, bitmap, "wallpaper", "webp")
                        }
                    } catch (e: Exception) {
                        runOnUiThread {
                            if (loadingDialog.isShowing) {
                                loadingDialog.dismiss()
                            }
                            Toast.makeText(this, resources.getString(R.string.error_occurred), Toast.LENGTH_SHORT).show()
                        }
                    }
                }.start()
            } else {
                // Offline: no thread is started; the dialog is dismissed and the internet error is
                // shown.
                if (loadingDialog.isShowing) {
                    loadingDialog.dismiss()
                }
                Toast.makeText(this, resources.getString(R.string.error_internet), Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            // Catches failures from starting the thread itself. Errors inside the thread are
            // handled by its own catch above.
            if (loadingDialog.isShowing) {
                loadingDialog.dismiss()
            }
            Toast.makeText(this, resources.getString(R.string.error_occurred), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Fills the given Dialog with the preview layout and sets the button, title, image and icon
     * according to the entry's type. "theme" gets Play Store wording. "4kwallpaper" gets install
     * wording and a bundled preview image. "wallpaper" hides the google icon. Any type other than
     * theme, sms or 4kwallpaper downloads its image when tapped.
     */
    fun showPreviewDialog(dialog: Dialog, theme: Theme) {
        dialog.apply {
            // requestWindowFeature must come before setContentView, because Android rejects
            // feature requests once content is set. A transparent window background lets the
            // layout's own shape show.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_preview)
            window?.run {
                setBackgroundDrawableResource(android.R.color.transparent)
            }
        }
        val preview = dialog.findViewById<AppCompatImageView>(R.id.preview)
        val close = dialog.findViewById<AppCompatImageButton>(R.id.close_icon)
        val google = dialog.findViewById<AppCompatImageButton>(R.id.google_icon)
        val title = dialog.findViewById<AppCompatTextView>(R.id.title)
        close.setOnClickListener {
            if (dialog.isShowing)
                dialog.dismiss()
        }
        google.setVisibility(View.VISIBLE)
        // The texts set for "theme" here may be overwritten further down only for "4kwallpaper",
        // so the order of these type checks matters.
        if (theme.type == "theme") {
            dialog.findViewById<Button>(R.id.apply_wallpaper).setText(resources.getString(R.string.download_playstore))
            title.setText(resources.getString(R.string.apply_playstore))
        }
        // Entries of type theme, sms or 4kwallpaper pass their url to openPlayStore as the package
        // id. Every other type goes through downloadWallpaper.
        dialog.findViewById<Button>(R.id.apply_wallpaper).setOnClickListener {
            if (theme.type == "theme" || theme.type == "sms" || theme.type == "4kwallpaper") { // applytheme
                openPlayStore(theme.url)
            } else {
                downloadWallpaper(theme)
            }
            // The dialog closes after either action starts. The download keeps its own loading
            // dialog until it finishes.
            if (dialog.isShowing) {
                dialog.dismiss()

            }
        }

        // "4kwallpaper" shows a bundled drawable, and every other type loads its thumbnail URL.
        // DiskCacheStrategy.ALL caches both the source and the resized image, and a white
        // placeholder shows while loading.
        if (theme.type == "4kwallpaper") {
            dialog.findViewById<Button>(R.id.apply_wallpaper)
                .setText(resources.getString(R.string.install));
            google.setVisibility(View.VISIBLE);
            title.setText(resources.getString(R.string.main_wallpaper_app));
            Glide.with(this).load(R.drawable.wallpapers_preview)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.background_white)
                .into(preview);
        } else {
            Glide.with(this).load(Uri.parse(theme.thumbnail))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.background_white)
                .into(preview);
        }
        // This runs after the icon was made visible above, so "wallpaper" entries end with the
        // icon hidden.
        if (theme.type == "wallpaper") {
            google.setVisibility(View.GONE);
        }
        // Shown only after content, listeners and image loading are all set up.
        dialog.show()
    }

}
