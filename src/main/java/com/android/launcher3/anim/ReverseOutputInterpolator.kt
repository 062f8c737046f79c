package com.android.launcher3.anim

import android.view.animation.Interpolator

/**
 * wraps an interpolator, and reverses the output
 */
class ReverseOutputInterpolator(private val base: Interpolator) : Interpolator {
    /**
     * Mirrors the base output: a base value of 0.25 becomes 0.75.
     */
    override fun getInterpolation(input: Float): Float
        = 1 - base.getInterpolation(input)
}
