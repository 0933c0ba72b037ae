package app.ralvorio

import com.trustlook.sdk.ralvorio.c_2

/** Holds the scan client RalvoRioConfig builds. */
class RalvoRioClientHolder {
    /**
     * Reading client before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var client: c_2
}
