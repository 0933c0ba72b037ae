package com.jallazo

/**
 * Outcome of the consent form: an error code (UNSET_CODE when none) and its message.
 */
data class ConsentResult(val errorCode: Int, val message: String)
