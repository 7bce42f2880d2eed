/*
 * Collects and validates a postal address for an order, then hands it to the cart screen's
 * checkout. onCreate reads the order's sku, order id, gateway and transaction response from the
 * launching intent, wires the toolbar and proceed button, and pre-fills the form. onClick
 * validates each field in turn, packs the values into a one-item list of maps and passes it with
 * the stored order data to CartActivity.instance().startCheckout before closing. Back navigation
 * is intercepted so a warning dialog appears before the screen can close.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.app.Dialog
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.viewModels

import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods
import com.alvorio.dailyhoroscope.databinding.ActivityShippingAddressBinding
import com.alvorio.dailyhoroscope.databinding.DialogSuccessPurchaseBinding
import com.alvorio.dailyhoroscope.phaseII.di.repository.payment.CheckoutRepository
import com.alvorio.dailyhoroscope.phaseII.viewmodel.CheckoutViewModel
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.alvorio.horoscope.hindi.R
import com.google.android.material.textfield.TextInputEditText

import dagger.hilt.android.AndroidEntryPoint

import org.json.JSONArray
import org.json.JSONObject

@AndroidEntryPoint
class ShippingDetailsActivity : HiltShippingBaseActivity() {
    private val viewModel: CheckoutViewModel by viewModels()

    /**
     * Set in onCreate; every access uses safe calls, so view work attempted before that point does
     * nothing.
     */
    private var binding: ActivityShippingAddressBinding? = null

    @JvmField var checkoutRepository: CheckoutRepository? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private var sku: String = ""
    private var orderId: String = ""
    private var userName: String = ""
    /**
     * Copied unchanged from the intent extras in onCreate and forwarded as-is to startCheckout.
     */
    var transactionResponse: String = ""
    var paymentGateway: String = ""

    /**
     * Shows the message as a toast tied to the field and moves focus there, so the user lands on
     * the first failing input.
     */
    private fun showFieldError(editText: TextInputEditText, message: String) {
        StaticMethods.showCustomToast(this, editText, message)
        editText.requestFocus()
    }

    private fun showSuccessDialog() {
        // Inflated without a parent because the Dialog supplies its own window; the root is then
        // cast to LinearLayout, so the layout's root must be one or this throws.
        val view = layoutInflater.inflate(R.layout.dialog_success_purchase, null, false)
        val dialogBinding = DialogSuccessPurchaseBinding.bind(view)
        val submit = dialogBinding.btnSubmit
        val txtdes: TextView = dialogBinding.txtdes
        val txttitle: TextView = dialogBinding.txttitle
        val v = view as LinearLayout
        val mDialog = Dialog(this)
        // A transparent window background means only the inflated layout's own background is
        // visible.
        mDialog.window?.setBackgroundDrawableResource(R.color.transparent)
        val title: String = resources.getString(R.string.shipping_address_warning_title)
        mDialog.setContentView(v)
        txttitle.text = title
        txtdes.text = resources.getString(R.string.shipping_address_warning)
        submit.setOnClickListener {
            mDialog.dismiss()
            super.onBackPressed()
        }
        mDialog.show()
    }

    private fun populateForm() {
        // The heading is the localized title plus whatever StaticMethods.getSkuProducts returns
        // for sku, so sku must already be read from the intent.
        val saTitle =
            (resources.getString(R.string.shipping_address_title) + " " + StaticMethods.getSkuProducts(
                this,
                sku
            ))
        binding?.addressTitleTxt?.text = saTitle

        // The mobile number is pre-filled from the stored phoneNumber preference; the user can
        // still edit it, and it is revalidated in onClick.
        val mobileNo = SharedPreferenceMethods.getFromSharedPreference(this, "phoneNumber")
        binding?.etMobile?.setText(mobileNo)
        binding?.etName?.setText(userName ?: "")
        // While the address field has focus, the parent is asked not to intercept touches, so drag
        // gestures scroll inside the field rather than the surrounding layout.
        binding?.etAddress?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                if (binding?.etAddress?.hasFocus() == true) {
                    view.parent.requestDisallowInterceptTouchEvent(true)
                    when (event.action and MotionEvent.ACTION_MASK) {
                        // A generic scroll action, such as a mouse wheel, hands interception back
                        // to the parent and consumes the event.
                        MotionEvent.ACTION_SCROLL -> {
                            view.parent.requestDisallowInterceptTouchEvent(false)
                            return true
                        }
                    }
                }
                // Returning false leaves normal editing and cursor handling to the field itself.
                return false
            }
        })
    }

    /**
     * The warning dialog is shown first; the base back handling runs when its button is pressed,
     * so the screen closes only after the warning has been seen.
     */
    override fun onBackPressed() {
        showSuccessDialog()
    }

    private val jsonArrayData = JSONArray()
    private val productList = ArrayList<Any>()
    private val productMap = HashMap<String, Any>()
    private val jsonArrayTotal = ArrayList<Any>()

    override fun onClick(v: View?) {
        // With no network, nothing is validated or sent; StaticMethods.retry is called with the
        // payment button instead.
        if (!StaticMethods.isNetworkAvailable(this@ShippingDetailsActivity)) {
            StaticMethods.retry(this@ShippingDetailsActivity, binding?.btnpayment)
        } else {
            when (v?.id) {
                R.id.btnProceed -> {

                    val detailsList = ArrayList<HashMap<String, String>>()
                    val mapping = HashMap<String, String>()
                    // Checks run in a fixed order and stop at the first failure; a check is
                    // skipped only if its field's text is null. Example: the name "A" trims to
                    // length 1 and fails here with name_error before isValidName is tried.
                    if (binding?.etName?.text != null && binding?.etName?.text.toString()
                            .trim().length < 2
                    ) {
                        showFieldError(binding?.etName!!, resources.getString(R.string.name_error))
                        return
                    }
                    if (!StaticMethods.isValidName(binding?.etName!!.text.toString().trim())) {
                        showFieldError(
                            binding?.etName!!,
                            resources.getString(R.string.name_validation_message)
                        )
                        return
                    }
                    // Trimming makes whitespace-only input fail; for example, "  B " trims to "B",
                    // length 1, and is rejected.
                    if (binding?.etAddress?.text != null && (binding?.etAddress?.text.toString()
                            .trim() == "" || binding?.etAddress?.text.toString().trim().length < 2)
                    ) {
                        showFieldError(
                            binding?.etAddress!!,
                            resources.getString(R.string.address_error)
                        )
                        return
                    }
                    if (binding?.etDistrict?.text != null && (binding?.etDistrict?.text.toString()
                            .trim() == "" || binding?.etDistrict?.text.toString().trim().length < 2)
                    ) {
                        showFieldError(
                            binding?.etDistrict!!,
                            resources.getString(R.string.district_error)
                        )
                        return
                    }
                    if (binding?.etState?.text != null && (binding?.etState?.text.toString()
                            .trim() == "" || binding?.etState?.text.toString().trim().length < 2)
                    ) {
                        showFieldError(
                            binding?.etState!!,
                            resources.getString(R.string.state_error)
                        )
                        return
                    }
                    if (binding?.etPincode?.text != null && binding?.etPincode?.text.toString()
                            .trim() == ""
                    ) {
                        showFieldError(
                            binding?.etPincode!!,
                            resources.getString(R.string.pincode_error)
                        )
                        return
                    }
                    // Any trimmed pincode shorter than six characters fails, such as "56001" with
                    // length 5; longer values pass this check.
                    if (binding?.etPincode?.text != null && binding?.etPincode?.text.toString()
                            .trim().length < 6
                    ) {
                        showFieldError(
                            binding?.etPincode!!,
                            resources.getString(R.string.pincode_validation_error)
                        )
                        return
                    }
                    if (binding?.etMobile?.text != null && binding?.etMobile?.text.toString()
                            .trim() == ""
                    ) {
                        showFieldError(
                            binding?.etMobile!!,
                            resources.getString(R.string.mobile_error)
                        )
                        return
                    } else if (!StaticMethods.isValidPhone(binding?.etMobile?.text.toString().trim())
                    ) {
                        showFieldError(binding?.etMobile!!, resources.getString(R.string.mobile_err))
                        return
                    }
                    // Values are stored as typed, without the trimming used by the checks above;
                    // the company name field is never validated and may be empty.
                    mapping["name"] = binding?.etName?.text.toString()
                    mapping["comapny_name"] = binding?.etCompanyName?.text.toString()
                    mapping["address"] = binding?.etAddress?.text.toString()
                    mapping["district"] = binding?.etDistrict?.text.toString()
                    // The state field's text goes under the street_name key.
                    mapping["street_name"] = binding?.etState?.text.toString()
                    mapping["pin"] = binding?.etPincode?.text.toString()
                    mapping["contact_number"] = binding?.etMobile?.text.toString()

                    // The single map is wrapped in a list before being passed to
                    // StaticMethods.getGsonInput.
                    detailsList.add(mapping)
                    try {
                        // Relies on CartActivity.instance() returning the cart screen; any
                        // exception from it or from startCheckout is only printed.
                        CartActivity.instance().startCheckout(
                            transactionResponse,
                            orderId,
                            paymentGateway,
                            StaticMethods.getGsonInput(detailsList),
                            true
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Runs whether or not the checkout call threw, so the screen closes after
                    // every submit that passes validation.
                    this.finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated manually and bound, and then the same root is set as content so the binding
        // refers to the displayed views.
        val inflate = layoutInflater.inflate(R.layout.activity_shipping_address, null, false)
        binding = ActivityShippingAddressBinding.bind(inflate)
        setContentView(inflate)

        try {
            // The progress indicator stays visible unless every step below completes; any failure
            // leaves it showing.
            binding?.paymentprogress?.visibility = View.VISIBLE
            val bundle = intent.extras
            // The sku, orderid, pg and transactionResponse extras are required. A missing one
            // throws at !!, is caught below, and leaves the toolbar and proceed button unwired.
            sku = bundle!!.getString("sku")!!
            orderId = bundle.getString("orderid")!!
            var skuListJson: String? = null
            if (bundle.containsKey("SKULANGJSON")) {
                skuListJson = bundle.getString("SKULANGJSON")
            }

            if (bundle.containsKey("userName")) {
                val name = bundle.getString("userName")
                // The userName extra is a JSON object string whose name field is used; malformed
                // JSON is caught by the same handler.
                userName = JSONObject(name!!).getString("name")
            }

            var price: String? = null
            if (bundle.containsKey("price")) {
                price = bundle.getString("price")
            }
            paymentGateway = bundle.getString("pg")!!
            transactionResponse = bundle.getString("transactionResponse")!!
            setSupportActionBar(binding?.toolbar)
            binding?.toolbar?.setNavigationIcon(R.drawable.backarrow)
            supportActionBar!!.title = resources.getString(R.string.shipping_address)
            // The toolbar back arrow routes through onBackPressed, so it also shows the warning
            // dialog.
            binding?.toolbar?.setNavigationOnClickListener { onBackPressed() }
            binding?.btnProceed?.setOnClickListener(this)
            // Runs after sku and userName are set, since the title and the name field use them.
            populateForm()

            binding?.paymentprogress?.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
