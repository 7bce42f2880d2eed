/*
 * Supplies a pager of three report tabs, each with its own fragment and a title that carries a
 * count given at construction. FragmentStatePagerAdapter calls getCount, then getItem to build
 * each page and getPageTitle for its label. The counts are fixed for the adapter's lifetime, so
 * showing new counts needs a new adapter.
 */
package com.alvorio.dailyhoroscope.phaseII.views.adapter

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.alvorio.dailyhoroscope.phaseII.views.fragment.ReportChildFragment
import com.alvorio.dailyhoroscope.phaseII.views.fragment.ReportsChildFragment
import com.alvorio.dailyhoroscope.phaseII.views.fragment.TransitReportFragment
import com.alvorio.horoscope.hindi.R

class ReportPagerAdapter(
    fragmentManager: FragmentManager,
    val context: Context,
    val premiumCount: Int,
    val transitCount: Int,
    val moneySaverCount: Int,
) : FragmentStatePagerAdapter(fragmentManager) {

    // page count
    override fun getCount(): Int = 3

    // page title
    override fun getPageTitle(position: Int): CharSequence? {
        // Each title resource is a format pattern whose placeholder is filled with the count as
        // text, so a premiumCount of 3 puts "3" into the first tab's title; positions outside 0 to
        // 2 get no title.
        return when (position) {
            0 -> String.format(
                context.resources.getString(R.string.premium_report),
                premiumCount.toString()
            )

            1 -> String.format(
                context.resources.getString(R.string.transit_report),
                transitCount.toString()
            )

            2 -> String.format(
                context.resources.getString(R.string.money_saver),
                moneySaverCount.toString()
            )

            else -> null
        }
    }

    // page fragment
    override fun getItem(position: Int): Fragment {
        // A new fragment is created for each call, one per tab position; getCount keeps the
        // position within 0 to 2.
        return when (position) {
            0 -> ReportChildFragment()
            1 -> TransitReportFragment()
            2 -> ReportsChildFragment()
            else -> throw IndexOutOfBoundsException("No report page at position $position")
        }
    }
}
