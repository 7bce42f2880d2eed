/*
 * Runs the main screen. onCreate registers the running instance in LauncherHolder and builds
 * LauncherViewModel. It then passes the launch intent's extras to notification tracking,
 * DeepLinkCouponParser and the tab choice, and wires the drawer, the bottom navigation and the tab
 * pager. Drawer items close the drawer, log a tracking event and open their screen, and Google
 * sign-ins come back through onAccountLinked, which links the account with GoogleSync. The update
 * check, the notification prompt and the purchase count run alongside, and other code reaches the
 * instance through the companion's getters, which all read LauncherHolder.launcherActivity.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods
import com.alvorio.dailyhoroscope.databinding.DrawerNavigationBinding
import com.alvorio.dailyhoroscope.data.network.GoogleSync
import com.alvorio.dailyhoroscope.phaseII.utils.AccountLinkCallback
import com.alvorio.dailyhoroscope.phaseII.utils.AppConstants
import com.alvorio.dailyhoroscope.phaseII.utils.Status
import com.alvorio.dailyhoroscope.phaseII.viewmodel.LauncherViewModel
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker
import com.alvorio.dailyhoroscope.view.helper.YourTodayPresenter
import com.alvorio.dailyhoroscope.view.prediction.fragment.DailyPredictionFragment
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker
import com.alvorio.dailyhoroscope.view.prediction.activity.AboutActivity
import com.alvorio.dailyhoroscope.view.prediction.activity.GetSupportActivity
import com.alvorio.dailyhoroscope.view.prediction.adapter.MainTabPagerAdapter
import com.alvorio.dailyhoroscope.view.prediction.useractivity.UserListAll
import com.alvorio.horoscope.hindi.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * The home screen after the splash: the seven tabs of [MainTabPagerAdapter] in a pager, the bottom
 * navigation and the drawer. The running instance is reachable through [holder] for the tabs'
 * retry snackbars and the cart's return.
 */
class LauncherActivity : BaseAppActivity(), AccountLinkCallback, com.allattentionhere.fabulousfilter.b.c {

    /**
     * Inflated in onCreate; lateinit, so any read before that throws.
     */
    lateinit var binding: DrawerNavigationBinding
    /**
     * Created in checkForUpdate each time onCreate runs.
     */
    lateinit var appUpdateManager: AppUpdateManager
    /**
     * Built with a factory that gets the application context, so the view model holds no reference
     * to this activity across recreation.
     */
    lateinit var viewModel: LauncherViewModel
    @JvmField var tracker = FirebaseTracker()
    /** Request code of the in-app update flow. */
    @JvmField var buttonCount = 101
    /**
     * Mirrors the pager's selected position: set after setupTabsAndPager picks the start tab and
     * on every page change.
     */
    @JvmField var currentPage = 0
    @JvmField var appBarExpanded = true
    @JvmField var userIconDrawable: BitmapDrawable? = null
    /**
     * Filled by refreshUserDrawer; "" when no user is signed in or the user has no display name.
     */
    @JvmField var displayName = ""
    /** What a sign-in started from the drawer or the find-astro tab leads to afterwards. */
    @JvmField var astroFeatureKey: String? = null
    /** Ids of the profiles that have passed the tab's check. */
    @JvmField var passedTabUserIds: MutableList<String> = ArrayList()
    /** Set by the cart when the user returns here after a purchase. */
    @JvmField var needsRefresh = false
    @JvmField var fromCart = false
    /**
     * Updated only by a successful purchase count, and a null count becomes 0; loading and error
     * results leave the previous value.
     */
    @JvmField var orderCount = 0
    /**
     * rootView is the whole inflated layout and rootLayout is its drawer layout; both are set in
     * onCreate.
     */
    @JvmField var rootView: View? = null
    @JvmField var rootLayout: View? = null
    private var titleView: View? = null
    @JvmField var contentFab: FloatingActionButton? = null

    /** The bottom navigation, where the tabs anchor their retry snackbars; set in onCreate. */
    @get:JvmName("userTitleView")
    val userTitleView: View
        get() = titleView!!

    /**
     * Nullable companion to the userTitleView property, whose getter is renamed to userTitleView
     * on the JVM so that this method can keep the getUserTitleView name without a signature clash.
     */
    fun getUserTitleView(): View? = titleView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DrawerNavigationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered before the rest of setup, so code run later in onCreate can already reach
        // this instance through the companion getters.
        LauncherHolder.launcherActivity = this
        viewModel = ViewModelProvider(this, viewModelFactory {
            initializer { LauncherViewModel(applicationContext) }
        })[LauncherViewModel::class.java]

        rootView = binding.root
        rootLayout = binding.drawerLayout
        titleView = findViewById(R.id.bottomNavigationView)
        contentFab = findViewById(R.id.bottomfab)
        // False unless the starting intent says otherwise.
        fromCart = intent.getBooleanExtra("fromCart", false)
        // The safe call skips the listener when the layout has no appBarLayout.
        findViewById<com.google.android.material.appbar.AppBarLayout>(R.id.appBarLayout)
            ?.addOnOffsetChangedListener(LauncherAppBarListener(this))

        LauncherNotificationTracker(this, intent.getStringExtra("type")).trackNotification()
        // Kotlin's == is null-safe here, so a missing "notification" extra skips the promotion
        // tracking.
        if (intent.getStringExtra("notification") == "promotion") {
            LauncherPromotionTracker(this).trackPromotionNotification()
        }
        // The deep-link extra, which may be null, is handed over inside a mutable reference
        // holder.
        DeepLinkCouponParser(kotlin.jvm.internal.Ref.ObjectRef<String?>().also {
            it.element = intent.getStringExtra("deepLinkData")
        }, this).handleDeepLink()

        viewModel.startSession()
        // The preference read and AppOpenCountUpdater both run on the IO dispatcher, keeping disk
        // work off the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            AppOpenCountUpdater(this@LauncherActivity, SharedPreferenceMethods.getIntFromSharedPreference(this@LauncherActivity, "default_app_open_count")).execute()
        }

        setupDrawer()
        // Must run after viewModel is built, because it calls updateAppConstants first.
        setupTabsAndPager()
        // A notification or deep link names the tab or screen to open by its "category_id".
        YourTodayPresenter(DailyPredictionFragment.instance, this, this).setUpCategories(intent.extras, binding.viewPager)
        checkForUpdate()
        askNotificationPermission()
        viewModel.getSingleProductUserIds().observe(this, UserListResourceHandler(this))
        // A lambda observer that keeps orderCount in step with the view model's purchase count.
        viewModel.getPurchaseCount().observe(this) { if (it.status == Status.SUCCESS) orderCount = it.data ?: 0 }
    }

    override fun onStart() {
        super.onStart()
        // Launched on every start, so it runs again each time the screen returns to the
        // foreground, and is cancelled with the lifecycle scope.
        lifecycleScope.launch { LauncherStartCoroutine(this@LauncherActivity).run() }
    }

    /** Builds the tabs in the order that remote config gives and opens the last one shown. */
    fun setupTabsAndPager() {
        // The "indepth" extra defaults to false and is handed to the view model before the adapter
        // below is created.
        viewModel.updateAppConstants(intent.getBooleanExtra("indepth", false))
        val pager = binding.viewPager
        // A new adapter on every call, so the rerun from onResume rebuilds every tab.
        pager.adapter = MainTabPagerAdapter(this, supportFragmentManager)
        // Keeps one page on each side of the current one alive.
        pager.offscreenPageLimit = 1
        binding.tabLayout.setupWithViewPager(pager)
        // The intent's tabPosition wins, then the saved position, then AppConstants.selectedTab.
        // For example, a saved 3 with no extra opens tab 3, and an extra of 0 opens tab 0.
        val saved = getSharedPreferences("PagerPosition", Context.MODE_PRIVATE).getInt("tabPosition", AppConstants.selectedTab)
        pager.currentItem = intent.getIntExtra("tabPosition", saved)
        currentPage = pager.currentItem
        pager.addOnPageChangeListener(object : androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                currentPage = position
                // Both trackers are invoked as functions on every swipe or tab tap.
                LastViewedCategoryTracker(this@LauncherActivity, position)()
                SaveTabPositionTask(this@LauncherActivity)()
            }
        })
        DefaultTabLoadStatusSaver(this).execute()
    }

    private fun setupDrawer() {
        // getHeaderView returns null when the drawer has no header, and the safe call then skips
        // the listener.
        binding.navigationView.getHeaderView(0)?.setOnClickListener(SignInClickListener(this))
        binding.navigationView.setNavigationItemSelectedListener { item -> onDrawerItemSelected(item) }
        binding.bottomNavigationView.setOnItemSelectedListener(LauncherNavListener(this))
        refreshUserDrawer()
    }

    private fun onDrawerItemSelected(item: MenuItem): Boolean {
        // The drawer closes first, whichever item was picked, including ids that match no branch.
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        when (item.itemId) {
            // The account item reuses the header's sign-in listener.
            R.id.nav_account -> SignInClickListener(this).onClick(binding.root)
            R.id.nav_profiles -> {
                MyProfilesClickTracker(this).track()
                startActivity(Intent(this, UserListAll::class.java))
            }
            R.id.nav_orders -> {
                // The tracking runs on IO without holding up the screen that starts next.
                lifecycleScope.launch(Dispatchers.IO) { purchaseHistoryTrackingCoroutine(this@LauncherActivity) }
                startActivity(Intent(this, YourOrdersActivity::class.java))
            }
            R.id.nav_language -> {
                lifecycleScope.launch(Dispatchers.IO) { languageTrackingCoroutine(this@LauncherActivity) }
                // The "from" extra tells the language screen it was opened from here.
                startActivity(Intent(this, ChangeLanguageActivity::class.java).putExtra("from", "Launcher"))
            }
            R.id.nav_rewards -> {
                RewardClickTracker(this, item.order)()
                startActivity(Intent(this, RewardPointActivity::class.java))
            }
            R.id.nav_settings -> {
                DrawerSettingsTrackingLambda(this)()
                startActivity(Intent(this, SettingsActivity::class.java))
            }
            R.id.nav_support -> {
                trackSupportClick()
                startActivity(Intent(this, GetSupportActivity::class.java))
            }
            R.id.nav_rate -> {
                trackRateUsClick()
                val reviewManager = ReviewManagerFactory.create(this)
                // The review flow's result goes to ReviewFlowListener together with the review
                // manager, this activity and an empty reference holder.
                reviewManager.requestReviewFlow().addOnCompleteListener(ReviewFlowListener(Ref.ObjectRef(), reviewManager, this))
            }
            R.id.nav_share -> {
                trackShareClick()
                // Shares a plain-text store link built from this app's package name, and the
                // chooser is titled with the menu item's title.
                val share = Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=$packageName")
                startActivity(Intent.createChooser(share, item.title))
            }
            R.id.nav_about -> {
                AboutNavigationTrackingLambda(this)()
                startActivity(Intent(this, AboutActivity::class.java))
            }
        }
        // Returning true for every item marks it as the selected one.
        return true
    }

    /** The Google account picked in the sign-in dialog was verified: it is linked to this user. */
    override fun onAccountLinked(photoUrl: Uri?, email: String, idToken: String, displayName: String) {
        // An empty email or display name ends the linking and dismisses any progress dialog; the
        // token is not checked.
        if (email == "" || displayName == "") {
            StaticMethods.progressDialogGoogleLink?.dismiss()
            return
        }
        // A dialog is created only if none exists, so one already opened by the sign-in flow is
        // reused and passed to linkWithCredentials.
        if (StaticMethods.progressDialogGoogleLink == null) StaticMethods.showProgressDialogGoogleLink(this)
        // The link result comes back to this screen through LauncherLinkListener.
        GoogleSync(LauncherLinkListener(this), this)
            .linkWithCredentials(email, StaticMethods.progressDialogGoogleLink, idToken, photoUrl, displayName)
    }

    /** Shows the signed-in user's name and picture on the drawer's account item. */
    fun refreshUserDrawer() {
        // currentUser is null when nobody is signed in, which leaves displayName "" and photo
        // null, so the drawer is not changed.
        val user = FirebaseAuth.getInstance().currentUser
        displayName = user?.displayName ?: ""
        val photo = user?.photoUrl
        if (photo != null) {
            // With a photo, only the image loader runs, given the URL under "image"; this branch
            // does not set the item title.
            LauncherImageLoader(this, JSONObject().put("image", photo.toString())).execute()
        } else if (displayName != "") {
            // Relies on the account entry being the menu's item at index 1.
            binding.navigationView.menu.getItem(1).title = displayName
        }
    }

    fun trackHomeTabSelected() {
        // Records the pager's live current item, which may differ from currentPage until the page
        // change listener runs.
        MoEngageEventTracker.setUserAttributeLastViewedCategory(this, binding.viewPager.currentItem)
    }

    /** Android 13 and later post no notification until the user allows it; the prompt is shown once. */
    private fun askNotificationPermission() {
        // All three conditions must hold: Android 13 or later, the
        // "dontShowNotificationPermission" flag unset, and the permission not yet granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            && !SharedPreferenceMethods.getBoolean(this, "dontShowNotificationPermission")
            && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            // The request code is 102, distinct from the 101 in buttonCount used by the update
            // flow.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), NOTIFICATION_PERMISSION_REQUEST)
            NotificationPermissionPrefSaver(this).save()
        }
    }

    private fun checkForUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(this)
        // The install state listener is registered before the update info is requested, so
        // download progress started from the handler reaches it.
        appUpdateManager.registerListener(LauncherInstallStateListener(this))
        // Only UPDATE_AVAILABLE reaches the handler; any other availability, including an update
        // already in progress, does nothing here.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                AppUpdateResultHandler(this)(info)
            }
        }
    }

    /** An update was downloaded in the background: offers to restart into it. */
    fun showUpdateDownloadedSnackbar() {
        // An indefinite snackbar stays on screen until the user acts on it or it is dismissed; the
        // restart action is LauncherClickListener kind 0.
        Snackbar.make(binding.root, getString(R.string.update_downloaded), Snackbar.LENGTH_INDEFINITE)
            .setAction(getString(R.string.restart), LauncherClickListener(this, 0))
            .show()
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before the rebuild, so each time it is set causes exactly one
        // rebuild.
        if (needsRefresh) {
            needsRefresh = false
            setupTabsAndPager()
        }
    }

    override fun onBackPressed() {
        // Back closes an open drawer first and only leaves the screen when the drawer is already
        // closed.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The identity check keeps an older instance being destroyed from clearing the handle that
        // a newer launcher has already registered.
        if (LauncherHolder.launcherActivity === this) LauncherHolder.launcherActivity = null
        super.onDestroy()
    }

    /** The static handle on the running launcher that the tabs and other screens read. */
    class InstanceHolder {
        /**
         * Throws a NullPointerException when no launcher is registered; getActivity and
         * getUserTitleView return null instead.
         */
        fun getInstance(): LauncherActivity = LauncherHolder.launcherActivity!!
        /**
         * Same lookup as getInstance, under a shorter name.
         */
        fun get(): LauncherActivity = getInstance()
        fun getActivity(): LauncherActivity? = LauncherHolder.launcherActivity
        fun getUserTitleView(): View? = LauncherHolder.launcherActivity?.getUserTitleView()
    }

    object LauncherActivityHolder {
        /**
         * A static lookup for Java callers that throws like InstanceHolder.getInstance.
         */
        @JvmStatic
        fun getInstance(): LauncherActivity = LauncherHolder.launcherActivity!!
    }

    companion object {
        private const val NOTIFICATION_PERMISSION_REQUEST = 102

        @JvmField
        val holder = InstanceHolder()

        @JvmStatic
        fun getInstance(): LauncherActivity = holder.getInstance()

        /**
         * Same as getInstance, which throws when no launcher is registered.
         */
        @JvmStatic
        fun getLauncherActivityInstance(): LauncherActivity = holder.getInstance()

        /**
         * Returns null instead of throwing when no launcher is registered.
         */
        @JvmStatic
        fun currentLauncher(): LauncherActivity? = holder.getActivity()

        /**
         * Lets Java callers run trackHomeTabSelected on a given launcher instance.
         */
        @JvmStatic
        fun trackHomeTabSelected(activity: LauncherActivity) = activity.trackHomeTabSelected()
    }

    /** The web pages turn the tabs' swiping off while they scroll sideways themselves, and on again after. */
    fun setViewPagerStatus(status: Boolean) {
        // setPagingEnabled is the pager's own switch: false stops swiping between tabs, and true
        // turns it back on.
        binding.viewPager.setPagingEnabled(status)
    }
}
