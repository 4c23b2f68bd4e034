/*
 * Drives one RecyclerView from a mixed list. Each row's type is picked from the item's class, and
 * rows are bound from the same list, so the list must change only together with adapter
 * notifications. Theme cells load their thumbnail with Glide and, on tap, open the ad screen for a
 * result.
 */
package com.dortanix.smsthemes

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dortanix.smsthemes.data.Header
import com.dortanix.smsthemes.data.Theme
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.messenger.sms.theme.cheetah.R

/**
 * Headers, theme and wallpaper cells, and native ads in one grid. A tapped cell goes through the
 * ad screen (action "preview", request 202) with its item.
 */
class ThemeAdapter(private val items: MutableList<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Anything that is not a Header or an ad counts as a theme row, whatever its class.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is Header -> TYPE_HEADER
        is UnifiedNativeAd -> TYPE_AD
        else -> TYPE_THEME
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ItemViewHolder(when (viewType) {
            TYPE_HEADER -> TextView(parent.context)
            TYPE_AD -> inflater.inflate(R.layout.ad_unified, parent, false)
            else -> inflater.inflate(R.layout.cell_theme_item, parent, false)
        })
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A theme row whose item is not a Theme binds nothing and keeps what the recycled view
        // last showed.
        when (val item = items[position]) {
            is Header -> (holder.itemView as TextView).text = item.title
            is UnifiedNativeAd -> {
                val adView = holder.itemView.findViewById<UnifiedNativeAdView>(R.id.ad_view)
                // The headline view is registered before setNativeAd so the ad view counts it as
                // the headline asset.
                adView.headlineView = adView.findViewById(R.id.ad_headline)
                (adView.headlineView as TextView).text = item.headline
                adView.setNativeAd(item)
            }
            is Theme -> {
                Glide.with(holder.itemView).load(Uri.parse(item.thumbnail))
                    .into(holder.itemView.findViewById<ImageView>(R.id.background))
                // The listener is set on every bind, replacing a recycled view's old listener, so
                // a tap sends the current item.
                holder.itemView.setOnClickListener {
                    // The view's context must be an Activity for the result call. Request code 202
                    // lets that activity's onActivityResult tell this return apart.
                    val intent = Intent(it.context, LoadingAddActivity::class.java)
                    intent.putExtra("action", "preview")
                    intent.putExtra("item", item)
                    (it.context as Activity).startActivityForResult(intent, 202)
                }
            }
        }
    }

    override fun getItemCount(): Int = items.size

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_THEME = 1
        const val TYPE_AD = 2
    }
}
