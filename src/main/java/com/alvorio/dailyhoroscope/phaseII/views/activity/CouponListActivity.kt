/*
 * Lists the coupons from CouponViewModel and lets the user tap one or type a code. Either way,
 * returnCoupon puts the code into a RESULT_OK intent and finishes the screen. onCreate must run
 * before anything else: it binds the three view bindings, and the button, list and toolbar code
 * then reach them through non-null assertions. The fetched coupons arrive through a LiveData
 * observer. showCoupons fills a fresh CouponAdapter, whose taps come back through onCouponClicked.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvorio.dailyhoroscope.databinding.AppBarToolbarBinding
import com.alvorio.dailyhoroscope.databinding.CoordinatorProgressBinding
import com.alvorio.dailyhoroscope.databinding.InputRecyclerBinding
import com.alvorio.dailyhoroscope.phaseII.model.Coupon
import com.alvorio.dailyhoroscope.phaseII.model.CouponResponse
import com.alvorio.dailyhoroscope.phaseII.viewmodel.CouponViewModel
import com.alvorio.dailyhoroscope.phaseII.views.adapter.CouponAdapter
import com.alvorio.horoscope.hindi.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The coupons the cart can take: picked from the list or typed in, the code goes back to the
 * cart as the result ([EXTRA_COUPON_CODE]).
 */
class CouponListActivity : BaseAppActivity(), CouponAdapter.CouponClickListener {

    /**
     * Bound to the coordinator layout in onCreate; lateinit, so reading it earlier throws.
     */
    lateinit var binding: CoordinatorProgressBinding
    /**
     * Null until onCreate binds it; the rest of the class dereferences it with !!.
     */
    var inputBinding: InputRecyclerBinding? = null
    var toolbarBinding: AppBarToolbarBinding? = null
    /**
     * Exposes the same bindings to other classes; both return null if read before onCreate.
     */
    val inputRecyclerBinding: InputRecyclerBinding?
        get() = inputBinding
    val appBarToolbarBinding: AppBarToolbarBinding?
        get() = toolbarBinding
    private val viewModel: CouponViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coupon_list)
        // The layout must contain both coordinator_layout and rootLayout, or findViewById returns
        // null and bind throws.
        binding = CoordinatorProgressBinding.bind(findViewById(R.id.coordinator_layout))
        inputBinding = InputRecyclerBinding.bind(findViewById(R.id.rootLayout))
        // Both bindings wrap the same rootLayout view, and each looks up only its own child views
        // inside it.
        toolbarBinding = AppBarToolbarBinding.bind(findViewById<ConstraintLayout>(R.id.rootLayout))
        setSupportActionBar(toolbarBinding!!.toolbar)
        toolbarBinding!!.toolbar.setNavigationOnClickListener(CouponProfileClickListener(this, 0))
        inputBinding!!.recyclerView.layoutManager = LinearLayoutManager(this)
        inputBinding!!.button.setOnClickListener {
            // A null text falls back to "" and surrounding blanks are trimmed. For example, "
            // SAVE10 " returns "SAVE10", while an input of only spaces shows the error instead.
            val code = inputBinding!!.inputField.text?.toString()?.trim() ?: ""
            if (code.isEmpty()) {
                inputBinding!!.inputField.error = getString(R.string.enter_coupon_code)
            } else {
                returnCoupon(code)
            }
        }

        // The launched work is tied to the activity's lifecycle scope, so it is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch(Dispatchers.Main) { couponListVisibilityCoroutine(this@CouponListActivity) }
        // The observer is bound to this activity, so it only receives values while the screen is
        // at least started.
        viewModel.fetchCoupons().observe(this, CouponResourceObserver(this))
    }

    fun showCoupons(response: CouponResponse) {
        // Builds a new adapter on every call, so a second response replaces the list instead of
        // adding to it. The repository's isDollarPrice flag is passed along with this activity as
        // the click listener.
        val adapter = CouponAdapter(this, viewModel.checkoutRepository.isDollarPrice())
        adapter.coupons.addAll(response.coupons)
        inputBinding!!.recyclerView.adapter = adapter
    }

    /**
     * A tapped coupon returns its cpcode exactly as a typed code would.
     */
    override fun onCouponClicked(coupon: Coupon) {
        returnCoupon(coupon.cpcode)
    }

    private fun returnCoupon(code: String) {
        // The caller reads the code from the result intent under EXTRA_COUPON_CODE.
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_COUPON_CODE, code))
        finish()
        // Called right after finish() so that the given animations play as this screen closes.
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate)
    }

    companion object {
        /**
         * JvmField turns the value into a plain static field that Java can read.
         */
        @JvmField
        val INITIAL_STATUS = 0

        const val EXTRA_COUPON_CODE = "couponCode"
    }
}
