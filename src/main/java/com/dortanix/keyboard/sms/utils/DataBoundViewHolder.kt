/*
 * Wraps a data binding and hands its root view to RecyclerView.
 */
package com.dortanix.keyboard.sms.utils

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class DataBoundViewHolder<out T : ViewDataBinding>(val binding: T) :
    RecyclerView.ViewHolder(binding.root)
