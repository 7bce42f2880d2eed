/*
 * Builds and shows the love-match result as a modal popup. It inflates the love_match_result
 * layout and fills the toolbar and text views from the male and female signs and the prediction
 * string. It then sizes the window from the activity's visible frame, shows it centred, dims the
 * screen behind it and wires the close button to DismissAndOpenListener. Any exception is caught
 * and dropped, so a failure before showAtLocation leaves nothing on screen.
 */
package com.alvorio.dailyhoroscope.view.compatibility;

import android.app.Activity;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.alvorio.horoscope.hindi.R;

public class PopUpClass {
    public void showPopupWindow(Activity activity, View view, LoveCompatibilityResponseModel loveCompatibilityResponseModel, String prediction) {
        try {
            // Inflating with a null parent gives the layout no root layout params; the PopupWindow
            // below supplies its size.
            LayoutInflater layoutInflater = (LayoutInflater) view.getContext().getSystemService(view.getContext().LAYOUT_INFLATER_SERVICE);
            View popupView = layoutInflater.inflate(R.layout.love_match_result, null);
            Toolbar toolbar = (Toolbar) popupView.findViewById(R.id.popuptoolbar);
            TextView textView = (TextView) popupView.findViewById(R.id.lovecompatibilitypred);
            TextView textView2 = (TextView) popupView.findViewById(R.id.mansign);
            TextView textView3 = (TextView) popupView.findViewById(R.id.womansign);
            TextView textView4 = (TextView) popupView.findViewById(R.id.manquality);
            TextView textView5 = (TextView) popupView.findViewById(R.id.womanquality);
            TextView textView6 = (TextView) popupView.findViewById(R.id.manelement);
            TextView textView7 = (TextView) popupView.findViewById(R.id.womanelement);
            TextView textView8 = (TextView) popupView.findViewById(R.id.manruler);
            TextView textView9 = (TextView) popupView.findViewById(R.id.womanruler);
            TextView textView10 = (TextView) popupView.findViewById(R.id.mansymbol);
            TextView textView11 = (TextView) popupView.findViewById(R.id.womansymbol);
            Button button = (Button) popupView.findViewById(R.id.closepopup);
            // Both sign objects must be non-null; a null one throws here, the catch swallows it,
            // and no popup appears.
            toolbar.setTitle(loveCompatibilityResponseModel.getMalesign().getName() + " & " + loveCompatibilityResponseModel.getFemalesign().getName() + activity.getResources().getString(R.string.matching));
            textView.setText(prediction);
            textView2.setText(loveCompatibilityResponseModel.getMalesign().getName() + " \n " + activity.getString(R.string.man));
            textView3.setText(loveCompatibilityResponseModel.getFemalesign().getName() + " \n " + activity.getString(R.string.women));
            textView4.setText(loveCompatibilityResponseModel.getMalesign().getQuality());
            textView5.setText(loveCompatibilityResponseModel.getFemalesign().getQuality());
            textView6.setText(loveCompatibilityResponseModel.getMalesign().getElement());
            textView7.setText(loveCompatibilityResponseModel.getFemalesign().getElement());
            textView8.setText(loveCompatibilityResponseModel.getMalesign().getRuler());
            textView9.setText(loveCompatibilityResponseModel.getFemalesign().getRuler());
            textView10.setText(loveCompatibilityResponseModel.getMalesign().getSymbol());
            textView11.setText(loveCompatibilityResponseModel.getFemalesign().getSymbol());
            Rect rect = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            // The window takes 90% of the visible width and 70% of its height, truncated to int,
            // so a 1080 by 2000 frame gives 972 by 1400. The final true makes the window
            // focusable.
            final PopupWindow popupWindow = new PopupWindow(popupView, (int) (rect.width() * 0.9f), (int) (rect.height() * 0.7f), true);
            // Gravity value 17 is CENTER, so the popup sits in the middle of the window that holds
            // view.
            popupWindow.showAtLocation(view, 17, 0, 0);
            popupWindow.setBackgroundDrawable(activity.getDrawable(R.drawable.background));
            if (popupWindow.getContentView() != null) {
                // Dim the screen behind the popup
                View view2 = (View) popupWindow.getContentView().getParent();
                WindowManager windowManager = (WindowManager) activity.getSystemService("window");
                WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) view2.getLayoutParams();
                // Flag 2 is FLAG_DIM_BEHIND, and dimAmount 0.9 darkens the screen behind almost
                // fully. The change only takes effect once updateViewLayout receives the new
                // params, which requires the popup to be shown already.
                layoutParams.flags |= 2;
                layoutParams.dimAmount = 0.9f;
                windowManager.updateViewLayout(view2, layoutParams);
            }
            // Closing the popup also opens the profile chooser through DismissAndOpenListener.
            button.setOnClickListener(new DismissAndOpenListener(popupWindow, activity));
        } catch (Exception e) {
        }
    }
}
