/*
 * Most methods create a fresh LiveData, launch a worker on Dispatchers.IO in viewModelScope and
 * return that LiveData at once, so callers must observe the returned object; cartMessage and job
 * are the shared exceptions. The tracking methods near the bottom run on the calling thread.
 * Currency symbol, GST flag and user email are read once when the ViewModel is built, and the
 * companion object gives Java callers static access to the cart maps, summary, coupon status and
 * minimum-amount formatting.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvorio.dailyhoroscope.data.database.DailyHoroscopeDatabase
import com.alvorio.dailyhoroscope.model.CartDataModel
import com.alvorio.dailyhoroscope.phaseII.di.repository.AuthRepository
import com.alvorio.dailyhoroscope.phaseII.di.repository.payment.CheckoutRepository
import com.alvorio.dailyhoroscope.phaseII.model.ActiveCouponResponse
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker
import com.alvorio.horoscope.hindi.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import java.text.DecimalFormat

/**
 * The cart: items and their prices in the local cart table, coupons, and the cart's analytics.
 * Each method starts one of the coroutine bodies beside it and hands back the LiveData it posts.
 */
class ProductCartViewModel(
    val context: Context,
    val authRepository: AuthRepository,
    val checkoutRepository: CheckoutRepository
) : ViewModel(), LifecycleObserver {

    /**
     * The database singleton; getDbHelper and getDatabase both return it.
     */
    val helper: DailyHoroscopeDatabase = DailyHoroscopeDatabase.getInstance(context)
    val analytics = FirebaseTracker()
    /**
     * Another name for analytics, the same FirebaseTracker.
     */
    val tracker = analytics
    /**
     * Each cartPriceJob call replaces it, so onCleared cancels only the most recent of those
     * launches.
     */
    var job: Job? = null
    /**
     * Assigned from outside (JvmField for Java callers) and cancelled in onCleared.
     */
    @JvmField var deleteJob: Job? = null
    /**
     * Read once at construction, like the currency symbol and email below; a later change is not
     * seen by this instance.
     */
    val isGstEnabled: Boolean = StaticMethods.isGstRequired()
    /**
     * "$" under dollar pricing, else the rupee symbol string resource.
     */
    val currencySymbol: String =
        if (checkoutRepository.isDollarPrice()) "$" else context.getString(R.string.rupee_symbol)
    /** The symbol the cart rows put before each price. */
    @JvmField val pricePrefix: String = currencySymbol
    /**
     * Captured once; a sign-in after construction does not change it.
     */
    val userEmail: String = authRepository.getUserEmail()
    /** The coupon code last fetched for this cart, if any. */
    var fetchedCoupon: String? = null
    /**
     * Private, exposed through cartMessage; couponMessage posts into it, so its observers see
     * every coupon message.
     */
    private val message = MutableLiveData<Resource<String>>()

    fun getDbHelper(): DailyHoroscopeDatabase = helper
    fun getDatabase(): DailyHoroscopeDatabase = helper
    fun getCartRepository(): CheckoutRepository = checkoutRepository
    fun cartRepository(): CheckoutRepository = checkoutRepository
    fun cartMessage(): MutableLiveData<Resource<String>> = message

    fun loadCartItems(): MutableLiveData<Resource<List<CartDataModel>>> {
        val result = MutableLiveData<Resource<List<CartDataModel>>>()
        // The load runs on an IO thread; result is returned empty and filled later.
        viewModelScope.launch(Dispatchers.IO) { LoadCartItems(this@ProductCartViewModel, result).execute() }
        return result
    }

    fun updateCartItem(
        hasConsultationData: Boolean, cartId: String, reportLanguage: String, consultationData: String
    ): MutableLiveData<Resource<List<CartDataModel>>> {
        val result = MutableLiveData<Resource<List<CartDataModel>>>()
        viewModelScope.launch(Dispatchers.IO) {
            // The coroutine object is built and invoked at once, inside the launch.
            UpdateCartItemCoroutine(hasConsultationData, this@ProductCartViewModel, cartId, reportLanguage, consultationData, result)()
        }
        return result
    }

    /** The cart items of the coupon's sku. */
    fun couponLiveData(sku: String): MutableLiveData<Resource<List<CartDataModel>>> {
        val result = MutableLiveData<Resource<List<CartDataModel>>>()
        viewModelScope.launch(Dispatchers.IO) {
            // Always SUCCESS; this path never posts LOADING or ERROR.
            result.postValue(Resource(Status.SUCCESS, checkoutRepository.getItemsBySku(sku), null))
        }
        return result
    }

    fun recalculateCartAmounts() {
        // Returns no LiveData; any change is left to the worker.
        viewModelScope.launch(Dispatchers.IO) { RecalculateCartAmountsCoroutine(this@ProductCartViewModel)() }
    }

    fun clearCouponCode() {
        viewModelScope.launch(Dispatchers.IO) { ClearCouponCodeTask(this@ProductCartViewModel).run() }
    }

    fun getProductLanguages(productId: String): MutableLiveData<Resource<List<String>>> {
        val result = MutableLiveData<Resource<List<String>>>()
        // Languages of one product, posted by LoadProductLanguages from the IO thread.
        viewModelScope.launch(Dispatchers.IO) { LoadProductLanguages(this@ProductCartViewModel, productId, result).execute() }
        return result
    }

    fun getAstrologerLanguages(astroId: String): MutableLiveData<Resource<List<String>>> {
        val result = MutableLiveData<Resource<List<String>>>()
        // Same shape as getProductLanguages, keyed by astrologer id.
        viewModelScope.launch(Dispatchers.IO) { LoadAstrologerLanguagesTask(result, this@ProductCartViewModel, astroId).run() }
        return result
    }

    fun checkCouponAmount(
        cartItems: List<CartDataModel>, couponCode: String, productSkus: Set<String>, minAmount: String
    ): MutableLiveData<Resource<Boolean>> {
        val result = MutableLiveData<Resource<Boolean>>()
        viewModelScope.launch(Dispatchers.IO) {
            // The cart, coupon code, allowed skus and minimum all go to one worker, which posts a
            // Boolean Resource.
            CartAmountCheckCoroutine(cartItems, couponCode, productSkus, this@ProductCartViewModel, minAmount, result).execute()
        }
        return result
    }

    fun applyCouponDiscount(
        price: Double, cartItems: List<CartDataModel>, discountAmount: String, appliedAmount: Double,
        taxRate: Double, skuSet: Set<String>
    ): MutableLiveData<Resource<Int>> {
        val result = MutableLiveData<Resource<Int>>()
        viewModelScope.launch(Dispatchers.IO) {
            // All six inputs and result go to CouponDiscountCalculator, which posts an Int
            // Resource.
            CouponDiscountCalculator(price, this@ProductCartViewModel, cartItems, discountAmount, appliedAmount, taxRate, result, skuSet).calculate()
        }
        return result
    }

    /** Posts the coupon's minimum-amount message to [cartMessage]. */
    fun couponMessage(couponSkus: String, amount: String) {
        // Posts to the shared message, not to a new LiveData, unlike most methods here.
        viewModelScope.launch(Dispatchers.IO) { CouponMessageCoroutine(couponSkus, this@ProductCartViewModel, amount, message).execute() }
    }

    fun couponOffer(
        cartItems: List<CartDataModel>, couponType: String, coupon: ActiveCouponResponse,
        selectedSkus: Set<String>, total: Double, discount: Double
    ): MutableLiveData<Resource<String>> {
        val result = MutableLiveData<Resource<String>>()
        viewModelScope.launch(Dispatchers.IO) {
            // The coupon and its type go with the cart to the worker, which posts a String
            // Resource.
            CouponOfferLambda(cartItems, couponType, this@ProductCartViewModel, coupon, selectedSkus, total, discount, result)()
        }
        return result
    }

    fun trackCartView(cartItems: List<CartDataModel>, amount: Double, couponCode: String, couponName: String) {
        // Analytics only; no LiveData is returned.
        viewModelScope.launch(Dispatchers.IO) { CartViewTrackCoroutine(cartItems, this@ProductCartViewModel, amount, couponCode, couponName).execute() }
    }

    /** Stores the cart's coupon and totals for the payment screens and tracks the pay attempt. */
    fun cartPriceJob(
        cartItems: List<CartDataModel?>?, couponName: String, couponData: String, couponDiscount: String,
        totalDiscount: Double, skipTrack: Boolean, totalAmount: Double, couponCodeValue: String?
    ) {
        job = viewModelScope.launch(Dispatchers.IO) {
            // skipTrack is passed through to the worker; this method itself always launches.
            CartPayAttemptTrackCoroutine(
                cartItems, this@ProductCartViewModel, couponData, couponName, couponDiscount,
                totalDiscount, skipTrack, totalAmount, couponCodeValue
            ).execute()
        }
    }

    fun trackCouponSuccess(cartItems: List<CartDataModel>, amount: Double, couponCode: String, affiliation: String, transactionId: String) {
        // Runs on the calling thread, unlike the launched methods above; the same holds for the
        // three trackers below.
        CouponSuccessTracker(cartItems, this, amount, couponCode, affiliation, transactionId).track()
    }

    fun trackCouponFailure(cartItems: List<CartDataModel>, amount: Double, couponCode: String, orderId: String) {
        CouponFailureTracker(cartItems, this, amount, couponCode, orderId).track()
    }

    fun trackContinuePayment(affiliation: String, currency: String, value: Double, coupon: String) {
        ContinuePaymentTracker(affiliation, currency, value, coupon, this).track()
    }

    /** Logs a completed payment under [eventName] with its transaction id. */
    fun trackPurchaseEvent(affiliation: String, transactionId: String, amount: Double, coupon: String, eventName: String) {
        // The event name comes from the caller, so one tracker serves several purchase events.
        PurchaseEventTracker(affiliation, transactionId, amount, coupon, this, eventName).track()
    }

    /** A summary of the cart for analytics: one {product, sku, amount} object per item. */
    fun summarizeCart(cartItems: List<CartDataModel?>?): JSONArray {
        val array = JSONArray()
        // Each map, currency included, becomes one object with product, sku, amount and currency
        // keys, the currency being the symbol this ViewModel chose.
        for (map in buildCartItemMaps(this, cartItems)) array.put(JSONObject(map as Map<*, *>))
        return array
    }

    /** Logs whether a coupon was taken ("Success") or refused ("Failure"). */
    fun recordCouponResult(couponCode: String, status: String, amount: Double, itemCount: String) {
        val bundle = Bundle()
        // Keys coupon, status, value and items; value is a double, the rest strings.
        bundle.putString("coupon", couponCode)
        bundle.putString("status", status)
        bundle.putDouble("value", amount)
        bundle.putString("items", itemCount)
        // Logged under FirebaseTracker.MCA_GENERAL.
        analytics.trackEvents(context, FirebaseTracker.MCA_GENERAL, bundle)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the two stored jobs; other launches end when viewModelScope itself is cancelled
        // on clear.
        job?.cancel()
        deleteJob?.cancel()
    }

    companion object {
        @JvmStatic
        fun buildCartItemMaps(viewModel: ProductCartViewModel, cartItems: List<CartDataModel?>?): List<HashMap<String, Any?>> {
            val maps = ArrayList<HashMap<String, Any?>>()
            // A null list is treated as empty and null items are skipped, so the result may be
            // shorter than the input.
            for (item in cartItems ?: emptyList()) {
                if (item == null) continue
                val map = HashMap<String, Any?>()
                map["product"] = item.productName
                map["sku"] = item.productSku
                map["amount"] = item.amount
                // The symbol, not a currency code: "$" or the rupee symbol.
                map["currency"] = viewModel.currencySymbol
                maps.add(map)
            }
            return maps
        }

        /**
         * Static entry for Java callers; same as summarizeCart.
         */
        @JvmStatic
        fun buildCartSummary(viewModel: ProductCartViewModel, cartItems: List<CartDataModel?>?): JSONArray =
            viewModel.summarizeCart(cartItems)

        /**
         * Static form of recordCouponResult.
         */
        @JvmStatic
        fun trackCouponStatus(viewModel: ProductCartViewModel, couponCode: String, status: String, amount: Double, itemCount: String) =
            viewModel.recordCouponResult(couponCode, status, amount, itemCount)

        /** "500" or "500.0" gives "500"; "99.5" gives "99.5". */
        @JvmStatic
        fun formatMinAmount(amount: String): String = try {
            // The pattern keeps at most two decimals, rounding half-even, and uses the device
            // locale's decimal separator, so "99.456" gives "99.46" and on a comma-decimal locale
            // "99.5" gives "99,5".
            DecimalFormat("#.##").format(amount.toDouble())
        } catch (e: NumberFormatException) {
            // Text that is not a number, "" included, comes back unchanged.
            amount
        }
    }

    /**
     * The signed-in user's cart payment data from the server (the reward sync request, asked
     * without a new day's point), for the reward screen.
     */
    fun getProductCartData(): MutableLiveData<ProductCartData?> {
        val result = MutableLiveData<ProductCartData?>()
        // The email comes from StaticMethods, not from authRepository.
        val params = HashMap<String, String>()
        params["isFirstOpen"] = "0"
        params["currentDate"] = StaticMethods.getCurrentPurchaseDate()
        params["email"] = StaticMethods.getEmailId(context)
        params["rt"] = StaticMethods.md5("COMM_ONERS")
        // The listener posts the raw answer, or null on error, into result.
        com.alvorio.dailyhoroscope.data.network.VolleyClientHelper(ProductCartDataListener(result))
            .getData(context, "https://apps.example/horoscope-app/appcontroller.php", params)
        // Returned before the request completes; observers get one value later.
        return result
    }
}
