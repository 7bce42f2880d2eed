/*
 * Submits a product review. The user name, stored email, product sku, rating and comment are
 * packed into a JSON object, which is sent as the review_data string alongside an md5-hashed
 * request type. ReviewSubmitListener receives the reply.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import com.alvorio.dailyhoroscope.data.network.VolleyClientHelper
import com.alvorio.dailyhoroscope.model.UserVarients
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import org.json.JSONObject

class SubmitReviewCoroutine(private val productDetailsViewModel: ProductDetailsViewModel,
                            private val varients: UserVarients, private val rating: Int, private val comment: String) {

    operator fun invoke() {

        val jsonObject = JSONObject()
        jsonObject.put("name",varients.userName)
        jsonObject.put("email",StaticMethods.getEmailId(productDetailsViewModel.context))
        jsonObject.put("sku",productDetailsViewModel.sku)
        jsonObject.put("rating",rating)
        jsonObject.put("comment",comment)

        val params: HashMap<String, String> = HashMap()
        params["rt"] = StaticMethods.md5("WRITE_REVIEW")
        // The whole review travels as one serialized JSON string rather than as separate form
        // fields.
        params["review_data"] = jsonObject.toString()


        val clientHelper = VolleyClientHelper(ReviewSubmitListener())
        clientHelper.getData(productDetailsViewModel.context, "https://apps.service-backend.example/app/appcontroller.php",params)

    }

}
