/*
 * Declares an empty class with no fields, methods or constructors.
 */
package com.dortanix.keyboard.sms;

@SuppressWarnings("unused")
public class DataBindingInfo {
}
