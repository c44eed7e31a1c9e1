/*
 * A chained builder for a bottom sheet: builder() inflates the layout, hides its title, wires the
 * cancel row and creates a full-width dialog pinned to the bottom. addSheetItem then appends 48 dp
 * centred rows in call order. builder() must run before any other method, since they all use the
 * dialog and binding it creates.
 */
package com.elmelix.sport.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.elmelix.sport.databinding.ViewActionsheetBinding;
import com.elmelix.sport.util.ScreenUtil;

/**
 * Bottom sheet of choices over a cancel row (view_actionsheet). Choosing an item closes the
 * sheet and reports the item's index.
 */
public class ActionSheetDialog {
    private final Context context;
    private Dialog dialog;
    private ViewActionsheetBinding binding;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        binding = ViewActionsheetBinding.inflate(LayoutInflater.from(context));
        binding.txtTitle.setVisibility(View.GONE);
        // The lambda reads dialog only when clicked, so it does not matter that dialog is assigned
        // on the next line.
        binding.txtCancel.setOnClickListener(v -> dialog.dismiss());
        dialog = new Dialog(context);
        // Must come before setContentView, since a window feature cannot be requested once content
        // is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, OnSheetItemClickListener listener) {
        // The index is the child count before adding, so rows number 0, 1, 2 in the order added;
        // this holds only while lLayoutContent contains nothing but rows added here.
        int which = binding.lLayoutContent.getChildCount();
        TextView item = new TextView(context);
        item.setText(text);
        item.setTextSize(17);
        item.setTextColor(Color.parseColor(color.color));
        item.setGravity(Gravity.CENTER);
        item.setOnClickListener(v -> {
            // The sheet is dismissed first, so it is already closing when the listener runs.
            dialog.dismiss();
            listener.onClick(which);
        });
        binding.lLayoutContent.addView(item, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dp2px(context, 48));
        return this;
    }

    public void show() {
        dialog.show();
    }

    public enum SheetItemColor {
        Blue("#037BFF");

        private final String color;

        SheetItemColor(String color) {
            this.color = color;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }
}
