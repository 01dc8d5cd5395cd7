/*
 * A stateless function object that passes each page view and its offset to Utils.depthTrans.
 */
package com.midafen.cme.ui.activity.feeds

import android.view.View

import com.midafen.cme.utils.Utils

object FeedsActivityDepthTransform: (View, Float) -> Unit {
    override fun invoke(view: View, position: Float) {
        Utils.depthTrans(view,position)
    }
}
