/*
 * Runs the cart screen. onCreate binds the views, registers this instance in CartActivityHolder
 * for the gateway screens, and loads the cart through refreshCart, which fills both adapters, then
 * runs the totals, cashback event, tracking and coupon check. Coupons flow from checkCoupon
 * through CouponViewModel into onCouponsLoaded, then through applyActiveCoupon to
 * showCouponDiscount or clearCoupon, each ending in updateCartSummary. Paying goes from
 * onCartActionClick to onPaymentSelected, then to startPayment by selectedPaymentGateway. Results
 * return through Razorpay's callbacks or onActivityResult and end in startCheckout or
 * trackPaymentEvent. Many fields are shared state read by helper classes that receive this
 * activity.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods
import com.alvorio.dailyhoroscope.databinding.AppBarToolbarBinding
import com.alvorio.dailyhoroscope.databinding.CartBinding
import com.alvorio.dailyhoroscope.databinding.CartBinding2
import com.alvorio.dailyhoroscope.databinding.PaymentDialogBinding
import com.alvorio.dailyhoroscope.databinding.RecyclerScrollBinding
import com.alvorio.dailyhoroscope.model.CartDataModel
import com.alvorio.dailyhoroscope.phaseII.di.repository.payment.CheckoutRepository
import com.alvorio.dailyhoroscope.phaseII.di.repository.payment.PaymentRepository
import com.alvorio.dailyhoroscope.phaseII.model.ActiveCouponResponse
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.AppConstants
import com.alvorio.dailyhoroscope.phaseII.utils.Status
import com.alvorio.dailyhoroscope.phaseII.viewmodel.CheckoutViewModel
import com.alvorio.dailyhoroscope.phaseII.viewmodel.CouponViewModel
import com.alvorio.dailyhoroscope.phaseII.viewmodel.ProductCartViewModel
import com.alvorio.dailyhoroscope.phaseII.viewmodel.ProductDetailsViewModel
import com.alvorio.dailyhoroscope.phaseII.views.adapter.CartProductAdapter
import com.alvorio.dailyhoroscope.phaseII.views.adapter.CartTotalAdapter
import com.alvorio.dailyhoroscope.phaseII.views.adapter.PaymentOptionAdapter2
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.alvorio.dailyhoroscope.view.helper.ConfirmationDialog
import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker
import com.alvorio.horoscope.hindi.R
import com.google.android.material.snackbar.Snackbar
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import java.text.DecimalFormat
import javax.inject.Inject
import kotlin.jvm.internal.Ref

/**
 * The cart: its reports with their languages and prices, coupons and reward cashback, and the
 * payment through the chosen gateway ([PaymentRepository]) or the checkout screen (PayU).
 */
class CartActivity : HiltCartBaseActivity(), CartProductAdapter.CartActionListener,
    PaymentOptionAdapter2.PaymentOptionSelectListener, PaymentResultWithDataListener {

    /**
     * The adapter is shared; its items are cleared and refilled each time the payment dialog
     * opens.
     */
    @Inject
    lateinit var paymentAdapter2: PaymentOptionAdapter2

    @Inject
    lateinit var paymentRepository: PaymentRepository

    @Inject
    lateinit var checkoutRepository: CheckoutRepository

    /**
     * Each view model is created by viewModels() on first access, not when the activity is
     * constructed.
     */
    val cartViewModel: ProductCartViewModel by viewModels()
    val checkoutViewModel: CheckoutViewModel by viewModels()
    val couponViewModel: CouponViewModel by viewModels()
    val profileViewModel: ProductDetailsViewModel by viewModels()
    @JvmField val tracker = FirebaseTracker()

    // The screen's views: the scrolling cart list with its header and footer, the coupon and
    // summary part of the cart layout, the app bar and the WhatsApp consent box.
    lateinit var binding: RecyclerScrollBinding
    lateinit var cartBinding: CartBinding
    var toolbarBinding: AppBarToolbarBinding? = null
    @JvmField var whatsappBinding: CartBinding2? = null
    /**
     * These accessors return the same two bindings under other names; reading any of them before
     * onCreate sets binding throws, because binding is lateinit.
     */
    val recyclerBinding: RecyclerScrollBinding? get() = binding
    val recyclerScrollBinding: RecyclerScrollBinding? get() = binding
    val rootBinding: RecyclerScrollBinding get() = binding
    val headerBinding: RecyclerScrollBinding get() = binding
    val detailsBinding: CartBinding get() = cartBinding
    val summaryBinding: CartBinding? get() = cartBinding
    val footerBinding: CartBinding? get() = cartBinding

    lateinit var cartProductAdapter: CartProductAdapter
    lateinit var cartTotalAdapter: CartTotalAdapter
    /**
     * refreshCart assigns a new ArrayList on each load, so code still holding the old list sees
     * the items from before the reload.
     */
    @JvmField var cartItems: ArrayList<CartDataModel> = ArrayList()
    var userProfiles: MutableList<*>? = null

    // Prices of the cart, in the user's currency.
    var totalAmount = 0.0
    /**
     * orderTotal is the plain sum of the item amounts; totalAmount and finalPrice are that sum
     * minus discountAmount, never below 0 (see updateCartSummary).
     */
    var orderTotal = 0.0
    var discountAmount = 0.0
    var discountPrice = 0.0
    var finalPrice = 0.0
    /**
     * Kept as text; an empty stored balance becomes "0" in onCreate.
     */
    var cashbackBalance = "0"

    // The coupon applied, if any.
    var couponCode = ""
    var couponName = ""
    var couponData = ""
    val flatCouponType = "flat"
    /**
     * Holds the sku of every cart row, rebuilt on each successful refresh.
     */
    var offerCodes: List<String> = emptyList()

    // The payment under way.
    var orderId = ""
    /**
     * Sent to the checkout screen and with every payment report; it starts as an empty array.
     */
    var skuList: JSONArray = JSONArray()
    var skuMap: HashMap<String, Any?>? = null
    var skuListValue: String? = null
    var skuItems: ArrayList<Any?>? = null
    var skuLanguageJson: String? = null
    var selectedPaymentMethod = ""
    var selectedCountryCode = ""
    var selectedPaymentGateway = ""
    var paymentIndex = 0
    val paymentIndexMap = HashMap<String, Int>()
    var progressDialog: ProgressDialog? = null
    var paymentDialog: AlertDialog? = null
    /**
     * When card or net banking is turned off, selectPaymentType skips its detail dialog and pays
     * at once.
     */
    var cardEnabled = true
    var netBankingEnabled = true
    var cardPaymentCancelled = false
    var netBankingPaymentCancelled = false
    /** Each method's gateways in the order they are tried: a failed one moves to the next. */
    val paytmMethods = arrayListOf("paytm")
    val phonePeMethods = arrayListOf("PhonePe")
    val googlePayMethods = arrayListOf("googlePay", "upi")
    val upiMethods = arrayListOf("upi", "googlePay")
    /**
     * For example, a card payment that fails through payU moves on to razorPay.
     */
    val cardMethods = arrayListOf("payU", "razorPay")
    val netBankingMethods = arrayListOf("payU", "razorPay")

    // Fields of the support form that the shared click handlers read on other screens.
    var productCodes: List<String> = emptyList()
    var selectedBitmap: Bitmap? = null

    fun cartViewModel(): ProductCartViewModel = cartViewModel

    fun getViewModel(): ProductCartViewModel = cartViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cart)
        val root = findViewById<View>(R.id.rootLayout)
        binding = RecyclerScrollBinding.bind(root)
        cartBinding = CartBinding.bind(root)
        toolbarBinding = AppBarToolbarBinding.bind(findViewById(R.id.rootLayout))
        whatsappBinding = CartBinding2.bind(root)
        setSupportActionBar(toolbarBinding!!.toolbar)
        toolbarBinding!!.toolbar.setNavigationOnClickListener { onBackPressed() }
        // Registered before any load so that cartService() finds this screen when a gateway
        // returns; onDestroy clears it only if it still points here.
        CartActivityHolder.cartActivity = this
        // A missing extra gives an empty list.
        productCodes = intent.getStringArrayListExtra("productCodes") ?: emptyList()

        cartProductAdapter = CartProductAdapter(cartViewModel)
        cartTotalAdapter = CartTotalAdapter(cartViewModel)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = cartProductAdapter
        val totalList = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.totalRecyclerView)
        totalList.layoutManager = LinearLayoutManager(this)
        totalList.adapter = cartTotalAdapter
        CartLanguageLoader(this).loadSkuLanguageJson()
        // An empty stored balance is kept as "0", so the checkout extra and the payment reports
        // never carry an empty value.
        cashbackBalance = SharedPreferenceMethods.getFromSharedPreference(this, "wallet_balance").ifEmpty { "0" }
        binding.footerLayout.setOnClickListener(ClickDispatcher(this, 0))
        whatsappBinding!!.whatsappCheckBox.setOnClickListener(ClickActionListener(this, 0))
        cartBinding.couponEdit.setOnClickListener {
            // The chosen code comes back in onActivityResult under REQUEST_COUPON and goes to
            // replaceCoupon.
            startActivityForResult(Intent(this, CouponListActivity::class.java), REQUEST_COUPON)
        }
        // Registered once here; every fetchCoupons call made by checkCoupon delivers into this
        // observer.
        couponViewModel.couponResult.observe(this) { onCouponsLoaded(it) }
        // This is the view model's shared profile LiveData, so a load starts only if it holds no
        // profiles yet.
        profileViewModel.getProductList().observe(this) { CartStateObserver(this)(it) }
        CartViewTracker(this).run()
        // Offline, the cart is not loaded at all and only the retry view is shown.
        if (StaticMethods.isNetworkAvailable(this)) refreshCart() else CartRetryViewUpdater(this).showRetry()
    }

    /** Reloads the cart from the local table and shows it, or the empty cart. */
    fun refreshCart() {
        binding.progressBar.visibility = View.VISIBLE
        cartViewModel.loadCartItems().observe(this) { resource ->
            binding.progressBar.visibility = View.GONE
            // An error and an empty cart are handled alike: both reset cartItems and show the
            // empty-cart views.
            if (resource.status == Status.SUCCESS && !resource.data.isNullOrEmpty()) {
                cartItems = ArrayList(resource.data!!)
                // Both adapters get the same rows, one for the product list and one for the totals
                // list.
                cartProductAdapter.items.clear()
                cartProductAdapter.items.addAll(cartItems)
                cartProductAdapter.notifyDataSetChanged()
                cartTotalAdapter.items.clear()
                cartTotalAdapter.items.addAll(cartItems)
                cartTotalAdapter.notifyDataSetChanged()
                offerCodes = cartItems.map { it.productSku }
                // updateCartSummary runs before trackCartView so that the tracked total includes
                // the current discountAmount; the coupon check comes last.
                updateCartSummary()
                CartCashbackEventSender(this).send()
                cartViewModel.trackCartView(cartItems, totalAmount, couponCode, couponName)
                checkCoupon()
            } else {
                cartItems = ArrayList()
                CartViewsUpdater(this).execute()
            }
        }
    }

    /** Totals of the cart after the items' discounts and the coupon. */
    fun updateCartSummary() {
        var total = 0.0
        // Amounts are text, and one that does not parse counts as 0; for example "199", "abc" and
        // "99.5" sum to 298.5.
        for (item in cartItems) total += item.amount.toDoubleOrNull() ?: 0.0
        orderTotal = total
        // The discount can be larger than the total, and the floor stops a negative result: a
        // total of 100 with a discount of 150 gives 0, and with a discount of 30 gives 70.
        totalAmount = maxOf(0.0, total - discountAmount)
        finalPrice = totalAmount
        // The "0.##" pattern drops trailing zeros, so 70.50 shows as 70.5 and 70.0 as 70.
        binding.descriptionView.text = cartViewModel.pricePrefix +
            DecimalFormat("0.##", AppConstants.englishSymbols).format(totalAmount)
        // An empty cart after totalling shows the empty-cart views, as refreshCart's else branch
        // does.
        if (cartItems.isEmpty()) CartViewsUpdater(this).execute()
    }

    /** The pay button: offers the payment methods. */
    fun onCartActionClick() {
        // An empty cart has nothing to pay for, so no dialog opens.
        if (cartItems.isEmpty()) return
        // cartPriceCoroutine runs on the IO dispatcher alongside the building of the dialog;
        // nothing here waits for it.
        lifecycleScope.launch(Dispatchers.IO) { cartPriceCoroutine(this@CartActivity) }
        val options = checkoutViewModel.buildPaymentOptions()
        // The items are replaced on every opening so that options from an earlier opening do not
        // repeat.
        paymentAdapter2.items.clear()
        paymentAdapter2.items.addAll(options)
        val list = androidx.recyclerview.widget.RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = paymentAdapter2
        // Kept in paymentDialog so that onPaymentSelected can dismiss it.
        paymentDialog = AlertDialog.Builder(this).setTitle(R.string.payment_options).setView(list).show()
    }

    override fun onPaymentSelected(paymentMethod: String, title: String) {
        paymentDialog?.dismiss()
        // Each selection gets a new order id from the checkout repository; the payment callbacks
        // and reports read this field.
        orderId = checkoutRepository.getOrderDetail()
        // Two loads start on the same order id, and their handlers run independently, in whatever
        // order the results arrive.
        checkoutViewModel.loadCartData(orderId, cartItems).observe(this) { CartSkuResultHandler(this)(it) }
        checkoutViewModel.loadCartJson(orderId, cartItems).observe(this) { resource ->
            val countryCode = SharedPreferenceMethods.getFromSharedPreference(this, "currency_config")
            PaymentMethodsLoadedHandler(this, paymentMethod, countryCode)(resource)
        }
    }

    /** Asks for the bank or card detail a card / net-banking gateway needs before paying. */
    fun selectPaymentType(paymentMethod: String) {
        // With the method turned off, no detail is asked for and payment starts at once through
        // the gateway already in selectedPaymentGateway.
        if ((paymentMethod == "card" && !cardEnabled) || (paymentMethod == "netBanking" && !netBankingEnabled)) {
            startPayment()
            return
        }
        val input = EditText(this)
        // The dialog is built in code, with an EditText and an OK button stacked vertically;
        // PaymentDialogBinding wraps the EditText for the OK listener.
        val dialogBinding = PaymentDialogBinding(input)
        val ok = android.widget.Button(this).apply { setText(R.string.ok) }
        val layout = android.widget.LinearLayout(this).apply {
            orientation = android.widget.LinearLayout.VERTICAL
            addView(input)
            addView(ok)
        }
        // Both the cancel button and back dismissal go to handlers that are given the method.
        paymentDialog = AlertDialog.Builder(this).setView(layout)
            .setNegativeButton(R.string.cancel, PaymentDialogClickListener(this, paymentMethod))
            .setOnCancelListener(PaymentDialogCancelListener(this, paymentMethod)).show()
        // The OK listener is set after show() on the button inside the custom layout, not as a
        // dialog button, so pressing OK does not dismiss the dialog by itself.
        ok.setOnClickListener(PaymentOptionClickListener(paymentMethod, this, dialogBinding))
    }

    fun startPayment(paymentMethod: String, input: String) {
        // The detail is stored under one key per method, for example "paymentInput_card", before
        // paying.
        SharedPreferenceMethods.setToSharedPreference(this, "paymentInput_$paymentMethod", input)
        startPayment()
    }

    /** Pays through [selectedPaymentGateway]; card and net banking go through PayU. */
    fun startPayment() {
        // Hides the spinner before the gateway takes over.
        binding.progressBar.visibility = View.GONE
        // The amount always has two decimals; for example 70.5 is sent as "70.50".
        val amount = DecimalFormat("0.00", AppConstants.englishSymbols).format(totalAmount)
        // Product names are joined with commas, for example "A,B", for the gateways that take a
        // description.
        val productName = cartItems.joinToString(",") { it.productName }
        // An empty or unknown selectedPaymentGateway shows the no-options message instead of
        // paying.
        when (selectedPaymentGateway) {
            "paytm" -> {
                // Paytm's screen takes its order id from here, as PayU's gateway stores its own.
                getSharedPreferences("TRANSACTION-KEY", MODE_PRIVATE).edit().putString("gPayIdentification", orderId).apply()
                // Paytm is given skuListValue, or an empty string when that is null, together with
                // the amount.
                paymentRepository.payWithPaytm(this, skuListValue ?: "", amount)
            }
            "PhonePe" -> paymentRepository.payWithPhonePe(this, orderId, amount)
            "razorPay" -> paymentRepository.payWithRazorpay(this, productName, amount)
            "googlePay" -> paymentRepository.payWithUpiApp(this, orderId, productName, amount, "")
            "upi" -> paymentRepository.payWithUpiChooser(this, orderId, amount)
            "payU" -> startPayU()
            else -> showNoPaymentOptions()
        }
    }

    /** PayU runs on the checkout screen. */
    fun startPayU() {
        val intent = Intent(this, CheckoutActivity::class.java)
        // The extras are the totals as text: the amount with two decimals, the sku list JSON, the
        // wallet balance and the discount. The result returns under REQUEST_CHECKOUT.
        intent.putExtra("TOTAL_AMOUNT", DecimalFormat("0.00", AppConstants.englishSymbols).format(totalAmount))
        intent.putExtra("SKULANGJSON", skuList.toString())
        intent.putExtra("WALLET_BALANCE", cashbackBalance)
        intent.putExtra("CASHBACK_AMT", discountAmount.toString())
        startActivityForResult(intent, REQUEST_CHECKOUT)
    }

    fun showNoPaymentOptions() {
        binding.progressBar.visibility = View.GONE
        Snackbar.make(binding.rootLayout, getString(R.string.no_payment_options), Snackbar.LENGTH_LONG).show()
    }

    fun applyCoupon(couponCode: String, couponValue: String) {
        this.couponCode = couponCode
        // Keeps the coupon's value in couponData and recomputes the totals with the current
        // discountAmount, which this method leaves unchanged.
        this.couponData = couponValue
        cartBinding.couponEdit.setText(couponCode)
        updateCartSummary()
    }

    /** The coupon in the coupon field, else one a deep link or notification left, is looked up. */
    fun checkCoupon() {
        // An empty field takes the deep-link coupon, and if that is also empty, the notification
        // coupon.
        if (cartBinding.couponEdit.text.isNullOrEmpty()) {
            cartBinding.couponEdit.setText(
                SharedPreferenceMethods.getFromSharedPreference(this, "deepLinkCoupon")
                    .ifEmpty { SharedPreferenceMethods.getFromSharedPreference(this, "notification_coupon") })
        }
        // If the field is still empty there is nothing to check, and the spinner is not shown.
        if (cartBinding.couponEdit.text.isNullOrEmpty()) return
        binding.progressBar.visibility = View.VISIBLE
        // The answer arrives in the couponResult observer set up in onCreate.
        couponViewModel.fetchCoupons()
    }

    /** The coupon list came back: the field's coupon is applied if the list holds it, else it is invalid. */
    fun onCouponsLoaded(resource: Resource<com.alvorio.dailyhoroscope.phaseII.model.CouponResponse>) {
        // LOADING is ignored, so only a final answer reaches the handler.
        if (resource.status == Status.LOADING) return
        val code = cartBinding.couponEdit.text.toString()
        // The field's text is matched ignoring case, so "save10" finds a coupon listed as
        // "SAVE10"; the first match wins.
        val coupon = resource.data?.coupons?.firstOrNull { it.cpcode.equals(code, ignoreCase = true) }
        // A failed fetch gives ERROR, a fetched list without the code gives WARNING, and a match
        // gives SUCCESS.
        val status = if (resource.status != Status.SUCCESS) Status.ERROR else if (coupon == null) Status.WARNING else Status.SUCCESS
        CouponResponseHandler(this)(Resource(status, coupon?.let {
            // The listed coupon is rebuilt field by field as an ActiveCouponResponse for
            // CouponResponseHandler.
            ActiveCouponResponse(it.cpcode, it.ctype, it.device, it.dtype, it.minamount, it.offer_value, it.sku, true, it.url, it.valid_till)
        }, resource.message))
    }

    /**
     * A coupon whose offer is a report (its offer value is a sku) gives that report; a flat or
     * percent coupon takes its value off the coupon's reports, or off all of them for "ALL".
     */
    fun applyActiveCoupon(coupon: ActiveCouponResponse, set: Boolean) {
        // An offer value that does not parse as a number goes to applyCoupon in a coroutine; only
        // a numeric value goes on to the discount lookups below.
        if (coupon.offer_value.toDoubleOrNull() == null) {
            lifecycleScope.launch { applyCoupon(coupon, set) }
            return
        }
        // The Ref holders let the callbacks below write the offer value and the resulting amount
        // text, which later callbacks then read.
        val offerValue = Ref.ObjectRef<String?>()
        offerValue.element = coupon.offer_value
        val amountText = Ref.ObjectRef<String?>()
        // A comma-separated sku list such as "A,B" is looked up one sku at a time, and all the
        // callbacks share one DoubleRef so that their amounts add up.
        if (coupon.sku.contains(",")) {
            val total = Ref.DoubleRef()
            for (sku in coupon.sku.split(",")) {
                cartViewModel.couponLiveData(sku).observe(this) {
                    CartCouponTotalCallback(coupon.dtype, this, total, offerValue, amountText, coupon, set)(it)
                }
            }
        } else {
            // "ALL" uses the whole cart as the coupon's items; any other single sku uses only the
            // items matching it.
            val items = if (coupon.sku == "ALL") cartViewModel.loadCartItems() else cartViewModel.couponLiveData(coupon.sku)
            items.observe(this) { CartCouponAmountCallback(coupon.dtype, this, amountText, offerValue, coupon, set)(it) }
        }
    }

    fun showCouponDiscount(coupon: ActiveCouponResponse, amountText: String?, applied: Boolean) {
        couponCode = coupon.cpcode
        // A missing or non-numeric amount gives a discount of 0, which leaves the total unchanged.
        discountAmount = amountText?.toDoubleOrNull() ?: 0.0
        // couponName holds the offer value, which refreshCart passes on to trackCartView.
        couponName = coupon.offer_value
        cartBinding.couponEdit.error = null
        updateCartSummary()
        // The coupon and discount are stored on the cart only when applied is true, and then in a
        // coroutine.
        if (applied) lifecycleScope.launch { updateCartCoupon(couponCode, discountAmount) }
    }

    /** A refused coupon: the cart shows as it does without one, no code kept and no coupon line. */
    fun clearCoupon() {
        couponCode = ""
        couponName = ""
        discountAmount = 0.0
        // Emptying the field stops checkCoupon from fetching this code again, though it may still
        // fall back to a deep-link or notification coupon.
        cartBinding.couponEdit.setText("")
        binding.couponContainer.visibility = View.GONE
        cartBinding.couponRow.visibility = View.GONE
        cartBinding.summaryDivider.visibility = View.GONE
        cartBinding.summaryRow.visibility = View.GONE
        updateCartSummary()
    }

    /** The coupon's product is in the cart: its amount comes off the total. */
    fun applyCouponResult(coupon: ActiveCouponResponse, amount: String, applied: Boolean) {
        couponCode = coupon.cpcode
        // The code is written into the field before showCouponDiscount, which sets couponCode
        // again and recomputes the totals.
        cartBinding.couponEdit.setText(coupon.cpcode)
        showCouponDiscount(coupon, amount, applied)
    }

    /** A coupon on the combo report (CMLT) is taken with the combo, not with these reports. */
    fun showCmltCouponDialog() {
        AlertDialog.Builder(this).setTitle(R.string.CMLT)
            .setMessage(R.string.coupon_invalid_error)
            .setPositiveButton(R.string.ok, CartDialogDismissListener()).show()
    }

    /** A coupon that gives a report not in the cart offers to buy that report ([productCode]). */
    fun showCouponError(code: Int, message: String, productCode: String) {
        // The field error is always set; the buy snackbar appears only when a product code came
        // with the error.
        showCouponError(code, message)
        if (productCode.isNotEmpty()) {
            Snackbar.make(binding.rootLayout, message, Snackbar.LENGTH_LONG)
                .setAction(R.string.buy, AddToCartClickListener(this, productCode)).show()
        }
    }

    fun showCouponError(code: Int, message: String) {
        cartBinding.couponEdit.error = message
    }

    fun showErrorMessage(message: String) {
        Snackbar.make(binding.rootLayout, message, Snackbar.LENGTH_LONG).show()
    }

    fun showResult(code: Int, message: String, detail: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun onItemRemoved(cartDataModel: CartDataModel) {
        // The row is found by equality; one that is no longer in cartItems is ignored and no
        // dialog opens.
        val position = cartItems.indexOf(cartDataModel)
        if (position < 0) return
        // On confirm, CartItemRemoveListener gets the row and its position; cancel does nothing.
        AlertDialog.Builder(this).setMessage(R.string.remove_cart_item)
            .setPositiveButton(R.string.ok, CartItemRemoveListener(this, cartDataModel, position))
            .setNegativeButton(R.string.cancel, null).show()
    }

    /** A row's report language: the languages the product is offered in. */
    override fun onItemClicked(cartDataModel: CartDataModel, adapterPosition: Int) {
        // A result without data shows no dialog.
        cartViewModel.getProductLanguages(cartDataModel.productSku).observe(this) { resource ->
            val languages = resource.data ?: return@observe
            val listView = ListView(this)
            listView.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, languages)
            // The dialog is passed to the click listener together with the row, its languages and
            // its position.
            val dialog = android.app.AlertDialog.Builder(this).setView(listView).show()
            listView.onItemClickListener = ReportLanguageClickListener(dialog, this, cartDataModel, languages, adapterPosition)
        }
    }

    /** The row's X (a row holds one report): taken out after the same confirmation. */
    override fun onQuantityChanged(cartDataModel: CartDataModel, position: Int) {
        onItemRemoved(cartDataModel)
    }

    override fun onPaymentSuccess(razorpayPaymentId: String?, paymentData: PaymentData?) {
        // On Razorpay success, its data (or an empty string) becomes the response, and its payment
        // id takes the place of orderId when present.
        trackPurchase(paymentData?.data?.toString() ?: "", "razorPay", razorpayPaymentId ?: orderId)
    }

    override fun onPaymentError(code: Int, response: String?, paymentData: PaymentData?) {
        // Every Razorpay error is reported as "failed" with the current order id.
        trackPaymentEvent("failed", orderId)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // The cart is reloaded only on RESULT_OK; any other result from the checkout screen
            // leaves it as it is.
            REQUEST_CHECKOUT -> if (resultCode == Activity.RESULT_OK) refreshCart()
            REQUEST_COUPON -> if (resultCode == Activity.RESULT_OK) {
                // A missing code becomes an empty string, which is still passed to replaceCoupon.
                replaceCoupon(data?.getStringExtra(CouponListActivity.EXTRA_COUPON_CODE) ?: "")
            }
            else -> {
                // PhonePe (777) and the UPI apps (493, 1) answer here; UPI apps put their result
                // in "response" as "Status=SUCCESS&...".
                val response = data?.getStringExtra("response") ?: ""
                // Code 777 counts as success on RESULT_OK alone; other codes also need
                // "status=success" in the response, so "Status=SUCCESS&txnId=9" passes and
                // "Status=FAILURE" does not.
                val success = resultCode == Activity.RESULT_OK &&
                    (requestCode == 777 || response.contains("status=success", ignoreCase = true))
                // Otherwise RESULT_CANCELED is reported as userCancelled, and any other outcome as
                // failed.
                if (success) trackPurchase(response, selectedPaymentGateway, orderId)
                else trackPaymentEvent(if (resultCode == Activity.RESULT_CANCELED) "userCancelled" else "failed", orderId)
            }
        }
    }

    /** The coupon picked on the coupon list goes into the coupon field and the cart is shown with it. */
    fun replaceCoupon(code: String) {
        // With no coupon applied, the new one is taken at once; otherwise the user must first
        // confirm the replacement.
        val callback = CouponCallback(this, code)
        if (couponCode.isEmpty()) callback.onConfirm()
        else ConfirmationDialog(callback).showConfirm(this, getString(R.string.replace_coupon, code))
    }

    /** Reports a payment that did not complete and moves on to the method's next gateway. */
    fun trackPaymentEvent(paymentState: String, transactionKey: String?) {
        // The state is passed both as the state and as the response text, and empty collections
        // fill the remaining arguments.
        checkoutViewModel.logPaymentEvent(
            paymentState, transactionKey, selectedPaymentGateway, paymentState, HashMap(),
            totalAmount.toString(), skuList, ArrayList(), cashbackBalance, discountAmount.toString()
        )
        // Only userCancelled is sent as a cancel; every other state is sent as a failure.
        if (paymentState == "userCancelled") {
            checkoutViewModel.sendPaymentCancel(selectedPaymentGateway, transactionKey, "cart", totalAmount.toString(), skuList)
        } else {
            checkoutViewModel.sendPaymentFailure(null, selectedPaymentGateway, transactionKey ?: "", "cart", totalAmount.toString(), skuList)
        }
    }

    /** Reports a completed payment; the bought reports leave the cart. */
    fun trackPurchase(data: String, paymentGateway: String, transactionId: String?) {
        // A null transaction id falls back to the current orderId.
        startCheckout(data, transactionId ?: orderId, paymentGateway, "", false)
    }

    /** Sends a completed payment (with the shipping details of physical items) and clears the cart. */
    fun startCheckout(transactionResponse: String, orderId: String, paymentGateway: String, details: String, hasShippingAddress: Boolean) {
        // The payment is logged, sent, tracked, and only then are the items removed, so the totals
        // read here are those from before removal.
        checkoutViewModel.logPaymentEvent(
            "success", orderId, paymentGateway, transactionResponse, HashMap(),
            totalAmount.toString(), skuList, ArrayList(), cashbackBalance, discountAmount.toString()
        )
        checkoutViewModel.sendPaymentSuccess(totalAmount.toString(), paymentGateway, orderId, transactionResponse, skuList, hasShippingAddress, details)
        cartViewModel.trackPurchaseEvent(
            cartItems.joinToString(",") { it.productName ?: "" }, orderId, totalAmount, couponCode, FirebaseTracker.MCA_PURCHASE
        )
        // A copy of cartItems is passed, so the list that refreshCart later replaces is not the
        // one being worked on.
        checkoutViewModel.removePurchasedItems(ArrayList(cartItems))
        // Any non-null purchase update reloads the cart, which then shows without the bought
        // reports.
        checkoutViewModel.getPurchaseUpdate().observe(this) { if (it != null) refreshCart() }
    }

    override fun onDestroy() {
        // Cleared only if it still points at this instance, so a newer cart that has taken its
        // place stays registered.
        if (CartActivityHolder.cartActivity === this) CartActivityHolder.cartActivity = null
        super.onDestroy()
    }

    /** A row's new report language came back: the row is shown with it. */
    class LanguageUpdateHandler(private val activity: CartActivity, private val position: Int) : (Any?) -> Unit {
        override fun invoke(result: Any?) {
            val resource = result as Resource<*>
            activity.recyclerScrollBinding!!.progressBar.visibility = View.GONE
            // Only the first item of a list result is used; anything else leaves the row as it
            // was.
            val updated = (resource.data as? List<*>)?.firstOrNull() as? CartDataModel
            // The position is checked against the current list, since the cart may have shrunk
            // while the language was loading.
            if (resource.status == Status.SUCCESS && updated != null && position < activity.cartItems.size) {
                activity.cartItems[position] = updated
                activity.cartProductAdapter.items[position] = updated
                activity.cartProductAdapter.notifyItemChanged(position)
            }
        }
    }

    companion object CartCompanion {
        @JvmField
        val Companion: CartCompanion = this

        const val REQUEST_CHECKOUT = 4101
        const val REQUEST_COUPON = 4102

        /** The running cart, which takes the payment results of the gateway screens. */
        @JvmStatic
        fun cartService(): CartActivity = CartActivityHolder.cartActivity!!

        /**
         * Same as cartService: throws NullPointerException when no cart is registered, for example
         * after the cart screen has been destroyed.
         */
        @JvmStatic
        fun instance(): CartActivity = cartService()

        @JvmStatic
        fun updateCartMessage(activity: CartActivity, message: String) {
            // An empty message shows nothing.
            if (message.isNotEmpty()) {
                Snackbar.make(activity.binding.rootLayout, message, Snackbar.LENGTH_LONG).show()
            }
        }
    }
}
