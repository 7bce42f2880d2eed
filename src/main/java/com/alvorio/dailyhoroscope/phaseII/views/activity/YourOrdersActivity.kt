/*
 * A screen listing the user's purchases. onCreate wires the toolbar, the adapter and an observer
 * of the view model's orders, and starts screen tracking on the IO dispatcher. A stored preference
 * flag then chooses between showing the locally stored orders and starting a full sync.
 * showContent and showEmptyState switch between the spinner, the list and the empty view. The
 * activity registers itself in YourOrdersHolder while it lives.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods
import com.alvorio.dailyhoroscope.databinding.ActivityYourOrdersBinding
import com.alvorio.dailyhoroscope.databinding.LayoutToolbarBinding
import com.alvorio.dailyhoroscope.phaseII.model.PurchaseModel
import com.alvorio.dailyhoroscope.phaseII.viewmodel.YourOrdersViewModel
import com.alvorio.dailyhoroscope.phaseII.views.adapter.YourOrdersAdapter
import com.alvorio.horoscope.hindi.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The user's orders: the purchase history synced from the server into the local table, with each
 * report to open or share once it is ready.
 */
class YourOrdersActivity : HiltBaseActivity2() {

    lateinit var binding: ActivityYourOrdersBinding
    lateinit var toolbarBinding: LayoutToolbarBinding
    lateinit var ordersAdapter: YourOrdersAdapter
    var orders: List<PurchaseModel> = emptyList()
    /** Shown while a bought report is still being prepared. */
    @JvmField var reportDialog: Dialog? = null
    /** Set when the screen closes, so that a running history sync stops. */
    @Volatile
    var exiting = false
    /**
     * viewModels() creates the view model lazily, scoped to this activity, so it survives
     * configuration changes.
     */
    val viewModel: YourOrdersViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityYourOrdersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        toolbarBinding = LayoutToolbarBinding.bind(binding.root)
        setSupportActionBar(toolbarBinding.toolbar)
        toolbarBinding.toolbar.setNavigationOnClickListener { onBackPressed() }
        // The activity is stored globally here. onDestroy clears the entry only while it still
        // points at this instance, so a newer screen keeps its entry.
        YourOrdersHolder.yourOrdersActivity = this

        // The adapter's third callback argument is dropped, so every click reaches onOrderAction
        // with fetched set to false.
        ordersAdapter = YourOrdersAdapter { purchase, action, _ -> onOrderAction(purchase, action) }
        binding.rvSettings.layoutManager = LinearLayoutManager(this)
        binding.rvSettings.adapter = ordersAdapter
        viewModel.ordersLiveData.observe(this, Observer(OrdersStateHandler(this)))

        // The tracking runs off the main thread, in parallel with the loading below.
        lifecycleScope.launch(Dispatchers.IO) { yourOrdersScreenTrackingCoroutine(this@YourOrdersActivity) }
        binding.progressBar.visibility = View.VISIBLE
        // A history synced before stands in the local table: it is shown at once and then brought
        // up to date; otherwise the whole history is synced.
        if (SharedPreferenceMethods.getBoolean(this, "isUniqueConstraintRemoved")) {
            viewModel.loadLocalOrders().observe(this, Observer(OrdersNetworkHandler(this)))
        } else {
            // The sign-in callback is called directly with an empty string, so the sync starts
            // without an actual sign-in.
            OrdersSyncListener(this).onLoginResult("")
        }
    }

    /**
     * Shows the spinner before asking the view model to reload; this method itself never hides it.
     */
    fun loadOrders() {
        binding.progressBar.visibility = View.VISIBLE
        viewModel.loadOrders()
    }

    fun showContent() {
        binding.progressBar.visibility = View.GONE
        binding.noOrders.visibility = View.GONE
        binding.contentLayout.visibility = View.VISIBLE
        binding.rvSettings.visibility = View.VISIBLE
    }

    /**
     * Hides the spinner and the list; contentLayout keeps whatever visibility it had.
     */
    fun showEmptyState() {
        binding.progressBar.visibility = View.GONE
        binding.rvSettings.visibility = View.GONE
        binding.noOrders.visibility = View.VISIBLE
    }

    /**
     * "VIEW" opens the report, "SHARE" sends its link; a report not yet stored is fetched first, and
     * one not yet made (no path, or its fetch failed) shows [reportDialog].
     */
    private fun onOrderAction(purchase: PurchaseModel, action: String, fetched: Boolean = false) {
        val reportPath = purchase.reportPath
        // Example: a purchase that has a path but no stored reports, with fetched false, takes
        // this branch. After fetchReports it re-enters with fetched true, so a second miss goes to
        // the dialog instead of looping.
        if (!fetched && !reportPath.isNullOrEmpty() && !viewModel.areReportsAvailable(purchase)) {
            lifecycleScope.launch(Dispatchers.IO) {
                viewModel.fetchReports(purchase)
                // Switches back to the main thread for the UI work. As a child started after
                // fetchReports returns, it always runs after the fetch.
                launch(Dispatchers.Main) { onOrderAction(purchase, action, true) }
            }
            return
        }
        if (reportPath.isNullOrEmpty() || !viewModel.areReportsAvailable(purchase)) {
            // The dialog is built once and reused on later misses.
            val dialog = reportDialog ?: Dialog(this).also {
                it.setContentView(R.layout.dialog_report_status)
                it.findViewById<View>(R.id.btnOk).setOnClickListener(MultiActionClickListener3(this, 0))
                reportDialog = it
            }
            dialog.show()
            return
        }
        if (action == "SHARE") {
            val share = Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, purchase.productName)
                .putExtra(Intent.EXTRA_TEXT, reportPath)
            startActivity(Intent.createChooser(share, purchase.productName))
        } else {
            // Any action other than "SHARE", not only "VIEW", opens the path as a URI.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(reportPath)))
        }
    }

    override fun onDestroy() {
        // The flag is volatile, so a background thread reading it sees this write at once.
        exiting = true
        if (YourOrdersHolder.yourOrdersActivity === this) YourOrdersHolder.yourOrdersActivity = null
        super.onDestroy()
    }

    // Java callers reach the companion as YourOrdersActivity.Companion; it holds no state.
    companion object
}
