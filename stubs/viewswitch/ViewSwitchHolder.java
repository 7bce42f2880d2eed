// Stand-in for outside code that holds a placeholder view and the content view that replaces it.
package viewswitch;

import android.view.View;

public class ViewSwitchHolder {
    public View placeholderView;
    public View contentView;

    public ViewSwitchHolder(View placeholderView, View contentView) {
        this.placeholderView = placeholderView;
        this.contentView = contentView;
    }
}
