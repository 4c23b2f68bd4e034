/*
 * Gives RecyclerView list adapters a data-binding base that diffs items through ListAdapter.
 * Subclasses supply createBinding and bind, and may hook in right after a holder is created.
 */
package com.dortanix.keyboard.sms.utils

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

abstract class DataBoundListAdapter<T, V : ViewDataBinding>(diffCallback: DiffUtil.ItemCallback<T>)
    : ListAdapter<T, DataBoundViewHolder<V>>(diffCallback) {

    abstract fun createBinding(parent: ViewGroup, viewType: Int): V

    override fun onBindViewHolder(holder: DataBoundViewHolder<V>, position: Int) {
        bind(holder.binding, getItem(position))
        // Applies the new values now rather than on the next frame, so the row is measured with
        // the current item.
        holder.binding.executePendingBindings()
    }

    abstract fun bind(binding: V, item: T)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBoundViewHolder<V> {
        val holder = DataBoundViewHolder(createBinding(parent, viewType))
        // Runs once per holder, before any item is bound, so it suits click listeners.
        onBindingViewHolderCreated(holder)
        return holder
    }

    open fun onBindingViewHolderCreated(holder: DataBoundViewHolder<V>) {}
}
