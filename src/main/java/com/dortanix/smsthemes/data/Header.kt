package com.dortanix.smsthemes.data

/**
 * A title row that spans the whole themes grid.
 */
data class Header(val title: String)
