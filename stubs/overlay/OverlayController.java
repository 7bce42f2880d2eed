// Stand-in for outside code that holds an overlay view (only its view is used).
package overlay;

import android.view.View;

public class OverlayController {
    public View overlayView;

    public OverlayController(View overlayView) {
        this.overlayView = overlayView;
    }
}
