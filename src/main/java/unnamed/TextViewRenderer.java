/*
 * Base renderer that holds a TextView; subclasses implement render(int time) and reach the view
 * through getTextView.
 */
package unnamed;

import android.widget.TextView;

/** Shows a value in the text view it is given. */
public abstract class TextViewRenderer {
    private final TextView textView;

    public TextViewRenderer(TextView textView) {
        this.textView = textView;
    }

    protected TextView getTextView() {
        return textView;
    }

    public abstract void render(int time);
}
