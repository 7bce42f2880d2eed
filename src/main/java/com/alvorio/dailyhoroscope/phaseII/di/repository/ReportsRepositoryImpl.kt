/*
 * Each flow, when collected, reads one stored JSON string, turns every product object in it into a
 * Gson object, and emits exactly one value: the list, or an Error holding the exception text.
 * Nothing is fetched from the network here, so a list is as fresh as the last stored copy.
 */
package com.alvorio.dailyhoroscope.phaseII.di.repository

import android.content.Context
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods
import com.alvorio.dailyhoroscope.phaseII.model.ComboResponse
import com.alvorio.dailyhoroscope.phaseII.model.ReportResponse
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

/**
 * Reads the product lists that ReportViewModel stored from the server ("reportsJsonData",
 * "transitJsonData", "comboJsonData": each {"products": {sku: product}}) and emits them parsed.
 */
class ReportsRepositoryImpl(private val context: Context) : ReportsRepository {

    private val gson = Gson()

    override fun getReports(): Flow<ReportResult> = flow {
        emit(
            try {
                // Combo products get no type added, since reportType is null.
                ReportResult.ReportResultSuccess(parse("comboJsonData", ComboResponse::class.java, null))
            } catch (e: Exception) {
                ReportResult.Error(e.toString())
            }
        )
    }

    override fun fetchReport(): Flow<ReportResult> = flow {
        emit(
            try {
                ReportResult.ReportResultSuccess2(parse("reportsJsonData", ReportResponse::class.java, "single"))
            } catch (e: Exception) {
                ReportResult.Error(e.toString())
            }
        )
    }

    override fun fetchComboReport(): Flow<ReportResult> = flow {
        emit(
            try {
                ReportResult.SuccessResult(parse("transitJsonData", ReportResponse::class.java, "transit"))
            } catch (e: Exception) {
                ReportResult.Error(e.toString())
            }
        )
    }

    /**
     * Each product object gets its key as "sku" (and the list's type), since the server keys the
     * products by sku instead of repeating it inside.
     */
    private fun <T> parse(preferenceKey: String, type: Class<T>, reportType: String?): List<T> {
        val json = SharedPreferenceMethods.getFromSharedPreference(context, preferenceKey)
        // A missing or empty preference yields an empty list, so the flow emits a success with no
        // items rather than an Error.
        if (json.isNullOrEmpty()) return emptyList()
        val root = JSONObject(json)
        // Without a "products" object the root itself is read as the sku map.
        val products = root.optJSONObject("products") ?: root
        val list = ArrayList<T>()
        for (sku in products.keys()) {
            // Values that are not JSON objects are skipped.
            val product = products.optJSONObject(sku) ?: continue
            // Keys already inside the object win: for {"products":{"A1":{"name":"X"}}} with
            // reportType "single", the object becomes {"name":"X","sku":"A1","type":"single"}
            // before Gson reads it, while an object already holding "sku" keeps its own.
            if (!product.has("sku")) product.put("sku", sku)
            if (reportType != null && !product.has("type")) product.put("type", reportType)
            list.add(gson.fromJson(product.toString(), type))
        }
        return list
    }
}
