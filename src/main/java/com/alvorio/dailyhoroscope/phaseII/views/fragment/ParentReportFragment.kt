/*
 * Hosts the report tabs in a view pager and keeps the tab choice in companion state shared by all
 * instances. selectTab records a position and applySelectedTab moves the pager, but the move only
 * happens while parentBinding is set, between onCreateView and onDestroyView. On view creation it
 * shows the progress bar, observes report status with a ReportStatusObserver, then starts the
 * report fetch. Menu visibility is copied into a shared flag that gates screen tracking, and
 * resume and pause call into com.moengage.inapp with the host activity.
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.alvorio.dailyhoroscope.databinding.ProgressTabPagerBinding
import com.alvorio.dailyhoroscope.phaseII.viewmodel.ReportViewModel
import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker
import com.alvorio.dailyhoroscope.view.helper.ViewPagerStatusInterface
import com.alvorio.horoscope.hindi.R
import com.moengage.inapp.a
import java.util.Collections
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class ParentReportFragment : BaseHiltReportFragment(), ViewPagerStatusInterface {

    companion object {
        /**
         * Shared by every instance: written by setMenuVisibility, read by selectTab and
         * trackTabScreen.
         */
        private var menuVisible: Boolean = false
        @JvmField
        var screenName : String = "scr_premium_reports_tab"
        @JvmField
        var selectedTab = 0
        @JvmField
        var parentBinding: ProgressTabPagerBinding? = null

        /**
         * Synchronized on the companion, so concurrent callers apply tabs one at a time;
         * applySelectedTab runs whether or not the position changed.
         */
        @Synchronized
        fun selectTab(pos: Int, size: Int, screenName: String, screenText: String) {
            when{
                menuVisible -> selectedTab = pos
                selectedTab != pos -> {
                    selectedTab = pos
                }
            }

            applySelectedTab()
        }

        /**
         * Each case calls the matching child's getInstance while locked on that child's companion.
         * For example, selectedTab 2 shows the third page. With parentBinding null, the choice is
         * only kept in selectedTab.
         */
        fun applySelectedTab() {
            when (selectedTab) {
                0 -> {
                    synchronized(ReportChildFragment) {
                        ReportChildFragment.getInstance()
                    }
                }
                1 -> {
                    synchronized(TransitReportFragment) {
                        TransitReportFragment.getInstance()
                    }
                }

                2 -> {
                    synchronized(ReportsChildFragment) {
                        ReportsChildFragment.getInstance()
                    }
                }
            }

            parentBinding?.viewPager?.currentItem = selectedTab
        }
    }

    /** Opens a report tab from a deep link; the list position and link data go with the tab choice. */
    object HoroscopeListHelper {
        @JvmStatic
        fun openHoroscopeList(tab: Int, position: Int, action: String?, data: String?) {
            // Null action or data become empty strings, so selectTab always gets non-null text.
            selectTab(tab, position, action ?: "", data ?: "")
        }
    }

    private var hostActivity: AppCompatActivity? = null
    @JvmField
    var context: Context? = null
    val reportViewModel: ReportViewModel by viewModels()

    /**
     * Logs only while this tab is visible; context is read inside the coroutine, and nothing is
     * logged if it is null by then.
     */
    fun trackTabScreen() {
        if (menuVisible) {
            lifecycleScope.launch(Dispatchers.IO) {
                context?.let {
                    MoEngageEventTracker.setScreenViewActions(it, screenName, "", "", "Reports Tab Selection")
                    val tracker = FirebaseTracker()
                    // Prefixes the screen name; with the default this logs
                    // scr_reports_tab_scr_premium_reports_tab.
                    tracker.track(it, FirebaseTracker.MCA_VISIT, arrayOf("none", "scr_reports_tab_$screenName"))
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
        if (context is AppCompatActivity) {
            this.hostActivity = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootViews = inflater.inflate(R.layout.fragment_parent_report, null,  false)
        // parentBinding is a companion field, so it points at the latest view created by any
        // instance until onDestroyView nulls it.
        parentBinding = ProgressTabPagerBinding.bind(rootViews)
        return rootViews
    }

    override fun onDestroyView() {
        super.onDestroyView()
        parentBinding = null
    }

    override fun onPause() {
        super.onPause()
        a.a_2.a()
        a.a()
    }

    override fun onResume() {
        super.onResume()
        a.a_2.a()
        a.b(Collections.singleton("ReportParentFragment"))
        val inAppController = a.a_2.a()
        inAppController.c(hostActivity)
        val nudgeController = a.a_2.a()
        a.d(nudgeController, hostActivity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any exception here is swallowed so that observing and fetching below still run.
        try {
            parentBinding?.progressBar?.visibility = View.VISIBLE
        } catch (_: Exception) {
        }

        reportViewModel.reportStatus.observe(viewLifecycleOwner, ReportStatusObserver(this@ParentReportFragment))
        reportViewModel.fetchReports()
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // Stored before trackTabScreen so tracking sees the new value; because the flag is shared,
        // the last fragment to report sets it for all.
        ParentReportFragment.menuVisible = menuVisible
        trackTabScreen()
    }

    override fun setViewPagerStatus(status: Boolean?) {
        // Both !! throw when the view is destroyed or status is null; otherwise the value goes
        // straight to the pager's setPagingEnabled.
        parentBinding!!.viewPager.setPagingEnabled(status!!)
    }
}
