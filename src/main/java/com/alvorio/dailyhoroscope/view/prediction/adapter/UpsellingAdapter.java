/*
 * Shows add-on products as cards with an image, prices and a checkbox, keeping a single selection
 * in static fields shared by every instance. Each bind converts the model's price and discount
 * strings with StaticMethods.getPaymentAmount and rounds them to two decimals. It then shows the
 * struck-through list price, the percent off, each discount line and the final amount. Tapping a
 * card hands its position, model and final amount to UpsellingClickListener, which updates the
 * selection and the pay button and rebinds all rows, so only the selected card's checkbox stays
 * checked.
 */
package com.alvorio.dailyhoroscope.view.prediction.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.alvorio.dailyhoroscope.model.UpsellingModel;
import com.alvorio.dailyhoroscope.phaseII.utils.AppConstants;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.horoscope.hindi.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

public final class UpsellingAdapter extends RecyclerView.Adapter {

    public final ArrayList<UpsellingModel> upsellingItems;

    /**
     * Static, so it outlives any one adapter. Its start value of 0 means the first card shows as
     * checked before any tap.
     */
    public static int selectedIndex = 0;
    /**
     * Set by UpsellingClickListener when a card is tapped.
     */
    public static String selectedSku = "";

    public final Context context;

    /**
     * A button owned by the screen; its text is set only when a card is tapped, not during
     * binding.
     */
    public final Button payButton;

    /**
     * Chosen once, in the constructor; every price string built here starts with it.
     */
    public String currencySymbol = "";

    public UpsellingAdapter(Context context, Button payButton, ArrayList<UpsellingModel> upsellingItems) {
        this.context = context;
        this.payButton = payButton;
        this.upsellingItems = upsellingItems;

        // Foreign users see dollar amounts; everyone else sees the rupee sign.
        if (StaticMethods.isForeignUser(this.context)) {
            currencySymbol = "$";
        } else {
            currencySymbol = "\u20b9";
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.upselling_item, parent, false);

        return new UpsellingHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        UpsellingModel upsellingModel = upsellingItems.get(position);

        ((UpsellingHolder) holder).title.setText(upsellingModel.getProductName());
        // "#.##" keeps at most two decimals and drops trailing zeros. The englishSymbols set fixes
        // the decimal separator, so the result parses back with Double.parseDouble whatever the
        // device locale.
        DecimalFormat format = new DecimalFormat("#.##", AppConstants.englishSymbols);

        // The value is formatted and then parsed back, which rounds it to two decimals. For
        // example, 1234.567 becomes "1234.57" and then 1234.57; 500.0 becomes "500" but is shown
        // as "500.0" because a double is concatenated.
        double offer = Double.parseDouble(format.format(Double.parseDouble(StaticMethods.getPaymentAmount(context, upsellingModel.getPrice()))));
        ((UpsellingHolder) holder).offer.setText(currencySymbol + offer);
        TextView offerTV = ((UpsellingHolder) holder).offer;
        // OR-ing keeps the flags already on the text view and adds strike-through; since it is set
        // on every bind, recycled rows keep it.
        offerTV.setPaintFlags(offerTV.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // The total discount is the sum of the converted base, app and coupon discounts. Any of
        // those strings that is not a number throws NumberFormatException and stops the bind.
        double discount = Double.parseDouble(StaticMethods.getPaymentAmount(context, upsellingModel.getDiscount())) + Double.parseDouble(StaticMethods.getPaymentAmount(context, upsellingModel.getAppDiscount()))+
                Double.parseDouble(StaticMethods.getPaymentAmount(context, upsellingModel.getCouponDiscount()));
        // With price 1000 and discounts 200, 50 and 0, the result is 100*250/1000 = 25, shown as
        // "25% off". With a price of 0, a positive discount gives Infinity, which Math.round turns
        // into Long.MAX_VALUE, and a zero discount gives NaN, which rounds to 0.
        String offText = Math.round(100 * discount / Double.parseDouble(StaticMethods.getPaymentAmount(context,upsellingModel.getPrice()))) + "% off";
        ((UpsellingHolder) holder).offtext.setText(offText);

        // Shows only the base discount; the app and coupon discounts get their own lines below.
        String discountPrice = currencySymbol + Double.parseDouble(new DecimalFormat("#.##", AppConstants.englishSymbols).format(Double.parseDouble(StaticMethods.getPaymentAmount(context, upsellingModel.getDiscount()))));
        ((UpsellingHolder) holder).discountPrice.setText(discountPrice);

        // The raw model string is compared with "0", so a value such as "0.0" still shows the app
        // discount line.
        if (upsellingModel.getAppDiscount().equals("0")) {
            ((UpsellingHolder) holder).appdiscountlayout.setVisibility(View.GONE);
        } else {
            ((UpsellingHolder) holder).appdiscountlayout.setVisibility(View.VISIBLE);
            String appPrice = currencySymbol + Double.parseDouble(new DecimalFormat("#.##", AppConstants.englishSymbols).format(Double.parseDouble(StaticMethods.getPaymentAmount(context, upsellingModel.getAppDiscount()))));
            ((UpsellingHolder) holder).appDiscountPrice.setText(appPrice);
        }

        // Same rule as the app discount: only the exact string "0" hides the coupon line.
        if (upsellingModel.getCouponDiscount().equals("0")) {
            ((UpsellingHolder) holder).couponLayout.setVisibility(View.GONE);
        } else {
            ((UpsellingHolder) holder).couponLayout.setVisibility(View.VISIBLE);
            String couponPrice = currencySymbol + Double.parseDouble(new DecimalFormat("#.##", AppConstants.englishSymbols).format(Double.parseDouble(StaticMethods.getPaymentAmount(context, upsellingModel.getCouponDiscount()))));
            ((UpsellingHolder) holder).couponPrice.setText(couponPrice);
        }

        // Any exception while starting the image load is printed and ignored, so the final price,
        // checkbox and click listener below are still bound.
        try {


            if (context!=null){
                // Skip loading the image into a destroyed activity
                if (!(context instanceof AppCompatActivity) || !((AppCompatActivity) context).isDestroyed()) {
                    // Coil loads the image asynchronously into the card's ImageView; enqueue
                    // returns before the image arrives.
                    coil.ImageLoader imageLoader = coil.Coil.imageLoader(context);
                    coil.request.ImageRequest.Builder builder = new coil.request.ImageRequest.Builder(context);
                    builder.data(upsellingModel.getImageUrl());
                    builder.target(((UpsellingHolder) holder).productImage);
                    coil.request.ImageRequest request = builder.build();

                    imageLoader.enqueue(request);
                }

            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        // The final amount is the converted price minus the total discount, rounded to two
        // decimals. For example, 1000 - 250 = 750.0 is shown as "750.0" after the currency symbol.
        double price = Double.parseDouble(StaticMethods.getPaymentAmount(context, upsellingModel.getPrice())) - discount;
        price = Double.parseDouble(new DecimalFormat("#.##", AppConstants.englishSymbols).format(price));
        String payText = currencySymbol + String.valueOf(price);
        ((UpsellingHolder) holder).payText.setText(payText);

        ((UpsellingHolder) holder).cb.setTag(Integer.valueOf(position));

        // The listener receives this rounded final amount, so the pay button shows the same figure
        // as the card.
        UpsellingClickListener listener = new UpsellingClickListener(this, position, upsellingModel, price);
        ((UpsellingHolder) holder).card_view.setOnClickListener(listener);

        // The checkbox follows the static selectedIndex; when a tap triggers a full rebind, this
        // unchecks every other card.
        if (selectedIndex == position) {
            ((UpsellingHolder) holder).cb.setChecked(true);
        } else {
            ((UpsellingHolder) holder).cb.setChecked(false);
        }

    }

    @Override
    public int getItemCount() {
        return upsellingItems.size();
    }

    /**
     * Finds every view of a card once when the row is inflated, so binds reuse them.
     */
    public final class UpsellingHolder extends RecyclerView.ViewHolder {

        public final CardView card_view;
        public final TextView title;
        public final TextView offtext;
        public final TextView offer;
        public final TextView discountPrice;
        public final TextView payText;
        public final ImageView productImage;
        public final LinearLayout appdiscountlayout;
        public final LinearLayout couponLayout;

        public final TextView appDiscountPrice;
        public final TextView couponPrice;

        public final AppCompatCheckBox cb;

        public UpsellingHolder(View itemView) {
            super(itemView);
            card_view = itemView.findViewById(R.id.layout);
            cb = itemView.findViewById(R.id.checkBox_addprdt);
            title = itemView.findViewById(R.id.product_title);
            offtext = itemView.findViewById(R.id.offtext);
            offer = itemView.findViewById(R.id.offer);
            payText = itemView.findViewById(R.id.price);
            productImage = itemView.findViewById(R.id.product_image);
            appdiscountlayout = itemView.findViewById(R.id.appdiscountlayout);
            couponLayout = itemView.findViewById(R.id.couponlayout);

            discountPrice = itemView.findViewById(R.id.discountPrice);

            appDiscountPrice = itemView.findViewById(R.id.appdiscountPrice);
            couponPrice = itemView.findViewById(R.id.couponPrice);
        }
    }
}
