/*
 * Wraps any (View, Float) function, such as the depth transform, as a ViewPager.PageTransformer.
 */
package com.midafen.cme.ui.activity.feeds

import android.view.View

import androidx.viewpager.widget.ViewPager

class FeedsActivityPageTransformer(private val function: (View, Float) -> Unit) : ViewPager.PageTransformer{
    override fun transformPage(page: View, position: Float) = function(page,position)
    }
