/*
 * A centred dialog built in two steps. builder() inflates the layout and creates a no-title dialog
 * whose transparent window background lets the layout's own shape show. The text and button
 * setters then fill the bound views, and show and dismiss act on that dialog. Every method other
 * than the constructor needs builder() to have run first.
 */
package com.elmelix.sport.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.elmelix.sport.databinding.ViewAlertdialogBinding;

/**
 * Title, message and two buttons (view_alertdialog). builder() makes the dialog; the button
 * listeners close it themselves.
 */
public class AlertDialog {
    private final Context context;
    private Dialog dialog;
    private ViewAlertdialogBinding binding;

    public AlertDialog(Context context) {
        this.context = context;
    }

    public AlertDialog builder() {
        binding = ViewAlertdialogBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        // Without a transparent background the default dialog frame would show around the layout.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    public void setTitle(String title) {
        binding.txtTitle.setText(title);
    }

    public void setMsg(String msg) {
        binding.txtMsg.setText(msg);
    }

    public void setNegativeButton(String text, View.OnClickListener listener) {
        binding.btnNeg.setText(text);
        // No dismiss is wired here, so a click does only what the listener does; a null listener
        // leaves the button doing nothing.
        binding.btnNeg.setOnClickListener(listener);
    }

    public void setPositiveButton(String text, View.OnClickListener listener) {
        binding.btnPos.setText(text);
        binding.btnPos.setOnClickListener(listener);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
