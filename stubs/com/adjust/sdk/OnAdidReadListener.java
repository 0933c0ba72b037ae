// Stand-in for the Adjust SDK (its signature dependency is not served here): it never goes online; the
// revenues and events it is given are kept in memory and written to the log.
package com.adjust.sdk;

public interface OnAdidReadListener {
    void onAdidRead(String adid);
}
