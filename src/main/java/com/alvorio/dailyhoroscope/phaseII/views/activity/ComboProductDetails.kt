/*
 * Runs the product detail screen for a combo product. It builds the screen from one inflated
 * layout with several bindings over it, wires click handlers, and observes view-model LiveData for
 * the combo product list and the product details, fetching details only when the network is up.
 * Clicks go through onClick to cart, buy, sample list, language, profile and review actions. For
 * anonymous Firebase users those actions open a sign-in dialog instead and record the attempted
 * action in purchaseAction; onAccountLinked then carries the linking on through GoogleSync.
 * Analytics calls run on IO coroutines, and the YouTube player is paused before actions and
 * released in onDestroy.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.app.AlertDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvorio.dailyhoroscope.MyApplication
import com.alvorio.dailyhoroscope.data.network.GoogleSync
import com.alvorio.dailyhoroscope.databinding.AppBarToolbarBinding
import com.alvorio.dailyhoroscope.databinding.BrandSectionBinding
import com.alvorio.dailyhoroscope.databinding.ComboProductBinding
import com.alvorio.dailyhoroscope.databinding.DashboardBinding
import com.alvorio.dailyhoroscope.databinding.DialogAddReviewBinding
import com.alvorio.dailyhoroscope.databinding.DialogComboListBinding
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
import com.alvorio.dailyhoroscope.phaseII.views.adapter.productdetails.ProductSetAdapter
import com.alvorio.dailyhoroscope.phaseII.views.adapter.productdetails.ProductSummaryAdapter
import com.alvorio.dailyhoroscope.phaseII.views.adapter.productdetails.ReviewAdapter
import com.alvorio.dailyhoroscope.phaseII.views.adapter.productdetails.VideoAdapter
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.alvorio.dailyhoroscope.view.helper.AddtoCartListener
import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker
import com.alvorio.dailyhoroscope.view.prediction.activity.ConfirmProfileActivity
import com.alvorio.horoscope.hindi.R
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements the adapter, click and account-link callback interfaces, so the adapters, dialogs and
 * the sign-in flow call straight back into this activity.
 */
class ComboProductDetails : ComboProductDetailsBaseActivity(), View.OnClickListener,
    VideoAdapter.VideoActionListener,
    ReviewAdapter.ReviewActionListener,
    ProductSetAdapter.SkuSelectListener,
    ProductSummaryAdapter.OnSkuClickListener,
    AccountLinkCallback {

    companion object {}

    /**
     * Every binding is created in onCreate before any other use; the five besides rootBinding are
     * bound onto rootBinding.rootLayout, so they all work on the same inflated view tree.
     */
    lateinit var recyclerBinding: BrandSectionBinding
    lateinit var footerBinding: ComboProductBinding
    lateinit var headerBinding: DashboardBinding
    lateinit var videoBinding: ProductBannerBinding
    lateinit var rootBinding: ProductDetailsBinding
    lateinit var toolbarBinding: AppBarToolbarBinding
    /**
     * Read with no guard by loadVideo and the sample-list button, so it must be assigned before
     * either runs, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var productDetailsResponse: ProductDetailsResponse
    /**
     * Set from StaticMethods.getDefaultUser in onCreate; passed to the cart listener, sent as JSON
     * to ProductDetails, and its userId is read with !! in openProfileEdit.
     */
    @JvmField var userVarients: UserVarients? = null
    /**
     * These three adapters are attached to RecyclerViews in the network branch of onCreate, so
     * they must be assigned before that point.
     */
    lateinit var productAdapter: ProductSetAdapter
    lateinit var bannerAdapter: VideoAdapter
    lateinit var reviewAdapter: ReviewAdapter
    @JvmField
    var youTubePlayer: YouTubePlayer? = null
    /**
     * Gates every youTubePlayer.pause() call in onClick; while false, the player is left alone
     * even when it is non-null.
     */
    var isVideoReady = false
    /**
     * The JvmName renames the generated getter, so it does not clash on the JVM with the explicit
     * getViewModel() method below, which would also compile to getViewModel.
     */
    @get:JvmName("viewModelDelegate") private val viewModel by viewModels<ProductDetailsViewModel>()
    var userProfiles: MutableList<UserVarients> = arrayListOf()
    @JvmField
    val languages = ArrayList<String>()
    val firebaseTracker = FirebaseTracker()
    /**
     * Set just before the sign-in dialog opens, so the action the user tried is known once linking
     * finishes.
     */
    var purchaseAction: String? = "CART" // CART, BUY, REVIEW or PROFILE
    var screenName: String? = ""
    var language: String? = ""
    var source: String? = ""
    var parentSku: String? = ""

    /**
     * Built with this activity when the object is constructed; attached to
     * rootBinding.recyclerView in onCreate and detached in onDestroy.
     */
    val comboAdapter = ProductDetailsAdapter(this)

    override fun onVideoClicked(videoId: String?, title: String?) {
        val activity = this@ComboProductDetails
        // With no network, a snackbar with indefinite length is shown instead and no dialog is
        // created.
        if (StaticMethods.isNetworkAvailable(activity)) {
            // Inflate the dialog layout
            val dialogBinding = DialogTestimonialVideoBinding.inflate(layoutInflater)
            val dialog = Dialog(activity).apply {
                window?.setBackgroundDrawableResource(R.color.transparent_200)
                // Set the content view to the inflated layout
                setContentView(dialogBinding.rootView)
                // Set the title of the video
                dialogBinding.txttitle.text = title

                // Set up close button
                dialogBinding.imgClose.setOnClickListener {
                    dismiss()
                }
            }
            // Ids that are blank or the text null/NULL skip player setup; the dialog still opens,
            // above the error snackbar.
            if (videoId != "NULL" && videoId != "" && videoId != "null") {
                // Registering the player view as a lifecycle observer ties its pause and release
                // to the activity lifecycle rather than to the dialog.
                lifecycle.addObserver(dialogBinding.testimonialVideo)
                videoId?.let {
                    dialogBinding.testimonialVideo.addYouTubePlayerListener(
                        YoutubePlayerListener(activity, it)
                    )
                }
            } else {
                Snackbar.make(
                    rootBinding!!.buttonLayout,
                    resources.getString(R.string.video_error), Snackbar.LENGTH_SHORT
                ).show()
            }
            // Show the dialog
            dialog.show()
        } else {
            Snackbar.make(
                rootBinding!!.buttonLayout,
                resources.getString(R.string.snackbar_text), Snackbar.LENGTH_INDEFINITE
            ).show()
        }
    }

    fun getViewModel(): ProductDetailsViewModel {
        return viewModel
    }

    fun exitScreen() {
        // When this activity is the root of its task, finishing alone would leave the app, so
        // LauncherActivity is started first; otherwise it just finishes with a custom transition.
        if (isTaskRoot) {
            startActivity(Intent(this@ComboProductDetails, LauncherActivity::class.java))
            finish()
        } else {
            finish()
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate)
        }
    }

    fun addToCart() {
        // Anonymous users cannot buy, so they get the sign-in dialog built from
        // google_link_dialog, whose btnsignin button hands off to ActionClickListener with this
        // activity and the dialog.
        if (FirebaseAuth.getInstance().currentUser != null && FirebaseAuth.getInstance().currentUser!!.isAnonymous) {
            purchaseAction = "CART"
            val dialog = Dialog(this)
            val b = PlatformInfoRegistrar.setupDialogView(
                0, dialog.window, dialog,
                R.layout.google_link_dialog,
                R.id.btnsignin
            ) as Button
            // Clearing the transformation method shows the button label as written, instead of
            // whatever case transform the button style applies.
            b.transformationMethod = null
            b.setOnClickListener(ActionClickListener(0, this, dialog))
            dialog.show()
        } else {
            // The language code is the first three characters of the shown language name in upper
            // case, e.g. "Hindi" gives "HIN"; a name shorter than three characters makes
            // subSequence throw.
            val language = headerBinding!!.txtLanguageName.text.subSequence(0, 3).toString().uppercase()
            val addtoCartListener = AddtoCartListener()
            addtoCartListener.AddtoCartListener(
                this, this, rootBinding!!.buttonLayout,
                parentSku, "", language, false, userVarients, "add_to_cart"
            )
        }
        //Firebase Tracker
        lifecycleScope.launch(Dispatchers.IO) {
            val source = firebaseTracker.getInstallSource(this@ComboProductDetails)
            val params = arrayOf(source, "scr_product_details", parentSku)
            firebaseTracker.track(
                this@ComboProductDetails,
                FirebaseTracker.MCA_PURCHASE_ATTEMPT,
                params
            )
            // The per-product event name appends parentSku to the constant; a null sku appends the
            // text "null".
            firebaseTracker.track(
                this@ComboProductDetails,
                FirebaseTracker.MCA_PRODUCT_PURCHASE_ATTEMPT + parentSku,
                params
            )
           MoEngageEventTracker.setBuyNowActions(this@ComboProductDetails, parentSku ?: "", "Clicked(Add To Cart)")
        }
    }

    fun buyNow() {
        // Same anonymous-user gate as addToCart, but it records BUY and passes "buy_now" as the
        // action to the cart listener.
        if (FirebaseAuth.getInstance().currentUser != null && FirebaseAuth.getInstance().currentUser!!.isAnonymous) {
            purchaseAction = "BUY"
            val dialog = Dialog(this)
            val b = PlatformInfoRegistrar.setupDialogView(
                0, dialog.window, dialog,
                R.layout.google_link_dialog,
                R.id.btnsignin
            ) as Button
            b.transformationMethod = null
            b.setOnClickListener(ActionClickListener(0, this, dialog))
            dialog.show()
        } else {
            val language = headerBinding!!.txtLanguageName.text.subSequence(0, 3).toString().uppercase()
            val addtoCartListener = AddtoCartListener()
            addtoCartListener.AddtoCartListener(
                this, this, rootBinding!!.buttonLayout,
                parentSku, "", language, false, userVarients, "buy_now"
            )
        }
        lifecycleScope.launch(Dispatchers.IO) {
            // Buys that come from the free-report flow log a generic click event with the incoming
            // screen name; all other sources log the feature-screen click plus the two
            // purchase-attempt events.
            if (source == "free_report_buy") {
                val params = arrayOf("continue_button_click", screenName, parentSku)
                FirebaseTracker().track(
                    this@ComboProductDetails,
                    FirebaseTracker.MCA_CLICK,
                    params
                )
                MoEngageEventTracker.setBuyNowActions(
                    this@ComboProductDetails,
                    parentSku ?: "",
                    screenName ?: ""
                )

            } else {
                val clickParams = arrayOf("buy_now", "scr_features", parentSku)
                firebaseTracker.track(
                    this@ComboProductDetails,
                    FirebaseTracker.MCA_CLICK,
                    clickParams
                )
                val purchaseParams = arrayOf(
                    firebaseTracker.getInstallSource(this@ComboProductDetails),
                    "scr_features",
                    parentSku
                )
                firebaseTracker.track(
                    this@ComboProductDetails, FirebaseTracker.MCA_PURCHASE_ATTEMPT, purchaseParams
                )
                val sub = FirebaseTracker.MCA_PRODUCT_PURCHASE_ATTEMPT + parentSku
                firebaseTracker.track(this@ComboProductDetails, sub, purchaseParams)
                MoEngageEventTracker.setBuyNowActions(
                    this@ComboProductDetails,
                    parentSku ?: "",
                    "Clicked(Show Details)"
                )
            }
        }
    }

    /**
     * The same SKU goes in as both sku and screen_name, and the source is fixed as
     * "free_report_buy", so buyNow on the opened screen takes its free-report tracking branch when
     * it reads that source.
     */
    fun openProductDetails(sku: String?) {
        val intent = Intent(this@ComboProductDetails, ProductDetails::class.java)
        intent.putExtra("source", "free_report_buy")
        intent.putExtra("screen_name", sku)
        intent.putExtra("sku", sku)
        intent.putExtra("parent_sku", parentSku)
        // Uses the same three-letter upper-case language code as addToCart, with the same
        // three-character minimum.
        intent.putExtra("LANGUAGE", headerBinding!!.txtLanguageName.text.subSequence(0, 3).toString().uppercase())
        val g = Gson()
        // Gson writes the current user as JSON; a null userVarients is written as the text null.
        intent.putExtra("user_data", g.toJson(userVarients))
        startActivity(intent)
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale)
    }

    fun openReviewDialog() {
        // Anonymous users get the sign-in dialog with REVIEW recorded; signed-in users get the
        // add-review dialog.
        if (FirebaseAuth.getInstance().currentUser != null && FirebaseAuth.getInstance().currentUser!!.isAnonymous) {
            purchaseAction = "REVIEW"
            val dialog = Dialog(this)
            val b = PlatformInfoRegistrar.setupDialogView(
                0, dialog.window, dialog,
                R.layout.google_link_dialog,
                R.id.btnsignin
            ) as Button
            b.transformationMethod = null
            b.setOnClickListener(ActionClickListener(0, this, dialog))
            dialog.show()
        } else {
            // Inflate the dialog layout using ViewBinding
            val dialogBinding = DialogAddReviewBinding.inflate(layoutInflater)

            // Create the dialog and set its content view
            val dialog = Dialog(this).apply {
                window?.setBackgroundDrawableResource(R.color.transparent)
                setContentView(dialogBinding.rootView)
            }

            // Set up close button
            dialogBinding.imgClose.setOnClickListener {
                dialog.dismiss()
            }

            // Set up submit button
            dialogBinding.btnSubmit.setOnClickListener(FeedbackSubmitListener2(dialogBinding, this, dialog))

            // Show the dialog
            dialog.show()
        }
    }

    override fun onReviewClicked(title: String?, body: String?) {
        // Inflate the dialog layout using ViewBinding
        val dialogBinding = DialogReviewExpansionBinding.inflate(layoutInflater)

        // Create the dialog and set its content view
        val dialog = Dialog(this).apply {
            window?.setBackgroundDrawableResource(R.color.transparent)
            // Adds a closing double quote after the body, e.g. body Great shows as Great"; a null
            // body shows as null".
            val formattedComment = "" + body + '"'
            setContentView(dialogBinding.rootView)
            dialogBinding.txttitle.text = title
            dialogBinding.txtcoment.text = formattedComment

            // Set up close button
            dialogBinding.imgClose.setOnClickListener {
                dismiss()
            }
        }

        // Show the dialog
        dialog.show()
    }

    fun openProfileEdit() {
        // Anonymous users get the sign-in dialog with PROFILE recorded; otherwise
        // ConfirmProfileActivity opens for the current SKU.
        if (FirebaseAuth.getInstance().currentUser != null && FirebaseAuth.getInstance().currentUser!!.isAnonymous) {
            purchaseAction = "PROFILE"
            val dialog = Dialog(this)
            val b = PlatformInfoRegistrar.setupDialogView(
                0, dialog.window, dialog,
                R.layout.google_link_dialog,
                R.id.btnsignin
            ) as Button
            b.transformationMethod = null
            b.setOnClickListener(ActionClickListener(0, this, dialog))
            dialog.show()
        } else {
            val intent = Intent(
                this@ComboProductDetails,
                ConfirmProfileActivity::class.java
            )
            intent.putExtra("sku", parentSku)
            intent.putExtra("from", "navigation_combo_product_details")
            // userVarients is read with !!, so a null default user throws here; the user id is
            // sent as a string.
            intent.putExtra("profileindex", java.lang.String.valueOf(userVarients!!.userId))
            startActivity(intent)
        }
    }

    fun loadVideo() {
        // The thumbnail and play button are hidden, and the player shown, before the id is
        // checked, so a missing videoid leaves an empty player view.
        videoBinding.youTubePlayerView.visibility = View.VISIBLE
        videoBinding.playButton.visibility = View.GONE
        videoBinding.imageView.visibility = View.GONE
        if (productDetailsResponse!!.videoid != null) {
            val videoId = productDetailsResponse!!.videoid
            val playerView = videoBinding.youTubePlayerView
            lifecycle.addObserver(playerView)
            videoId?.let {
                playerView.addYouTubePlayerListener(
                    YoutubePlayerListener(this@ComboProductDetails, it)
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request codes 12 and 102 are passed to AddtoCartListener's static handler; every
        // other result is left to the superclass.
        if (requestCode == 12 || requestCode == 102) {
            AddtoCartListener.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // Both the superclass back handling and exitScreen run, so the task-root check and
        // launcher restart in exitScreen still apply after a back press.
        super.onBackPressed()
        exitScreen()
    }

    override fun onClick(view: View?) {
        // The network check comes before the id dispatch, so with no connection every click shows
        // the retry prompt instead.
        if (StaticMethods.isNetworkAvailable(this)) {
            when (view?.id) {
                R.id.btnaddcart -> {
                    // Pausing before cart, buy, language, review and payment actions stops
                    // playback behind the dialog or screen these open.
                    if (isVideoReady) {
                        youTubePlayer?.pause()
                    }
                    addToCart()
                }

                R.id.btnbuynow -> {
                    if (isVideoReady) {
                        youTubePlayer?.pause()
                    }
                    buyNow()
                }

                R.id.btnviewsample -> {
                    // The sample list shows each combo item's desc in comboProductSet order;
                    // ComboItemClickListener receives the dialog and this activity to act on a
                    // pick.
                    val product = productDetailsResponse!!.product_details
                    val set = product.comboProductSet
                    val profiles: MutableList<String> = mutableListOf()
                    for (s in set) {
                        profiles.add(s.desc)
                    }
                    val view = layoutInflater.inflate(R.layout.dialog_combo_list, null, false)
                    val dialogBinding = DialogComboListBinding.bind(view)
                    val languages_adapter: ArrayAdapter<String> = ArrayAdapter<String>(
                        this,
                        android.R.layout.simple_list_item_1,
                        profiles
                    )
                    val alertDialogBuilder: AlertDialog.Builder = AlertDialog.Builder(this)
                    alertDialogBuilder.setView(dialogBinding.root)
                    val dialog = alertDialogBuilder.show()
                    dialogBinding.profileList.adapter = languages_adapter
                    dialogBinding.profileList.onItemClickListener = ComboItemClickListener(dialog, this)

                }
                R.id.btnchangeprofile -> {
                    openProfileEdit()
                }

                R.id.btnchangelanguage -> {
                    if (isVideoReady) {
                        youTubePlayer?.pause()
                    }
                    // The progress bar is shown and hidden in the same pass, because the language
                    // list is already held in memory.
                    rootBinding!!.progressBar.visibility = View.VISIBLE
                    val dialogBinding = DialogProfileBinding.inflate(layoutInflater)
                    val alertDialogBuilder: AlertDialog.Builder = AlertDialog.Builder(this)
                    alertDialogBuilder.setView(dialogBinding.root)
                    dialogBinding.addProfile.visibility = View.GONE
                    dialogBinding.selectProfile.text = getString(R.string.select_filter_language)
                    rootBinding!!.progressBar.visibility = View.GONE
                    val profileAdapter = ArrayAdapter<String>(
                        this,
                        android.R.layout.simple_list_item_1,
                        languages
                    )
                    dialogBinding.profileList.adapter = profileAdapter
                    val dialog: AlertDialog = alertDialogBuilder.show()
                    // The listener is attached after show() because it needs the AlertDialog
                    // returned by show() so it can dismiss it.
                    dialogBinding.profileList.onItemClickListener = ItemSelectListener(dialog, this)
                }

                R.id.txtaddreview -> {
                    if (isVideoReady) {
                        youTubePlayer?.pause()
                    }
                    openReviewDialog()
                }
                R.id.btnpayment -> {
                    if (isVideoReady) {
                        youTubePlayer?.pause()
                    }
                    buyNow()
                }
            }
        } else {
            // Clicks whose ids match no branch, such as the play button or button layout if their
            // ids are not listed, do nothing when online.
            StaticMethods.retry(this@ComboProductDetails, rootBinding!!.buttonLayout)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The root binding must be inflated before the other bindings, because each of them binds
        // onto its rootLayout.
        rootBinding = ProductDetailsBinding.inflate(layoutInflater)
        toolbarBinding = AppBarToolbarBinding.bind(rootBinding!!.rootLayout)
        videoBinding = ProductBannerBinding.bind(rootBinding.rootLayout)
        headerBinding = DashboardBinding.bind(rootBinding!!.rootLayout)
        footerBinding = ComboProductBinding.bind(rootBinding!!.rootLayout)
        recyclerBinding = BrandSectionBinding.bind(rootBinding!!.rootLayout)
        setContentView(rootBinding!!.rootLayout)
        userVarients = StaticMethods.getDefaultUser(this)
        // Stores this activity in ComboProductHolder so other classes can reach the current screen
        // through it.
        ComboProductHolder.product = this
        val intent = intent
        val bundle = intent.extras
        // extras is read with !!, so starting this activity without extras throws; a missing sku
        // leaves parentSku null.
        parentSku = bundle!!.getString("sku")
        source = bundle.getString("source")
        screenName = bundle.getString("screen_name")
        // LANGUAGE is read only when present, so an absent key keeps the default empty string
        // instead of null.
        if (bundle.containsKey("LANGUAGE"))
            language = bundle.getString("LANGUAGE")
        setSupportActionBar(toolbarBinding!!.toolbar)
        toolbarBinding!!.toolbar.setNavigationIcon(R.drawable.backarrow)
        toolbarBinding!!.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // Dispatchers.Main dispatches rather than running inline, so the views updater starts
        // after onCreate has returned.
        lifecycleScope.launch(Dispatchers.Main) { ComboProductDetailsViewsUpdater(this@ComboProductDetails).execute() }
        recyclerBinding.txtAddreview.setOnClickListener(this)
        footerBinding!!.btnViewSample.setOnClickListener(this)
        headerBinding!!.btnChangeLanguage.setOnClickListener(this)
        headerBinding!!.btnChangeProfile.setOnClickListener(this)
        headerBinding!!.btnAddCart.setOnClickListener(this)
        headerBinding!!.btnBuyNow.setOnClickListener(this)
        videoBinding.playButton.setOnClickListener(this)
        rootBinding!!.buttonLayout.setOnClickListener(this)
        headerBinding!!.btnBuyNow.isSelected = true
        headerBinding!!.btnAddCart.isSelected = true
        headerBinding!!.txtProfileName.text = userVarients?.userName
        // The combo product list is observed whatever the network state, through the holder's
        // adapter class wrapping ComboProductListObserver.
        getViewModel().comboProducts().observe(this,
            ComboProductHolder.ComboProductObserverAdapter(ComboProductListObserver(this)))
        if (StaticMethods.isNetworkAvailable(this)) {
            val testimonialRecyclerView = recyclerBinding.testmonialRecyclerView
            testimonialRecyclerView.layoutManager = LinearLayoutManager(
                testimonialRecyclerView.context, LinearLayoutManager.HORIZONTAL, false
            )
            // Only in this branch are the four RecyclerViews given layout managers and adapters;
            // offline, they keep neither.
            testimonialRecyclerView.adapter = bannerAdapter
            val review_recyclerview = recyclerBinding!!.reviewRecyclerView
            review_recyclerview.layoutManager = LinearLayoutManager(
                review_recyclerview.context, LinearLayoutManager.HORIZONTAL, false
            )
            review_recyclerview.adapter = reviewAdapter
            val recyclerViewComboProduct = footerBinding!!.recyclerViewComboProduct
            recyclerViewComboProduct.layoutManager = LinearLayoutManager(
                recyclerViewComboProduct.context, LinearLayoutManager.VERTICAL, false
            )
            recyclerViewComboProduct.adapter = productAdapter

            val recyclerBinding = rootBinding!!.recyclerView

            recyclerBinding.layoutManager = LinearLayoutManager(
                recyclerBinding.context, LinearLayoutManager.VERTICAL, false
            )
            recyclerBinding.adapter = comboAdapter

            // viewModels() seeds savedStateHandle from the intent extras, so this reads the same
            // sku extra that onCreate read into parentSku; if it is missing, sku becomes empty.
            getViewModel().sku = getViewModel().savedStateHandle.get<String>("sku") ?: ""
            // The observer is registered before the fetch starts, so the first result posted by
            // the fetch reaches ProductDetailsObserver.
            getViewModel().productDetails.observe(
                this,
                ProductDetailsObserver(this)
            )
            getViewModel().fetchProductDetails(userVarients)
        } else {
            rootBinding!!.progressBar.visibility = View.GONE
            StaticMethods.retry(this@ComboProductDetails, rootBinding!!.buttonLayout)
        }
        // Screen-view tracking runs off the main thread whether or not the network is up.
        lifecycleScope.launch(Dispatchers.IO) { ComboProductScreenTracker(this@ComboProductDetails).trackScreenView() }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Returns true without inflating any menu, so the toolbar shows no option items.
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching the adapter lets the RecyclerView drop its adapter reference as the activity
        // is destroyed.
        rootBinding!!.recyclerView.adapter = null
        // Releasing the banner player and clearing youTubePlayer means no later pause() call
        // reaches a released player.
        videoBinding.youTubePlayerView.release()
        youTubePlayer = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        //Firebase tracker
        lifecycleScope.launch(Dispatchers.IO) {
            val source = firebaseTracker.getInstallSource(this@ComboProductDetails)
            val params = arrayOf(source, "scr_product_details", parentSku)
            firebaseTracker.track(this@ComboProductDetails, FirebaseTracker.MCA_VISIT, params)

            // The qualified this is needed because the local source above shadows the source field
            // that holds the intent extra.
            if (this@ComboProductDetails.source == "premium_show_details") {
                val otherParams = arrayOf("none", "scr_features", parentSku)
                firebaseTracker.track(
                    this@ComboProductDetails, FirebaseTracker.MCA_VISIT, otherParams
                )
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing the bundle after the superclass has filled it means no view or fragment state
        // is restored on recreation; onCreate rebuilds everything from the intent extras instead.
        outState.clear()
    }

    override fun onStart() {
        super.onStart()
        // Reads the shared static field; if it is null, it checks again while holding a lock on
        // the class, then creates and stores a new instance, so concurrent callers end up with one
        // instance.
        var inAppHelper = com.moengage.inapp.a.b
        if (inAppHelper == null) {
            synchronized(com.moengage.inapp.a::class.java) {
                inAppHelper = com.moengage.inapp.a.b
                if (inAppHelper == null) {
                    inAppHelper = com.moengage.inapp.a()
                }
                com.moengage.inapp.a.b = inAppHelper
            }
        }
        inAppHelper!!.c(this)
        // Repeats the same lookup before the second call, which normally finds the instance stored
        // by the first block.
        var nextInAppHelper = com.moengage.inapp.a.b
        if (nextInAppHelper == null) {
            synchronized(com.moengage.inapp.a::class.java) {
                nextInAppHelper = com.moengage.inapp.a.b
                if (nextInAppHelper == null) {
                    nextInAppHelper = com.moengage.inapp.a()
                }
                com.moengage.inapp.a.b = nextInAppHelper
            }
        }
        com.moengage.inapp.a.d(nextInAppHelper, this)
    }

    /**
     * Taps from the summary list and from the product set list both open ProductDetails for the
     * tapped SKU.
     */
    override fun onSkuClick(sku: String) {
        openProductDetails(sku)
    }

    override fun onSkuSelected(sku: String?) {
        openProductDetails(sku)
    }

    override fun onAccountLinked(
        photoUrl: Uri?,
        displayName: String?,
        email: String?,
        idToken: String?
    ) {
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // An empty display name or email counts as a failed link: the shared progress dialog is
        // dismissed only if it exists, is showing and the app is visible, and a debug event is
        // logged.
        if (displayName == "" || email == "") {
            if (StaticMethods.progressDialogGoogleLink != null && StaticMethods.progressDialogGoogleLink.isShowing && MyApplication.isAppVisible) {
                StaticMethods.progressDialogGoogleLink.dismiss()
            }
            lifecycleScope.launch(Dispatchers.IO) {
                mFirebaseAnalytics.logEvent("Debug_LinkingFailed", null)
            }
        } else {
            // When no shared progress dialog exists yet, the StaticMethods helper creates one
            // first, so the isShowing check below does not dereference null.
            if (StaticMethods.progressDialogGoogleLink == null) {
                StaticMethods.showProgressDialogGoogleLink(this)
            }
            // If the existing dialog is not showing, a new one replaces it; back can cancel it but
            // touches outside cannot.
            if (!StaticMethods.progressDialogGoogleLink.isShowing) {
                StaticMethods.progressDialogGoogleLink =
                    ProgressDialog.show(this, null, resources.getString(R.string.please_wait), false, true)
                StaticMethods.progressDialogGoogleLink.setCancelable(true)
                StaticMethods.progressDialogGoogleLink.setCanceledOnTouchOutside(false)
                StaticMethods.progressDialogGoogleLink.show()
            }
            // GoogleSync links the anonymous account with the given credentials and reports back
            // through DateTimeSyncListener, and it receives the shared progress dialog.
            val googleSync = GoogleSync(DateTimeSyncListener(this), this)
            googleSync.linkWithCredentials(
                displayName, StaticMethods.progressDialogGoogleLink, email, photoUrl, idToken
            )
            lifecycleScope.launch(Dispatchers.IO) {
                mFirebaseAnalytics.logEvent("Debug_AnonymousConverted", null)
            }
        }
    }
}
