/*
 * Serves a product page. fetchProductDetails puts a LOADING Resource into productDetails, then a
 * SUCCESS or ERROR one, from a POST request keyed by sku. The profile list is loaded by
 * LoadUserProfilesCoroutine into a LiveData. getProductList and comboProducts share one cached
 * LiveData that starts a load only while it still holds no value, whereas fetchProducts starts a
 * fresh load on every call. The caller must set sku before fetchProductDetails, because it is read
 * only when the request is built. Reviews are handed to SubmitReviewCoroutine on the IO
 * dispatcher.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import android.content.Context
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvorio.dailyhoroscope.data.database.DailyHoroscopeDatabase
import com.alvorio.dailyhoroscope.data.network.WebServiceListener
import com.alvorio.horoscope.hindi.R
import com.alvorio.dailyhoroscope.model.UserVarients
import com.alvorio.dailyhoroscope.phaseII.di.repository.payment.CheckoutRepository
import com.alvorio.dailyhoroscope.phaseII.model.ProductDetailsResponse
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A product page (single or combo report): the product's details from the server, the stored
 * profiles to buy it for, and the review the user writes.
 */
class ProductDetailsViewModel(
    val context: Context,
    val checkoutRepository: CheckoutRepository,
    val savedStateHandle: SavedStateHandle
) : ViewModel(), LifecycleObserver {

    val database: DailyHoroscopeDatabase = DailyHoroscopeDatabase.getInstance(context)
    /**
     * Set by the screen before fetchProductDetails and read only when the request is built, so
     * changing it affects later requests only.
     */
    var sku: String = ""
    val productDetails = MutableLiveData<Resource<ProductDetailsResponse>>()
    private val profiles = MutableLiveData<Resource<List<UserVarients?>?>>()

    /** The stored profiles; loaded on first use. */
    fun getProductList(): MutableLiveData<Resource<List<UserVarients?>?>> {
        // The check is on the stored value, not on a running load: once any value has been stored,
        // this never reloads, and fetchProducts is the way to load again.
        if (profiles.value == null) viewModelScope.launch { LoadUserProfilesCoroutine(profiles, this@ProductDetailsViewModel).run() }
        return profiles
    }

    /**
     * Returns the same LiveData as getProductList, so single and combo pages share one cached
     * profile load.
     */
    fun comboProducts(): MutableLiveData<Resource<List<UserVarients?>?>> = getProductList()

    /**
     * Reloads the stored profiles, e.g. after a sign-in added one, into a new LiveData that holds
     * this load alone, so its observer acts once (not on the profiles shown before as well).
     */
    fun fetchProducts(): MutableLiveData<Resource<List<UserVarients?>?>> {
        val data = MutableLiveData<Resource<List<UserVarients?>?>>()
        viewModelScope.launch { LoadUserProfilesCoroutine(data, this@ProductDetailsViewModel).run() }
        return data
    }

    fun fetchProductDetails(userVarients: UserVarients?) {
        // LOADING is set with value, not postValue, so this must be called on the main thread; the
        // callbacks below use postValue because they may run on another thread.
        productDetails.value = Resource(Status.LOADING, null, null)
        val params = HashMap<String, String>()
        params["rt"] = StaticMethods.md5("PREMIUM_PRODUCT_FEATURES")
        params["sku"] = sku
        // The currency follows the same isDollarPrice flag as currencySymbol, so the returned
        // prices match the symbol shown.
        params["currency"] = if (checkoutRepository.isDollarPrice()) "USD" else "INR"
        // Without a profile no user_id is sent; with one, its userId goes as text.
        if (userVarients != null) params["user_id"] = userVarients.userId.toString()
        WebServiceListener(object : WebServiceListener.WebServiceCallback {
            override fun onSuccess(result: String) {
                try {
                    // A reply that Gson cannot parse becomes an ERROR Resource holding the
                    // exception text, the same shape as a network failure.
                    productDetails.postValue(Resource(Status.SUCCESS, Gson().fromJson(result, ProductDetailsResponse::class.java), null))
                } catch (e: Exception) {
                    productDetails.postValue(Resource(Status.ERROR, null, e.toString()))
                }
            }

            override fun onFailure(e: Exception) {
                productDetails.postValue(Resource(Status.ERROR, null, e.toString()))
            }
        }, context).setPostRequest(context, params)
    }

    fun submitReview(rating: Int, userVarients: UserVarients, comment: String) {
        // Launched on the IO dispatcher in viewModelScope, so the submission is cancelled if the
        // view model is cleared first.
        viewModelScope.launch(Dispatchers.IO) { SubmitReviewCoroutine(this@ProductDetailsViewModel, userVarients, rating, comment)() }
    }

    /** The symbol put before the product's prices: "$" when prices are in dollars, else the rupee sign. */
    val currencySymbol: String
        get() = if (checkoutRepository.isDollarPrice()) "$" else context.getString(R.string.rupee_symbol)
}
