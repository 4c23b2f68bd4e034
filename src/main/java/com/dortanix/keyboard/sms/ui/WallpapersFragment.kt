/*
 * Inflates fragment_wallpapers as this fragment's view. onViewCreated only calls the superclass
 * and adds no listeners or state.
 */
package com.dortanix.keyboard.sms.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dortanix.keyboard.sms.R

class WallpapersFragment : Fragment() {

    /**
     * Passing false leaves attaching the view to container to the fragment manager.
     */
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_wallpapers, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

}
