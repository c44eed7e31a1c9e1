/*
 * Builds a single-column bigkoo options picker with fixed Chinese button labels, black and white
 * colours and three visible rows. The picker is attached to the supplied decor view, and
 * selectOptions sets the preselected row. The returned picker is loaded with the options list but
 * not shown, so the caller shows it, and the listener receives the choice.
 */
package com.elmelix.sport.widget;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.elmelix.sport.R;

import java.util.List;

public class MyPickerView {
    public static <T> OptionsPickerView<T> initListPicker(final Context context, final ViewGroup mDecorView, final int selectOptions, final List<T> options, final OnOptionsSelectListener listener) {
        OptionsPickerView<T> view = new OptionsPickerBuilder(context, listener)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(20)
                .setTitleSize(14)
                .setTitleText(null)
                .setOutSideCancelable(true)
                .setTitleColor(context.getResources().getColor(R.color.black))
                .setSubmitColor(context.getResources().getColor(R.color.black))
                .setCancelColor(context.getResources().getColor(R.color.grey9))
                .setTitleBgColor(context.getResources().getColor(R.color.white))
                .setBgColor(context.getResources().getColor(R.color.white))
                .setLineSpacingMultiplier(3.0f)
                .setItemVisibleCount(3)
                .setDecorView(mDecorView)
                .setSelectOptions(selectOptions)
                .build();
        // The builder takes no data, so the list is set after build; passing a single list gives
        // one wheel.
        view.setPicker(options);
        return view;
    }
}
