/*
 * Collects the reports flow from the view model's repository and forwards every emitted
 * ReportResult, including null, to childResult. load() suspends until the flow completes.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import com.alvorio.dailyhoroscope.phaseII.di.repository.ReportResult
import kotlinx.coroutines.flow.FlowCollector

class ReportLoader(
    private val viewModel: ReportChildViewModel
) {
    suspend fun load() {
        viewModel.reportsRepository.getReports()
            .collect(object : FlowCollector<ReportResult?> {
                override suspend fun emit(value: ReportResult?) {
                    viewModel.childResult.postValue(value)
                }
            })
    }
}
