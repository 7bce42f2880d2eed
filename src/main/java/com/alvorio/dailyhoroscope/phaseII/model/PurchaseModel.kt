/*
 * Holds a purchase record as twelve nullable, mutable String properties, each set from the
 * constructor parameter of the same name.
 */
package com.alvorio.dailyhoroscope.phaseII.model

/**
 * Parameters are plain, not val or var, and the properties below copy them. All twelve share the
 * type String?, so swapping positional arguments still compiles.
 */
class PurchaseModel(
    profileName: String?,
    reportPath: String?,
    orderId: String?,
    userId: String?,
    productType: String?,
    purchaseDate: String?,
    status: String?,
    price: String?,
    dob: String?,
    productName: String?,
    userProfile: String?,
    currency: String?
) {

    /**
     * Fills only profileName, dob, orderId, productType and userProfile, passing null to the
     * primary constructor for the other seven.
     */
    constructor(
        profileName: String?,
        dob: String?,
        orderId: String?,
        productType: String?,
        userProfile: String?
    ) : this(profileName, null, orderId, null, productType, null, null, null, dob, null, userProfile,null)

    var profileName: String?=profileName
    var dob: String?=dob
    var orderId: String?=orderId
    var productType: String?=productType
    var userProfile:String?=userProfile
    var reportPath: String? = reportPath
    var userId: String? = userId
    var purchaseDate: String? = purchaseDate
    var status: String? = status
    var price: String? = price
    var productName: String? = productName

    var currency: String? = currency


}
