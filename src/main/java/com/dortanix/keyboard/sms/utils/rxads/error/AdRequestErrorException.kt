/*
 * Wraps an AdRequestError as an Exception carrying the error's message.
 */
package com.dortanix.keyboard.sms.utils.rxads.error

class AdRequestErrorException(adRequestError: AdRequestError) : Exception(adRequestError.message)
