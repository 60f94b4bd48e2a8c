/*
 * Shows a layout built by the caller as the dialog's content and sends clicks on both of its
 * buttons to one listener, which tells them apart by the view it is given.
 */
package hw.mfjcczfdq;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * A dialog whose content is the given layout; clicks on its two buttons, textView_canel and
 * textview_ok, go to the listener.
 */
public class QuitDialog extends Dialog {

    public interface LeaveMyDialogListener {
        void onClick(View v);
    }

    /** width and height of 0, as the fragments pass, keep the layout's own size. */
    public QuitDialog(Context context, int width, int height, View layout, int style,
                      final LeaveMyDialogListener listener) {
        super(context, style);
        setContentView(layout);
        // One handler serves both buttons and never dismisses the dialog itself, so the listener
        // must check v's id and dismiss the dialog when that is wanted.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        };
        // If the layout lacks either id, findViewById returns null and this line throws
        // NullPointerException.
        layout.findViewById(R.id.textView_canel).setOnClickListener(click);
        layout.findViewById(R.id.textview_ok).setOnClickListener(click);
    }
}
