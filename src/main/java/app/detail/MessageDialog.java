/*
 * Two-button message dialog configured through public fields that are set before it is shown.
 * setupContent inflates the message layout and copies the title, message and button labels. It
 * applies any custom colors and wires button handlers that call B0(false, false) and then the
 * caller's optional listener. Window setup comes from BaseDialogFragment, and only the enter
 * animation may be swapped here.
 */
package app.detail;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.privefen.app.R;

import java.util.Objects;

public class MessageDialog extends BaseDialogFragment {
    /**
     * None of these fields is saved to state. BaseDialogFragment stores false for this class, so a
     * restored instance goes to B0 in M instead of showing with empty fields.
     */
    public boolean hideNegative = false;
    public boolean noEnterAnimation = false;
    public String title;
    public String message;
    public String positiveText;
    public String negativeText;
    public int positiveColor;
    public int negativeColor;
    public DialogInterface.OnClickListener positiveListener;
    public DialogInterface.OnClickListener negativeListener;

    @Override
    public void setupContent(AppCompatDialog dialog) {
        dialog.setContentView(R.layout.dialog_message);

        TextView tvDialogTitle = dialog.findViewById(R.id.tvDialogTitle);
        TextView tvMessage = dialog.findViewById(R.id.tvMessage);
        Button btnPositive = dialog.findViewById(R.id.btnPositive);
        Button btnNegative = dialog.findViewById(R.id.btnNegative);
        Space space = dialog.findViewById(R.id.space);
        // Fails fast with NullPointerException when the layout lacks any expected view, before any
        // text is set.
        Objects.requireNonNull(tvDialogTitle);
        Objects.requireNonNull(tvMessage);
        Objects.requireNonNull(btnPositive);
        Objects.requireNonNull(btnNegative);
        Objects.requireNonNull(space);

        tvDialogTitle.setText(title);
        tvMessage.setText(message);
        btnNegative.setText(negativeText);
        btnPositive.setText(positiveText);

        // Zero means no custom color, and the layout's color stays. As a result, fully transparent
        // (color int 0) cannot be chosen.
        if (negativeColor != 0)
            btnNegative.setTextColor(negativeColor);

        if (positiveColor != 0)
            btnPositive.setTextColor(positiveColor);

        btnPositive.setOnClickListener(
                new PositiveClickListener(this, dialog));

        // Replaces the animation BaseDialogFragment set, keeping its exit transition style but
        // without the entry animation.
        if (noEnterAnimation && dialog.getWindow() != null)
            dialog.getWindow().setWindowAnimations(R.style.BottomDialogTransition_NoEnterAnim);

        // When hidden, the button and its spacer collapse, and no negative handler is attached.
        if (hideNegative) {
            btnNegative.setVisibility(View.GONE);
            space.setVisibility(View.GONE);
            return;
        }

        btnNegative.setOnClickListener(
                new NegativeClickListener(this, dialog));
    }
}
