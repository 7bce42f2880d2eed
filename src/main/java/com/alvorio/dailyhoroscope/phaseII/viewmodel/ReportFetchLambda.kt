/*
 * Suspends while collecting reportsRepository.fetchReport() to completion and passes every emitted
 * result to ReportFetchCollector.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

class ReportFetchLambda(private val viewModel: ReportChildViewModel) {
    suspend operator fun invoke() {
        viewModel.reportsRepository.fetchReport()
            .collect(ReportFetchCollector(viewModel))
    }
}
