/*
 * Each success case wraps a parsed list and the cases are told apart by class; an empty stored
 * list still arrives as a success holding an empty list.
 */
package com.alvorio.dailyhoroscope.phaseII.di.repository

import com.alvorio.dailyhoroscope.phaseII.model.ComboResponse
import com.alvorio.dailyhoroscope.phaseII.model.ReportResponse

/**
 * What a report flow of [ReportsRepository] emits: the single premium reports, the transit
 * reports, the combo (money-saver) reports, or a failure.
 */
sealed class ReportResult {
    /** Combo reports, from getReports. */
    data class ReportResultSuccess(val data: List<ComboResponse>) : ReportResult()

    /** Single premium reports, from fetchReport. */
    data class ReportResultSuccess2(val reportResponse: List<ReportResponse>) : ReportResult()

    /** Transit reports, from fetchComboReport. */
    data class SuccessResult(val reports: List<ReportResponse>) : ReportResult()

    /**
     * Holds the caught exception's toString, class name included.
     */
    data class Error(val message: String) : ReportResult()
}
