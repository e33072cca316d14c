/*
 * Backs a ListView with a mutable list of NetworkUI items. submitList replaces the contents and
 * triggers a redraw, getView binds each row through a NetworkItemView, and row clicks are
 * forwarded by position to onItemClickListener.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.inapp.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.drabenex.xmediator.core.R
import com.weldedor.android.xmediator.core.debuggingsuite.inapp.presentation.NetworkUI

internal class NetworksListAdapter : BaseAdapter() {

    private val items = mutableListOf<NetworkUI>()
    var onItemClickListener: ((Int) -> Unit)? = null

    override fun getItem(position: Int) = items[position]
    /**
     * Ids come from the name's hash, so two items with equal names get the same id.
     */
    override fun getItemId(position: Int): Long =
        items[position]
            .name
            .hashCode()
            .toLong()
    override fun getCount(): Int = items.size
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses the recycled row when one is given; any non-null convertView must be a
        // NetworkItemView or the cast throws.
        val view: NetworkItemView = if (convertView == null) {
            LayoutInflater.from(parent.context)
                .inflate(R.layout.com_weldedor_list_item_in_app_network, parent, false) as NetworkItemView
        } else {
            convertView as NetworkItemView
        }
        view.show(getItem(position))
        view.setOnClickListener { onItemClicked(position, it) }
        return view
    }

    internal fun submitList(list: List<NetworkUI>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    private fun onItemClicked(position: Int, v: View) {
        onItemClickListener?.invoke(position)
    }
}
