/*
 * Shows the settings screen: it loads the stored phone number and WhatsApp flag into a form,
 * restores the notification switch and the chosen time slot, and keeps Firebase Messaging topic
 * subscriptions in step with those controls. onCreate sets both bindings and all listeners, and it
 * must run first because syncNotificationTopics and setNotificationControlsEnabled read binding.
 * The form writes back to shared preferences only when its save button is pressed, while the
 * notification switch acts at once. Button clicks and screen visits are logged to Firebase
 * Analytics.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.lifecycleScope
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods
import com.alvorio.dailyhoroscope.databinding.FilterSettingsBinding
import com.alvorio.dailyhoroscope.databinding.SettingsBinding
import com.alvorio.dailyhoroscope.model.UserVarients
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker
import com.alvorio.dailyhoroscope.view.prediction.activity.AccountDeletionActivity
import com.alvorio.horoscope.hindi.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingsActivity : HiltSettingsBaseActivity() {
    lateinit var binding: FilterSettingsBinding
    lateinit var contentBinding: SettingsBinding
    lateinit var accountDeletionButton: AppCompatButton
    lateinit var analytics: FirebaseAnalytics
    val tracker = FirebaseTracker()

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both bindings wrap the same root view, which is inflated once, so contentBinding's views
        // live inside the layout that setContentView shows. The null parent is fine because
        // setContentView attaches the root.
        binding = FilterSettingsBinding.bind(layoutInflater.inflate(R.layout.activity_settings, null, false))
        contentBinding = SettingsBinding.bind(binding.root)
        setContentView(binding.root)
        analytics = FirebaseAnalytics.getInstance(this@SettingsActivity)
        setSupportActionBar(binding.settingsToolBar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.title = getString(R.string.action_settings)
        }
        // This must come after setContentView; before it, the button is not yet in the window's
        // view hierarchy.
        accountDeletionButton = findViewById(R.id.btn_account_deletion)
        binding.settingsToolBar.setNavigationIcon(R.drawable.backarrow)
        binding.settingsToolBar.setNavigationOnClickListener {
            finish()
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate)
        }
        SharedPreferenceMethods.getBoolean(this@SettingsActivity, "is_whatsapp_permission_enabled")
            .let { contentBinding.whatsappCheckBox.isChecked = it }
        // Only the card is hidden for these users, so the checkbox state is still loaded into the
        // form.
        if (StaticMethods.isForeignUser(this)) {
            contentBinding.whatsappCard.visibility = View.GONE
        } else {
            contentBinding.whatsappCard.visibility = View.VISIBLE
        }

        val phoneNumber = SharedPreferenceMethods.getFromSharedPreference(
            this,
            "phoneNumber"
        )
        val isWhatsappPermissionEnabled = SharedPreferenceMethods.getBoolean(
            this@SettingsActivity,
            "is_whatsapp_permission_enabled"
        )
        // An empty stored value leaves the field as the layout inflated it.
        if (phoneNumber != "") {
            contentBinding.phoneEdit.setText(phoneNumber)
        }
        contentBinding.whatsappCheckBox.isChecked = isWhatsappPermissionEnabled
        // The switch's starting state comes from the layout, and the click listener on phoneSwitch
        // keeps the field in step with it afterwards.
        contentBinding.phoneEdit.isEnabled = contentBinding.phoneSwitch.isChecked

        // optionTwo is hidden but still sits in the topic arrays, so if it was restored as checked
        // it still subscribes the All topic.
        binding.optionTwo.visibility = View.GONE
        binding.chatFcmNotification.isChecked = UserVarients.isNotificationsEnabled(this)
        // With notifications off, the time options start disabled so a slot cannot be picked.
        setNotificationControlsEnabled(UserVarients.isNotificationsEnabled(this))
        // The flag is stored before the topics are synced. When the switch is off, disableAll
        // unsubscribes every topic whatever the radio buttons show.
        binding.chatFcmNotification.setOnClickListener {
            val isEnabled = binding.chatFcmNotification.isChecked
            UserVarients.setNotificationsEnabled(this, isEnabled)
            setNotificationControlsEnabled(isEnabled)
            syncNotificationTopics(disableAll = !isEnabled)
            trackNotificationSettings(it)
            // Switched off, no time is set any more.
            if (!isEnabled) {
                SettingsTrackingLambda(this, it).invoke()
            }
        }
        accountDeletionButton.setOnClickListener {
            FirebaseAnalytics.getInstance(this)
                .logEvent("account_deletion_btn_click", null)
            val intent = Intent(this, AccountDeletionActivity::class.java)
            startActivity(intent)
        }
        contentBinding.phoneSwitch.setOnClickListener {
            contentBinding.phoneEdit.isEnabled = contentBinding.phoneSwitch.isChecked
        }
        binding.appCompatButton.setOnClickListener {
            analytics.logEvent("save_settings_btn_click", null)
            finish()
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate)
        }
        contentBinding.saveButton.setOnClickListener {
            analytics.logEvent("save_whatsapp_settings_btn_click", null)
            // The preferences are written on the IO dispatcher, and the toast is posted back on
            // Main because it must be shown from the main thread. Saving does not close the
            // screen.
            lifecycleScope.launch(Dispatchers.IO) {
                contentBinding.let {
                    SharedPreferenceMethods.saveString(
                        this@SettingsActivity,
                        it.phoneEdit.text.toString(),
                        "phoneNumber"
                    )
                    SharedPreferenceMethods.saveBoolean(
                        this@SettingsActivity,
                        it.whatsappCheckBox.isChecked,
                        "is_whatsapp_permission_enabled"
                    )
                }
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@SettingsActivity, getString(R.string.text_preferences_saved), Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }

        // Each stored slot key maps to one radio button. A null or unknown key leaves the layout's
        // default checked state.
        val cAnswer = StaticMethods.getNotificationAlarmTime(this)
        if (cAnswer != null) {
            when (cAnswer) {
                "time8am" -> binding.radioButton3.isChecked = true
                "time7am" -> binding.radioButton2.isChecked = true
                "time6am" -> binding.radioButton1.isChecked = true
                "time5am" -> binding.optionOne.isChecked = true
                "time5min" -> binding.optionTwo.isChecked = true
            }
        }
        // The listener is attached after the saved slot is restored, so setting isChecked above
        // does not trigger it.
        binding.radioGroup.setOnCheckedChangeListener(NotificationTimeListener(this))
    }

    // Subscribes to the topic of each checked time slot and unsubscribes from the others;
    // with disableAll every topic is unsubscribed.
    fun syncNotificationTopics(disableAll: Boolean) {
        val options = arrayOf(
            binding.optionOne,
            binding.radioButton1,
            binding.radioButton2,
            binding.radioButton3,
            binding.optionTwo
        )
        val topics = arrayOf(
            "dailyPredictionNotification5",
            "dailyPredictionNotification6",
            "dailyPredictionNotification7",
            "dailyPredictionNotification8",
            "dailyPredictionNotificationAll"
        )
        // The options and topics arrays are index-aligned, so an entry must never be added or
        // reordered in one without the other. optionOne→5, radioButton1→6, radioButton2→7,
        // radioButton3→8 and optionTwo→All match the time5am…time8am and time5min slots checked
        // above.
        options.forEachIndexed { index, radioButton ->
            val enabled = radioButton.isChecked && !disableAll
            // For example, with only radioButton2 checked and disableAll false, index 2 subscribes
            // "dailyPredictionNotification7" and the other four topics are unsubscribed. Every
            // call sends five requests, one per topic.
            if (enabled) {
                FirebaseMessaging.getInstance()
                    .subscribeToTopic(topics[index])
                    .addOnCompleteListener(NotificationEnableListener(this, topics[index]))
            } else {
                FirebaseMessaging.getInstance()
                    .unsubscribeFromTopic(topics[index])
                    .addOnCompleteListener(NotificationDisableListener(this, topics[index]))
            }
        }
    }

    /**
     * This toggles the five time options together with their container, matching the set used by
     * syncNotificationTopics.
     */
    fun setNotificationControlsEnabled(enabled: Boolean) {
        binding.optionOne.isEnabled = enabled
        binding.radioButton1.isEnabled = enabled
        binding.radioButton2.isEnabled = enabled
        binding.radioButton3.isEnabled = enabled
        binding.optionTwo.isEnabled = enabled
        binding.settingscontainer.isEnabled = enabled
    }

    /**
     * Back uses the same exit animation as the toolbar arrow and the appCompatButton.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate)
    }

    override fun onResume() {
        super.onResume()
        // A visit is tracked on every resume, not only on the first creation. It runs on the
        // Default dispatcher so it stays off the main thread, and lifecycleScope cancels it if the
        // activity is destroyed.
        lifecycleScope.launch(Dispatchers.Default) {
            tracker.track(this@SettingsActivity, FirebaseTracker.MCA_VISIT, "none", "scr_settings")
        }
    }
}
