/*
 * Forwards each ReportResult a flow emits into the view model's reportResult LiveData using
 * postValue, so the flow can be collected off the main thread.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import com.alvorio.dailyhoroscope.phaseII.di.repository.ReportResult
import kotlinx.coroutines.flow.FlowCollector

class ReportFetchCollector(private val viewModel: ReportChildViewModel) :
    FlowCollector<ReportResult> {
    override suspend fun emit(value: ReportResult) {
        viewModel.reportResult.postValue(value)
    }

}
