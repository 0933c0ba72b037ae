// Stand-in for the cloud virus-scan SDK's server region (com.trustlook.sdk.data.i, as the project's code
// names it). The client keeps the region it is given and never goes online, so the region is unused.
package com.trustlook.sdk.data;

public enum i_2 {
    INTL
}
