package com.applovin.impl

import app.adapter.ClickListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ralrobex.expert.app.main.HomeFragment2

/**
 * Sets up each tab of the home guide pager: its title from [titles], and a click that goes to
 * ClickListener kind 4 with the tab types [tabs].
 */
class f9_2(
    val kind: Int,
    val titles: List<String>,
    val fragment: HomeFragment2,
    val tabs: List<String>
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // titles needs an entry for every tab position; a shorter list throws
        // IndexOutOfBoundsException.
        tab.text = titles[position]
        // Set again whenever the mediator reconfigures the tab, replacing the earlier listener.
        tab.view.setOnClickListener(ClickListener(fragment, position, tabs))
    }
}
