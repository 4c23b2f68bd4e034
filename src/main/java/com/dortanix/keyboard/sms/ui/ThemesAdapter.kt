/*
 * Shows ThemeModel items as CellThemeItemBinding rows through DataBoundListAdapter and passes a
 * tapped row's theme to themeApplyListener. The diff callback never treats two items as the same,
 * so each list update is diffed as removals plus insertions instead of in-place changes. Each view
 * holder gets one click listener when it is created, and that listener finds its item by position
 * only at tap time.
 */
package com.dortanix.keyboard.sms.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.DiffUtil
import com.dortanix.keyboard.sms.CellThemeItemBinding
import com.dortanix.keyboard.sms.R
import com.dortanix.keyboard.sms.model.ThemeModel
import com.dortanix.keyboard.sms.utils.DataBoundListAdapter
import com.dortanix.keyboard.sms.utils.DataBoundViewHolder

class ThemesAdapter(
    val themeApplyListener: (ThemeModel) -> Unit
) : DataBoundListAdapter<ThemeModel, CellThemeItemBinding>(
    diffCallback = diffCallback
) {
    private companion object {
        /**
         * Because areItemsTheSame always returns false, DiffUtil never reaches areContentsTheSame.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<ThemeModel>() {

            override fun areItemsTheSame(oldItem: ThemeModel, newItem: ThemeModel): Boolean =
                false

            override fun areContentsTheSame(oldItem: ThemeModel, newItem: ThemeModel): Boolean =
                oldItem == newItem

        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): CellThemeItemBinding {
        return CellThemeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bind(binding: CellThemeItemBinding, item: ThemeModel) {

        binding.setUiModel(item)

    }

    override fun onBindingViewHolderCreated(holder: DataBoundViewHolder<CellThemeItemBinding>) {
        super.onBindingViewHolderCreated(holder)
        holder.binding.container.setOnClickListener {
            try {
                // adapterPosition is read on each tap. If it is stale, for example NO_POSITION
                // (-1) after a removal, getItem throws, and the user sees a short error toast
                // instead.
                themeApplyListener(getItem(holder.adapterPosition))
            } catch (e: IndexOutOfBoundsException) {
                Toast.makeText(holder.binding.container.context, holder.binding.container.context.resources.getString(R.string.error_occurred),
                    Toast.LENGTH_SHORT).show()
            }
        }
    }

}
