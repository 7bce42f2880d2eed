// Stand-in for FabulousFilter's bottom-sheet filter fragment (com.allattentionhere:fabulousfilter); not served.
package com.allattentionhere.fabulousfilter;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class b extends BottomSheetDialogFragment {
    /** The host that receives the filter's result. */
    public interface c {
    }

    /** Animation duration (ms) and peek height (px) set by the subclass. */
    public int k;
    public int l;
    /** The content part, the button bar and the whole content view set by the subclass. */
    public View o;
    public View p;
    public View s;
    public c t;

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Only sets the content view; the library also applies the peek height and opening
        // animation.
        if (s != null) {
            dialog.setContentView(s);
        }
    }

    /** Closes the filter sheet. */
    public void b() {
        dismissAllowingStateLoss();
    }
}
