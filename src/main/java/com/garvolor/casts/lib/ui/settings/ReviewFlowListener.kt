/*
 * Completion listener for the review flow launched by the rate preference; its callback does
 * nothing.
 */
package com.garvolor.casts.lib.ui.settings

import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task

internal object ReviewFlowListener : OnCompleteListener<Void> {

  override fun onComplete(task: Task<Void>) {
  }
}
