// Stand-in for Android-PickerView's OptionsPickerBuilder: keeps texts, start row and cancelability; colours and sizes are not kept.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private String cancelText;
    private String submitText;
    private String titleText;
    private boolean cancelable;
    private int selectOption;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setCancelText(String text) {
        cancelText = text;
        return this;
    }

    public OptionsPickerBuilder setSubmitText(String text) {
        submitText = text;
        return this;
    }

    public OptionsPickerBuilder setTitleText(String text) {
        titleText = text;
        return this;
    }

    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option) {
        selectOption = option;
        return this;
    }

    /**
     * Text size, colours, line spacing and visible row count are ignored here, unlike
     * Android-PickerView, which applies them to its wheels.
     */
    public OptionsPickerBuilder setContentTextSize(int size) {
        return this;
    }

    public OptionsPickerBuilder setTitleSize(int size) {
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int color) {
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int color) {
        return this;
    }

    public OptionsPickerBuilder setBgColor(int color) {
        return this;
    }

    public OptionsPickerBuilder setLineSpacingMultiplier(float multiplier) {
        return this;
    }

    public OptionsPickerBuilder setItemVisibleCount(int count) {
        return this;
    }

    // The stand-in shows a dialog, so it needs no parent view.
    public OptionsPickerBuilder setDecorView(ViewGroup decorView) {
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(context, listener, titleText, submitText, cancelText, cancelable, selectOption);
    }
}
