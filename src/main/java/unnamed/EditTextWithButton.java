/*
 * Builds a white, full-size row that holds a caller-supplied text field and an OK button with a
 * transparent background. The button sits at the right edge, vertically centred, and the text
 * field fills the width to its left. Click listeners set on the row go to the button.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

public final class EditTextWithButton extends RelativeLayout {
    public final Button okButton;
    public final EditText editText;
    public final Rect padding;
    public final Rect noPadding;

    public EditTextWithButton(Context context, EditText editText) {
        super(context);
        this.editText = editText;
        this.padding = new Rect(16, 16, 16, 16);
        this.noPadding = new Rect(0, 0, 0, 0);
        this.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        this.okButton = new Button(context);
        this.okButton.setId(View.generateViewId());
        Button button = this.okButton;
        Resources resources = context.getResources();
        // Resolves the platform's own ok string by name, so no app resource is needed for the
        // label.
        int okTextId = resources.getIdentifier("ok", "string", "android");
        button.setText(okTextId);
        android.widget.RelativeLayout.LayoutParams buttonParams = new android.widget.RelativeLayout.LayoutParams(-2, -2);
        // Centres the button vertically (rule 15) and aligns it to the parent's right edge (rule
        // 11).
        buttonParams.addRule(15);
        buttonParams.addRule(11);
        this.okButton.setLayoutParams(buttonParams);
        this.okButton.setBackgroundColor(0);
        this.addView(this.okButton);
        editText.setId(View.generateViewId());
        android.widget.RelativeLayout.LayoutParams editTextParams = new android.widget.RelativeLayout.LayoutParams(-1, -2);
        editTextParams.addRule(15);
        // Rule 0 places the field to the left of the button, which is why the button got a
        // generated id first.
        editTextParams.addRule(0, this.okButton.getId());
        editText.setLayoutParams(editTextParams);
        this.addView(editText);
        this.setPadding(this.padding.left, this.padding.top, this.padding.right, this.padding.bottom);
        this.setBackgroundColor(-1);
    }

    /**
     * Routes the listener to the button only, so the row itself never gets a click listener
     * through this method.
     */
    @Override
    public final void setOnClickListener(View.OnClickListener listener) {
        this.okButton.setOnClickListener(listener);
    }
}
