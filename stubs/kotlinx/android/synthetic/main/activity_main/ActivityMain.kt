// Stand-in for the view accessors that the retired Kotlin Android Extensions plugin generated
// for activity_main: each looks its view up by id.
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.dortanix.keyboard.sms.R

/**
 * Each access calls findViewById; the plugin's generated accessors cached found views.
 */
val Activity.loading_animation: LottieAnimationView get() = findViewById(R.id.loading_animation)
val Activity.loading_text: TextView get() = findViewById(R.id.loading_text)
val Activity.main_content: View get() = findViewById(R.id.main_content)
val Activity.btnContinue: Button get() = findViewById(R.id.btnContinue)
