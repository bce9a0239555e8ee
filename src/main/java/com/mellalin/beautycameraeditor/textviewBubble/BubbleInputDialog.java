/*
 * Dialog for editing a bubble's text. setBubbleTextView remembers the bubble and preloads the
 * field with its current text. Done passes that bubble and the typed string to the callback, then
 * closes. With no callback set, Done only dismisses.
 */
package com.mellalin.beautycameraeditor.textviewBubble;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mellalin.beautycameraeditor.R;

public class BubbleInputDialog extends Dialog {
    private final EditText etBubbleInput;
    private TextView bubbleTextView;
    private CompleteCallBack completeCallBack;

    public interface CompleteCallBack {
        void onComplete(View bubbleTextView, String str);
    }

    public BubbleInputDialog(Context context) {
        super(context);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.bubble_input_dialog);
        etBubbleInput = findViewById(R.id.etBubbleInput);
        findViewById(R.id.btnBubbleDone).setOnClickListener(v -> {
            if (completeCallBack != null) {
                // bubbleTextView is still null here if setBubbleTextView was never called, and the
                // callback receives that null.
                completeCallBack.onComplete(bubbleTextView, etBubbleInput.getText().toString());
            }
            dismiss();
        });
    }

    public void setBubbleTextView(TextView textView) {
        bubbleTextView = textView;
        // Needs a non-null view, since its text is read right away.
        etBubbleInput.setText(textView.getText());
    }

    public void setCompleteCallBack(CompleteCallBack completeCallBack) {
        this.completeCallBack = completeCallBack;
    }
}
