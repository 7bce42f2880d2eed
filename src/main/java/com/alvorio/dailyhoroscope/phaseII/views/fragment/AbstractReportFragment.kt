/*
 * Base for report list screens. It inflates the report list layout and binds both the list and the
 * empty-state views to that same root. When the view is created, it lets the subclass set up its
 * views and then writes a header that ends in a clickable span. Subclasses supply the view model
 * and screen name; observeReports watches sold counts for the view's lifetime, then asks for a
 * payment check with the host activity. Each resume logs a visit for screenName on the IO
 * dispatcher.
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.alvorio.dailyhoroscope.databinding.EmptyStateBinding
import com.alvorio.dailyhoroscope.databinding.FragmentReportListBinding
import com.alvorio.dailyhoroscope.phaseII.viewmodel.ReportChildViewModel
import com.alvorio.dailyhoroscope.phaseII.views.activity.ComboProductDetails
import com.alvorio.dailyhoroscope.phaseII.views.activity.LauncherActivity
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker
import com.alvorio.horoscope.hindi.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

abstract class AbstractReportFragment : BaseHiltFragment(), View.OnClickListener {

    val tracker = FirebaseTracker()
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only between those
     * calls; onViewCreated dereferences it with !!.
     */
    @JvmField
    var reportListBinding: FragmentReportListBinding? = null
    var bannerBinding: EmptyStateBinding? = null
    /**
     * Set in onAttach and read by onClick and onResume; as a lateinit, reading it before attach
     * throws.
     */
    private lateinit var context: Context
    /**
     * Stays null when the attaching context is not an AppCompatActivity, and then observeReports
     * skips the payment check.
     */
    var hostActivity: AppCompatActivity? = null

    abstract val reportViewModel: ReportChildViewModel
    abstract val screenName: String

    companion object {
        const val DEFAULT_CODE = 0
    }

    abstract fun setupViews()

    abstract fun loadReports()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
        if (context is AppCompatActivity) {
            this.hostActivity = context
        }
    }


    /**
     * Online, only the two banner ids act. Offline, every click shows the retry prompt through the
     * launcher activity's title view, whatever view was tapped.
     */
    override fun onClick(v: View?) {
        if (StaticMethods.isNetworkAvailable(context)) {
            when(v?.id) {
                R.id.iv_combo_banner, R.id.btnknowmore, -> {
                    val intent = Intent(context, ComboProductDetails::class.java)
                    intent.putExtra("source", "premium_show_details")
                    intent.putExtra("screen_name", "CMLT")
                    intent.putExtra("sku", "CMLT")
                    startActivity(intent)
                }
            }
        } else {
            StaticMethods.retry(
                context,
                LauncherActivity.getLauncherActivityInstance().getUserTitleView()
            )
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootViews = inflater.inflate(R.layout.fragment_reportlist, null, false)
        reportListBinding = FragmentReportListBinding.bind(rootViews)

        // Both bindings wrap the same root, so the empty-state views must be inside
        // fragment_reportlist.
        val bannerBindingCheck = EmptyStateBinding.bind(rootViews)
        bannerBinding = bannerBindingCheck
        return reportListBinding?.root
    }

    /**
     * Views are released here; afterwards the bindings read null, and the !! uses in onViewCreated
     * would throw.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        reportListBinding = null
        bannerBinding = null
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch(Dispatchers.IO) {
            tracker.track(context,  FirebaseTracker.MCA_VISIT, arrayOf("none", screenName))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()

        val headName = getString(R.string.premium_report_head)
        val headClick = getString(R.string.premium_report_headclick)
        val spannableString: Spannable=  SpannableString(headClick)
        val clickableSpan = YourOrdersSpan(this@AbstractReportFragment)
        // One span covers the whole clickable text, from 0 to its length; EXCLUSIVE_EXCLUSIVE
        // keeps text inserted at either edge outside it.
        spannableString.setSpan(clickableSpan,0,headClick.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val setText = TextUtils.concat(headName,spannableString)

        reportListBinding!!.premiumdes.text = setText
        // Without LinkMovementMethod the span is drawn but its clicks are never delivered.
        reportListBinding!!.premiumdes.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Needs an existing view, since it observes with viewLifecycleOwner; the observer is dropped
     * when the view is destroyed.
     */
    fun observeReports() {
        reportViewModel.soldCounts.observe(viewLifecycleOwner, PriceObserver(this@AbstractReportFragment))
        hostActivity?.let {
            reportViewModel.checkReportPayment(it)
        }
    }
}
