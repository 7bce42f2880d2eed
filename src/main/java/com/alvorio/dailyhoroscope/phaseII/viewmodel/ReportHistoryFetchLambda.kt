/*
 * Suspends while collecting reportsRepository.fetchComboReport() and hands each result to
 * ReportHistoryFetchCollector, which posts it to comboResult.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

class ReportHistoryFetchLambda(private val viewModel: ReportChildViewModel) {
    suspend operator fun invoke() {
        viewModel.reportsRepository.fetchComboReport()
            .collect(ReportHistoryFetchCollector(viewModel))
    }
}
