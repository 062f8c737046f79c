/*
 * Base fragment that inflates its layout through data binding. It holds the binding only between
 * onCreateView and onDestroyView, so subclasses can use binding while the view exists.
 */
package com.belmerix.common_library.databinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

abstract class ViewDataBoundFragment<T: ViewDataBinding> : Fragment() {

    @get:LayoutRes
    abstract val layoutRedId: Int

    private var _binding: T? = null

    /**
     * Reading this before onCreateView or after onDestroyView throws NullPointerException.
     */
    val binding: T get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DataBindingUtil.inflate(layoutInflater, layoutRedId, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinding and clearing the reference keep the binding from outliving the destroyed view.
        _binding?.unbind()
        _binding = null
    }
}
