/*
 * Both defaults are Boolean false, though defaultValue is typed Any, so readers cast it.
 */
package com.dortanix.smsthemes.util

/**
 * The stored flags, each with its preference key and the value it has until first saved.
 */
enum class PrefKey(val key: String, val defaultValue: Any) {
    TERMS("terms_key", false),
    THEME_KEY("theme_key", false)
}
