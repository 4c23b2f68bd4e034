package com.dortanix.smsthemes.util.dialog

import com.dortanix.keyboard.sms.utils.lottiedialog.LottieAlertDialog

/**
 * The earlier version's name for the program's animated alert dialog.
 */
typealias LoadingDialog = LottieAlertDialog
