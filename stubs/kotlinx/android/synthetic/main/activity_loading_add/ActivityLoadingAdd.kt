// Stand-in for the view accessor that the retired Kotlin Android Extensions plugin generated
// for activity_loading_add.
package kotlinx.android.synthetic.main.activity_loading_add

import android.app.Activity
import com.airbnb.lottie.LottieAnimationView
import com.dortanix.keyboard.sms.R

/**
 * Finds the view anew on each call; plugin accessors cached it.
 */
val Activity.loading_animation: LottieAnimationView get() = findViewById(R.id.loading_animation)
