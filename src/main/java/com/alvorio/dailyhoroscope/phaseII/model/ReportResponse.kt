package com.alvorio.dailyhoroscope.phaseII.model

import com.google.gson.annotations.b

data class ReportResponse(
    var sku: String,
    var type: String,

    @b("appDiscount")
    val appDiscount: Int,
    @b("authentic")
    val authentic: String,
    @b("availableLanguages")
    val availableLanguages: List<String>,
    @b("avg")
    val avg: Double,
    @b("couponDiscount")
    val couponDiscount: Int,
    @b("description")
    val description: String,
    @b("discount")
    val discount: Int,
    @b("imagePath")
    val imagePath: ImagePathX,
    @b("name")
    val name: String,
    @b("pages")
    val pages: Int,
    @b("pagesintext")
    val pagesintext: String,
    @b("price")
    val price: Int,
    @b("remedies")
    val remedies: String,
    @b("report_type")
    val report_type: String,
    @b("soldcount")
    val soldcount: String,
    @b("vedic")
    val vedic: String,
)
