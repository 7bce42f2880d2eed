/*
 * Binds a list of SubscriptionMode plans to cards in a card slider, one inflated item_card_content
 * layout per plan. onCreateViewHolder inflates the card, and SubscriptionViewHolder looks up its
 * child views once. bindVH then reads the plan at that position and styles the card by subId: "0",
 * "1" and "2" each get their own tick drawable, billing text, background and button colour. Each
 * feature row shows a coloured tick with black text or a grey cross with grey text, depending on
 * whether its string flag equals "true". Each bind also reports a product view through
 * MoEngageEventTracker and attaches the subscribe and close listeners, so these side effects
 * repeat whenever a recycled card is rebound.
 */
package com.alvorio.dailyhoroscope.view.subscription

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.alvorio.dailyhoroscope.model.ProductEntry
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker
import com.alvorio.horoscope.hindi.R
import com.github.islamkhsh.CardSliderAdapter

/**
 * Holds the plan list by reference, so getItemCount and bindVH see later changes to it, though the
 * adapter itself issues no change notifications. listener is a plain public field for Java
 * callers, and bindVH hands the adapter itself to SubscriptionClickListener.
 */
class SubscriptionAdapter(
    private val modes: ArrayList<SubscriptionMode>,
    private val context: Context,
   @JvmField val listener: MyInterface
) : CardSliderAdapter<RecyclerView.ViewHolder>() {
    /**
     * Looks up every child view of one card at construction, so rebinding does not repeat
     * findViewById. If an id is missing from the inflated layout, its property holds null, and
     * that fails only when bindVH first uses it.
     */
    inner class SubscriptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val planName = itemView.findViewById<TextView>(R.id.planname)
        val monthText = itemView.findViewById<TextView>(R.id.monthtext)
        /**
         * Exposed as a plain Java field. bindVH reads it straight off holder because the cast at
         * the top of that method smart-casts holder to this type.
         */
        @JvmField
        val subscribeButton = itemView.findViewById<TextView>(R.id.subscribenowbtn)
        val curPrice = itemView.findViewById<TextView>(R.id.curprice)
        val sunSignPred = itemView.findViewById<TextView>(R.id.sunsignpredtv)
        val moonSignDaily = itemView.findViewById<TextView>(R.id.moonsigndailytv)
        val sookshmaPranaDaily = itemView.findViewById<TextView>(R.id.sookshmapranadailytv)
        val numerology = itemView.findViewById<TextView>(R.id.numerologytv)
        val monthlyHoroscope = itemView.findViewById<TextView>(R.id.monthlyhoroscopetv)
        val yearlyHoroscope = itemView.findViewById<TextView>(R.id.yearlyhoroscopetv)
        val dailyPanchang = itemView.findViewById<TextView>(R.id.dailypanchangatv)
        val mantraDay = itemView.findViewById<TextView>(R.id.mantradaytv)
        val closeButton = itemView.findViewById<Button>(R.id.closesubs)
        val dailyPanchangIcon = itemView.findViewById<ImageView>(R.id.dailypanchangicon)
        val yearlyHoroscopeIcon = itemView.findViewById<ImageView>(R.id.yearlyhoroscopeicon)
        val monthlyHoroscopeIcon = itemView.findViewById<ImageView>(R.id.monthlyhoroscopeicon)
        val numerologyIcon = itemView.findViewById<ImageView>(R.id.numerologyicon)
        val sookshmaPranaDailyIcon = itemView.findViewById<ImageView>(R.id.sookshmapranadailyicon)
        val moonSignDailyIcon = itemView.findViewById<ImageView>(R.id.moonsigndailyicon)
        val sunSignPredIcon = itemView.findViewById<ImageView>(R.id.sunsignpredicon)
        val mantraDayIcon = itemView.findViewById<ImageView>(R.id.mantradayicon)
        /**
         * Header tick whose drawable marks the plan: green for "0", orange for "1", yellow for
         * "2".
         */
        val tickIcon = itemView.findViewById<ImageView>(R.id.tick)
        /**
         * Billing line; its string resource is chosen per subId in bindVH.
         */
        val tvBilledDuration = itemView.findViewById<TextView>(R.id.tv_billed_duration)
        /**
         * Card background. Its drawable is swapped per plan, and for the "2" plan it may be
         * replaced by a sampled bitmap.
         */
        val subParentLayout = itemView.findViewById<RelativeLayout>(R.id.subParentRelativeLayout)
    }

    /**
     * Inflates with attachToRoot false because RecyclerView adds the card to the parent itself.
     * viewType is ignored, so every plan uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_card_content, parent, false)
        return SubscriptionViewHolder(v)
    }

    /**
     * One card per plan; an empty list shows no cards.
     */
    override fun getItemCount(): Int {
        return modes.size
    }

    /**
     * CardSliderAdapter calls this for each position. Only title, months and the click listeners
     * are set for every plan. Price, colours and icons are set only when subId is "0", "1" or "2",
     * so for any other value a recycled card keeps whatever its previous plan set.
     */
    override fun bindVH(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates SubscriptionViewHolder.
        val viewHolder = holder as SubscriptionViewHolder
        val mode = modes[position]
        // One-element list carrying the current language code, passed into every ProductEntry
        // built below.
        val currentcodelist = ArrayList<String?>()
        currentcodelist.add(StaticMethods.getLanguageCode(context))
        // Root view of the card, not an image. Its resources and context supply the colours and
        // the sampled bitmap further down.
        val imageView = holder.itemView
        // Title and months are set before the plan branches, so they appear for any subId.
        viewHolder.planName.text = mode.title
        viewHolder.monthText.text = mode.months
        viewHolder.closeButton.setOnClickListener (ActionClickListener(imageView, 0))
        // Plans are told apart by exact string match on subId: "0" takes this first branch, and
        // "1" and "2" the later ones. A value such as "00" or " 0" matches none of them.
        val isStarterPack = mode.subId == "0"
        val curPrice = viewHolder.curPrice
        val tickIcon=viewHolder.tickIcon
        val tvBilledDuration=viewHolder.tvBilledDuration
        val subParentLayout=viewHolder.subParentLayout
        val subscribeButton=viewHolder.subscribeButton

        val sunSignPred = viewHolder.sunSignPred
        val sunSignPredIcon = viewHolder.sunSignPredIcon
        val moonSignDailyIcon = viewHolder.moonSignDailyIcon
        val moonSignDaily = viewHolder.moonSignDaily
        val sookshmaPranaDaily = viewHolder.sookshmaPranaDaily
        val sookshmaPranaDailyIcon = viewHolder.sookshmaPranaDailyIcon
        val numerology = viewHolder.numerology
        val numerologyIcon = viewHolder.numerologyIcon
        val monthlyHoroscope = viewHolder.monthlyHoroscope
        val monthlyHoroscopeIcon = viewHolder.monthlyHoroscopeIcon
        val dailyPanchang = viewHolder.dailyPanchang
        val dailyPanchangIcon = viewHolder.dailyPanchangIcon
        val mantraDay = viewHolder.mantraDay
        val mantraDayIcon = viewHolder.mantraDayIcon
        val yearlyHoroscope = viewHolder.yearlyHoroscope
        val yearlyHoroscopeIcon = viewHolder.yearlyHoroscopeIcon

            // Green styling for the "0" plan. The feature rows and the price are set inside this
            // branch, as in the other two, so each branch sets every row itself to keep recycled
            // cards consistent.
            if (isStarterPack){
                // Billing text is a string resource, so it follows the app's locale rather than
                // the plan data.
                tvBilledDuration.setText(R.string.txt_billed_monthly)
                try {
                    // Only Exception is caught, so an OutOfMemoryError from loading this drawable
                    // is not handled in this branch. On any caught failure the card keeps its
                    // previous background.
                    subParentLayout.setBackgroundResource(R.drawable.bg_subscription_1_month)
                }
                catch (ex :Exception)
                {

                }
                // Passing a colour id to setBackgroundResource fills the button with that solid
                // colour.
                subscribeButton.setBackgroundResource(R.color.starterpackbtn)
                // Only title, sku name and current cost come from the plan. The other text slots
                // are the literal "N/A", and the language list is the one built above.
                val productEntry = ProductEntry(
                    mode.title,
                    "N/A",
                    "N/A",
                    "N/A",
                    "N/A",
                    mode.skuname,
                    mode.curcost,
                    "N/A",
                    AppCompatActivity(),
                    currentcodelist
                )
                // Runs on every bind, so scrolling a card away and back reports it again.
                MoEngageEventTracker.setProductViewActions(context, productEntry, "N/A")
                tickIcon.setImageResource(R.drawable.ic_tick_green)

            // A row gets the tick only when its flag is exactly the string "true". Any other
            // value, such as "True" or "1", gives the grey cross and grey text; for example,
            // sunsign = "false" gives ic_cross_grey with colorgraytext.
            if (mode.sunsign=="true") {
                sunSignPredIcon.setImageResource(R.drawable.ic_tick_green)
                sunSignPred.setTextColor(imageView.resources.getColor(R.color.black))
            } else {
                sunSignPredIcon.setImageResource(R.drawable.ic_cross_grey)
                sunSignPred.setTextColor(imageView.resources.getColor(R.color.colorgraytext))
            }

            if (mode.moonsign=="true") {
                moonSignDailyIcon.setImageResource(R.drawable.ic_tick_green)
                // View.resources comes from the view's context, so imageView.resources and
                // imageView.context.resources read the same colour table.
                moonSignDaily.setTextColor(imageView.context.resources.getColor(R.color.black))
            } else {
                moonSignDailyIcon.setImageResource(R.drawable.ic_cross_grey)
                moonSignDaily.setTextColor(imageView.resources.getColor(R.color.colorgraytext))
            }

            if (mode.sookshmaprana=="true") {
                sookshmaPranaDailyIcon.setImageResource(R.drawable.ic_tick_green)
                sookshmaPranaDaily.setTextColor(imageView.context.resources.getColor(R.color.black))
            } else {
                sookshmaPranaDailyIcon.setImageResource(R.drawable.ic_cross_grey)
                sookshmaPranaDaily.setTextColor(imageView.context.resources.getColor(R.color.colorgraytext))
            }

            // equals here is the same exact, case-sensitive comparison that == performs in the
            // other rows.
            if (mode.numerology.equals("true")) {
                numerologyIcon.setImageResource(R.drawable.ic_tick_green)
                numerology.setTextColor(imageView.context.resources.getColor(R.color.black))
            } else {
                numerologyIcon.setImageResource(R.drawable.ic_cross_grey)
                numerology.setTextColor(imageView.context.resources.getColor(R.color.colorgraytext))
            }

            if (mode.mantra=="true") {
                mantraDayIcon.setImageResource(R.drawable.ic_tick_green)
                mantraDay.setTextColor(imageView.context.resources.getColor(R.color.black))
            } else {
                mantraDayIcon.setImageResource(R.drawable.ic_cross_grey)
                mantraDay.setTextColor(imageView.context.resources.getColor(R.color.colorgraytext))
            }

            if (mode.dailypanchang=="true") {
                dailyPanchangIcon.setImageResource(R.drawable.ic_tick_green)
                dailyPanchang.setTextColor(imageView.context.resources.getColor(R.color.black))
            } else {
                dailyPanchangIcon.setImageResource(R.drawable.ic_cross_grey)
                dailyPanchang.setTextColor(imageView.context.resources.getColor(R.color.colorgraytext))
            }

            if (mode.monthlyhoroscopereport=="true") {
                monthlyHoroscopeIcon.setImageResource(R.drawable.ic_tick_green)
                monthlyHoroscope.setTextColor(imageView.context.resources.getColor(R.color.black))
            } else {
                monthlyHoroscopeIcon.setImageResource(R.drawable.ic_cross_grey)
                monthlyHoroscope.setTextColor(imageView.context.resources.getColor(R.color.colorgraytext))
            }

            // Adding a new feature row means adding the same tick/cross pair to all three plan
            // branches.
            if (mode.yearlyhoroscopereport=="true") {
                yearlyHoroscopeIcon.setImageResource(R.drawable.ic_tick_green)
                yearlyHoroscope.setTextColor(imageView.context.resources.getColor(R.color.black))
            } else {
                yearlyHoroscopeIcon.setImageResource(R.drawable.ic_cross_grey)
                yearlyHoroscope.setTextColor(imageView.context.resources.getColor(R.color.colorgraytext))
            }

            if (mode.yearlyhoroscopereport=="true") {
                yearlyHoroscopeIcon.setImageResource(R.drawable.ic_tick_green)
                yearlyHoroscope.setTextColor(imageView.context.resources.getColor(R.color.black))
            } else {
                yearlyHoroscopeIcon.setImageResource(R.drawable.ic_cross_grey)
                yearlyHoroscope.setTextColor(imageView.context.resources.getColor(R.color.colorgraytext))
            }
            // Price text is used as the plan supplies it, already formatted, and is set last in
            // each branch.
            curPrice.text = mode.priceToDisplay
        } else if (mode.subId == "1") {
            // Orange styling for the "1" plan: the same steps as "0" with orange ticks and its own
            // billing text, background and button colour.
            tickIcon.setImageResource(R.drawable.ic_tick_orange)
            tvBilledDuration.setText(R.string.txt_billed_in_6_months)
            try {
                subParentLayout.setBackgroundResource(R.drawable.bg_subscription_6_months)
            }
            catch (ex :Exception){

            }
            // The button colour resource differs per plan: starterpackbtn, saverplanbtn or
            // supersaverplanbtn.
            subscribeButton.setBackgroundResource(R.color.saverplanbtn)
            val productEntry = ProductEntry(
                mode.title,
                "N/A",
                "N/A",
                "N/A",
                "N/A",
                mode.skuname,
                mode.curcost,
                "N/A",
                AppCompatActivity(),
                currentcodelist
            )
            MoEngageEventTracker.setProductViewActions(context, productEntry, "N/A")

            // A "true" flag shows ic_tick_orange; anything else shows the shared grey cross.
            if (mode.sunsign=="true") {
                sunSignPredIcon.setImageResource(R.drawable.ic_tick_orange)
                sunSignPred.setTextColor(imageView.resources.getColor(R.color.black))
            } else {
                sunSignPredIcon.setImageResource(R.drawable.ic_cross_grey)
                sunSignPred.setTextColor(imageView.resources.getColor(R.color.colorgraytext))
            }

            if (mode.moonsign=="true") {
                moonSignDailyIcon.setImageResource(R.drawable.ic_tick_orange)
                moonSignDaily.setTextColor(imageView.context.resources.getColor(R.color.black))
            } else {
                moonSignDailyIcon.setImageResource(R.drawable.ic_cross_grey)
                moonSignDaily.setTextColor(imageView.resources.getColor(R.color.colorgraytext))
            }

            if (mode.sookshmaprana=="true") {
                sookshmaPranaDailyIcon.setImageResource(R.drawable.ic_tick_orange)
                sookshmaPranaDaily.setTextColor(imageView.context.resources.getColor(R.color.black))
            } else {
                sookshmaPranaDailyIcon.setImageResource(R.drawable.ic_cross_grey)
                sookshmaPranaDaily.setTextColor(imageView.context.resources.getColor(R.color.colorgraytext))
            }

            if (mode.numerology=="true") {
                numerologyIcon.setImageResource(R.drawable.ic_tick_orange)
                numerology.setTextColor(imageView.context.resources.getColor(R.color.black))
            } else {
                numerologyIcon.setImageResource(R.drawable.ic_cross_grey)
                numerology.setTextColor(imageView.context.resources.getColor(R.color.colorgraytext))
            }

            if (mode.mantra=="true") {
                mantraDayIcon.setImageResource(R.drawable.ic_tick_orange)
                mantraDay.setTextColor(imageView.context.resources.getColor(R.color.black))
            } else {
                mantraDayIcon.setImageResource(R.drawable.ic_cross_grey)
                mantraDay.setTextColor(imageView.context.resources.getColor(R.color.colorgraytext))
            }

            if (mode.dailypanchang=="true") {
                dailyPanchangIcon.setImageResource(R.drawable.ic_tick_orange)
                dailyPanchang.setTextColor(imageView.context.resources.getColor(R.color.black))
            } else {
                dailyPanchangIcon.setImageResource(R.drawable.ic_cross_grey)
                dailyPanchang.setTextColor(imageView.context.resources.getColor(R.color.colorgraytext))
            }

            if (mode.monthlyhoroscopereport=="true") {
                monthlyHoroscopeIcon.setImageResource(R.drawable.ic_tick_orange)
                monthlyHoroscope.setTextColor(imageView.context.resources.getColor(R.color.black))
            } else {
                monthlyHoroscopeIcon.setImageResource(R.drawable.ic_cross_grey)
                monthlyHoroscope.setTextColor(imageView.context.resources.getColor(R.color.colorgraytext))
            }

            if (mode.yearlyhoroscopereport=="true") {
                yearlyHoroscopeIcon.setImageResource(R.drawable.ic_tick_orange)
                yearlyHoroscope.setTextColor(imageView.context.resources.getColor(R.color.black))
            } else {
                yearlyHoroscopeIcon.setImageResource(R.drawable.ic_cross_grey)
                yearlyHoroscope.setTextColor(imageView.context.resources.getColor(R.color.colorgraytext))
            }

            if (mode.yearlyhoroscopereport=="true") {
                yearlyHoroscopeIcon.setImageResource(R.drawable.ic_tick_orange)
                yearlyHoroscope.setTextColor(imageView.context.resources.getColor(R.color.black))
            } else {
                yearlyHoroscopeIcon.setImageResource(R.drawable.ic_cross_grey)
                yearlyHoroscope.setTextColor(imageView.context.resources.getColor(R.color.colorgraytext))
            }
            curPrice.text = mode.priceToDisplay
        } else if (mode.subId == "2") {
            // Yellow styling for the "2" plan. This is the only branch that recovers from an
            // OutOfMemoryError while setting up the header and background.
            try {
                tickIcon.setImageResource(R.drawable.ic_tick_yellow)
                tvBilledDuration.setText(R.string.txt_billed_in_12_months)
                // This inner catch takes only Exception. OutOfMemoryError is an Error, so it
                // passes out to the outer catch.
                try {
                    subParentLayout.setBackgroundResource(R.drawable.bg_subscription_12_months)
                }
                catch (ex :Exception){

                }
                subscribeButton.setBackgroundResource(R.color.supersaverplanbtn)
            }catch (ex: OutOfMemoryError){
                // Decodes the same background through
                // StaticMethods.decodeSampledBitmapFromResource, passing 400 and 700 as the
                // requested size. When the error came from the background load, the tick and
                // billing text were already set, and the button colour is set again because the
                // step that sets it was skipped.
                val bmp: Bitmap =StaticMethods.decodeSampledBitmapFromResource(imageView.context.resources,
                    R.drawable.bg_subscription_12_months, 400,700)
                // BitmapDrawable is given the resources so it uses the screen density when drawing
                // the bitmap.
                subParentLayout.background = BitmapDrawable(imageView.context.resources, bmp)
                subscribeButton.setBackgroundResource(R.color.supersaverplanbtn)
            }
            // Tracking comes after the styling block, so it still runs when the fallback path was
            // taken.
            val productEntry = ProductEntry(
                mode.title,
                "N/A",
                "N/A",
                "N/A",
                "N/A",
                mode.skuname,
                mode.curcost,
                "N/A",
                AppCompatActivity(),
                currentcodelist
            )
            MoEngageEventTracker.setProductViewActions(context, productEntry, "N/A")
            // A "true" flag shows ic_tick_yellow; anything else shows the grey cross.
            if (mode.sunsign=="true") {
                sunSignPredIcon.setImageResource(R.drawable.ic_tick_yellow)
                sunSignPred.setTextColor(imageView.resources.getColor(R.color.black))
            } else {
                sunSignPredIcon.setImageResource(R.drawable.ic_cross_grey)
                sunSignPred.setTextColor(imageView.resources.getColor(R.color.colorgraytext))
            }

            if (mode.moonsign=="true") {
                moonSignDailyIcon.setImageResource(R.drawable.ic_tick_yellow)
                moonSignDaily.setTextColor(imageView.context.resources.getColor(R.color.black))
            } else {
                moonSignDailyIcon.setImageResource(R.drawable.ic_cross_grey)
                moonSignDaily.setTextColor(imageView.resources.getColor(R.color.colorgraytext))
            }

            if (mode.sookshmaprana=="true") {
                sookshmaPranaDailyIcon.setImageResource(R.drawable.ic_tick_yellow)
                sookshmaPranaDaily.setTextColor(imageView.context.resources.getColor(R.color.black))
            } else {
                sookshmaPranaDailyIcon.setImageResource(R.drawable.ic_cross_grey)
                sookshmaPranaDaily.setTextColor(imageView.context.resources.getColor(R.color.colorgraytext))
            }

            if (mode.numerology=="true") {
                numerologyIcon.setImageResource(R.drawable.ic_tick_yellow)
                numerology.setTextColor(imageView.context.resources.getColor(R.color.black))
            } else {
                numerologyIcon.setImageResource(R.drawable.ic_cross_grey)
                numerology.setTextColor(imageView.context.resources.getColor(R.color.colorgraytext))
            }

            if (mode.mantra=="true") {
                mantraDayIcon.setImageResource(R.drawable.ic_tick_yellow)
                mantraDay.setTextColor(imageView.context.resources.getColor(R.color.black))
            } else {
                mantraDayIcon.setImageResource(R.drawable.ic_cross_grey)
                mantraDay.setTextColor(imageView.context.resources.getColor(R.color.colorgraytext))
            }

            if (mode.dailypanchang=="true") {
                dailyPanchangIcon.setImageResource(R.drawable.ic_tick_yellow)
                dailyPanchang.setTextColor(imageView.context.resources.getColor(R.color.black))
            } else {
                dailyPanchangIcon.setImageResource(R.drawable.ic_cross_grey)
                dailyPanchang.setTextColor(imageView.context.resources.getColor(R.color.colorgraytext))
            }

            if (mode.monthlyhoroscopereport=="true") {
                monthlyHoroscopeIcon.setImageResource(R.drawable.ic_tick_yellow)
                monthlyHoroscope.setTextColor(imageView.context.resources.getColor(R.color.black))
            } else {
                monthlyHoroscopeIcon.setImageResource(R.drawable.ic_cross_grey)
                monthlyHoroscope.setTextColor(imageView.context.resources.getColor(R.color.colorgraytext))
            }

            if (mode.yearlyhoroscopereport=="true") {
                yearlyHoroscopeIcon.setImageResource(R.drawable.ic_tick_yellow)
                yearlyHoroscope.setTextColor(imageView.context.resources.getColor(R.color.black))
            } else {
                yearlyHoroscopeIcon.setImageResource(R.drawable.ic_cross_grey)
                yearlyHoroscope.setTextColor(imageView.context.resources.getColor(R.color.colorgraytext))
            }

            if (mode.yearlyhoroscopereport=="true") {
                yearlyHoroscopeIcon.setImageResource(R.drawable.ic_tick_yellow)
                yearlyHoroscope.setTextColor(imageView.context.resources.getColor(R.color.black))
            } else {
                yearlyHoroscopeIcon.setImageResource(R.drawable.ic_cross_grey)
                yearlyHoroscope.setTextColor(imageView.context.resources.getColor(R.color.colorgraytext))
            }
            // Same final step as the other branches: the plan's display price.
            curPrice.text = mode.priceToDisplay
        }
        // Attached on every bind, so a click acts on this card's current plan rather than the plan
        // a recycled card showed before. The listener receives the holder, the card view, the plan
        // and this adapter.
        holder.subscribeButton.setOnClickListener( SubscriptionClickListener(holder,imageView,mode,this))
        holder.closeButton.setOnClickListener(ActionClickListener(imageView, 0))
    }
}
