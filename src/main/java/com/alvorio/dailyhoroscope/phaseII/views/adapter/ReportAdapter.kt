/*
 * Shows report rows, and every inflated row binding shares one ReportChildViewModel. Row taps and
 * share-button taps each get their own listener object holding this adapter and the report.
 * showDetails opens ProductDetails for a report's SKU and then records analytics off the main
 * thread through TrackReportDetailsCoroutine, tagged with the screenName given to the adapter.
 */
package com.alvorio.dailyhoroscope.phaseII.views.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvorio.dailyhoroscope.databinding.ReportChildBinding
import com.alvorio.dailyhoroscope.phaseII.model.ReportResponse
import com.alvorio.dailyhoroscope.phaseII.viewmodel.ReportChildViewModel
import com.alvorio.dailyhoroscope.phaseII.views.activity.ProductDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReportAdapter(val context: Context, private val screenName: String, private val viewModel: ReportChildViewModel) :
    RecyclerView.Adapter<ReportAdapter.ReportViewHolder>() {
    var reports: ArrayList<ReportResponse> = ArrayList()


    override fun getItemCount(): Int = reports.size

    inner class ReportViewHolder(val binding: ReportChildBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ReportChildBinding.inflate(layoutInflater, parent, false).apply {
            // The view model is the same for every row, so it is set once per holder at inflation;
            // only the report changes on bind.
            setVm(this@ReportAdapter.viewModel)
        }
        return ReportViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ReportViewHolder, position: Int) {
        val report: ReportResponse = reports[position]

        with(holder) {
            binding.setReportResponse(report)
            itemView.setOnClickListener(ReportItemClickListener(this@ReportAdapter, report))
            binding.btnShare.setOnClickListener(ReportDetailClickListener(this@ReportAdapter, report))
        }
    }

    fun showDetails(response: ReportResponse) {
        val currentContext: Context = context
        try {
            val intent = Intent(currentContext, ProductDetails::class.java)
            intent.putExtra("source", "premium_show_details")
            // SKU "LI" is reported as screen "product_promotion_video"; any other SKU is used as
            // its own screen name.
            intent.putExtra("screen_name", if (response.sku == "LI") "product_promotion_video" else response.sku)
            intent.putExtra("sku", response.sku)
            currentContext.startActivity(intent)
            val currentScreen: String = screenName
            // A fresh scope on the IO dispatcher runs the tracking, so the click does not wait on
            // it. The scope is tied to no lifecycle and is never cancelled here.
            CoroutineScope(Dispatchers.IO).launch {
                TrackReportDetailsCoroutine(this@ReportAdapter, "show_details", currentScreen, response).run()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
