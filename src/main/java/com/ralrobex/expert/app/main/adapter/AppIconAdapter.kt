/*
 * Supplies a RecyclerView adapter whose holders inflate the R.layout.cd item layout. Each holder
 * looks up the iv_app_icon image view once, when it is created, and keeps it in a private field.
 */
package com.ralrobex.expert.app.main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ralrobex.expert.ultra.battlefield6.R

class AppIconAdapter : RecyclerView.Adapter<AppIconAdapter.AppIconViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppIconViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cd, parent, false)
        return AppIconViewHolder(view)
    }

    override fun onBindViewHolder(holder: AppIconViewHolder, position: Int) {
        throw NullPointerException()
    }

    override fun getItemCount(): Int {
        throw NullPointerException()
    }

    inner class AppIconViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = itemView.findViewById<ImageView>(R.id.iv_app_icon)
    }
}
