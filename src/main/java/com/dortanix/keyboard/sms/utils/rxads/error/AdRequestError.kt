/*
 * Codes 0 to 3 get fixed messages; any other code, say 7, reads as "Error code 7".
 */
package com.dortanix.keyboard.sms.utils.rxads.error

/**
 * The error code an ad load failed with, and a readable message for it.
 */
class AdRequestError(val errorCode: Int) {
    val message: String
        get() = when (errorCode) {
            0 -> "Internal error"
            1 -> "Invalid request"
            2 -> "Network error"
            3 -> "No fill"
            else -> "Error code $errorCode"
        }
}
