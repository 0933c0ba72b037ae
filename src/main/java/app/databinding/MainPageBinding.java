/*
 * Holds final references to a main screen's views: a bottom navigation bar, a ViewPager2, a
 * permission entry view and two plain views. The constructor stores them by position and declares
 * no observable local fields to ViewDataBinding. MainPageBindingImpl supplies them from mapped
 * view slots.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ralrobex.expert.app.cusview.PermissionEntryView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainPageBinding extends ViewDataBinding {
    @NonNull
    public final BottomNavigationView bottomNav;
    @NonNull
    public final PermissionEntryView ivPermission;
    @NonNull
    public final View permissionDivider;
    @NonNull
    public final View tabDivider;
    @NonNull
    public final ViewPager2 viewpager;

    public MainPageBinding(Object _bindingComponent, View _root, BottomNavigationView bottomNav, PermissionEntryView ivPermission, View permissionDivider, View tabDivider, ViewPager2 viewpager) {
        super(_bindingComponent, _root, 0);
        this.bottomNav = bottomNav;
        this.ivPermission = ivPermission;
        this.permissionDivider = permissionDivider;
        this.tabDivider = tabDivider;
        this.viewpager = viewpager;
    }
}
