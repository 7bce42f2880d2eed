/*
 * Shows the account deletion explanation screen and connects its two actions to shared click
 * listeners. onCreate sets the inflated explanation layout as content first, then finds the terms
 * row, delete button, check box and label by id to build the public binding, so that lookup must
 * follow setContentView. The delete button gets a FeedbackClickListener and the
 * subscription-cancel text an ActionClickListener, each given this activity and an integer. Back
 * navigation finishes the activity with a custom transition.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity

import android.os.Bundle
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alvorio.dailyhoroscope.databinding.AccountDeletionExplanationBinding
import com.alvorio.dailyhoroscope.databinding.ButtonCheckBoxTextBinding
import com.alvorio.dailyhoroscope.phaseII.views.activity.FeedbackClickListener
import com.alvorio.horoscope.hindi.R

class AccountDeletionActivity : BaseActivity() {

    private lateinit var explanationBinding: AccountDeletionExplanationBinding

    // The delete button with the terms check box that must be ticked first (read by FeedbackClickListener).
    @JvmField
    var binding: ButtonCheckBoxTextBinding? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        explanationBinding = AccountDeletionExplanationBinding.inflate(layoutInflater)
        setContentView(explanationBinding.root)
        // findViewById searches only the content already set, so this must run after
        // setContentView or every view here would be null.
        binding = ButtonCheckBoxTextBinding(
            findViewById<ConstraintLayout>(R.id.terms_layout), findViewById<AppCompatButton>(R.id.btn_account_deletion),
            findViewById<AppCompatCheckBox>(R.id.cb_accept_terms), findViewById<AppCompatTextView>(R.id.tv_accept_terms)
        )
        explanationBinding.btnAccountDeletion.setOnClickListener(FeedbackClickListener(this, 1))

        explanationBinding.tvSubscriptionCancel.setOnClickListener(ActionClickListener(this, 0))

    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate)
    }
}
