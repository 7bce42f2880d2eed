/*
 * Clears the attachment in one step: the held bitmap is dropped, the shown file name is blanked
 * and the close icon hides itself.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import android.view.View;

/**
 * The close icon of the support form's attachment: drops the picked image, so none is sent.
 */
public final class RemoveImageClickListener implements View.OnClickListener {
    public final GetSupportActivity activity;

    public RemoveImageClickListener(GetSupportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.bitmap = null;
        activity.imageNameText.setText("");
        activity.closeImage.setVisibility(View.GONE);
    }
}
