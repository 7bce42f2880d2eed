/*
 * Plain holder pairing a product SKU with a report language and a product name. It is built whole
 * by the three-argument constructor, or built empty and filled through the setters.
 */
package com.alvorio.dailyhoroscope.model;

public class LanguageSkuModel {
    String productSku;
    String reportLanguage;
    String prodName;
    public LanguageSkuModel(String productSku, String reportLanguage, String prodName) {
        this.productSku=productSku;
        this.reportLanguage = reportLanguage;
        this.prodName = prodName;
    }

    /**
     * Leaves all three fields null until the setters run, so getters may return null.
     */
    public LanguageSkuModel() {

    }

    public String getProdName() {
        return prodName;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public String getProductSku() {
        return productSku;
    }

    public void setProductSku(String productSku) {
        this.productSku = productSku;
    }

    public String getReportLanguage() {
        return reportLanguage;
    }

    public void setReportLanguage(String reportLanguage) {
        this.reportLanguage = reportLanguage;
    }
}
