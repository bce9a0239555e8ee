// Replacement for SweetAlertDialog: an AlertDialog whose buttons call their listeners.
package com.ontbee.legacyforks.cn.pedant.SweetAlert;

import android.app.AlertDialog;
import android.content.Context;

public class SweetAlertDialog extends AlertDialog {
    public static final int WARNING_TYPE = 3;

    private OnSweetClickListener cancelClickListener, confirmClickListener;

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }

    /**
     * alertType is ignored; no icon is shown.
     */
    public SweetAlertDialog(Context context, int alertType) {
        super(context);
    }

    public SweetAlertDialog setTitleText(String text) {
        setTitle(text);
        return this;
    }

    public SweetAlertDialog setContentText(String text) {
        setMessage(text);
        return this;
    }

    public SweetAlertDialog setCancelText(String text) {
        setButton(BUTTON_NEGATIVE, text, (dialog, which) -> {
            if (cancelClickListener != null) {
                cancelClickListener.onClick(this);
            }
        });
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        // Dismisses on every click; SweetAlertDialog leaves dismissal to a set listener.
        setButton(BUTTON_POSITIVE, text, (dialog, which) -> {
            if (confirmClickListener != null) {
                confirmClickListener.onClick(this);
            }
        });
        return this;
    }

    /**
     * Ignored; setCancelText alone adds the button.
     */
    public SweetAlertDialog showCancelButton(boolean show) {
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        cancelClickListener = listener;
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        confirmClickListener = listener;
        return this;
    }
}
