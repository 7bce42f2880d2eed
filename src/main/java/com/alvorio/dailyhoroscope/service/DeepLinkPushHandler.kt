/*
 * Turns a tapped push notification's payload bundle into an activity launch, and stores coupon and
 * campaign details in shared preferences. handleNotificationAction picks a source for the target:
 * a JSON nav action, a category_id key, or a web URL key. routeDeepLink fills categoryId,
 * deepLinkAction, deepLinkData and listPosition from a URI, and buildIntent then maps the category
 * to an activity. The instance fields are that shared state and keep their values between calls,
 * because nothing resets them. saveDivId fills divId separately, and that value reaches the
 * launched screen only for category 17.
 */
package com.alvorio.dailyhoroscope.service

import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_VIEW
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.net.Uri
import android.os.Bundle
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods.getFromSharedPreference
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods.setToSharedPreference
import com.alvorio.dailyhoroscope.model.UserVarients
import com.alvorio.dailyhoroscope.phaseII.views.activity.CartActivity
import com.alvorio.dailyhoroscope.phaseII.views.activity.ChangeLanguageActivity
import com.alvorio.dailyhoroscope.phaseII.views.activity.ComboProductDetails
import com.alvorio.dailyhoroscope.phaseII.views.activity.LauncherActivity
import com.alvorio.dailyhoroscope.phaseII.views.activity.ProductDetails
import com.alvorio.dailyhoroscope.phaseII.views.activity.RewardPointActivity
import com.alvorio.dailyhoroscope.phaseII.views.activity.YourOrdersActivity
import com.alvorio.dailyhoroscope.phaseII.views.activity.user.UserAddActivity
import com.alvorio.dailyhoroscope.presenter.StaticMethods.GetServerUserId
import com.alvorio.dailyhoroscope.presenter.StaticMethods.getDefaultUser
import com.alvorio.dailyhoroscope.presenter.StaticMethods.isProfileValid
import com.alvorio.dailyhoroscope.view.consultancy.activity.AstrologerDetails
import com.alvorio.dailyhoroscope.view.consultancy.activity.StartConsultation
import com.alvorio.dailyhoroscope.view.prediction.activity.DownloadSampleActivity
import com.alvorio.dailyhoroscope.view.prediction.useractivity.UserListAll
import com.alvorio.dailyhoroscope.view.subscription.SubscriptionList
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The instance holds routing state in mutable fields, so one instance reused across notifications
 * carries values from earlier payloads into later ones wherever a branch does not overwrite them.
 */
class DeepLinkPushHandler(val appContext: Context) :
    com.clevertap.android.sdk.pushnotification.a {
    /**
     * Set by every branch of handleNotificationAction except the category_id one, which leaves the
     * previous value in place.
     */
    var navigationUri: Uri? = null
    /**
     * Written only by saveDivId and read only when categoryId is "17", where it replaces
     * deepLinkData in the launch extras.
     */
    var divId: String? = ""
    var deepLinkAction: String? = ""
    var deepLinkData: String? = ""
    var categoryId: String? = ""
    /**
     * Defaults to "0" and is overwritten only by a non-empty "position" value or by a matching
     * path in routeDeepLink.
     */
    var listPosition: String? = "0"

    /**
     * Throws JSONException when moe_navAction does not parse as JSON after its marker words are
     * stripped.
     */
    @Throws(JSONException::class)
    override fun handleNotificationAction(context: Context, clickPayload: Bundle) {
        // The coupon is kept unless it is null, "", "NULL" or "null". The comparisons are
        // case-sensitive, so a value such as "Null" is still stored.
        if (clickPayload.containsKey("gcm_coupon_code") && clickPayload.getString("gcm_coupon_code") != null && !clickPayload.getString(
                "gcm_coupon_code"
            ).equals("NULL", ignoreCase = false) && !clickPayload.getString("gcm_coupon_code")
                .equals("null", ignoreCase = false) && !clickPayload.getString("gcm_coupon_code")
                .equals("", ignoreCase = false)
        ) {
            setToSharedPreference(
                context,
                "notification_coupon",
                clickPayload.getString("gcm_coupon_code")
            )
        }
        // Sources are tried in a fixed order: moe_navAction, then category_id, then the URL keys.
        // Only the first one present is used.
        if (clickPayload.containsKey("moe_navAction") && clickPayload["moe_navAction"] != ""
        ) {
            var navAction = clickPayload["moe_navAction"].toString()
            // The bundle value's toString form is wrapped in the words NavigationAction and
            // Bundle. Removing them leaves text that JSONObject is expected to parse.
            navAction = navAction.replace("NavigationAction", "")
            navAction = navAction.replace("Bundle", "")
            val navObj = JSONObject(navAction)
            // routeDeepLink runs only for a non-empty navigationUrl. Otherwise navigationUri keeps
            // its earlier value and the category fields stay untouched.
            if (navObj.has("navigationUrl") && navObj.getString("navigationUrl") != "" && navObj.getString(
                    "navigationUrl"
                ) != null
            ) {
                navigationUri = Uri.parse(navObj.getString("navigationUrl"))
                routeDeepLink(context, navigationUri!!)
            }
        } else if (clickPayload.containsKey("category_id")) {
            // This branch copies the values straight from the bundle. deepLinkAction and
            // deepLinkData are overwritten whenever their keys exist, even when the value is
            // empty.
            val extraId = clickPayload.getString("category_id")
            if (extraId != "") {
                try {
                    categoryId = extraId
                    // An empty or missing position keeps the previous listPosition, for example
                    // the default "0".
                    if (clickPayload.containsKey("position") && clickPayload.getString("position") != ""
                    ) {
                        listPosition = clickPayload.getString("position")
                    }
                    if (clickPayload.containsKey("deepLinkAction")) {
                        deepLinkAction = clickPayload.getString("deepLinkAction")
                    }
                    if (clickPayload.containsKey("deepLinkData")) {
                        deepLinkData = clickPayload.getString("deepLinkData")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (clickPayload.containsKey("gcm_webUrl") || clickPayload.containsKey(
                "moe_webUrl"
            ) || clickPayload.containsKey("gcm_activityName")
        ) {
            // When several URL keys are present, gcm_webUrl wins over moe_webUrl, which wins over
            // gcm_activityName.
            if (clickPayload.containsKey("gcm_webUrl")) {
                navigationUri = Uri.parse(clickPayload.getString("gcm_webUrl"))
            } else if (clickPayload.containsKey("moe_webUrl")) {
                navigationUri = Uri.parse(clickPayload.getString("moe_webUrl"))
            } else if (clickPayload.containsKey("gcm_activityName")) {
                navigationUri = Uri.parse(clickPayload.getString("gcm_activityName"))
            }
            routeDeepLink(context, navigationUri!!)
        } else {
            // With no recognised key, the URI is empty, and categoryId keeps whatever an earlier
            // call left, initially "".
            navigationUri = Uri.EMPTY
        }
        // A coupon inside deepLinkData JSON is stored under the same preference key as
        // gcm_coupon_code and overwrites it. Text that is not valid JSON is ignored without any
        // error.
        if (deepLinkData != null && !deepLinkData.equals("")) {
            try {
                val obj = JSONObject(deepLinkData)
                if (obj.has("coupon")) {
                    setToSharedPreference(context, "notification_coupon", obj.getString("coupon"))
                }
            } catch (e: java.lang.Exception) {
            }
        }
        // In the category_id branch navigationUri is not assigned, so this can be a URI left from
        // an earlier notification, or Uri.EMPTY before any was set.
        val uri: Uri = if (navigationUri != null) {
            navigationUri!!
        } else {
            Uri.EMPTY
        }
        // Serves as the SKU only for category "31". For every other category, buildIntent ignores
        // it.
        var skuName = "dailypredictions_1month"
        val user: UserVarients? = getDefaultUser(context)
        // A user is routed to the requested screen only when a server user id exists, a default
        // user with a nonzero userId exists, and isProfileValid accepts that user. Otherwise the
        // user is sent to UserAddActivity.
        if (GetServerUserId(context) != "" && user != null && user.userId != 0L && isProfileValid(
                user
            )
        ) {
            if (categoryId.equals("24")) {
            } else if (categoryId.equals("25")) {
            } else if (categoryId.equals("31")) {
                // Example: category "31" with deepLinkAction "6" gives dailypredictions_6month,
                // "12" gives dailypredictions_1year, and any other action gives the monthly SKU.
                skuName = if (deepLinkAction.equals("6")) {
                    "dailypredictions_6month"
                } else if (deepLinkAction.equals("12")) {
                    "dailypredictions_1year"
                } else {
                    "dailypredictions_1month"
                }
            }
            // buildIntent reads the deepLinkData field as it is at this point, before the category
            // 17 substitution below.
            val intent: Intent? = buildIntent(context, categoryId, skuName)
            // A findastroUrl query parameter on the routed URI is passed on as the deepLinkUrl
            // extra.
            if (uri.queryParameterNames.contains("findastroUrl")) {
                intent?.putExtra("deepLinkUrl", uri.getQueryParameter("findastroUrl"))
            }
            // For category 17 the deepLinkData extra carries the divId stored by saveDivId instead
            // of the payload data, so it is null or "" if saveDivId never found one.
            if (categoryId.equals("17")) {
                deepLinkData = divId
            }
            intent?.putExtra("category_id", categoryId)
            intent?.putExtra("deepLinkAction", deepLinkAction)
            intent?.putExtra("deepLinkData", deepLinkData)
            intent?.putExtra("list_position", listPosition)
            intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } else {
            // The user is sent to profile creation with "from" set to "start". The same category,
            // action, data and position extras are forwarded, so the target can still see the
            // requested destination.
            val intent = Intent(context, UserAddActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("from", "start")
            intent.putExtra("category_id", categoryId)
            intent.putExtra("deepLinkAction", deepLinkAction)
            intent.putExtra("deepLinkData", deepLinkData)
            intent.putExtra("list_position", listPosition)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * The categoryId parameter shadows the field, but deepLinkData is read from the field. Any
     * unmapped or null category falls to LauncherActivity, so the result is never null even though
     * the type allows it.
     */
    private fun buildIntent(context: Context, categoryId: String?, skuName: String): Intent? {
        var intent: Intent? =
            null
        intent = when (categoryId) {
            "2" -> Intent(context, YourOrdersActivity::class.java)
            "8" -> Intent(context, ChangeLanguageActivity::class.java)
            "31" -> Intent(context, SubscriptionList::class.java).putExtra("sku", skuName)
            "9" -> Intent(context, UserListAll::class.java)
            "11" -> Intent(context, StartConsultation::class.java)
            "10" -> Intent(context, AstrologerDetails::class.java)
            "14" ->
                if (deepLinkData != null) {
                    // For category "14", deepLinkData is JSON describing a product. Its coupon
                    // goes to the deepLinkCoupon preference, which is separate from the
                    // notification_coupon key used in handleNotificationAction.
                    try {
                        val obj = JSONObject(deepLinkData)
                        if (obj.has("coupon")) {
                            setToSharedPreference(context, "deepLinkCoupon", obj.getString("coupon"))
                        }
                        // A true isCombo selects ComboProductDetails, and the sku serves as both
                        // the sku extra and the screen name. A missing sku here throws and falls
                        // into the catch.
                        if (obj.has("isCombo") && obj.getBoolean("isCombo")) {
                            Intent(context, ComboProductDetails::class.java).putExtra(
                                "source",
                                "free_report_buy"
                            ).putExtra("sku", obj.getString("sku"))
                                .putExtra("screen_name", obj.getString("sku"))
                        } else if (obj.has("sku")) {
                            // The LI, CP and WL SKUs and all other SKUs build the same
                            // ProductDetails intent.
                            if (obj.getString("sku") == "LI" || obj.getString("sku") == "CP" || obj.getString(
                                    "sku"
                                ) == "WL"
                            ) {
                                Intent(context, ProductDetails::class.java).putExtra(
                                    "source",
                                    "free_report_buy"
                                ).putExtra("sku", obj.getString("sku"))
                                    .putExtra("screen_name", obj.getString("sku"))
                            } else {
                                Intent(context, ProductDetails::class.java).putExtra(
                                    "source",
                                    "free_report_buy"
                                ).putExtra("sku", obj.getString("sku"))
                                    .putExtra("screen_name", obj.getString("sku"))
                            }
                        } else {
                            // This path is reached only when the JSON has no "sku" key, so
                            // getString throws JSONException and the catch below returns a
                            // LauncherActivity intent.
                            Intent(context, ProductDetails::class.java).putExtra(
                                "source",
                                "free_report_buy"
                            ).putExtra("sku", obj.getString("sku"))
                                .putExtra("screen_name", obj.getString("sku"))
                        }
                    } catch (e: java.lang.Exception) {
                        // Unparsable deepLinkData or a missing field falls back to the launcher
                        // screen instead of failing the tap.
                        Intent(context, LauncherActivity::class.java)
                    }
                } else {
                    Intent(context, LauncherActivity::class.java)
                }
            "24", "25" -> Intent(
                context, CartActivity::class.java
            )
            "32" -> Intent(context, RewardPointActivity::class.java)
            "15" -> Intent(context, DownloadSampleActivity::class.java)
            else -> Intent(context, LauncherActivity::class.java)
        }
        return intent
    }

    /**
     * Only updates the routing fields from a URI, except for category "33", where it also launches
     * a view intent immediately.
     */
    fun routeDeepLink(context: Context, deeplink: Uri) {
        // A category_id query parameter takes precedence over any path-based matching below. Query
        // values arrive URL-decoded, so deepLinkData may carry encoded JSON.
        if (deeplink.queryParameterNames.contains("category_id") && deeplink.getQueryParameter("category_id") != null) {
            val extraId: String? = deeplink.getQueryParameter("category_id")
            if (extraId != null) {
                try {
                    categoryId = extraId
                    // Category "33" opens the link itself with ACTION_VIEW. Processing then
                    // continues, and handleNotificationAction still starts its own intent
                    // afterwards, which for "33" is a LauncherActivity.
                    if (extraId.equals("33")) {
                        val intent = Intent(ACTION_VIEW, Uri.parse(deeplink.toString()))
                        intent.addFlags(FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    }
                    // An empty or absent parameter leaves the existing field value as it was.
                    if (deeplink.queryParameterNames.contains("deepLinkAction") && deeplink.getQueryParameter(
                            "deepLinkAction"
                        ) != null && deeplink.getQueryParameter("deepLinkAction") != ""
                    ) {
                        deepLinkAction = deeplink.getQueryParameter("deepLinkAction")
                    }
                    if (deeplink.queryParameterNames.contains("deepLinkData") && deeplink.getQueryParameter(
                            "deepLinkData"
                        ) != null && deeplink.getQueryParameter("deepLinkData") != ""
                    ) {
                        deepLinkData = deeplink.getQueryParameter("deepLinkData")
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            // Matching is a substring test on the whole URI string, including host and query, and
            // the first match wins. A URI on the three hosts listed first never gets a category,
            // even when its path contains "kundli".
            if (deeplink.toString()
                    .contains("deeplinks-test.example") || deeplink.toString()
                    .contains("mobile.example") || deeplink.toString()
                    .contains("deeplinks.example")
            ) {
                // No category is derived from these hosts
            } else if (deeplink.toString()
                    .contains("free-horoscope") || deeplink.toString()
                    .contains("free-astrology-online") || deeplink.toString()
                    .contains("kundli") || deeplink.toString()
                    .contains("jathakam") || deeplink.toString()
                    .contains("jataka") || deeplink.toString()
                    .contains("super-horoscope") || deeplink.toString()
                    .contains("in-depth")
            ) {
                // Category "17" screens take their data from divId; see handleNotificationAction.
                categoryId = "17"
            } else if (deeplink.toString().contains("free-marriage")) {
                // Category "0" paths also pick a list position. For example, a path containing
                // free-marriage gives listPosition "7", and free-career gives "2".
                categoryId = "0"
                listPosition = "7"
            } else if (deeplink.toString()
                    .contains("free-career") || deeplink.toString()
                    .contains("career-horoscope")
            ) {
                categoryId = "0"
                listPosition = "2"
            } else if (deeplink.toString().contains("free-wealth")) {
                categoryId = "0"
                listPosition = "1"
            } else if (deeplink.toString()
                    .contains("free-numerology")
            ) {
                categoryId = "0"
                listPosition = "3"
            } else if (deeplink.toString().contains("astrology-consultancy")) {
                categoryId = "7"
            } else if (deeplink.toString().contains("education-horoscope")) {
                categoryId = "0"
                listPosition = "10"
            } else if (deeplink.toString().contains("rahu-ketu-transit")) {
                categoryId = "0"
                listPosition = "6"
            } else if (deeplink.toString().contains("couples-horoscope")) {
                categoryId = "18"
            } else if (deeplink.toString()
                    .contains("saturn-transit") || deeplink.toString().contains("sani-peyarchi")
            ) {
                categoryId = "0"
                listPosition = "4"
            }
        }
    }

    /**
     * divId is looked for in this order: a direct divId key, the first keyValuePair entry of
     * moe_navAction, a divId inside its navigationUrl, and finally a divId query parameter of
     * moe_webUrl.
     */
    @Throws(JSONException::class)
    fun saveDivId(clickPayload: Bundle) {
        // Uses the same null, "", "NULL" and "null" exclusion as the coupon check. A rejected
        // value falls through to the nav action and URL sources.
        if (clickPayload.containsKey("divId") && clickPayload.getString("divId") != null && !clickPayload.getString(
                "divId"
            ).equals("NULL", ignoreCase = false) && !clickPayload.getString("divId")
                .equals("null", ignoreCase = false) && !clickPayload.getString("divId")
                .equals("", ignoreCase = false)
        ) {
            divId = clickPayload.getString("divId")
        } else {
            if (clickPayload.containsKey("moe_navAction") && clickPayload["moe_navAction"] != ""
            ) {
                var navAction = clickPayload["moe_navAction"].toString()
                navAction = navAction.replace("NavigationAction", "")
                navAction = navAction.replace("Bundle", "")
                val navObj = JSONObject(navAction)
                if (navObj.has("keyValuePair") && navObj.getString("keyValuePair") != "" && navObj["keyValuePair"] != null
                ) {
                    // Only element 0 of keyValuePair is inspected, and an empty array makes get(0)
                    // throw JSONException.
                    val doc: JSONArray = navObj.getJSONArray("keyValuePair")
                    val docObj = JSONObject(doc.get(0).toString())
                    if (docObj.has("divId") && docObj.getString("divId") != "" && docObj.getString("divId") != null
                    ) {
                        divId = docObj.getString("divId")
                    }
                } else if (navObj.has("navigationUrl") && navObj.getString("navigationUrl") != "" && navObj["navigationUrl"] != null && navObj.getString(
                        "navigationUrl"
                    ).contains("divId")
                ) {
                    val predictionNamePart =
                        navObj.getString("navigationUrl").split("divId")
                            .toTypedArray()
                    // The text after the first "divId" loses its first character and is cut at the
                    // next "&". For example, "...?divId=42&k=v" splits into "=42&k=v", which
                    // becomes "42".
                    divId = predictionNamePart[1].substring(1).substringBefore("&")
                }
            } else if (clickPayload.containsKey("moe_webUrl") && clickPayload["moe_webUrl"] != ""
            ) {
                // Only a non-empty divId query parameter replaces the field. Otherwise divId keeps
                // its earlier value.
                val deeplink = Uri.parse(clickPayload.getString("moe_webUrl"))
                if (deeplink.queryParameterNames.contains("divId") && deeplink.getQueryParameter("divId") != "" && deeplink.getQueryParameter(
                        "divId"
                    ) != null
                ) {
                    divId = deeplink.getQueryParameter("divId")
                }
            }
        }
    }

    companion object {
        /**
         * JvmStatic lets Java callers invoke this without an instance. It writes only preferences,
         * never the routing fields.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun saveCampaignDetails(context: Context, clickPayload: Bundle) {
            // The received time is formatted day/month/year with 24-hour time, using the English
            // locale so digits and separators do not vary with the device language.
            val date = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH)
            val cal = Calendar.getInstance()
            val dateTime = date.format(cal.time)

            // A valid top-level PredictionName wins over every other source. It is stored with a
            // "Push-" prefix, together with the formatted time.
            if (clickPayload.containsKey("PredictionName") && clickPayload.getString("PredictionName") != null && !clickPayload.getString(
                    "PredictionName"
                ).equals("NULL", ignoreCase = false) && !clickPayload.getString("PredictionName")
                    .equals("null", ignoreCase = false) && !clickPayload.getString("PredictionName")
                    .equals("", ignoreCase = false)
            ) {
                setToSharedPreference(
                    context,
                    "campaign_name",
                    "Push-" + clickPayload.getString("PredictionName")
                )
                setToSharedPreference(context, "campaign_received_time", dateTime)
            } else {
                // When moe_cid_attr is present but null, "", "NULL" or "null", nothing is stored,
                // and the nav action and URL fallbacks below are not tried.
                if (clickPayload.containsKey("moe_cid_attr")) {
                    if (clickPayload.getString("moe_cid_attr") != null && !clickPayload.getString(
                            "moe_cid_attr"
                        ).equals("NULL", ignoreCase = false) && !clickPayload.getString("moe_cid_attr")
                            .equals("null", ignoreCase = false) && !clickPayload.getString("moe_cid_attr")
                            .equals("", ignoreCase = false)
                    ) {
                        try {
                            val campaignDetailsJson =
                                JSONObject(clickPayload.getString("moe_cid_attr"))
                            // The write is skipped when moe_campaign_id equals the value stored
                            // under campaign_id. Only JSONException is caught here.
                            if (!getFromSharedPreference(
                                    context,
                                    "campaign_id"
                                ).equals(campaignDetailsJson.getString("moe_campaign_id"))
                            ) {
                                setToSharedPreference(
                                    context,
                                    "campaign_name",
                                    "Push-" + campaignDetailsJson.getString("moe_campaign_id")
                                )
                                setToSharedPreference(context, "campaign_received_time", dateTime)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    // These fallbacks run only when moe_cid_attr is absent. They follow the same
                    // nav action, then URL, order as saveDivId, but look for PredictionName.
                    if (clickPayload.containsKey("moe_navAction") && clickPayload["moe_navAction"] != ""
                    ) {
                        var navAction = clickPayload["moe_navAction"].toString()
                        navAction = navAction.replace("NavigationAction", "")
                        navAction = navAction.replace("Bundle", "")
                        val navObj = JSONObject(navAction)
                        if (navObj.has("keyValuePair") && navObj.getString("keyValuePair") != "" && navObj["keyValuePair"] != null
                        ) {
                            val doc: JSONArray = navObj.getJSONArray("keyValuePair")
                            val docObj = JSONObject(doc[0].toString())
                            if (docObj.has("PredictionName") && docObj.getString("PredictionName") != "" && docObj.getString("PredictionName") != null
                            ) {
                                setToSharedPreference(
                                    context,
                                    "campaign_name",
                                    "Push-" + docObj.getString("PredictionName")
                                )
                                setToSharedPreference(context, "campaign_received_time", dateTime)
                            }
                        } else if (navObj.has("navigationUrl") && navObj.getString("navigationUrl") != "" && navObj.getString("navigationUrl") != null && navObj.getString(
                                "navigationUrl"
                            ).contains("PredictionName")
                        ) {
                            // Everything after the first "PredictionName" except its first
                            // character is stored, without cutting at "&". For example,
                            // "...PredictionName=Love&x=1" becomes "Push-Love&x=1".
                            val predictionNamePart =
                                navObj.getString("navigationUrl").split("PredictionName")
                                    .toTypedArray()
                            setToSharedPreference(
                                context,
                                "campaign_name",
                                "Push-" + predictionNamePart[1].substring(1)
                            )
                            setToSharedPreference(context, "campaign_received_time", dateTime)
                        }
                    } else if (clickPayload.containsKey("moe_webUrl") && clickPayload["moe_webUrl"] != ""
                    ) {
                        // Here the query value is read through Uri, so it is decoded and contains
                        // only that parameter's value.
                        val deeplink = Uri.parse(clickPayload.getString("moe_webUrl"))
                        if (deeplink.queryParameterNames.contains("PredictionName") && deeplink.getQueryParameter(
                                "PredictionName"
                            ) != "" && deeplink.getQueryParameter("PredictionName") != null
                        ) {
                            setToSharedPreference(
                                context,
                                "campaign_name",
                                "Push-" + deeplink.getQueryParameter("PredictionName")
                            )
                            setToSharedPreference(context, "campaign_received_time", dateTime)
                        }
                    }
                }
            }
        }
    }
}
