/*
 * Callback interface for package add and remove events; both methods do nothing by default.
 */
package com.ralrobex.expert.lib.utils;

public interface PackageChangeListener {
    default void onPackageAdded(String packageName){}

    default void onPackageRemoved(String packageName){}
}
