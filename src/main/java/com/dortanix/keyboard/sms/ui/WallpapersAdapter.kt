/*
 * Shows WallpaperModel items as CellWallpaperItemBinding rows through DataBoundListAdapter and
 * hands a tapped wallpaper to wallpaperApplyListener. No two items ever compare as the same item,
 * so every submitted list replaces the old rows through removals and insertions. Click handling is
 * attached once per view holder when it is created, not on each bind, and the wallpaper is looked
 * up by position when the tap happens.
 */
package com.dortanix.keyboard.sms.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.DiffUtil
import com.dortanix.keyboard.sms.CellWallpaperItemBinding
import com.dortanix.keyboard.sms.R
import com.dortanix.keyboard.sms.model.WallpaperModel
import com.dortanix.keyboard.sms.utils.DataBoundListAdapter
import com.dortanix.keyboard.sms.utils.DataBoundViewHolder

class WallpapersAdapter(
    val wallpaperApplyListener: (WallpaperModel) -> Unit
) : DataBoundListAdapter<WallpaperModel, CellWallpaperItemBinding>(
    diffCallback = diffCallback
) {
    private companion object {
        /**
         * With areItemsTheSame fixed at false, the content check below is never called during
         * diffing.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<WallpaperModel>() {

            override fun areItemsTheSame(oldItem: WallpaperModel, newItem: WallpaperModel): Boolean =
                false

            override fun areContentsTheSame(oldItem: WallpaperModel, newItem: WallpaperModel): Boolean =
                oldItem == newItem

        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): CellWallpaperItemBinding {
        return CellWallpaperItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bind(binding: CellWallpaperItemBinding, item: WallpaperModel) {

        binding.setUiModel(item)

    }

    override fun onBindingViewHolderCreated(holder: DataBoundViewHolder<CellWallpaperItemBinding>) {
        super.onBindingViewHolderCreated(holder)
        holder.binding.container.setOnClickListener {
            try {
                // The holder's position is resolved at click time. A position outside the list,
                // such as -1 while a row is being removed, makes getItem throw, and the catch
                // turns that into an error toast.
                wallpaperApplyListener(getItem(holder.adapterPosition))
            } catch (e: IndexOutOfBoundsException) {
                Toast.makeText(holder.binding.container.context, holder.binding.container.context.resources.getString(R.string.error_occurred),
                    Toast.LENGTH_SHORT).show()
            }
        }
    }

}
