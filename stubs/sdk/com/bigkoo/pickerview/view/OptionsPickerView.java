// Stand-in for Android-PickerView's OptionsPickerView: a dialog listing the options; submit reports the chosen index.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String titleText;
    private final String submitText;
    private final String cancelText;
    private final boolean cancelable;
    private int selected;
    private List<T> options;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String titleText, String submitText,
                             String cancelText, boolean cancelable, int selected) {
        this.context = context;
        this.listener = listener;
        this.titleText = titleText;
        this.submitText = submitText;
        this.cancelText = cancelText;
        this.cancelable = cancelable;
        this.selected = selected;
    }

    public void setPicker(List<T> options) {
        this.options = options;
    }

    /**
     * A single-choice dialog takes the place of Android-PickerView's scrolling wheels; the second
     * and third indexes reported on submit are always 0 here.
     */
    public void show() {
        CharSequence[] labels = new CharSequence[options.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(options.get(i));
        }
        new AlertDialog.Builder(context)
                .setTitle(titleText)
                .setSingleChoiceItems(labels, selected, (d, which) -> selected = which)
                .setPositiveButton(submitText, (d, which) -> listener.onOptionsSelect(selected, 0, 0, ((AlertDialog) d).getButton(which)))
                .setNegativeButton(cancelText, null)
                .setCancelable(cancelable)
                .show();
    }
}
