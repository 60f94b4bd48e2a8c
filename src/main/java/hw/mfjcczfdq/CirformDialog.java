/*
 * Adds no behaviour of its own, so callers and tests can tell the unlock prompt apart from a plain
 * QuitDialog by its type alone.
 */
package hw.mfjcczfdq;

import android.content.Context;
import android.view.View;

/** The unlock prompt: a QuitDialog over cirformdialog_layout. */
public class CirformDialog extends QuitDialog {
    public CirformDialog(Context context, int width, int height, View layout, int style,
                         LeaveMyDialogListener listener) {
        super(context, width, height, layout, style, listener);
    }
}
