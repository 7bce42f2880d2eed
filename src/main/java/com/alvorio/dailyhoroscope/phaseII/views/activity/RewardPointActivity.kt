/*
 * Shows the user's reward point balance and what one point is worth in the local currency.
 * onCreate binds the layout, sets up the toolbar and formats the one-point value. It then either
 * reads the balance from shared preferences at once or waits for the view model's cart data before
 * passing the stored balance to RewardPointStatusHandler. Both back paths close the screen with
 * the same transition.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods
import com.alvorio.dailyhoroscope.databinding.AppBarToolbarBinding
import com.alvorio.dailyhoroscope.databinding.RewardPointBinding
import com.alvorio.dailyhoroscope.phaseII.utils.AppConstants
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status
import com.alvorio.dailyhoroscope.phaseII.viewmodel.ProductCartViewModel
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker
import com.alvorio.horoscope.hindi.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RewardPointActivity : BaseActivity() {
    lateinit var rootBinding: RewardPointBinding
    private lateinit var contentBinding: AppBarToolbarBinding
    /**
     * Created by the viewModels delegate on first access; it supplies the currency symbol and the
     * cart data observed on the second path.
     */
    private val productCartViewModel: ProductCartViewModel by viewModels()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        FirebaseTracker()
    }

    /**
     * Matches the toolbar's navigation click: finish, then apply the same open/close animation
     * pair.
     */
    override fun onBackPressed() {
        finish()

        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        rootBinding = RewardPointBinding.inflate(layoutInflater, null, false)
        // The toolbar binding reuses the reward layout's root, so both bindings refer to one view
        // tree; the cast throws if that root is not a ConstraintLayout.
        contentBinding = AppBarToolbarBinding.bind(rootBinding.root as ConstraintLayout)
        setContentView(rootBinding.root)

        FirebaseAnalytics.getInstance(this)

        applyTextColors()

        contentBinding.toolbar.run {
            setSupportActionBar(this)
            setNavigationIcon(R.drawable.backarrow)
            // Non-null here because setSupportActionBar was called with this toolbar just above.
            supportActionBar!!.title = getString(R.string.reward_points)
            setNavigationOnClickListener {
                finish()
                overridePendingTransition(
                    R.anim.activity_open_scale,
                    R.anim.activity_close_translate
                )
            }
        }
        // The "#.##" pattern rounds the amount to at most two decimals, and "0.##" then prints it
        // with a leading zero. For 0.5 the first gives ".5", which parses back to 0.5, and the
        // second shows "0.5"; 0.456 becomes 0.46 either way.
        val englishFormat = DecimalFormat("#.##", AppConstants.englishSymbols)
        val df = DecimalFormat("0.##", AppConstants.englishSymbols)
        val amount = englishFormat.format(
            StaticMethods.getPaymentAmount(
                this@RewardPointActivity,
                "1"
            ).toDouble()
        ).toDouble()
        val onePointStr = getString(R.string.reward_pts_str)
        // The reward_pts_str format gets one argument, the formatted amount followed by the
        // currency symbol.
        rootBinding.txtOnePoint.text =
            String.format(onePointStr, "${df.format(amount)} ${productCartViewModel.currencySymbol}")
        rootBinding.llBtnPayment.setOnClickListener(RewardNavigationClickListener(this, 0))
        applyTextColors()

        // A non-null, checked current user reads the points from preferences at once; otherwise
        // the layout stays hidden behind the progress indicator until cart data arrives, whose
        // points RewardPointStatusHandler then shows.
        if (FirebaseAuth.getInstance().getCurrentUser() != null && FirebaseAuth.getInstance().getCurrentUser().isAnonymous()) {
            showLoadingState()
            val rewardPoints =
                SharedPreferenceMethods.getFromSharedPreference(this@RewardPointActivity, "reward_points")
            // A null, empty, "NULL" or "null" value counts as no balance: the text shows
            // DEFAULT_VALUE and the payment button is removed from the layout.
            if (rewardPoints != null && rewardPoints != "NULL" && rewardPoints != "null" && rewardPoints != "") {
                rootBinding.txtRewardPoint.text = rewardPoints
                rootBinding.llBtnPayment.visibility = View.VISIBLE
            } else {
                rootBinding.txtRewardPoint.text = DEFAULT_VALUE.toString()
                rootBinding.llBtnPayment.visibility = View.GONE
            }
        } else {
            // Observed with this activity as lifecycle owner, so updates arrive only while it is
            // started and stop on destroy; a null entity is skipped.
            productCartViewModel.getProductCartData()
                .observe(this) { productCartEntity ->
                    if (productCartEntity != null) {
                        // paymentCartResponse is force-unwrapped, so an entity without it throws
                        // here.
                        StaticMethods.savePaymentCartResponse(
                            this,
                            productCartEntity.paymentCartResponse!!
                        )
                        // The cart response is saved before reward_points is read, so the read
                        // follows that save. The value is wrapped as a SUCCESS Resource with a
                        // null third argument and passed to the handler, which is called as a
                        // function.
                        RewardPointStatusHandler(this)(Resource(Status.SUCCESS,
                            SharedPreferenceMethods.getFromSharedPreference(this, "reward_points"), null))
                    }
                }
        }
    }

    private fun applyTextColors() {
        // Dispatchers.Main runs the block after the current main-thread work, and lifecycleScope
        // cancels it if the activity is destroyed first.
        lifecycleScope.launch(Dispatchers.Main) {
            rootBinding.txtOnePoint.setTextColor(
                ContextCompat.getColor(
                    this@RewardPointActivity,
                    R.color.white_neutral_color
                )
            )
            rootBinding.txtRewardPoint.setTextColor(
                ContextCompat.getColor(
                    this@RewardPointActivity,
                    R.color.white_neutral_color
                )
            )
        }
    }

    // Returns to the calling screen so the points can be redeemed there.
    private fun redirecttoRedeemPoint() {
        // The result is set before finish so the caller receives RESULT_OK when this screen
        // closes.
        setResult(RESULT_OK)
        finish()
    }

    // Shows the content layout and hides the progress indicator.
    fun showLoadingState() {
        lifecycleScope.launch(Dispatchers.Main) {
            rootBinding.layout.visibility = View.VISIBLE
            rootBinding.progressReward.visibility = View.GONE
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Returning true without inflating anything gives a menu with no items.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }
}
