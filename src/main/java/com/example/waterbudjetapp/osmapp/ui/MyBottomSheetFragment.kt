/*
 * Shows a bottom sheet with three layer cards and reports a tap to the host context as an index:
 * base 0, satellite 1, WMS 2.
 */
package com.example.waterbudjetapp.osmapp.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.waterbudjetapp.databinding.FragmentMyBottomSheetBinding
import com.example.waterbudjetapp.osmapp.data.ItemClicked
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class MyBottomSheetFragment : BottomSheetDialogFragment() {
    private lateinit var binding:FragmentMyBottomSheetBinding
    private var itemClicked: ItemClicked?=null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater rather than the passed inflater; binding
        // is set here and read in onViewCreated, which runs afterwards.
        binding=FragmentMyBottomSheetBinding.inflate(layoutInflater, container, false)
        return  binding.root
    }

   override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host context does not implement ItemClicked,
        // so every host activity must implement it.
        itemClicked=context as ItemClicked
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.baseLayerCardView.setOnClickListener {
            itemClicked?.optionClicked(0)
        }
        binding.satelliteLayerCardView.setOnClickListener {
            itemClicked?.optionClicked(1)
        }
        binding.wmsLayerCardView.setOnClickListener {
            itemClicked?.optionClicked(2)
        }
    }

}
