/*
 * Plain RecyclerView holder wrapping an item view, with no fields or binding.
 */
package com.quaviza.activity.course.periodical

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class PeriodicalHomeActivityContainerAdapterViewHolder4(itemView: View) : RecyclerView.ViewHolder(itemView)
