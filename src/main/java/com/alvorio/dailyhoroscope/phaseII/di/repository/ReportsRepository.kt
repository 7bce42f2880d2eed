/*
 * A consumer collects each flow and branches on the ReportResult subtype named beside each method,
 * or on Error.
 */
package com.alvorio.dailyhoroscope.phaseII.di.repository

import kotlinx.coroutines.flow.Flow

interface ReportsRepository {
    /** Combo reports as [ReportResult.ReportResultSuccess]. */
    fun getReports(): Flow<ReportResult>

    /** Single premium reports as [ReportResult.ReportResultSuccess2]. */
    fun fetchReport(): Flow<ReportResult>

    /** Transit reports as [ReportResult.SuccessResult]. */
    fun fetchComboReport(): Flow<ReportResult>
}
