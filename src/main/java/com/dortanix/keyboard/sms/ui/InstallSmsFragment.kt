/*
 * Inflates fragment_install_sms as this fragment's view, then looks up button_second once the view
 * exists and gives it a click listener.
 */
package com.dortanix.keyboard.sms.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import com.dortanix.keyboard.sms.R

class InstallSmsFragment : Fragment() {

    /**
     * attachToRoot is false because the fragment manager adds the returned view to container
     * itself; attaching here would add it twice.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_install_sms, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val btnSecond: Button = view.findViewById(R.id.button_second)

        btnSecond.setOnClickListener { }

    }
}
