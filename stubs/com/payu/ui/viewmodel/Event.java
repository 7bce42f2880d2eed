// Stand-in for PayU CheckoutPro UI's one-shot LiveData event wrapper.
package com.payu.ui.viewmodel;

public class Event<T> {
    private final T content;
    private boolean handled;

    public Event(T content) {
        this.content = content;
    }

    /** The content the first time it is asked for, null after that. */
    public T getContentIfNotHandled() {
        if (handled) {
            return null;
        }
        handled = true;
        return content;
    }
}
