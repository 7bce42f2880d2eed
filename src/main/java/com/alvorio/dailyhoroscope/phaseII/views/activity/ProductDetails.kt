/*
 * Runs a product details screen. onCreate reads the SKU, parent SKU, user profile, language,
 * source and screen name from the launching intent, then binds the views and click handlers. When
 * the device is online, it also sets up the lists, observes the ViewModel's product details and
 * asks the ViewModel to fetch them. onClick pauses any playing video and then hands off to the
 * cart, buy, review, profile, language or sample action. The cart, buy, review and profile actions
 * first check whether the Firebase user is anonymous; if so they record the request in
 * purchaseAction and show a Google link dialog, and onAccountLinked then links the account through
 * GoogleSync. Analytics events are sent from coroutines in lifecycleScope.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.app.AlertDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvorio.dailyhoroscope.data.network.GoogleSync
import com.alvorio.dailyhoroscope.databinding.DashboardBinding
import com.alvorio.dailyhoroscope.databinding.AppBarToolbarBinding
import com.alvorio.dailyhoroscope.databinding.BrandSectionBinding
import com.alvorio.dailyhoroscope.databinding.ComboProductBinding
import com.alvorio.dailyhoroscope.databinding.DialogAddReviewBinding
import com.alvorio.dailyhoroscope.databinding.DialogProfileBinding
import com.alvorio.dailyhoroscope.databinding.DialogReviewExpansionBinding
import com.alvorio.dailyhoroscope.databinding.DialogTestimonialVideoBinding
import com.alvorio.dailyhoroscope.databinding.ProductBannerBinding
import com.alvorio.dailyhoroscope.databinding.ProductDetailsBinding
import com.alvorio.dailyhoroscope.model.UserVarients
import com.alvorio.dailyhoroscope.phaseII.model.ProductDetailsResponse
import com.alvorio.dailyhoroscope.phaseII.utils.AccountLinkCallback
import com.alvorio.dailyhoroscope.phaseII.utils.ActionClickListener
import com.alvorio.dailyhoroscope.phaseII.viewmodel.ProductDetailsViewModel
import com.alvorio.dailyhoroscope.phaseII.views.adapter.productdetails.ProductDetailsAdapter
import com.alvorio.dailyhoroscope.phaseII.views.adapter.productdetails.ReviewAdapter
import com.alvorio.dailyhoroscope.phaseII.views.adapter.productdetails.VideoAdapter
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.alvorio.dailyhoroscope.view.helper.AddtoCartListener
import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker
import com.alvorio.dailyhoroscope.view.prediction.activity.ConfirmProfileActivity
import com.alvorio.dailyhoroscope.view.prediction.activity.DownloadSampleActivity
import com.alvorio.horoscope.hindi.R
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import java.util.ArrayList
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProductDetails : HiltBaseActivity(), View.OnClickListener, VideoAdapter.VideoActionListener, ReviewAdapter.ReviewActionListener, AccountLinkCallback {


    /**
     * Starts as null and is not assigned in this class. loadVideo dereferences it with !!, so it
     * must be filled before loadVideo runs.
     */
    var productDetailsResponse: ProductDetailsResponse? = null


    lateinit var productImagesAdapter: VideoAdapter

    /**
     * Only onClick pauses it, and only when isVideoPlaying is true. onDestroy sets it back to null
     * after releasing the player view.
     */
    var youTubePlayer: YouTubePlayer? = null

    /**
     * Guards every pause in onClick. If it is false, a playing video keeps playing when a dialog
     * opens or the screen navigates away.
     */
    var isVideoPlaying = false

    lateinit var relatedProductsAdapter: ReviewAdapter

    val viewModel: ProductDetailsViewModel by viewModels()

    var userProfiles = mutableListOf<UserVarients>()
    /**
     * Backs the language picker built in onClick. It is read at click time, so if it is empty the
     * dialog shows an empty list.
     */
    val languageList = ArrayList<String>()

    /**
     * Shared by addToCart and onResume. buyNow creates its own FirebaseTracker instead of using
     * this one.
     */
    val firebaseTracker = FirebaseTracker()

    var rootBinding: ProductDetailsBinding? = null

    var videoBinding: ProductBannerBinding? = null

    var toolbarBinding: AppBarToolbarBinding? = null

    var infoBinding: DashboardBinding? = null

    /**
     * Holds the action that opened the Google link dialog. Its only values are the four companion
     * constants, and it starts as the cart action.
     */
    var purchaseAction: String = PRODUCT_ACTION_CART

    /**
     * Comes from the "user_data" JSON extra or from StaticMethods.getDefaultUser. It stays null
     * when the intent has no extras at all.
     */
    var userData: UserVarients? = null


    /**
     * Part of the free_report_buy analytics parameters in buyNow.
     */
    var screenName: String? = ""

    var languageCode: String? = ""

    /**
     * Chooses the analytics branch: "free_report_buy" in buyNow and "premium_show_details" in
     * onResume.
     */
    var source: String? = ""


    var contentBinding: BrandSectionBinding? = null

    var buttonsBinding: ComboProductBinding? = null

    /**
     * An empty string means there is no parent SKU. The cart, buy and sample actions prefer a
     * non-empty parent SKU over sku.
     */
    var parentSku: String? = ""

    var sku: String? = ""


    /**
     * Built when the activity is constructed, with this activity passed in. onCreate attaches it
     * to the features list only when the device is online.
     */
    val featuresAdapter = ProductDetailsAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each partial binding looks up its own views in the one inflated root. Every later !!
        // access depends on these assignments happening before the listeners are wired.
        rootBinding = ProductDetailsBinding.inflate(layoutInflater)
        toolbarBinding = AppBarToolbarBinding.bind(rootBinding!!.rootLayout)
        videoBinding = ProductBannerBinding.bind(rootBinding!!.rootLayout)
        infoBinding = DashboardBinding.bind(rootBinding!!.rootLayout)
        buttonsBinding = ComboProductBinding.bind(rootBinding!!.rootLayout)
        contentBinding = BrandSectionBinding.bind(rootBinding!!.rootLayout)
        setContentView(rootBinding!!.rootLayout)

        // Stores this instance in ProductDetailsHolder.current before any listener or coroutine
        // below is created.
        ProductDetailsHolder.current = this


        val bundle = intent.extras
        // With no extras, sku, source, screenName and userData keep their initial values, so
        // userData stays null.
        if (bundle != null) {
            this.sku = bundle.getString("sku")
            this.source = bundle.getString("source")
            if (bundle.containsKey("screen_name")) this.screenName =
                bundle.getString("screen_name")
            if (bundle.containsKey("user_data")) {
                // Parses the profile that the previous screen serialized with Gson. The default
                // user is used only when this key is absent.
                userData = com.google.gson.Gson()
                    .fromJson(bundle.getString("user_data"), UserVarients::class.java)
            } else {
                userData = StaticMethods.getDefaultUser(this)
            }
            if (bundle.containsKey("LANGUAGE")) {
                this.languageCode = bundle.getString("LANGUAGE")
            }
            if (bundle.containsKey("parent_sku")) {
                this.parentSku = bundle.getString("parent_sku")
            }
        }

        setSupportActionBar(toolbarBinding!!.toolbar)
        toolbarBinding!!.toolbar.setNavigationIcon(R.drawable.backarrow)
        toolbarBinding!!.toolbar.setNavigationOnClickListener(
            SubscriptionClickListener(
                this,
                0
            )
        )

        // Runs on the main dispatcher of lifecycleScope, so the work is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch {
            HideProductContent(this@ProductDetails).run()
        }

        contentBinding!!.txtAddreview.setOnClickListener(this)
        buttonsBinding!!.btnViewSample.setOnClickListener(this)
        infoBinding!!.btnChangeProfile.setOnClickListener(this)
        infoBinding!!.btnChangeLanguage.setOnClickListener(this)
        infoBinding!!.btnBuyNow.setOnClickListener(this)
        infoBinding!!.btnAddCart.setOnClickListener(this)
        videoBinding!!.playButton.setOnClickListener(this)
        rootBinding!!.buttonLayout.setOnClickListener(this)
        // Sets the selected state on both buttons, likely so a state-list background shows its
        // selected look.
        infoBinding!!.btnAddCart.isSelected = true
        infoBinding!!.btnBuyNow.isSelected = true

        infoBinding!!.txtProfileName.text = userData?.userName


        // The product list observer is registered no matter whether the network check below
        // passes.
        viewModel.getProductList().observe(
            this,
            ProductListUpdater(this)
        )

        // When offline, the adapters are not attached and no fetch starts. The spinner is hidden
        // and StaticMethods.retry is shown over buttonLayout.
        if (StaticMethods.isNetworkAvailable(this)) {

            contentBinding!!.testmonialRecyclerView.apply {
                layoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                adapter = productImagesAdapter
            }

            contentBinding!!.reviewRecyclerView.apply {
                layoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                adapter = relatedProductsAdapter
            }

            //features
            rootBinding!!.recyclerView.apply {
                layoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.VERTICAL,
                    false
                )

                adapter = featuresAdapter
            }

            // The ViewModel is created by viewModels(), so its SavedStateHandle is seeded from the
            // intent extras. A missing "sku" key becomes an empty string.
            viewModel.apply {
                // Initialize the ViewModel with the SKU
                sku = savedStateHandle.get<String>("sku") ?: ""

                // The observer is attached before fetchProductDetails runs on the object returned
                // by apply, so the first result is not missed.
                productDetails.observe(
                    this@ProductDetails,
                    ResourceObserver(this@ProductDetails, 0)
                )
            }.fetchProductDetails(userData)
        } else {
            rootBinding!!.progressBar.visibility = View.GONE
            StaticMethods.retry(this, rootBinding!!.buttonLayout)
        }

        // Screen-view tracking runs on the IO dispatcher so it does not block onCreate.
        lifecycleScope.launch(Dispatchers.IO) {
            ProductScreenTracker(this@ProductDetails).trackScreenView()
        }

    }


    /**
     * predictionName is passed to YouTubeVideoListener as the video to play. The literal strings
     * "NULL", "null" and "" are treated as meaning there is no video.
     */
    override fun onVideoClicked(predictionName: String?, url: String?) {
        if (StaticMethods.isNetworkAvailable(this)) {
            val binding = DialogTestimonialVideoBinding.inflate(layoutInflater)

            val dialog = Dialog(this).apply {
                window?.setBackgroundDrawableResource(R.color.transparent_200)
                setContentView(binding.rootView)
            }

            binding.txttitle.text = url

            binding.imgClose.setOnClickListener(DismissDialogListener(binding, dialog))
            // When there is no usable id, the snackbar explains the error, but the dialog below is
            // still shown without a player listener.
            if (predictionName == "NULL" || predictionName == "" || predictionName == "null") {
                Snackbar.make(
                    rootBinding!!.buttonLayout,
                    resources.getString(R.string.video_error),
                    Snackbar.LENGTH_LONG
                ).show()
            } else {
                // Registering the player view as a lifecycle observer lets it follow the
                // activity's lifecycle.
                lifecycle.addObserver(binding.testimonialVideo)
                if (predictionName != null) {
                    binding.testimonialVideo.addYouTubePlayerListener(
                        YouTubeVideoListener(
                            this,
                            predictionName
                        )
                    )
                }
            }

            dialog.show()
        } else {
            Snackbar.make(
                rootBinding!!.buttonLayout,
                resources.getString(R.string.snackbar_text),
                Snackbar.LENGTH_INDEFINITE
            ).show()
        }

    }


    /**
     * If this activity is the task root, finishing alone would leave the app. Starting
     * LauncherActivity first keeps the user inside the app.
     */
    fun exitScreen() {
        if (isTaskRoot) {
            val intent = Intent(this, LauncherActivity::class.java)
            startActivity(intent)
            finish()
        } else {
            finish()
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate)
        }
    }

    fun addToCart() {
        // Anonymous users must link a Google account before buying. ActionClickListener with mode
        // 0 handles the sign-in button, and purchaseAction records that the cart was requested.
        if (FirebaseAuth.getInstance().getCurrentUser() != null && FirebaseAuth.getInstance().getCurrentUser().isAnonymous()) {
            purchaseAction = PRODUCT_ACTION_CART
            val dialog = Dialog(this)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
            dialog.setContentView(R.layout.google_link_dialog)
            val button = dialog.findViewById<View>(R.id.btnsignin) as Button
            button.transformationMethod = null
            button.setOnClickListener(ActionClickListener(0, this, dialog))
            dialog.show()
        } else {
            // Takes the first three characters of the shown language name, upper-cased; for
            // example "English" becomes "ENG". The text must be at least three characters long, or
            // subSequence throws.
            var varient = infoBinding!!.txtLanguageName.text.subSequence(
                0, 3
            ).toString().uppercase(Locale.ROOT)

            // Determine which SKU to use
            val skuToUse = if (parentSku == "") sku else parentSku

            // An empty SKU sends the user to profile selection. The status "add_to_cart" tells
            // that screen which action to continue.
            if (skuToUse == "") {

                // If no valid SKU found, redirect to profile selection
                val intent = Intent(this@ProductDetails, ChooseCompatabilityProfileActivity::class.java)
                intent.putExtra("user_data", com.google.gson.Gson().toJson(userData))
                intent.putExtra("LANGUAGE", infoBinding!!.txtLanguageName.text.subSequence(0, 3).toString().uppercase(Locale.ROOT))
                intent.putExtra("cart_product_status", "add_to_cart")
                startActivity(intent)
            } else {
                // Hands the chosen SKU, the language code, the user and the action name to
                // AddtoCartListener, with buttonLayout passed as the view for feedback.
                AddtoCartListener().AddtoCartListener(
                    this@ProductDetails,
                    this@ProductDetails,
                    rootBinding!!.buttonLayout,
                    skuToUse,
                    "",
                    varient,
                    false,
                    userData,
                    "add_to_cart"
                )
            }

        }

        // These events are sent on every call, even when the link dialog was shown instead of
        // adding to the cart. They always use sku, not the parent SKU.
        lifecycleScope.launch(Dispatchers.IO) {
            val trackParams = arrayOf(
                firebaseTracker.getInstallSource(this@ProductDetails),
                "scr_product_details",
                sku
            )
            // The event is sent twice, once generic and once with the SKU appended to the event
            // name. For example, sku "ABC" gives MCA_PRODUCT_PURCHASE_ATTEMPT + "ABC".
            firebaseTracker.track(
                this@ProductDetails, FirebaseTracker.MCA_PURCHASE_ATTEMPT,
                trackParams
            )
            //Product Purchase attempt by particular sku
            firebaseTracker.track(
                this@ProductDetails,
                FirebaseTracker.MCA_PRODUCT_PURCHASE_ATTEMPT + sku,
                trackParams
            )
            MoEngageEventTracker.setBuyNowActions(
                this@ProductDetails,
                sku ?: "",
                "Clicked(Add To Cart)"
            )
        }
    }

    /**
     * Follows the same path as addToCart, except it records PRODUCT_ACTION_BUY and passes the
     * action "buy_now".
     */
    fun buyNow() {
        if (FirebaseAuth.getInstance().getCurrentUser() != null && FirebaseAuth.getInstance().getCurrentUser().isAnonymous()) {
            purchaseAction = PRODUCT_ACTION_BUY
            val dialog = Dialog(this)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
            dialog.setContentView(R.layout.google_link_dialog)
            val button = dialog.findViewById<View>(R.id.btnsignin) as Button
            button.transformationMethod = null
            button.setOnClickListener(ActionClickListener(0, this, dialog))
            dialog.show()
        } else {
            var varient = infoBinding!!.txtLanguageName.text.subSequence(
                0, 3
            ).toString().uppercase(Locale.ROOT)

            // Determine which SKU to use
            val skuToUse = if (parentSku == "") sku else parentSku

            if (skuToUse == "") {

                // If no valid SKU found, redirect to profile selection
                var intent = Intent(this@ProductDetails, ChooseCompatabilityProfileActivity::class.java)
                intent.putExtra("user_data", com.google.gson.Gson().toJson(userData))
                intent.putExtra("LANGUAGE", infoBinding!!.txtLanguageName.text.subSequence(0, 3).toString().uppercase(Locale.ROOT))
                intent.putExtra("cart_product_status", "buy_now")
                startActivity(intent)
            } else {
                AddtoCartListener().AddtoCartListener(
                    this@ProductDetails,
                    this@ProductDetails,
                    rootBinding!!.buttonLayout,
                    skuToUse,
                    "",
                    varient,
                    false,
                    userData,
                    "buy_now"
                )
            }

        }

        lifecycleScope.launch(Dispatchers.IO) {
            val tracker = FirebaseTracker()
            // Traffic from the free report follows its own event path. With an empty sku it logs
            // MCA_SHOW_VIDEO_BUY_NOW; otherwise it logs MCA_CLICK with screenName as a parameter.
            if (source == "free_report_buy") {
                val trackParams = arrayOf("continue_button_click", screenName, sku)
                if (sku == "") {
                    tracker.track(
                        this@ProductDetails,
                        FirebaseTracker.MCA_SHOW_VIDEO_BUY_NOW,
                        trackParams
                    )
                } else {
                    tracker.track(
                        this@ProductDetails,
                        FirebaseTracker.MCA_CLICK,
                        trackParams
                    )
                }
                MoEngageEventTracker.setBuyNowActions(
                    this@ProductDetails,
                    sku ?: "", screenName ?: ""
                )
            } else {
                // Every other source logs a buy_now click on scr_features and then the same pair
                // of purchase-attempt events that addToCart sends.
                tracker.track(
                    this@ProductDetails,
                    FirebaseTracker.MCA_CLICK,
                    arrayOf("buy_now",
                    "scr_features",
                    sku)
                )
                //product purchase attempt
                val trackParams = arrayOf(
                    tracker.getInstallSource(this@ProductDetails),
                    "scr_features",
                    sku
                )
                tracker.track(
                    this@ProductDetails, FirebaseTracker.MCA_PURCHASE_ATTEMPT,
                    trackParams
                )
                //Product Purchase attempt by particular sku
                tracker.track(
                    this@ProductDetails,
                    FirebaseTracker.MCA_PRODUCT_PURCHASE_ATTEMPT + sku,
                    trackParams
                )
                MoEngageEventTracker.setBuyNowActions(
                    this@ProductDetails,
                    sku ?: "",
                    "Clicked(Show Details)"
                )
            }
        }

    }


    /**
     * Signed-in users get the add-review dialog. Its close button and submit button each get the
     * same Dialog instance, so either one can dismiss it.
     */
    fun showReviewDialog() {
        if (FirebaseAuth.getInstance().getCurrentUser() != null && FirebaseAuth.getInstance().getCurrentUser().isAnonymous()) {
            purchaseAction = PRODUCT_ACTION_REVIEW
            val dialog = Dialog(this)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
            dialog.setContentView(R.layout.google_link_dialog)
            val button = dialog.findViewById<View>(R.id.btnsignin) as Button
            button.transformationMethod = null
            button.setOnClickListener(ActionClickListener(0, this, dialog))
            dialog.show()
        } else {
            val binding = DialogAddReviewBinding.inflate(this.layoutInflater)
            val dialog = this.let {
                val dialog = Dialog(it).apply {
                    this.window?.setBackgroundDrawableResource(R.color.transparent)
                    setContentView(binding.rootView)
                }

                // Set up click listeners
                binding.imgClose.setOnClickListener(
                    InfoDialogDismissListener(dialog)
                )

                binding.btnSubmit.setOnClickListener(
                    FeedbackSubmitListener(binding, this, dialog)
                )

                dialog
            }

            dialog.show()
        }
    }

    /**
     * Opens ConfirmProfileActivity with the current SKU and the user's id. userData must not be
     * null here, because the !! on it throws otherwise.
     */
    fun openConfirmProfile() {
        if (FirebaseAuth.getInstance().getCurrentUser() != null && FirebaseAuth.getInstance().getCurrentUser().isAnonymous()) {
            purchaseAction = PRODUCT_ACTION_PROFILE
            val dialog = Dialog(this)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
            dialog.setContentView(R.layout.google_link_dialog)
            val button = dialog.findViewById<View>(R.id.btnsignin) as Button
            button.transformationMethod = null
            button.setOnClickListener(ActionClickListener(0, this, dialog))
            dialog.show()
        } else {
            val intent = Intent(
                this,
                ConfirmProfileActivity::class.java
            )
            intent.putExtra("sku", sku)
            intent.putExtra("from", "navigation_product_details")
            intent.putExtra("profileindex", userData!!.userId.toString())
            startActivity(intent)
        }
    }

    /**
     * Shows one review in full inside a dialog. Because of string concatenation, a null
     * reviewContent appears as the text null followed by a closing quote.
     */
    override fun onReviewClicked(reviewerName: String?, reviewContent: String?) {
        val binding =
            DialogReviewExpansionBinding.inflate(this.layoutInflater)

        val dialog = Dialog(this).apply {
            window?.setBackgroundDrawableResource(R.color.transparent)
            setContentView(binding.rootView)
        }

        binding.txttitle.text =
            reviewerName
        binding.txtcoment.text =
            "" + reviewContent + "\""

        // Close button listener
        binding.imgClose.setOnClickListener(
            FeedbackClickListener(dialog, 0)
        )

        // Show the dialog
        dialog.show()
    }

    /**
     * Does nothing when videoid is null or empty. Otherwise it hides the thumbnail and play
     * button, shows the player and attaches a listener for that id.
     */
    fun loadVideo() {
        if (productDetailsResponse!!.videoid != null && productDetailsResponse!!.videoid != "") {
            videoBinding!!.youTubePlayerView.visibility = View.VISIBLE

            videoBinding!!.playButton.visibility = View.GONE
            videoBinding!!.imageView.visibility = View.GONE

            productDetailsResponse!!.videoid.let { videoId ->
                // Attach the lifecycle observer to the YouTube player
                videoBinding!!.youTubePlayerView.let { youtubePlayerView ->
                    lifecycle.addObserver(youtubePlayerView)
                    videoId?.let {
                        youtubePlayerView.addYouTubePlayerListener(
                            YouTubeVideoListener(
                                this, it
                            )
                        )
                    }
                }
            }
        }
    }


    /**
     * Only request codes 12 and 102 are forwarded to AddtoCartListener's result handler. Every
     * other code gets just the default handling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 12 || requestCode == 102) {
            AddtoCartListener.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Runs exitScreen after the default back handling, so a root task still opens
     * LauncherActivity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        exitScreen()
    }

    /**
     * Every click is dropped while offline and shows the retry prompt instead. The branches are
     * matched by view id, so an id with no branch does nothing.
     */
    override fun onClick(v: View?) {
        if (StaticMethods.isNetworkAvailable(this)) {
            val viewId = v?.id

            when {
                viewId == R.id.btnchangeprofile -> {
                    this.openConfirmProfile()
                }

                // Builds the language picker from the profile dialog layout, with its add button
                // hidden and its title changed. PageCountSelectListener receives the dialog and
                // this activity to handle a chosen row.
                viewId == R.id.btnchangelanguage -> {
                    // Pause video if playing
                    if (isVideoPlaying) {
                        youTubePlayer?.pause()
                    }

                    rootBinding!!.progressBar.visibility = View.VISIBLE

                    val binding = DialogProfileBinding.inflate(this.layoutInflater)
                    val builder = AlertDialog.Builder(this)
                    builder.setView(binding.rootView)

                    // Hide store provider button
                    binding.addProfile.visibility = View.GONE


                    // Configure dialog title
                    binding.selectProfile.text = getString(R.string.select_filter_language)

                    rootBinding!!.progressBar.visibility = View.GONE

                    // Create adapter
                    val adapter = ArrayAdapter(
                        this,
                        android.R.layout.simple_list_item_1,
                        languageList
                    )

                    // Create dialog and set item click listener
                    val listView = binding.profileList
                    listView.adapter = adapter

                    val dialog = builder.show()

                    listView.onItemClickListener = PageCountSelectListener(dialog, this)

                }

                // The sample screen gets the SKU and, only when one is set, the parent SKU.
                // Tracking runs afterwards on IO with the same SKU, or an empty string when it is
                // null.
                viewId == R.id.btnviewsample -> {

                    val profileIndex = sku

                    val intent = Intent(
                        this, DownloadSampleActivity::class.java
                    )
                    intent.putExtra("sku", profileIndex)
                    intent.putExtra("isFromNewUi", true)
                    if (parentSku != "") {
                        intent.putExtra("parent_sku", parentSku)
                    }
                    intent.putExtra("user_data", com.google.gson.Gson().toJson(userData))
                    startActivity(intent)
                    overridePendingTransition(
                        R.anim.activity_open_translate, R.anim.activity_close_scale
                    )


                    lifecycleScope.launch(Dispatchers.IO) {
                        DownloadSampleTracker(this@ProductDetails, profileIndex ?: "").trackDownload()
                    }


                }
                viewId == R.id.btnaddcart -> {
                    // Pause video if playing
                    if (isVideoPlaying) {
                        youTubePlayer?.pause()
                    }

                    this.addToCart()
                }
                viewId == R.id.btnbuynow -> {
                    // Pause video if playing
                    if (isVideoPlaying) {
                        youTubePlayer?.pause()
                    }

                    this.buyNow()
                }
                // The payment button takes the same path as Buy Now.
                viewId == R.id.btnpayment -> {
                    // Pause video if playing
                    if (isVideoPlaying) {
                        youTubePlayer?.pause()
                    }

                    this.buyNow()
                }
                // when user click on add review
                viewId == R.id.txtaddreview -> {
                    // Pause video if playing
                    if (isVideoPlaying) {
                        youTubePlayer?.pause()
                    }
                    this.showReviewDialog()
                }
            }
        } else {
            StaticMethods.retry(this, rootBinding!!.buttonLayout)
        }
    }

    /**
     * Returns true without inflating a menu, so the toolbar shows no option items.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return true
    }

    /**
     * Detaching the adapter and releasing the player view frees their resources. Clearing
     * youTubePlayer stops later code from reaching a released player.
     */
    override fun onDestroy() {
        super.onDestroy()
        rootBinding!!.recyclerView.setAdapter(null)
        // Release the YouTube player
        videoBinding!!.youTubePlayerView.release()
        youTubePlayer = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    /**
     * Logs a visit on every resume, not just the first. A second visit event is added when the
     * screen was opened from "premium_show_details".
     */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch (Dispatchers.IO){
            val trackParams = arrayOf(
                firebaseTracker.getInstallSource(this@ProductDetails),
                "scr_product_details",
                sku
            )
            firebaseTracker.track(
                this@ProductDetails, FirebaseTracker.MCA_VISIT,
                trackParams
            )
            if (source == "premium_show_details") {
                firebaseTracker.track(
                    this@ProductDetails,
                    FirebaseTracker.MCA_VISIT,
                    arrayOf("none",
                    "scr_features",
                    sku)
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        com.moengage.inapp.MoEInAppHelper.getInstance().c(this)
        com.moengage.inapp.MoEInAppHelper.getInstance().d(this)
    }

    /**
     * Called after the user picks a Google account. It makes sure a shared, cancelable progress
     * dialog is showing, then passes it with the credentials to GoogleSync.linkWithCredentials,
     * and ProductLinkListener receives the outcome.
     */
    override fun onAccountLinked(
        account: Uri?,
        email: String?,
        name: String?,
        idToken: String?
    ) {
        val instance = FirebaseAnalytics.getInstance(this)
        // Creates the shared dialog first if it does not exist yet, so the isShowing check below
        // never runs on null.
        if (StaticMethods.progressDialogGoogleLink == null) {
            StaticMethods.showProgressDialogGoogleLink(this)
        }
        // A dialog that exists but is hidden is replaced with a new ProgressDialog rather than
        // shown again.
        if (!(StaticMethods.progressDialogGoogleLink.isShowing())) {
            StaticMethods.progressDialogGoogleLink = ProgressDialog.show(
                this,
                null,
                resources.getString(R.string.please_wait),
                false,
                true
            )
            StaticMethods.progressDialogGoogleLink.setCancelable(true)
            StaticMethods.progressDialogGoogleLink.setCanceledOnTouchOutside(false)
            StaticMethods.progressDialogGoogleLink.show()
        }

        val googleSyncUtility = GoogleSync(
            ProductLinkListener(this),
            this
        )
        googleSyncUtility.linkWithCredentials(
            email,
            StaticMethods.progressDialogGoogleLink,
            name,
            account,
            idToken
        )
        // The conversion is logged on IO, in parallel with the linking started above.
        lifecycleScope.launch (Dispatchers.IO) {
            AnonymousConversionLogger4(instance).logConversion()
        }
    }

    /**
     * These are the only values ever assigned to purchaseAction.
     */
    companion object {
        const val PRODUCT_ACTION_CART: String = "CART"
        const val PRODUCT_ACTION_PROFILE: String = "PROFILE"
        const val PRODUCT_ACTION_BUY: String = "BUY"
        const val PRODUCT_ACTION_REVIEW: String = "REVIEW"
    }
}
