package com.android.launcher3.anim

import android.view.animation.Interpolator

/**
 * Wraps an interpolator, and reverses the input
 */
class ReverseInputInterpolator(private val base: Interpolator) : Interpolator {
    /**
     * Runs the base curve backwards: input 0.25 reads base at 0.75.
     */
    override fun getInterpolation(input: Float): Float
        = base.getInterpolation(1 - input)
}
