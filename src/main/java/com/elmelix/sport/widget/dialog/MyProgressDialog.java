/*
 * A no-title Dialog whose message is fixed at construction. The feature request comes before
 * setContentView, as the window requires, and the transparent background leaves only the inflated
 * layout visible.
 */
package com.elmelix.sport.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.elmelix.sport.databinding.ViewDialogProgressBinding;

/**
 * Spinner with a message (view_dialog_progress); a touch outside does not close it.
 */
public class MyProgressDialog extends Dialog {

    public MyProgressDialog(Context context, String msg) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ViewDialogProgressBinding binding = ViewDialogProgressBinding.inflate(getLayoutInflater());
        binding.progressMessage.setText(msg);
        setContentView(binding.getRoot());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The back key can still cancel it; only outside touches are ignored.
        setCanceledOnTouchOutside(false);
    }
}
