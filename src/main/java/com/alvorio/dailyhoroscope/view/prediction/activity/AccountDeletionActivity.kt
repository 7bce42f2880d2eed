package com.alvorio.dailyhoroscope.view.prediction.activity

import android.os.Bundle
import com.alvorio.dailyhoroscope.databinding.AccountDeletionExplanationBinding
import com.alvorio.dailyhoroscope.phaseII.views.activity.FeedbackClickListener
import com.alvorio.horoscope.hindi.R

/**
 * Shows the account deletion explanation; the delete button opens feedback with code 1 and the
 * subscription link uses code 0.
 */
class AccountDeletionActivity : BaseActivity() {

    private lateinit var binding: AccountDeletionExplanationBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AccountDeletionExplanationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnAccountDeletion.setOnClickListener(FeedbackClickListener(this, 1))

        binding.tvSubscriptionCancel.setOnClickListener(AccountDeletionClickListener(this, 0))

    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // finish() runs after the default back handling so the screen closes and the custom
        // scale/translate transition plays.
        super.onBackPressed()
        finish()
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate)
    }
}
