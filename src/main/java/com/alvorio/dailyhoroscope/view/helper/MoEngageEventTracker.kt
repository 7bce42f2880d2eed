/*
 * Sends the app's analytics: each user action becomes a named event, and profile facts become user
 * attributes. Most values go both to MoEngage, through its core classes, and to CleverTap, through
 * MyApplication.clevertapInstance, under the same keys; screen views also go to FirebaseTracker.
 * Event methods queue a body on a shared two-thread pool and return at once. Each body builds its
 * own property set plus a parallel HashMap, and many wrap the two sends in separate try blocks so
 * a failure on one side leaves the other intact. The user-attribute setters, the unique-id calls
 * and the trailing wrappers instead run on the caller's thread.
 */
package com.alvorio.dailyhoroscope.view.helper

import android.content.Context
import com.alvorio.dailyhoroscope.MyApplication
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods
import com.alvorio.dailyhoroscope.model.ProductEntry
import com.alvorio.dailyhoroscope.model.UserVarients
import com.alvorio.dailyhoroscope.phaseII.model.ComboResponse
import com.alvorio.dailyhoroscope.phaseII.model.ReportResponse
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.alvorio.horoscope.hindi.R
import com.moengage.core.analytics.a
import com.moengage.core.analytics.e
import com.moengage.core.f
import com.moengage.core.internal.c0
import com.moengage.core.internal.d0
import com.moengage.core.internal.executor.d
import com.moengage.core.internal.j0
import com.moengage.core.internal.t0
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.jvm.JvmStatic

object MoEngageEventTracker {
    /**
     * Two fixed worker threads run every submitted event body, and tasks wait in the pool's queue
     * while both are busy. Because two workers drain that queue, two events submitted back to back
     * can run at the same time. The order in which they reach the SDKs is therefore not guaranteed
     * to match the call order.
     */
    private val executor: ExecutorService = Executors.newFixedThreadPool(2)

    @JvmStatic
    fun setProductViewActions(
        context: Context?,
        comboResponse: ComboResponse,
        Status: String?
    ) {
        // Returns before anything is sent; comboResponse and Status are read only when a pool
        // thread runs the body. Changes the caller makes to comboResponse after this call can
        // therefore show up in the event. Kotlin picks this overload over the other two by the
        // static type of the second argument.
        executor.execute { comboProductViewBody(comboResponse, context, Status) }
    }

    /**
     * Sends "Product View Action" for a combo. The MoEngage and CleverTap sends sit in separate
     * try blocks, so an exception while building or sending one side is printed and the other side
     * still goes out.
     */
    private fun comboProductViewBody(
        comboResponse: ComboResponse,
        context: Context?,
        Status: String?
    ) {
        try {
            // A fresh property set is made on every call, so two events running at once on the
            // pool's two threads never write into the same object.
            val properties = f()
            properties.a(comboResponse.name, "Product")
            properties.a(comboResponse.description, "Product Subtitle")
            properties.a(comboResponse.sku, "SKU")
            properties.a(comboResponse.price.toDouble(), "Price")
            properties.a(comboResponse.discount, "Discount")
            properties.a(comboResponse.availableLanguages, "Language")
            properties.a(Status, "Status")
            properties.a(StaticMethods.getUserName(context), "User Name")
            // With a null context the `!!` throws inside this try, so the MoEngage send is
            // skipped. The second block then fails the same way at its own `!!`, so no CleverTap
            // event goes out either.
            properties.a(
                context!!.resources.getString(R.string.app_name_english),
                "Application Name"
            )
            val pgpMyID = t0.c
            // When t0.c is null the MoEngage event is skipped without error, and control moves on
            // to the CleverTap block below, which does not depend on t0.c.
            if (pgpMyID != null) {
                val pgpprop = d(
                    "TRACK_EVENT",
                    false,
                    a(context, properties, pgpMyID, "Product View Action")
                )
                pgpMyID.e.d(pgpprop)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Rebuilds every value from comboResponse instead of reusing the property set above, so
        // this block works even if the first one threw halfway through.
        try {
            val clevertapInstance = MyApplication.clevertapInstance
            val params = HashMap<String, Any?>()
            params["Product"] = comboResponse.name
            params["Product Subtitle"] = comboResponse.description
            params["SKU"] = comboResponse.sku
            params["Price"] = comboResponse.price
            params["Discount"] = comboResponse.discount
            params["Language"] = comboResponse.availableLanguages
            params["Status"] = Status
            params["User Name"] = StaticMethods.getUserName(context)
            params["Application Name"] = context!!.resources.getString(R.string.app_name_english)
            clevertapInstance.m("Product View Action", params)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun setProductViewActions(
        context: Context?,
        reportResponse: ReportResponse,
        Status: String?
    ) {
        // Same queue-and-return pattern as the combo overload. The body reads the ReportResponse
        // fields when a pool thread runs it, not at the time of this call.
        executor.execute { reportProductViewBody(reportResponse, context, Status) }
    }

    private fun reportProductViewBody(
        reportResponse: ReportResponse,
        context: Context?,
        Status: String?
    ) {
        try {
            val properties = f()
            properties.a(reportResponse.name, "Product")
            properties.a(reportResponse.description, "Product Subtitle")
            properties.a(reportResponse.sku, "SKU")
            properties.a(reportResponse.price.toDouble(), "Price")
            properties.a(reportResponse.discount, "Discount")
            properties.a(reportResponse.availableLanguages, "Language")
            properties.a(Status, "Status")
            properties.a(StaticMethods.getUserName(context), "User Name")
            // A null context makes this `!!` throw, so the MoEngage event is lost. The CleverTap
            // block reaches its own `!!` and is lost as well.
            properties.a(
                context!!.resources.getString(R.string.app_name_english),
                "Application Name"
            )
            val pgpMyID = t0.c
            if (pgpMyID != null) {
                val pgpprop = d(
                    "TRACK_EVENT",
                    false,
                    a(
                        context,
                        properties,
                        pgpMyID,
                        "Product View Action"
                    )
                )
                pgpMyID.e.d(pgpprop)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs whether or not the MoEngage block above succeeded, because its exception was caught
        // and only printed.
        try {
            val clevertapInstance = MyApplication.clevertapInstance
            val params = HashMap<String, Any?>()
            params["Product"] = reportResponse.name
            params["Product Subtitle"] = reportResponse.description
            params["SKU"] = reportResponse.sku
            params["Price"] = reportResponse.price
            params["Discount"] = reportResponse.discount
            params["Language"] = reportResponse.availableLanguages
            params["Status"] = Status
            params["User Name"] = StaticMethods.getUserName(context)
            params["Application Name"] = context!!.resources.getString(R.string.app_name_english)
            clevertapInstance.m("Product View Action", params)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun setProductViewActions(
        context: Context?,
        productEntry: ProductEntry,
        Status: String?
    ) {
        // The lambda passes its arguments to the body in a different order (productEntry, Status,
        // context). A change to either signature must keep that order in step.
        executor.execute { productEntryViewBody(productEntry, Status, context) }
    }

    /**
     * Sends "Product View Action" for a ProductEntry. Its price and discount are strings here, so
     * they are parsed to integers before sending.
     */
    private fun productEntryViewBody(
        productEntry: ProductEntry,
        status: String?,
        context: Context?
    ) {
        try {
            val properties = f()
            properties.a(productEntry.title, "Product")
            properties.a(productEntry.subTitle, "Product Subtitle")
            properties.a(productEntry.sku, "SKU")
            // toIntOrNull returns null instead of throwing. "499" is sent as 499, but "499.00" or
            // "" is sent as a null price, and the event still goes out.
            properties.a(productEntry.price.toIntOrNull(), "Price")
            // Discount follows the same rule: a string that is not a whole number becomes null
            // rather than aborting the send.
            properties.a(productEntry.discount.toIntOrNull(), "Discount")
            properties.a(productEntry.languages, "Language")
            properties.a(status, "Status")
            properties.a(StaticMethods.getUserName(context), "User Name")
            properties.a(
                context!!.resources.getString(R.string.app_name_english),
                "Application Name"
            )
            val pgpMyID = t0.c
            if (pgpMyID != null) {
                val pgpprop = d(
                    "TRACK_EVENT",
                    false,
                    a(
                        context,
                        properties,
                        pgpMyID,
                        "Product View Action"
                    )
                )
                pgpMyID.e.d(pgpprop)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val clevertapInstance = MyApplication.clevertapInstance
            val params = HashMap<String, Any?>()
            params["Product"] = productEntry.title
            params["Product Subtitle"] = productEntry.subTitle
            params["SKU"] = productEntry.sku
            // The CleverTap map repeats the same integer parsing, so both SDKs receive matching
            // Price and Discount values for a given entry.
            params["Price"] = productEntry.price.toIntOrNull()
            params["Discount"] = productEntry.discount.toIntOrNull()
            params["Language"] = productEntry.languages
            params["Status"] = status
            params["User Name"] = StaticMethods.getUserName(context)
            params["Application Name"] = context!!.resources.getString(R.string.app_name_english)
            clevertapInstance.m("Product View Action", params)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun setAstrologerPayment(
        context: Context,
        astrologerName: String,
        PaymentAction: String?
    ) {
        // Queues the payment event and returns. astrologerName is non-null in Kotlin, so a Java
        // caller passing null fails here with a null-check exception before anything is queued.
        executor.execute { astrologerPaymentBody(astrologerName, PaymentAction, context) }
    }

    /**
     * No try block: an exception at any step ends the task, and every send after that step is
     * skipped. The CleverTap event, for example, is lost if the MoEngage part throws.
     */
    private fun astrologerPaymentBody(
        astrologerName: String,
        paymentAction: String?,
        context: Context
    ) {
        val properties = f()
        properties.a(astrologerName, "Astrologer Name")
        properties.a(paymentAction, "Payment action")
        properties.a(StaticMethods.getUserName(context), "User Name")
        properties.a(
            context.resources.getString(R.string.app_name_english),
            "Application Name"
        )
        val instance = t0.c
        // The safe calls skip the MoEngage send when t0.c is null and carry on to the CleverTap
        // part below.
        instance?.e?.d(
            d(
                "TRACK_EVENT",
                false,
                a(
                    context,
                    properties,
                    instance,
                    "Consultancy Payment Action"
                )
            )
        )
        // CleverTap receives the same four keys under the same event name, "Consultancy Payment
        // Action", as the MoEngage send above.
        val clevertapInstance = MyApplication.clevertapInstance
        val params = HashMap<String, Any?>()
        params["Astrologer Name"] = astrologerName
        params["Payment action"] = paymentAction
        params["User Name"] = StaticMethods.getUserName(context)
        params["Application Name"] = context.resources.getString(R.string.app_name_english)
        clevertapInstance.m("Consultancy Payment Action", params)
    }

    @JvmStatic
    fun setBlogActions(
        context: Context,
        BlogName: String,
        TimeSpend: String
    ) {
        // Queues "Blog Action". TimeSpend is passed through as a string, with no parsing, to both
        // SDKs.
        executor.execute { blogActionBody(BlogName, TimeSpend, context) }
    }

    /**
     * No try block, so a failure while building or sending the MoEngage event also stops the
     * CleverTap send that follows.
     */
    private fun blogActionBody(
        BlogName: String,
        TimeSpend: String,
        context: Context
    ) {
        val properties = f()
        properties.a(BlogName, "Blog Name")
        properties.a(TimeSpend, "Time Spend")
        properties.a(StaticMethods.getUserName(context), "User Name")
        properties.a(
            context.resources.getString(R.string.app_name_english),
            "Application Name"
        )
        val instance = t0.c
        instance?.e?.d(
            d(
                "TRACK_EVENT",
                false,
                a(context, properties, instance, "Blog Action")
            )
        )
        val clevertapInstance = MyApplication.clevertapInstance
        // The map's value type is non-null Any, unlike the nullable maps used elsewhere, matching
        // the non-null parameters of this method.
        val params = HashMap<String, Any>()
        params["Blog Name"] = BlogName
        params["Time Spend"] = TimeSpend
        params["User Name"] = StaticMethods.getUserName(context)
        params["Application Name"] = context.resources.getString(R.string.app_name_english)
        clevertapInstance.m("Blog Action", params)
    }

    @JvmStatic
    fun setButtonClickActions(
        context: Context,
        buttonName: String,
        screenName: String,
        targetScreenName: String,
        productName: String
    ) {
        // The whole body lives in the lambda, and there is no try block. An exception in the
        // MoEngage part ends the task before the CleverTap "Button Action" is sent.
        executor.execute {
            val properties = f()
            properties.a(buttonName, "Button Name")
            properties.a(screenName, "Screen Name")
            properties.a(targetScreenName, "Target Screen Name")
            properties.a(productName, "Product Name")
            properties.a(StaticMethods.getUserName(context), "User Name")
            properties.a(
                context.resources.getString(R.string.app_name_english),
                "Application Name"
            )
            // When t0.c is null, only the MoEngage half is skipped; the CleverTap map below is
            // still built and sent.
            val pgpMyID = t0.c
            if (pgpMyID != null) {
                val pgpprop = d(
                    "TRACK_EVENT",
                    false,
                    a(
                        context,
                        properties,
                        pgpMyID,
                        "Button Action"
                    )
                )
                pgpMyID.e.d(pgpprop)
            }
            val clevertapInstance = MyApplication.clevertapInstance
            val params = HashMap<String, Any>()
            params["Button Name"] = buttonName
            params["Screen Name"] = screenName
            params["Target Screen Name"] = targetScreenName
            params["Product Name"] = productName
            params["User Name"] = StaticMethods.getUserName(context)
            params["Application Name"] = context.resources.getString(R.string.app_name_english)
            clevertapInstance.m("Button Action", params)
        }
    }

    @JvmStatic
    fun setConsultAstrologer(
        context: Context,
        screenName: String,
        astrologerName: String,
        serviceSelected: String,
        servicePrice: String
    ) {
        // Each half has its own try because both parse servicePrice: "499" becomes 499.0, while
        // "free" throws NumberFormatException, which is printed, and that half is not sent.
        executor.execute {
            try {
                val properties = f()
                properties.a(screenName, "Screen Name")
                properties.a(astrologerName, "Astrologer Name")
                properties.a(serviceSelected, "Service Selected")
                // The parse happens inside the try, so a bad price loses only the MoEngage event.
                // The CleverTap block parses again on its own and fails or succeeds independently.
                properties.a(servicePrice.toDouble(), "Service Price")
                properties.a(StaticMethods.getUserName(context), "User Name")
                properties.a(
                    context.resources.getString(R.string.app_name_english),
                    "Application Name"
                )
                val pgpMyID = t0.c
                if (pgpMyID != null) {
                    val pgpprop = d(
                        "TRACK_EVENT",
                        false,
                        a(
                            context,
                            properties,
                            pgpMyID,
                            "Consultancy Service Action"
                        )
                    )
                    pgpMyID.e.d(pgpprop)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                val clevertapInstance = MyApplication.clevertapInstance
                val params = HashMap<String, Any>()
                params["Screen Name"] = screenName
                params["Astrologer Name"] = astrologerName
                params["Service Selected"] = serviceSelected
                // A second independent parse of servicePrice, so whether CleverTap gets the event
                // does not depend on the first block.
                params["Service Price"] = servicePrice.toDouble()
                params["User Name"] = StaticMethods.getUserName(context)
                params["Application Name"] = context.resources.getString(R.string.app_name_english)
                clevertapInstance.m("Consultancy Service Action", params)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @JvmStatic
    fun setLoginAction(
        context: Context,
        screenName: String,
        buttonName: String,
        loginType: String,
        userType: String,
        source: String
    ) {
        // Sends "Login Action" with five caller-supplied strings. There is no try block, so a
        // failure in the MoEngage half also drops the CleverTap send.
        executor.execute {
            val properties = f()
            properties.a(screenName, "Screen Name")
            properties.a(buttonName, "Button Name")
            properties.a(loginType, "Login Type")
            properties.a(userType, "User Type")
            properties.a(source, "Source")
            properties.a(StaticMethods.getUserName(context), "User Name")
            properties.a(
                context.resources.getString(R.string.app_name_english),
                "Application Name"
            )
            // A null t0.c skips only the MoEngage send; the CleverTap half below runs regardless.
            val pgpMyID = t0.c
            if (pgpMyID != null) {
                val pgpprop = d(
                    "TRACK_EVENT",
                    false,
                    a(context, properties, pgpMyID, "Login Action")
                )
                pgpMyID.e.d(pgpprop)
            }
            val clevertapInstance = MyApplication.clevertapInstance
            val params = HashMap<String, Any>()
            params["Screen Name"] = screenName
            params["Button Name"] = buttonName
            params["Login Type"] = loginType
            params["User Type"] = userType
            params["Source"] = source
            params["User Name"] = StaticMethods.getUserName(context)
            params["Application Name"] = context.resources.getString(R.string.app_name_english)
            clevertapInstance.m("Login Action", params)
        }
    }

    @JvmStatic
    fun setPaymentDetailsActions(
        context: Context,
        SKU: String,
        BuyNow: String,
        Lan: String
    ) {
        // The price is not passed in: it is looked up from the SKU in each block, and "0" is used
        // when the lookup returns null.
        executor.execute {
            try {
                val productPrice: String
                productPrice = if (StaticMethods.getProductPrice(SKU) != null) StaticMethods.getProductPrice(
                    SKU
                ) else "0"
                val properties = f()
                properties.a(BuyNow, "Buy Now")
                properties.a(SKU, "SKU")
                properties.a(productPrice.toDouble(), "Price")
                properties.a(Lan, "Language")
                properties.a(StaticMethods.getUserName(context), "User Name")
                properties.a(
                    context.resources.getString(R.string.app_name_english),
                    "Application Name"
                )
                val pgpMyID = t0.c
                if (pgpMyID != null) {
                    val pgpprop = d(
                        "TRACK_EVENT",
                        false,
                        a(context, properties, pgpMyID, "Product Details Action")
                    )
                    pgpMyID.e.d(pgpprop)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Repeats the price lookup rather than sharing the first block's variable, so a
            // failure in the first block cannot leave this block without a price.
            try {
                val productPrice: String
                productPrice = if (StaticMethods.getProductPrice(SKU) != null) StaticMethods.getProductPrice(
                    SKU
                ) else "0"
                val clevertapInstance = MyApplication.clevertapInstance
                val params = HashMap<String, Any>()
                params["Buy Now"] = BuyNow
                params["SKU"] = SKU
                params["Price"] = productPrice.toDouble()
                params["Language"] = Lan
                params["User Name"] = StaticMethods.getUserName(context)
                params["Application Name"] = context.resources.getString(R.string.app_name_english)
                clevertapInstance.m("Product Details Action", params)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @JvmStatic
    fun setScreenViewActions(
        context: Context,
        screenName: String,
        timeSpend: String?,
        sku: String?,
        sourceScreenName: String?
    ) {
        // Sends "Screen View Action". The three nullable arguments go into both SDKs as null
        // values when absent, and no key is dropped.
        executor.execute {
            // The user name is read once for MoEngage. The CleverTap map calls getUserName again,
            // so the two sends can differ if it changes in between.
            val userName = StaticMethods.getUserName(context)
            val properties = f()
            properties.a(screenName, "Screen Name")
            properties.a(timeSpend, "Time Spend")
            properties.a(sourceScreenName, "Source Screen Name")
            properties.a(sku, "SKU")
            properties.a(userName, "User Name")
            properties.a(
                context.resources.getString(R.string.app_name_english),
                "Application Name"
            )
            val pgpMyID = t0.c
            if (pgpMyID != null) {
                val pgpprop = d(
                    "TRACK_EVENT",
                    false,
                    a(context, properties, pgpMyID, "Screen View Action")
                )
                // There is no try block, so an exception from this send ends the task before the
                // CleverTap event and the FirebaseTracker calls below.
                pgpMyID.e.d(pgpprop)
            }
            val clevertapInstance = MyApplication.clevertapInstance
            val params = HashMap<String, Any?>()
            params["Screen Name"] = screenName
            params["Time Spend"] = timeSpend
            params["Source Screen Name"] = sourceScreenName
            params["SKU"] = sku
            params["User Name"] = StaticMethods.getUserName(context)
            params["Application Name"] = context.resources.getString(R.string.app_name_english)
            clevertapInstance.m("Screen View Action", params)
            // FirebaseTracker gets an array holding the key "Screen Name", then the screen name,
            // then the SKU, which may be null. This runs only after both SDK sends above have
            // completed.
            FirebaseTracker().track(
                context,
                FirebaseTracker.MCA_SCREEN_VIEW,
                arrayOf("Screen Name",
                screenName,
                sku)
            )
            FirebaseTracker().track(
                context,
                FirebaseTracker.MCA_SCREEN_VIEW,
                arrayOf("Screen Name",
                screenName,
                sku)
            )
        }
    }

    @JvmStatic
    fun setPaymentFailureActions(
        context: Context,
        SKU: String,
        BuyNow: String,
        Lan: String,
        paymentGateWay: String,
        transactionId: String,
        screenName: String = "scr_checkout"
    ) {
        executor.execute {
            try {
                val productPrice: String
                productPrice = if (StaticMethods.getProductPrice(SKU) != null) StaticMethods.getProductPrice(
                    SKU
                ) else "0"
                // Properties are added in the same order as the CleverTap keys below, with "Screen
                // Name" last, after "Application Name".
                val properties = f()
                properties.a(BuyNow, "Buy Now")
                properties.a(SKU, "SKU")
                properties.a(paymentGateWay, "Payment gateway")
                properties.a(transactionId, "Transaction ID")
                properties.a(productPrice.toDouble(), "Price")
                properties.a(Lan, "Language")
                properties.a(StaticMethods.getUserName(context), "User Name")
                properties.a(
                    context.resources.getString(R.string.app_name_english),
                    "Application Name"
                )
                // The caller's screenName is sent as is, or "scr_checkout" when a Kotlin caller
                // omits it.
                properties.a(screenName, "Screen Name")
                val pgpMyID = t0.c
                if (pgpMyID != null) {
                    val pgpprop = d(
                        "TRACK_EVENT",
                        false,
                        a(
                            context,
                            properties,
                            pgpMyID,
                            "Payment Failure"
                        )
                    )
                    pgpMyID.e.d(pgpprop)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                // Each block does its own price lookup, so a bad price in one block does not
                // decide the outcome of the other.
                val productPrice: String
                productPrice = if (StaticMethods.getProductPrice(SKU) != null) StaticMethods.getProductPrice(
                    SKU
                ) else "0"
                val clevertapInstance = MyApplication.clevertapInstance
                val params = HashMap<String, Any>()
                params["Buy Now"] = BuyNow
                params["SKU"] = SKU
                params["Payment gateway"] = paymentGateWay
                params["Transaction ID"] = transactionId
                params["Price"] = productPrice.toDouble()
                params["Language"] = Lan
                params["User Name"] = StaticMethods.getUserName(context)
                params["Application Name"] = context.resources.getString(R.string.app_name_english)
                params["Screen Name"] = screenName
                clevertapInstance.m("Payment Failure", params)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @JvmStatic
    fun setBuyNowActions(
        context: Context,
        SKU: String?,
        BuyNow: String
    ) {
        executor.execute {
            // Declared outside both tries and reassigned at the start of each. The CleverTap block
            // therefore uses a freshly looked-up price, not a value left over from the first
            // block.
            var productPrice = "0"
            try {
                productPrice = if (StaticMethods.getProductPrice(SKU) != null) StaticMethods.getProductPrice(
                    SKU
                ) else "0"
                val properties = f()
                properties.a(BuyNow, "Buy Now")
                // SKU may be null here. It is still passed on, and getProductPrice receives the
                // null SKU as well.
                properties.a(SKU, "SKU")
                properties.a(productPrice.toDouble(), "Price")
                properties.a(StaticMethods.getUserName(context), "User Name")
                properties.a(
                    context.resources.getString(R.string.app_name_english),
                    "Application Name"
                )
                val pgpMyID = t0.c
                if (pgpMyID != null) {
                    val pgpprop = d(
                        "TRACK_EVENT",
                        false,
                        a(
                            context,
                            properties,
                            pgpMyID,
                            "Buy Now Action"
                        )
                    )
                    pgpMyID.e.d(pgpprop)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                // If the lookup throws here, the CleverTap event is skipped, and productPrice
                // keeps whatever the first block assigned.
                productPrice = if (StaticMethods.getProductPrice(SKU) != null) StaticMethods.getProductPrice(
                    SKU
                ) else "0"
                val clevertapInstance = MyApplication.clevertapInstance
                val params = HashMap<String, Any?>()
                params["Buy Now"] = BuyNow
                params["SKU"] = SKU
                params["Price"] = productPrice.toDouble()
                params["User Name"] = StaticMethods.getUserName(context)
                params["Application Name"] = context.resources.getString(R.string.app_name_english)
                clevertapInstance.m("Buy Now Action", params)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @JvmStatic
    fun setBuyNowMakePayment(
        context: Context,
        SKU: String,
        Price: String,
        continueToPayment: String
    ) {
        // Unlike the Buy Now path, the price comes from the caller rather than from an SKU lookup.
        // Each half parses it on its own, so a non-numeric Price drops both sends, each in its own
        // try.
        executor.execute {
            try {
                val properties = f()
                properties.a(continueToPayment, "Continue to Payment")
                properties.a(SKU, "SKU")
                properties.a(Price.toDouble(), "Price")
                properties.a(StaticMethods.getUserName(context), "User Name")
                properties.a(
                    context.resources.getString(R.string.app_name_english),
                    "Application Name"
                )
                val pgpMyID = t0.c
                if (pgpMyID != null) {
                    val pgpprop = d(
                        "TRACK_EVENT",
                        false,
                        a(
                            context,
                            properties,
                            pgpMyID,
                            "Continue to Payment Action"
                        )
                    )
                    pgpMyID.e.d(pgpprop)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                val clevertapInstance = MyApplication.clevertapInstance
                val params = HashMap<String, Any>()
                params["Continue to Payment"] = continueToPayment
                params["SKU"] = SKU
                // Parsed again here, so this half fails in the same way for the same input,
                // independent of the first block.
                params["Price"] = Price.toDouble()
                params["User Name"] = StaticMethods.getUserName(context)
                params["Application Name"] = context.resources.getString(R.string.app_name_english)
                clevertapInstance.m("Continue to Payment Action", params)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @JvmStatic
    fun setUserAttributeCurrentLocation(
        context: Context,
        currentLocation: String
    ) {
        // Runs on the caller's thread with no try block. An exception from e.e reaches the caller
        // and also skips the CleverTap update below.
        val attributes = HashMap<String, Any>()
        attributes["Location"] = currentLocation
        e.e(context, attributes)
        val clevertapInstance = MyApplication.clevertapInstance
        val params = HashMap<String, Any>()
        params["Location"] = currentLocation
        // The CleverTap map gets exactly the one key, "Location", that was set through e.e above,
        // so both sides hold the same value.
        clevertapInstance.n(params)
    }

    @JvmStatic
    fun setUserAttributeSubscriptionType(context: Context, value: String) {
        // Runs synchronously with no try block, like the other user-attribute setters, so the
        // caller waits for both SDK calls.
        val values = HashMap<String, Any>()
        values["Subscription Type"] = value
        e.e(context, values)
        val clevertapInstance = MyApplication.clevertapInstance
        val params = HashMap<String, Any>()
        params["Subscription Type"] = value
        clevertapInstance.n(params)
    }

    @JvmStatic
    fun setUserAttributeLastViewedCategory(context: Context, type: Int) {
        val values = HashMap<String, Any>()
        // Maps the numeric category to a label: 1, 2 and 3 map to the first three labels, and any
        // other number, such as 0 or 7, falls through to "Your Today".
        when (type) {
            1 -> values["Last Viewed Category"] = "In-Depth Horoscope"
            2 -> values["Last Viewed Category"] = "Products"
            3 -> values["Last Viewed Category"] = "Consultancy"
            else -> values["Last Viewed Category"] = "Your Today"
        }
        e.e(context, values)
        val clevertapInstance = MyApplication.clevertapInstance
        val params = HashMap<String, Any>()
        // The same mapping is repeated for the CleverTap map. Both when blocks must be changed
        // together, or the two SDKs will store different labels.
        when (type) {
            1 -> params["Last Viewed Category"] = "In-Depth Horoscope"
            2 -> params["Last Viewed Category"] = "Products"
            3 -> params["Last Viewed Category"] = "Consultancy"
            else -> params["Last Viewed Category"] = "Your Today"
        }
        clevertapInstance.n(params)
    }

    @JvmStatic
    fun setUserAttributeLogin(context: Context, IsLoggedIn: Boolean) {
        // The Boolean goes in unconverted, so both SDKs receive a true boolean value for "Login",
        // not a string.
        val attributes = HashMap<String, Any>()
        attributes["Login"] = IsLoggedIn
        e.e(context, attributes)
        val clevertapInstance = MyApplication.clevertapInstance
        val params = HashMap<String, Any>()
        params["Login"] = IsLoggedIn
        clevertapInstance.n(params)
    }

    @JvmStatic
    fun setUserAttributeMoonSign(context: Context, moonSign: String) {
        val attributes = HashMap<String, Any>()
        // getMoonSign throws for anything outside "1" to "12", and there is no try here, so the
        // exception reaches the caller before either SDK is updated.
        attributes["Moon Sign"] = getMoonSign(moonSign)
        e.e(context, attributes)
        val clevertapInstance = MyApplication.clevertapInstance
        val params = HashMap<String, Any>()
        // getMoonSign runs a second time for the CleverTap map. It gives the same label for the
        // same input.
        params["Moon Sign"] = getMoonSign(moonSign)
        clevertapInstance.n(params)
    }

    @JvmStatic
    fun setUserAttributeZodiacSign(context: Context, zodiacSign: String) {
        val attributes = HashMap<String, Any>()
        // Same pattern as the moon sign: an id outside "1" to "12", or a non-number, makes
        // getZodiacSign throw on the caller's thread, and nothing is sent.
        attributes["Zodiac Sign"] = getZodiacSign(zodiacSign)
        e.e(context, attributes)
        val clevertapInstance = MyApplication.clevertapInstance
        val params = HashMap<String, Any>()
        params["Zodiac Sign"] = getZodiacSign(zodiacSign)
        clevertapInstance.n(params)
    }

    @JvmStatic
    fun setRatingActions(
        context: Context,
        rating: Float,
        dialogAction: String
    ) {
        // Sends "Rating Action". The Float rating goes to both SDKs without conversion, and there
        // is no try block, so a failure in the MoEngage half drops the CleverTap send.
        executor.execute {
            val properties = f()
            properties.a(rating, "Rating")
            properties.a(StaticMethods.getUserName(context), "User Name")
            properties.a(dialogAction, "Dialog Action")
            properties.a(
                context.resources.getString(R.string.app_name_english),
                "Application Name"
            )
            val pgpMyID = t0.c
            if (pgpMyID != null) {
                val pgpprop = d(
                    "TRACK_EVENT",
                    false,
                    a(context, properties, pgpMyID, "Rating Action")
                )
                pgpMyID.e.d(pgpprop)
            }
            val clevertapInstance = MyApplication.clevertapInstance
            val params = HashMap<String, Any>()
            params["Rating"] = rating
            params["User Name"] = StaticMethods.getUserName(context)
            params["Dialog Action"] = dialogAction
            params["Application Name"] = context.resources.getString(R.string.app_name_english)
            clevertapInstance.m("Rating Action", params)
        }
    }

    @JvmStatic
    fun setUserAttributeProfileCount(context: Context, profileCount: Int) {
        // The Int count is stored as a number under "Number of Profiles" in both SDKs,
        // synchronously on the caller's thread.
        val attributes = HashMap<String, Any>()
        attributes["Number of Profiles"] = profileCount
        e.e(context, attributes)
        val clevertapInstance = MyApplication.clevertapInstance
        val params = HashMap<String, Any>()
        params["Number of Profiles"] = profileCount
        clevertapInstance.n(params)
    }

    @JvmStatic
    fun setUserAttributeLastPurchasedProduct(
        context: Context,
        amount: String,
        date: String
    ) {
        try {
            // Uses a new raw thread, not the shared executor. The catch only covers creating and
            // starting the thread, because the body swallows its own exceptions.
            Thread { lastPurchasedProductBody(amount, date, context) }.start()
        } catch (ignored: Exception) {
        }
        try {
            // Starts a second, separate thread with BackgroundTask. Neither thread waits for the
            // other, so their order is not fixed, and a failure to start one does not stop the
            // other.
            Thread(BackgroundTask(0, amount, date)).start()
        } catch (ignored: Exception) {
        }
    }

    /**
     * Sets only the two last-purchase attributes through e.e, with nothing sent to CleverTap.
     * Every exception is swallowed, so a bad amount silently drops both attributes.
     */
    private fun lastPurchasedProductBody(amount: String, date: String, context: Context) {
        try {
            var amountt = amount
            if (amountt == "" || amountt == "null" || amountt == null) {
                amountt = "0"
            }
            val attributes = HashMap<String, Any>()
            attributes["Last Purchased Amount"] = amountt.toDouble()
            // sdf reformats the date when it matches the expected pattern and otherwise returns it
            // unchanged, so the date itself never causes the update to be skipped.
            attributes["Last Purchased Date"] = sdf(date)
            e.e(context, attributes)
        } catch (ignored: Exception) {
        }
    }

    @JvmStatic
    fun setUserAttributeRewardPoint(context: Context, rewardsPoints: String) {
        val attributes = HashMap<String, Any>()
        // The points stay a String under the key "reward_points", not a number, in both SDKs.
        attributes["reward_points"] = rewardsPoints
        e.e(context, attributes)
        val clevertapInstance = MyApplication.clevertapInstance
        val params = HashMap<String, Any>()
        params["reward_points"] = rewardsPoints
        clevertapInstance.n(params)
    }

    @JvmStatic
    fun setShareActions(
        context: Context,
        screenName: String,
        blog: String
    ) {
        // Sends "Share Action" with the screen and blog names. There is no try block, so an
        // exception before the CleverTap call ends the task.
        executor.execute {
            val properties = f()
            properties.a(screenName, "Screen Name")
            properties.a(blog, "Blog")
            properties.a(StaticMethods.getUserName(context), "User Name")
            properties.a(
                context.resources.getString(R.string.app_name_english),
                "Application Name"
            )
            val pgpMyID = t0.c
            if (pgpMyID != null) {
                val pgpprop = d(
                    "TRACK_EVENT",
                    false,
                    a(context, properties, pgpMyID, "Share Action")
                )
                pgpMyID.e.d(pgpprop)
            }
            val clevertapInstance = MyApplication.clevertapInstance
            val params = HashMap<String, Any?>()
            params["Screen Name"] = screenName
            params["Blog"] = blog
            params["User Name"] = StaticMethods.getUserName(context)
            params["Application Name"] = context.resources.getString(R.string.app_name_english)
            clevertapInstance.m("Share Action", params)
        }
    }

    @JvmStatic
    fun setDeeplinkActions(context: Context?, deeplinkURL: String?) {
        // Queues the deeplink handling, so CleverTapHelper.trackDeeplink also runs on a pool
        // thread, not on the caller's thread.
        executor.execute { deeplinkActionBody(deeplinkURL, context) }
    }

    /**
     * The deeplink is handed to CleverTapHelper only after the tracking step, and in the same try
     * block. An exception while tracking therefore also skips the deeplink handling, and the
     * handling itself runs on an executor thread.
     */
    private fun deeplinkActionBody(deeplinkURL: String?, context: Context?) {
        try {
            val properties = f()
            properties.a(deeplinkURL, "Deeplink")
            properties.a(
                context!!.resources.getString(R.string.app_name_english),
                "Application Name"
            )
            val pgpMyID = t0.c
            if (pgpMyID != null) {
                val pgpprop = d(
                    "TRACK_EVENT",
                    false,
                    a(
                        context,
                        properties,
                        pgpMyID,
                        "Deeplink url Action"
                    )
                )
                pgpMyID.e.d(pgpprop)
            }
            CleverTapHelper.trackDeeplink(context, deeplinkURL)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun setAstrologer(context: Context?, astrologerName: String?) {
        // Queues "Consultancy Selection Action". Both arguments are nullable on entry, but the
        // body needs a non-null context.
        executor.execute { astrologerSelectionBody(astrologerName, context) }
    }

    /**
     * No try block. getUserName runs with the possibly null context before the `!!`, and a null
     * context then throws at the `!!`, ending the task before any send.
     */
    private fun astrologerSelectionBody(astrologerName: String?, context: Context?) {
        val properties = f()
        properties.a(astrologerName, "Astrologer Name")
        properties.a(StaticMethods.getUserName(context), "User Name")
        properties.a(
            context!!.resources.getString(R.string.app_name_english),
            "Application Name"
        )
        val instance = t0.c
        // Skipped without error when t0.c is null, and the CleverTap part still runs.
        instance?.e?.d(
            d(
                "TRACK_EVENT",
                false,
                a(
                    context,
                    properties,
                    instance,
                    "Consultancy Selection Action"
                )
            )
        )
        val clevertapInstance = MyApplication.clevertapInstance
        val params = HashMap<String, Any?>()
        params["Astrologer Name"] = astrologerName
        params["User Name"] = StaticMethods.getUserName(context)
        params["Application Name"] = context.resources.getString(R.string.app_name_english)
        clevertapInstance.m("Consultancy Selection Action", params)
    }

    @JvmStatic
    fun setPurchaseResponseActions(
        context: Context,
        Gateway: String,
        SKU: String,
        Coupon: String,
        CouponDiscount: String,
        CouponName: String,
        ItemCount: String,
        Price: String,
        Discount: String,
        walletAmount: Double,
        TransactionId: String,
        GatewayResponse: String?,
        credit: Double
    ) {
        // The body takes its arguments in a different order from this method: walletAmount and
        // credit come right after Gateway. Match them by name when editing either signature.
        executor.execute {
            purchaseResponseBody(
                Gateway, walletAmount, credit, SKU, Coupon, CouponDiscount, CouponName,
                ItemCount, Price, context, Discount, TransactionId, GatewayResponse
            )
        }
    }

    /**
     * Sends "Purchase Action" to both SDKs and a charged event to CleverTap. The status and
     * campaign values are derived here rather than passed in.
     */
    private fun purchaseResponseBody(
        Gateway: String, walletAmount: Double, creditUsed: Double,
        SKU: String, Coupon: String, CouponDiscount: String, CouponName: String, ItemCount: String,
        Price: String, context: Context, Discount: String, TransactionId: String, GatewayResponse: String?
    ) {
        try {
            val properties = f()
            properties.a(Gateway, "Gateway")
            properties.a(walletAmount, "Wallet Amount")
            properties.a(creditUsed, "Credit Used")
            properties.a(SKU, "SKU")
            properties.a(Coupon, "Coupon")
            properties.a(CouponDiscount, "Coupon Discount")
            properties.a(CouponName, "Coupon Name")
            // ItemCount, Price and Discount are parsed inside the first try. Input such as "2",
            // "499" and "50" gives 2, 499.0 and 50.0, while a non-numeric value aborts only the
            // MoEngage send.
            properties.a(ItemCount.toInt(), "ItemCount")
            properties.a(Price.toDouble(), "Price")
            properties.a(StaticMethods.getCurrency(context), "Currency")
            properties.a(Discount.toDouble(), "Discount")
            // getPurchaseStatus is worked out from the SKU and a stored flag at send time, so the
            // caller does not choose the status string.
            properties.a(getPurchaseStatus(context, SKU), "Status")
            properties.a(TransactionId, "Transaction Id")
            properties.a(GatewayResponse, "Gateway Response")
            properties.a(StaticMethods.getUserName(context), "User Name")
            properties.a(
                context.resources.getString(R.string.app_name_english),
                "Application Name"
            )
            // The campaign comes from the shared preference key "campaign_name", read once for
            // each SDK.
            properties.a(
                SharedPreferenceMethods.getFromSharedPreference(context, "campaign_name"),
                "Campaign"
            )
            val pgpMyID = t0.c
            if (pgpMyID != null) {
                val pgpprop = d(
                    "TRACK_EVENT",
                    false,
                    a(
                        context,
                        properties,
                        pgpMyID,
                        "Purchase Action"
                    )
                )
                pgpMyID.e.d(pgpprop)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val clevertapInstance = MyApplication.clevertapInstance
            // This map is sent as the "Purchase Action" properties and then reused as the single
            // item of the charged call, so both carry the same keys.
            val originalParams = HashMap<String, Any?>()
            originalParams["Gateway"] = Gateway
            originalParams["Wallet Amount"] = walletAmount
            originalParams["Credit Used"] = creditUsed
            originalParams["SKU"] = SKU
            originalParams["Coupon"] = Coupon
            originalParams["Coupon Discount"] = CouponDiscount
            originalParams["Coupon Name"] = CouponName
            // A bad ItemCount, Price or Discount throws here, before any CleverTap call, so
            // neither "Purchase Action" nor the charged event is sent.
            originalParams["ItemCount"] = ItemCount.toInt()
            originalParams["Price"] = Price.toDouble()
            originalParams["Currency"] = StaticMethods.getCurrency(context)
            originalParams["Discount"] = Discount.toDouble()
            originalParams["Status"] = getPurchaseStatus(context, SKU)
            originalParams["Transaction Id"] = TransactionId
            originalParams["Gateway Response"] = GatewayResponse
            originalParams["User Name"] = StaticMethods.getUserName(context)
            originalParams["Application Name"] = context.resources.getString(R.string.app_name_english)
            originalParams["Campaign"] = SharedPreferenceMethods.getFromSharedPreference(
                context,
                "campaign_name"
            )
            // Runs before the charged call. If building the charged map throws, "Purchase Action"
            // has already been sent.
            clevertapInstance.m("Purchase Action", originalParams)

            // Charged event carries the purchase details map as its single item
            clevertapInstance.l(
                hashMapOf(
                    "Payment Mode" to Gateway,
                    "Amount" to Price.toDouble(),
                    "Discount" to Discount.toDouble(),
                    "ItemCount" to ItemCount.toInt(),
                    "Transaction Id" to TransactionId
                ),
                arrayListOf(originalParams)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun trackCartPayAttempt(
        context: Context,
        CartDetail: String,
        Price: String,
        ItemCount: String,
        CouponName: String,
        CouponStatus: String,
        Discount: Double
    ) {
        // The e-mail is read outside either try, so an exception from getEmailId ends the task
        // before either send.
        executor.execute {
            val email = StaticMethods.getEmailId(context)
            try {
                val properties = f()
                // The product is the fixed string "Cart", and the cart contents go separately
                // under "CartEntries".
                properties.a("Cart", "Product")
                properties.a(Price.toDouble(), "Price")
                properties.a(StaticMethods.getCurrency(context), "Currency")
                properties.a(CouponName, "Coupon Name")
                properties.a(CouponStatus.toDoubleOrNull(), "Coupon Discount")
                properties.a(CartDetail, "CartEntries")
                properties.a(Discount, "Discount")
                properties.a(StaticMethods.getLanguageCode(context), "Language")
                properties.a(email, "Email")
                // ItemCount.toInt can throw, for example on "", and that aborts only this MoEngage
                // half.
                properties.a(ItemCount.toInt(), "ItemCount")
                properties.a(StaticMethods.getUserName(context), "User Name")
                properties.a(
                    context.resources.getString(R.string.app_name_english),
                    "Application Name"
                )
                val pgpMyID = t0.c
                if (pgpMyID != null) {
                    val pgpprop = d(
                        "TRACK_EVENT",
                        false,
                        a(context, properties, pgpMyID, "Payment Initiate")
                    )
                    pgpMyID.e.d(pgpprop)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Read again for the CleverTap half, also outside its try, with the same effect on
            // failure.
            val email1 = StaticMethods.getEmailId(context)
            try {
                val clevertapInstance = MyApplication.clevertapInstance
                val params = HashMap<String, Any?>()
                params["Product"] = "Cart"
                params["Price"] = Price.toDouble()
                params["Currency"] = StaticMethods.getCurrency(context)
                params["Coupon Name"] = CouponName
                params["Coupon Discount"] = CouponStatus.toDoubleOrNull()
                params["CartEntries"] = CartDetail
                params["Discount"] = Discount
                params["Language"] = StaticMethods.getLanguageCode(
                    context
                )
                params["Email"] = email1
                params["ItemCount"] = ItemCount.toInt()
                params["User Name"] = StaticMethods.getUserName(context)
                params["Application Name"] = context.resources.getString(R.string.app_name_english)
                clevertapInstance.m("Payment Initiate", params)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @JvmStatic
    fun trackCartView(
        context: Context,
        CartDetail: String,
        Price: String,
        Count: String,
        CouponStatus: String
    ) {
        // Arguments are handed to the body in a different order (Price before CartDetail, Count
        // last); keep them in step when editing.
        executor.execute { cartViewBody(context, Price, CartDetail, CouponStatus, Count) }
    }

    /**
     * Sends "Cart View". Price and Count are parsed in each half, and a failure in either parse is
     * printed and drops only that half.
     */
    private fun cartViewBody(
        context: Context,
        Price: String,
        CartDetail: String,
        CouponStatus: String,
        Count: String
    ) {
        val email = StaticMethods.getEmailId(context)
        try {
            val properties = f()
            properties.a("Cart", "Product")
            properties.a(StaticMethods.getCurrency(context), "Currency")
            properties.a(Price.toDouble(), "Price")
            properties.a(CartDetail, "CartEntries")
            properties.a(StaticMethods.getLanguageCode(context), "Language")
            properties.a(email, "Email")
            // Unlike the pay-attempt event, CouponStatus is sent as the raw string under "Coupon",
            // with no parsing.
            properties.a(CouponStatus, "Coupon")
            // "3" gives 3; "" or "3.0" throws NumberFormatException inside the try, so only this
            // MoEngage send is lost.
            properties.a(Count.toInt(), "ItemCount")
            properties.a(StaticMethods.getUserName(context), "User Name")
            properties.a(
                context.resources.getString(R.string.app_name_english),
                "Application Name"
            )
            val pgpMyID = t0.c
            if (pgpMyID != null) {
                val pgpprop = d(
                    "TRACK_EVENT",
                    false,
                    a(context, properties, pgpMyID, "Cart View")
                )
                pgpMyID.e.d(pgpprop)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val email1 = StaticMethods.getEmailId(context)
        try {
            val clevertapInstance = MyApplication.clevertapInstance
            val params = HashMap<String, Any?>()
            params["Product"] = "Cart"
            params["Currency"] = StaticMethods.getCurrency(context)
            params["Price"] = Price.toDouble()
            params["CartEntries"] = CartDetail
            params["Language"] = StaticMethods.getLanguageCode(context)
            params["Email"] = email1
            params["Coupon"] = CouponStatus
            params["ItemCount"] = Count.toInt()
            params["User Name"] = StaticMethods.getUserName(context)
            params["Application Name"] = context.resources.getString(R.string.app_name_english)
            clevertapInstance.m("Cart View", params)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun setFieldViewActionsForReg(
        context: Context,
        ScreenName: String,
        FieldName: String,
        Status: String
    ) {
        // Sends "Profile Field View Actions". Unlike most events, it carries no "User Name", only
        // the screen, field, status and app name.
        executor.execute {
            val properties = f()
            properties.a(ScreenName, "Screen Name")
            properties.a(FieldName, "Field Name")
            properties.a(Status, "Status")
            properties.a(
                context.resources.getString(R.string.app_name_english),
                "Application Name"
            )
            // No try block surrounds this, so an exception from the MoEngage send ends the task
            // before the CleverTap event.
            val pgpMyID = t0.c
            if (pgpMyID != null) {
                val pgpprop = d(
                    "TRACK_EVENT",
                    false,
                    a(
                        context,
                        properties,
                        pgpMyID,
                        "Profile Field View Actions"
                    )
                )
                pgpMyID.e.d(pgpprop)
            }
            val clevertapInstance = MyApplication.clevertapInstance
            val params = HashMap<String, Any?>()
            params["Screen Name"] = ScreenName
            params["Field Name"] = FieldName
            params["Status"] = Status
            params["Application Name"] = context.resources.getString(R.string.app_name_english)
            clevertapInstance.m("Profile Field View Actions", params)
        }
    }

    @JvmStatic
    fun setPlayStoreRatingActions(context: Context, dialogAction: String?) {
        // Queues the body on the pool. trackPlayStoreRatingAsync below runs the same body on the
        // caller's thread instead.
        executor.execute { playStoreRatingBody(context, dialogAction) }
    }

    /**
     * No try block, so an exception in the MoEngage half stops the CleverTap "PlayStore Rating
     * Action". dialogAction may be null and is sent as null.
     */
    private fun playStoreRatingBody(context: Context, dialogAction: String?) {
        val properties = f()
        properties.a(StaticMethods.getUserName(context), "User Name")
        properties.a(dialogAction, "Dialog Action")
        properties.a(
            context.resources.getString(R.string.app_name_english),
            "Application Name"
        )
        val pgpMyID = t0.c
        if (pgpMyID != null) {
            val pgpprop = d(
                "TRACK_EVENT",
                false,
                a(
                    context,
                    properties,
                    pgpMyID,
                    "PlayStore Rating Action"
                )
            )
            pgpMyID.e.d(pgpprop)
        }
        val clevertapInstance = MyApplication.clevertapInstance
        val params = HashMap<String, Any?>()
        params["User Name"] = StaticMethods.getUserName(context)
        params["Dialog Action"] = dialogAction
        params["Application Name"] = context.resources.getString(R.string.app_name_english)
        clevertapInstance.m("PlayStore Rating Action", params)
    }

    @JvmStatic
    fun setTimerViewForApi(
        context: Context,
        screenName: String,
        apiName: String,
        apiStatus: String,
        timeTaken: String
    ) {
        // Reports how long an API call took. timeTaken is a string passed on without parsing, and
        // no user name is attached.
        executor.execute {
            val properties = f()
            properties.a(screenName, "Screen Name")
            properties.a(apiName, "API Name")
            properties.a(apiStatus, "Api Status")
            properties.a(timeTaken, "Time taken")
            properties.a(
                context.resources.getString(R.string.app_name_english),
                "Application Name"
            )
            val pgpMyID = t0.c
            if (pgpMyID != null) {
                val pgpprop = d(
                    "TRACK_EVENT",
                    false,
                    a(context, properties, pgpMyID, "API call values")
                )
                pgpMyID.e.d(pgpprop)
            }
            val clevertapInstance = MyApplication.clevertapInstance
            val params = HashMap<String, Any?>()
            params["Screen Name"] = screenName
            params["API Name"] = apiName
            params["Api Status"] = apiStatus
            params["Time taken"] = timeTaken
            params["Application Name"] = context.resources.getString(R.string.app_name_english)
            clevertapInstance.m("API call values", params)
        }
    }

    @JvmStatic
    fun setDownloadSampleActions(context: Context?, SKU: String?, showDetails: String?) {
        // Queues the body, which trackDownloadSampleAsync also runs directly. All three arguments
        // may be null on entry.
        executor.execute { downloadSampleBody(SKU, showDetails, context) }
    }

    private fun downloadSampleBody(SKU: String?, showDetails: String?, context: Context?) {
        // A null lookup result falls back to "0", so an SKU without a known price is sent with a
        // Price of 0.0.
        val productPrice = if (StaticMethods.getProductPrice(SKU) != null)
            StaticMethods.getProductPrice(SKU)
        else "0"
        val properties = f()
        properties.a(showDetails, "Show Details")
        properties.a(SKU, "SKU")
        properties.a(productPrice.toDouble(), "Price")
        properties.a(StaticMethods.getUserName(context), "User Name")
        properties.a(
            context!!.resources.getString(R.string.app_name_english),
            "Application Name"
        )
        val instance = t0.c
        instance?.e?.d(
            d(
                "TRACK_EVENT",
                false,
                a(
                    context,
                    properties,
                    instance,
                    "Download Sample Action"
                )
            )
        )
        // Looks the price up again for CleverTap rather than reusing productPrice, so the two
        // sends could differ if the stored price changes in between.
        val productPrice1 = if (StaticMethods.getProductPrice(SKU) != null) StaticMethods.getProductPrice(SKU) else "0"
        val clevertapInstance = MyApplication.clevertapInstance
        val params = HashMap<String, Any?>()
        params["Show Details"] = showDetails
        params["SKU"] = SKU
        params["Price"] = productPrice1.toDouble()
        params["User Name"] = StaticMethods.getUserName(context)
        params["Application Name"] = context.resources.getString(R.string.app_name_english)
        clevertapInstance.m("Download Sample Action", params)
    }

    @JvmStatic
    fun setProfileEventActions(
        context: Context,
        Action: String,
        SourceScreen: String,
        varients: UserVarients?
    ) {
        // Sends "Profile Screen Action". When varients is null, every profile field is sent as
        // null, and the action, source screen and app name still go out.
        executor.execute {
            val properties = f()
            properties.a(Action, "Action")
            properties.a(SourceScreen, "Source Screen")
            properties.a(
                context.resources.getString(R.string.app_name_english),
                "Application Name"
            )
            // Each `?.` reads one field from the same varients object, so all six values come from
            // one snapshot of it, taken as the task runs.
            properties.a(varients?.userName, "Name")
            properties.a(varients?.userGender, "Gender")
            properties.a(varients?.userDob, "Date of Birth")
            properties.a(varients?.userDobDateTime, "Time of Birth")
            properties.a(varients?.userPob, "Place of Birth")
            properties.a(varients?.horoscopeStyle, "Horoscope Style")
            val pgpMyID = t0.c
            if (pgpMyID != null) {
                val pgpprop = d(
                    "TRACK_EVENT",
                    false,
                    a(
                        context,
                        properties,
                        pgpMyID,
                        "Profile Screen Action"
                    )
                )
                pgpMyID.e.d(pgpprop)
            }
            val clevertapInstance = MyApplication.clevertapInstance
            val params = HashMap<String, Any?>()
            params["Action"] = Action
            params["Source Screen"] = SourceScreen
            params["Application Name"] = context.resources.getString(R.string.app_name_english)
            params["Name"] = varients?.userName
            params["Gender"] = varients?.userGender
            params["Date of Birth"] = varients?.userDob
            params["Time of Birth"] = varients?.userDobDateTime
            params["Place of Birth"] = varients?.userPob
            params["Horoscope Style"] = varients?.horoscopeStyle
            clevertapInstance.m("Profile Screen Action", params)
        }
    }

    @JvmStatic
    fun setProfileTracking(context: Context, sourceScreen: String, destinationScreen: String) {
        // Queues the navigation event. trackProfileNavigationAsync runs the same body without the
        // pool.
        executor.execute { profileTrackingBody(sourceScreen, destinationScreen, context) }
    }

    /**
     * No try block. It sends the source and destination screens with the app name, and no user
     * name.
     */
    private fun profileTrackingBody(
        sourceScreen: String,
        destinationScreen: String,
        context: Context
    ) {
        val properties = f()
        properties.a(sourceScreen, "Source Screen")
        properties.a(destinationScreen, "Destination Screen")
        properties.a(
            context.resources.getString(R.string.app_name_english),
            "Application Name"
        )
        val pgpMyID = t0.c
        if (pgpMyID != null) {
            val pgpprop = d(
                "TRACK_EVENT",
                false,
                a(
                    context,
                    properties,
                    pgpMyID,
                    "Profile Screen Navigation"
                )
            )
            pgpMyID.e.d(pgpprop)
        }
        val clevertapInstance = MyApplication.clevertapInstance
        val params = HashMap<String, Any>()
        params["Source Screen"] = sourceScreen
        params["Destination Screen"] = destinationScreen
        params["Application Name"] = context.resources.getString(R.string.app_name_english)
        clevertapInstance.m("Profile Screen Navigation", params)
    }

    @JvmStatic
    fun setLanguageChangeAction(context: Context, language: String?) {
        executor.execute { languageChangeBody(language, context) }
    }

    /**
     * No try block, and a null language is sent as a null "Language Selected" value to both SDKs.
     */
    private fun languageChangeBody(language: String?, context: Context) {
        val properties = f()
        properties.a(language, "Language Selected")
        properties.a(StaticMethods.getUserName(context), "User Name")
        properties.a(
            context.resources.getString(R.string.app_name_english),
            "Application Name"
        )
        val pgpMyID = t0.c
        if (pgpMyID != null) {
            val pgpprop = d(
                "TRACK_EVENT",
                false,
                a(
                    context,
                    properties,
                    pgpMyID,
                    "Language Change Action"
                )
            )
            pgpMyID.e.d(pgpprop)
        }
        val clevertapInstance = MyApplication.clevertapInstance
        val params = HashMap<String, Any?>()
        params["Language Selected"] = language
        params["User Name"] = StaticMethods.getUserName(context)
        params["Application Name"] = context.resources.getString(R.string.app_name_english)
        clevertapInstance.m("Language Change Action", params)
    }

    @JvmStatic
    fun setHoroscopeCompatibilityAction(context: Context?, porutham: String?) {
        // Queues the compatibility event; both arguments may be null on entry.
        executor.execute { horoscopeCompatibilityBody(porutham, context) }
    }

    /**
     * The `!!` comes after getUserName has already received the possibly null context. A null
     * context ends the task there, before any send.
     */
    private fun horoscopeCompatibilityBody(porutham: String?, context: Context?) {
        val properties = f()
        properties.a(porutham, "Porutham")
        properties.a(StaticMethods.getUserName(context), "User Name")
        properties.a(
            context!!.resources.getString(R.string.app_name_english),
            "Application Name"
        )
        val pgpMyID = t0.c
        if (pgpMyID != null) {
            val pgpprop = d(
                "TRACK_EVENT",
                false,
                a(
                    context,
                    properties,
                    pgpMyID,
                    "Horoscope Compatibility Action"
                )
            )
            pgpMyID.e.d(pgpprop)
        }
        val clevertapInstance = MyApplication.clevertapInstance
        val params = HashMap<String, Any?>()
        params["Porutham"] = porutham
        params["User Name"] = StaticMethods.getUserName(context)
        params["Application Name"] = context.resources.getString(R.string.app_name_english)
        clevertapInstance.m("Horoscope Compatibility Action", params)
    }

    @JvmStatic
    fun cashBackEvents(
        context: Context,
        WalletAmount: Double,
        CashBackUsed: Double,
        CashbackReceived: Double,
        PurchaseAmount: Double,
        EventName: String?
    ) {
        // Sends "CashBack Events". The four amounts are Doubles already, so neither half parses
        // anything, and the try blocks guard only the SDK calls and the lookups.
        executor.execute {
            try {
                val properties = f()
                properties.a(WalletAmount, "Wallet Amount")
                properties.a(CashBackUsed, "Cashback Applied")
                properties.a(CashbackReceived, "Cashback Received")
                properties.a(PurchaseAmount, "Purchase Amount")
                properties.a(EventName, "Event name")
                // The e-mail is looked up inside each try, unlike the cart events, so a failing
                // lookup loses only that half.
                properties.a(StaticMethods.getEmailId(context), "Email Id")
                properties.a(StaticMethods.getUserName(context), "User Name")
                properties.a(
                    context.resources.getString(R.string.app_name_english),
                    "Application Name"
                )
                val pgpMyID = t0.c
                if (pgpMyID != null) {
                    val pgpprop = d(
                        "TRACK_EVENT",
                        false,
                        a(
                            context,
                            properties,
                            pgpMyID,
                            "CashBack Events"
                        )
                    )
                    pgpMyID.e.d(pgpprop)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                val clevertapInstance = MyApplication.clevertapInstance
                val params = HashMap<String, Any?>()
                params["Wallet Amount"] = WalletAmount
                params["Cashback Applied"] = CashBackUsed
                params["Cashback Received"] = CashbackReceived
                params["Purchase Amount"] = PurchaseAmount
                params["Event name"] = EventName
                params["Email Id"] = StaticMethods.getEmailId(
                    context
                )
                params["User Name"] = StaticMethods.getUserName(context)
                params["Application Name"] = context.resources.getString(R.string.app_name_english)
                clevertapInstance.m("CashBack Events", params)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Converts a date string from the pattern "EEE d MMMM yyyy hh:mm a" (weekday, day, full month,
     * year, 12-hour time, AM/PM) to "dd MMM yyyy, hh:mm a". Locale.ENGLISH keeps month and weekday
     * names parseable whatever the device language.
     */
    private fun sdf(d: String): String {
        val outFormat = SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH)
        val inFormat = SimpleDateFormat("EEE d MMMM yyyy hh:mm a", Locale.ENGLISH)
        var newDate: String? = null
        try {
            // parse throws ParseException instead of returning null when the text does not match,
            // so the `!!` is never what fails here, and the catch handles the mismatch.
            val date = inFormat.parse(d)!!
            newDate = outFormat.format(date)
        } catch (ignored: Exception) {
        }
        // Any input that does not match the pattern, including "", comes back unchanged, so
        // callers always get a non-null string.
        return newDate ?: d
    }

    @JvmStatic
    fun setUniqueId(context: Context, uniqueId: String?) {
        // Runs on the caller's thread. Nothing is done when t0.c is null, and no CleverTap call is
        // made here.
        val instance = t0.c
        if (instance != null) {
            val analyticsHandler = j0.e(instance)
            val attribute = com.moengage.core.internal.model.c(
                "USER_ATTRIBUTE_UNIQUE_ID",
                uniqueId,
                com.moengage.core.internal.data.s.a(uniqueId)
            )
            // Catches Throwable, not just Exception, so even Errors from building or submitting
            // the "SET_UNIQUE_ID" job are passed to logger.g.b instead of reaching the caller.
            try {
                val dataHandler = analyticsHandler.b
                dataHandler.a_4.e.d(
                    d(
                        "SET_UNIQUE_ID",
                        false,
                        com.moengage.core.internal.data.a(0, dataHandler, context, attribute)
                    )
                )
            } catch (throwable: Throwable) {
                com.moengage.core.internal.logger.g.b(
                    analyticsHandler.a.d,
                    1,
                    throwable,
                    null,
                    d0(analyticsHandler),
                    4
                )
            }
        }
    }

    /**
     * Returns the age in whole years for a "dd-MM-yyyy" date of birth, or 0 when parsing fails or
     * the date is in the future.
     */
    private fun getAge(dobString: String): Int {
        var year_diff = 0
        try {
            val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
            val date = sdf.parse(dobString)
            val today = Calendar.getInstance()
            val dob = Calendar.getInstance()
            dob.time = date
            // A future date makes require throw IllegalArgumentException. The catch prints it, and
            // year_diff is still 0.
            require(!dob.after(today)) { "Can't be born in the future" }
            year_diff = today[Calendar.YEAR] - dob[Calendar.YEAR]
            // The raw year difference drops by one when the birth day-of-year is more than 3 past
            // today's, or the birth month or day is later. A birth day-of-year of 131 against
            // today's 61 gives 70 > 3, so 24 becomes 23.
            if (dob[Calendar.DAY_OF_YEAR] - today[Calendar.DAY_OF_YEAR] > 3 ||
                dob[Calendar.MONTH] > today[Calendar.MONTH] ||
                dob[Calendar.MONTH] == today[Calendar.MONTH] && dob[Calendar.DATE] > today[Calendar.DATE]
            ) {
                year_diff--
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return year_diff
    }

    /**
     * index comes straight from the caller; a negative value or one past the end of
     * R.array.chartstyles throws ArrayIndexOutOfBoundsException.
     */
    private fun getChartStyle(context: Context, index: Int): String {
        val styles = context.resources.getStringArray(R.array.chartstyles)
        return styles[index]
    }

    /**
     * The checks run in order: an SKU found in the in-app product list wins, the
     * "consultancyPurchase" flag is read only when it is not found, and everything else is marked
     * delivery pending.
     */
    private fun getPurchaseStatus(context: Context, sku: String): String {
        return if (StaticMethods.getInappProducts(context).contains(sku)) {
            context.resources.getString(R.string.succeesful_payment)
        } else if (SharedPreferenceMethods.getBoolean(context, "consultancyPurchase")) {
            context.resources.getString(R.string.submitted)
        } else {
            context.resources.getString(R.string.delivery_pending)
        }
    }

    fun getMoonSign(signId: String): String {
        val moonSigns = arrayOf(
            "Meesha", "Vrishabha", "Mithuna", "Karkata",
            "Simha", "Kanya", "Tula", "Vrishchika", "Dhanu", "Makara", "Kumbha", "Meena"
        )
        // "12" maps to index 11, the last entry. "0" or "13" throws
        // ArrayIndexOutOfBoundsException, and text such as "one" throws NumberFormatException.
        return moonSigns[signId.toInt() - 1]
    }

    /**
     * Uses the same 1-based lookup as getMoonSign, and the same exceptions for ids outside "1" to
     * "12".
     */
    fun getZodiacSign(signId: String): String {
        val zodiacSigns = arrayOf(
            "Aries", "Taurus", "Gemini", "Cancer",
            "Leo", "Virgo", "Libra", "Scorpio", "Saggitarius", "Capricorn", "Aquarius",
            "Pisces"
        )
        return zodiacSigns[signId.toInt() - 1]
    }

    @JvmStatic
    fun setUserAttributeLanguage(context: Context, language: String?) {
        // The map allows null values, so a null language is stored as null in both SDKs rather
        // than being left out.
        val attributes = HashMap<String, Any?>()
        attributes["Language"] = language
        e.e(context, attributes)
        val clevertapInstance = MyApplication.clevertapInstance
        val params = HashMap<String, Any?>()
        params["Language"] = language
        clevertapInstance.n(params)
    }

    @JvmStatic
    fun setUserAttributeDasa(context: Context, Dasa: String) {
        // Synchronous, like the other attribute setters. The Dasa string goes unchanged to both
        // SDKs.
        val attributes = HashMap<String, Any>()
        attributes["Dasa"] = Dasa
        e.e(context, attributes)
        val clevertapInstance = MyApplication.clevertapInstance
        val params = HashMap<String, Any>()
        params["Dasa"] = Dasa
        clevertapInstance.n(params)
    }

    @JvmStatic
    fun trackFirebaseAuthFailure(context: Context, msg: String) {
        // Queues the failure report; trackFirebaseAuthFailureNow sends the same report on the
        // caller's thread.
        executor.execute { firebaseAuthFailureBody(context, msg) }
    }

    /**
     * Sends "Firebase Auth Failure" with the error message. Each half has its own try, so a
     * failure in one does not stop the other.
     */
    private fun firebaseAuthFailureBody(context: Context, msg: String) {
        try {
            val properties = f()
            properties.a(
                context.resources.getString(R.string.app_name_english),
                "Application Name"
            )
            properties.a(msg, "Error")
            properties.a("", "Application Version")
            val pgpMyID = t0.c
            if (pgpMyID != null) {
                val pgpprop = d(
                    "TRACK_EVENT",
                    false,
                    a(
                        context,
                        properties,
                        pgpMyID,
                        "Firebase Auth Failure"
                    )
                )
                pgpMyID.e.d(pgpprop)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val clevertapInstance = MyApplication.clevertapInstance
            val params = HashMap<String, Any>()
            params["Application Name"] = context.resources.getString(R.string.app_name_english)
            params["Error"] = msg
            params["Application Version"] = ""
            clevertapInstance.m("Firebase Auth Failure", params)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun updateUserEmailId(context: Context, email: String) {
        // Runs on the caller's thread. Only MoEngage gets the e-mail here, and no CleverTap call
        // is made in this method.
        e.c(context, email, "USER_ATTRIBUTE_USER_EMAIL")
        // Written just after e.c returns. If e.c throws, this line is not reached and the flag
        // stays unset.
        SharedPreferenceMethods.setBoolean(
            context,
            "isEmailPassedToMoEngage",
            true
        )
    }

    @JvmStatic
    fun updatePhoneNumber(context: Context, phoneNumber: String) {
        // A blank number such as "" or "   " is not passed to e.c.
        if (phoneNumber.isNotBlank()) {
            e.c(context, phoneNumber, "USER_ATTRIBUTE_USER_MOBILE")
        }
        // Sent to CleverTap whether or not the number is blank, so CleverTap can store an empty
        // "Phone" that MoEngage never received.
        MyApplication.clevertapInstance.n(mapOf("Phone" to phoneNumber))
    }

    @JvmStatic
    fun updateUniqueId(context: Context, uniqueId: String) {
        // Same guarded flow as setUniqueId, but it submits a "SET_ALIAS" job built with
        // com.moengage.core.internal.data.b, and it logs through c0 rather than d0.
        val instance = t0.c
        if (instance != null) {
            val analyticsHandler = j0.e(instance)
            val attribute = com.moengage.core.internal.model.c(
                "USER_ATTRIBUTE_UNIQUE_ID",
                uniqueId,
                com.moengage.core.internal.data.s.a(uniqueId)
            )
            // Catches Throwable, so a failure while building or submitting the job is logged and
            // never reaches the caller.
            try {
                val dataHandler = analyticsHandler.b
                dataHandler.a_4.e.d(
                    d(
                        "SET_ALIAS",
                        false,
                        com.moengage.core.internal.data.b(dataHandler, context, attribute)
                    )
                )
            } catch (throwable: Throwable) {
                com.moengage.core.internal.logger.g.b(
                    analyticsHandler.a.d,
                    1,
                    throwable,
                    null,
                    c0(analyticsHandler),
                    4
                )
            }
        }
    }

    /**
     * Runs on the caller's thread. The first-name attribute is always set; everything else runs
     * only when the date of birth is not empty.
     */
    @JvmStatic
    fun setTrackingUserAttributes(varients: UserVarients, email: String?, context: Context) {
        e.c(context, varients.userName, "USER_ATTRIBUTE_USER_FIRST_NAME")
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        val userName = varients.userName
        // With an empty userDob, the method stops after the first-name call: no e-mail, birthday,
        // gender or CleverTap profile update is sent.
        if (varients.userDob != "") {
            e.c(context, userName, "USER_ATTRIBUTE_USER_FIRST_NAME")
            e.c(context, email, "USER_ATTRIBUTE_USER_EMAIL")
            val dobFormat = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
            try {
                // Birthday is sent as this year's occurrence of the date of birth
                val dob = dobFormat.parse(varients.userDob)
                val calendar = Calendar.getInstance()
                calendar.time = dob
                calendar.set(Calendar.YEAR, currentYear)
                val birthdayText = calendar.time.toString()
                // calendar.time.toString() prints in Date's default format, so this pattern parses
                // it back. The catch below covers parse failures and skips only the birthday
                // attribute.
                val birthday = SimpleDateFormat("EEE MMM dd HH:mm:ss zzzz yyyy", Locale.ENGLISH).parse(birthdayText)
                val birthdayFormat = SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH)
                // Formatting to "MM-dd-yyyy" and parsing back gives a Date for the same day with
                // the time of day dropped, which is what e.c receives.
                e.c(
                    context,
                    birthdayFormat.parse(birthdayFormat.format(birthday)),
                    "USER_ATTRIBUTE_USER_BDAY"
                )
            } catch (ignored: Exception) {
            }
            // Only a value exactly equal to "Male" sets MALE; any other value, including a
            // different letter case, sets FEMALE.
            if (varients.userGender.equals("Male")) {
                e.a(context, com.moengage.core.model.h.MALE)
            } else {
                e.a(context, com.moengage.core.model.h.FEMALE)
            }
            val attributes = HashMap<String, Any?>()
            attributes["Currency"] = StaticMethods.getCurrency(context)
            // Location is added only when it is neither null nor empty, so an empty location
            // leaves any earlier stored value in place.
            if (varients.currentLocation != null && varients.currentLocation != "") {
                attributes["Location"] = varients.currentLocation
            }
            attributes["Date of Birth"] = varients.userDob
            attributes["Time of Birth"] = varients.userDobDateTime.time
            attributes["Place of Birth"] = varients.userPob
            // horoscopeStyle must parse to a valid array index. A non-number or out-of-range value
            // throws here, without a try, so neither attribute map is sent, though the name,
            // e-mail, birthday and gender calls have already run.
            attributes["Chart Style"] = getChartStyle(context, varients.horoscopeStyle.toInt())
            // getAge returns 0 when the date cannot be parsed or lies in the future, so "Age" is
            // still sent in those cases.
            attributes["Age"] = getAge(varients.userDob)
            attributes["Application Name"] = context.resources.getString(R.string.app_name_english)
            e.e(context, attributes)
            val clevertapInstance = MyApplication.clevertapInstance
            val profileName = varients.userName
            val params = HashMap<String, Any?>()
            if (varients.userDob != "") {
                val dobFormat1 = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
                try {
                    // A DOB that fails to parse just leaves the "DOB" key out; the rest of the
                    // CleverTap profile is still sent.
                    params["DOB"] = dobFormat1.parse(varients.userDob)
                } catch (ignored: Exception) {
                }
                params["Currency"] = StaticMethods.getCurrency(context)
                if (varients.currentLocation != null && varients.currentLocation != "") {
                    params["Location"] = varients.currentLocation
                }
                params["Name"] = profileName
                // Uses the same exact "Male" test as the MoEngage gender above, sent here as "M"
                // or "F".
                if (varients.userGender.equals("Male")) {
                    params["Gender"] = "M"
                } else {
                    params["Gender"] = "F"
                }
                params["Time of Birth"] = varients.userDobDateTime.time
                params["Place of Birth"] = varients.userPob
                params["Chart Style"] = getChartStyle(context, varients.horoscopeStyle.toInt())
                params["Application Name"] = context.resources.getString(R.string.app_name_english)
                clevertapInstance.n(params)
            }
        }
    }

    @JvmStatic
    fun addToCartActions(
        context: Context,
        product: String?,
        sku: String?,
        price: String,
        profile: String?,
        reportLanguage: String?
    ) {
        // Sends "Add to Cart". The screen name is the fixed string "Cart", and price is parsed in
        // each half, so a non-numeric price drops each send inside its own try.
        executor.execute {
            try {
                val properties = f()
                properties.a("Cart", "Screen Name")
                properties.a(sku, "SKU")
                properties.a(price.toDouble(), "Price")
                properties.a(StaticMethods.getCurrency(context), "Currency")
                properties.a(product, "Product")
                properties.a(profile, "Profile")
                properties.a(reportLanguage, "Report Language")
                properties.a(StaticMethods.getLanguageCode(context), "Language")
                properties.a(StaticMethods.getUserName(context), "User Name")
                properties.a(
                    context.resources.getString(R.string.app_name_english),
                    "Application Name"
                )
                val pgpMyID = t0.c
                if (pgpMyID != null) {
                    val pgpprop = d(
                        "TRACK_EVENT",
                        false,
                        a(context, properties, pgpMyID, "Add to Cart")
                    )
                    pgpMyID.e.d(pgpprop)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                val clevertapInstance = MyApplication.clevertapInstance
                val params = HashMap<String, Any?>()
                params["Screen Name"] = "Cart"
                params["SKU"] = sku
                params["Price"] = price.toDouble()
                params["Currency"] = StaticMethods.getCurrency(context)
                params["Product"] = product
                params["Profile"] = profile
                params["Report Language"] = reportLanguage
                params["Language"] = StaticMethods.getLanguageCode(context)
                params["User Name"] = StaticMethods.getUserName(context)
                params["Application Name"] = context.resources.getString(R.string.app_name_english)
                clevertapInstance.m("Add to Cart", params)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @JvmStatic
    fun couponFailureEvent(
        context: Context,
        price: String,
        itemCount: String,
        couponStatus: String?,
        couponDetails: String?,
        cartEntries: String?,
        couponName: String?
    ) {
        // Sends "Coupon Failure". The e-mail lookups sit outside the tries, so a failing lookup
        // ends the whole task.
        executor.execute {
            val email = StaticMethods.getEmailId(context)
            try {
                val properties = f()
                properties.a(couponStatus, "Coupon Status")
                properties.a(couponName, "Coupon Name")
                properties.a(couponDetails, "Coupon Details")
                properties.a(itemCount.toInt(), "ItemCount")
                properties.a(price.toDouble(), "Price")
                properties.a(StaticMethods.getCurrency(context), "Currency")
                properties.a(cartEntries, "CartEntries")
                properties.a(StaticMethods.getLanguageCode(context), "Language")
                properties.a(email, "Email")
                properties.a(StaticMethods.getUserName(context), "User Name")
                properties.a(
                    context.resources.getString(R.string.app_name_english),
                    "Application Name"
                )
                val pgpMyID = t0.c
                if (pgpMyID != null) {
                    val pgpprop = d(
                        "TRACK_EVENT",
                        false,
                        a(context, properties, pgpMyID, "Coupon Failure")
                    )
                    pgpMyID.e.d(pgpprop)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val email1 = StaticMethods.getEmailId(context)
            try {
                val clevertapInstance = MyApplication.clevertapInstance
                val params = HashMap<String, Any?>()
                params["Coupon Status"] = couponStatus
                params["Coupon Name"] = couponName
                params["Coupon Details"] = couponDetails
                params["ItemCount"] = itemCount.toInt()
                params["Price"] = price.toDouble()
                params["Currency"] = StaticMethods.getCurrency(context)
                params["CartEntries"] = cartEntries
                params["Language"] = StaticMethods.getLanguageCode(context)
                params["Email"] = email1
                params["User Name"] = StaticMethods.getUserName(context)
                params["Application Name"] = context.resources.getString(R.string.app_name_english)
                clevertapInstance.m("Coupon Failure", params)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @JvmStatic
    fun couponSuccessEvent(
        context: Context,
        price: String,
        itemCount: String,
        couponStatus: String?,
        couponDetails: String?,
        cartEntries: String?,
        couponName: String?,
        couponDiscount: String
    ) {
        // Same shape as couponFailureEvent, plus a coupon discount.
        executor.execute {
            val email = StaticMethods.getEmailId(context)
            try {
                val properties = f()
                properties.a(couponStatus, "Coupon Status")
                properties.a(couponName, "Coupon Name")
                properties.a(couponDiscount.toDouble(), "Coupon Discount")
                properties.a(couponDetails, "Coupon Details")
                properties.a(itemCount.toInt(), "ItemCount")
                properties.a(price.toDouble(), "Price")
                properties.a(StaticMethods.getCurrency(context), "Currency")
                properties.a(cartEntries, "CartEntries")
                properties.a(StaticMethods.getLanguageCode(context), "Language")
                properties.a(email, "Email")
                properties.a(StaticMethods.getUserName(context), "User Name")
                properties.a(
                    context.resources.getString(R.string.app_name_english),
                    "Application Name"
                )
                val pgpMyID = t0.c
                if (pgpMyID != null) {
                    val pgpprop = d(
                        "TRACK_EVENT",
                        false,
                        a(context, properties, pgpMyID, "Coupon Success")
                    )
                    pgpMyID.e.d(pgpprop)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val email1 = StaticMethods.getEmailId(context)
            try {
                val clevertapInstance = MyApplication.clevertapInstance
                val params = HashMap<String, Any?>()
                params["Coupon Status"] = couponStatus
                params["Coupon Name"] = couponName
                // Parsed again for CleverTap; the same bad input drops this half too.
                params["Coupon Discount"] = couponDiscount.toDouble()
                params["Coupon Details"] = couponDetails
                params["ItemCount"] = itemCount.toInt()
                params["Price"] = price.toDouble()
                params["Currency"] = StaticMethods.getCurrency(context)
                params["CartEntries"] = cartEntries
                params["Language"] = StaticMethods.getLanguageCode(context)
                params["Email"] = email1
                params["User Name"] = StaticMethods.getUserName(context)
                params["Application Name"] = context.resources.getString(R.string.app_name_english)
                clevertapInstance.m("Coupon Success", params)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @JvmStatic
    fun trackBottomBarClick(
        context: Context,
        product: String?,
        popUpClick: Boolean,
        floatingButtonClick: Boolean,
        currentScreenPosition: Int
    ) {
        // Sends "BottomBar Click Action". The booleans and the Int position go unconverted, and a
        // failure in either half is printed without stopping the other.
        executor.execute {
            try {
                val properties = f()
                properties.a(product, "Product")
                properties.a(popUpClick, "PopUpClick")
                properties.a(floatingButtonClick, "FloatingButtonClick")
                properties.a(currentScreenPosition, "CurrentScreenPosition")
                properties.a(StaticMethods.getUserName(context), "User Name")
                properties.a(
                    context.resources.getString(R.string.app_name_english),
                    "Application Name"
                )
                val pgpMyID = t0.c
                if (pgpMyID != null) {
                    val pgpprop = d(
                        "TRACK_EVENT",
                        false,
                        a(context, properties, pgpMyID, "BottomBar Click Action")
                    )
                    pgpMyID.e.d(pgpprop)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                val clevertapInstance = MyApplication.clevertapInstance
                val params = HashMap<String, Any?>()
                params["Product"] = product
                params["PopUpClick"] = popUpClick
                params["FloatingButtonClick"] = floatingButtonClick
                params["CurrentScreenPosition"] = currentScreenPosition
                params["User Name"] = StaticMethods.getUserName(context)
                params["Application Name"] = context.resources.getString(R.string.app_name_english)
                clevertapInstance.m("BottomBar Click Action", params)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @JvmStatic
    fun trackDeeplinkEvent(context: Context, channel: String?, campaign: String?) {
        // Sends "Whatsapp Event Tracking" with the server user id, e-mail and user name. Each
        // catch here swallows its exception without printing it, so failures leave no trace.
        executor.execute {
            try {
                val properties = f()
                // The key names "userId", "emailId", "channel" and "campagin" are sent as written,
                // so renaming one in this method creates a different property in both SDKs.
                properties.a(StaticMethods.GetServerUserId(context), "userId")
                properties.a(StaticMethods.getEmailId(context), "emailId")
                properties.a(StaticMethods.getUserName(context), "User Name")
                properties.a(channel, "channel")
                properties.a(campaign, "campagin")
                properties.a(
                    context.resources.getString(R.string.app_name_english),
                    "Application Name"
                )
                val pgpMyID = t0.c
                if (pgpMyID != null) {
                    val pgpprop = d(
                        "TRACK_EVENT",
                        false,
                        a(context, properties, pgpMyID, "Whatsapp Event Tracking")
                    )
                    pgpMyID.e.d(pgpprop)
                }
            } catch (ignored: Exception) {
            }
            try {
                val clevertapInstance = MyApplication.clevertapInstance
                val params = HashMap<String, Any?>()
                params["userId"] = StaticMethods.GetServerUserId(context)
                params["emailId"] = StaticMethods.getEmailId(context)
                params["User Name"] = StaticMethods.getUserName(context)
                params["channel"] = channel
                params["campagin"] = campaign
                params["Application Name"] = context.resources.getString(R.string.app_name_english)
                clevertapInstance.m("Whatsapp Event Tracking", params)
            } catch (ignored: Exception) {
            }
        }
    }

    // The event bodies for callers that already run on a background thread (the tasks that R8
    // split out of the set... methods above): each sends its event at once.

    @JvmStatic
    fun trackPlayStoreRatingAsync(context: Context, dialogAction: String?) = playStoreRatingBody(context, dialogAction)

    /**
     * Runs on the caller's thread. A null context ends it at the `!!` with an exception the caller
     * receives, because this body has no try.
     */
    @JvmStatic
    fun trackDownloadSampleAsync(context: Context?, SKU: String?, showDetails: String?) =
        downloadSampleBody(SKU, showDetails, context)

    /**
     * Runs on the caller's thread. Unlike setUserAttributeLastPurchasedProduct, no BackgroundTask
     * thread is started, and the body swallows its own exceptions.
     */
    @JvmStatic
    fun trackLastPurchasedProductAsync(context: Context, amount: String, date: String) =
        lastPurchasedProductBody(amount, date, context)

    /**
     * Runs on the caller's thread, and exceptions from this body reach the caller, since it has no
     * try block.
     */
    @JvmStatic
    fun trackLanguageChangeAsync(context: Context, language: String?) = languageChangeBody(language, context)

    /**
     * Both halves keep their own try blocks, so calling this directly never throws from the SDK
     * sends.
     */
    @JvmStatic
    fun trackFirebaseAuthFailureNow(context: Context, msg: String) = firebaseAuthFailureBody(context, msg)

    /**
     * No try in the body, so a failure in either send reaches the caller.
     */
    @JvmStatic
    fun trackAstrologerPaymentAsync(context: Context, astrologerName: String, paymentAction: String?) =
        astrologerPaymentBody(astrologerName, paymentAction, context)

    /**
     * Runs on the caller's thread, and any exception from this body, which has no try, propagates
     * to the caller.
     */
    @JvmStatic
    fun trackProfileNavigationAsync(context: Context, sourceScreen: String, destinationScreen: String) =
        profileTrackingBody(sourceScreen, destinationScreen, context)

    /**
     * Runs the deeplink body, including the call to CleverTapHelper.trackDeeplink, on the caller's
     * thread. Its try block keeps exceptions from reaching the caller.
     */
    @JvmStatic
    fun trackDeeplinkAction(context: Context?, deeplinkURL: String?) = deeplinkActionBody(deeplinkURL, context)

    /**
     * Runs on the caller's thread; both sends keep their own try blocks, so the price parsing here
     * never throws to the caller.
     */
    @JvmStatic
    fun trackProductEntryView(context: Context?, productEntry: ProductEntry, status: String?) =
        productEntryViewBody(productEntry, status, context)

    /**
     * Runs the combo body on the caller's thread. Its two try blocks catch failures from either
     * send.
     */
    @JvmStatic
    fun trackComboProductView(context: Context?, comboResponse: ComboResponse, status: String?) =
        comboProductViewBody(comboResponse, context, status)

    /**
     * Keeps the body's argument order, with Price before CartDetail. Parsing errors stay inside
     * the body's tries, but the unguarded e-mail lookups can still throw to the caller.
     */
    @JvmStatic
    fun trackCartViewAsync(context: Context, CartDetail: String, Price: String, Count: String, CouponStatus: String) =
        cartViewBody(context, Price, CartDetail, CouponStatus, Count)
}
