/*
 * Offers a bottom-sheet menu of seven body measures and forwards the tapped item to the matching
 * OnClick callback. Every item dismisses the sheet first and only then calls its callback, so
 * whatever the callback shows appears while this sheet is already closing. The sheet slides up on
 * show and down on dismiss, each over 250 ms.
 */
package com.elmelix.sport.ui.user_info;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;

import com.elmelix.sport.R;
import com.elmelix.sport.base.BasePop;
import com.elmelix.sport.databinding.ChoseAddPopBinding;

public class ChoseAddPop extends BasePop {
    ChoseAddPopBinding binding;
    private OnClick onClick;
    public ChoseAddPop(Context context) {
        super(context);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        binding = ChoseAddPopBinding.bind(getContentView());

    }

    @Override
    protected void initContentView() {
        setContentView(this.createPopupById(R.layout.chose_add_pop));
        // Width wraps the content, unlike the other pops here, which take 80% of the screen or its
        // full width.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackground(R.color.black_t50);
        setPopupGravity(Gravity.BOTTOM);

    }

    @Override
    protected void initView() {
        //性别
        binding.tvSex.setOnClickListener(v -> {
            // Dismiss runs before the callback in each handler; with no listener set, the tap only
            // closes the menu.
            dismiss();
            if (onClick!=null){
                onClick.sex();
            }
        });
        //年龄
        binding.tvAge.setOnClickListener(v -> {
            dismiss();
            if (onClick!=null){
                onClick.age();
            }
        });
        //身高
        binding.tvHeight.setOnClickListener(v -> {
            dismiss();
            if (onClick!=null){
                onClick.height();
            }
        });
        //体重
        binding.tvWeight.setOnClickListener(v -> {
            dismiss();
            if (onClick!=null){
                onClick.weight();
            }
        });
        //胸围
        binding.tvXiongwei.setOnClickListener(v -> {
            dismiss();
            if (onClick!=null){
                onClick.xiongwei();
            }
        });
        //腰围
        binding.tvYaowei.setOnClickListener(v -> {
            dismiss();
            if (onClick!=null){
                onClick.yaowei();
            }
        });
        //臀围
        binding.tvTunwei.setOnClickListener(v -> {
            dismiss();
            if (onClick!=null){
                onClick.tunwei();
            }
        });
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Starts one full own height below its final spot (a Y delta of 1f relative to self) and
        // slides to 0, so the sheet rises from the bottom edge.
        TranslateAnimation show = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF,0f,
                TranslateAnimation.RELATIVE_TO_SELF,0f,
                TranslateAnimation.RELATIVE_TO_SELF,1f,
                TranslateAnimation.RELATIVE_TO_SELF,0f);
        show.setDuration(250);
        return show;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // Mirrors the show animation: the sheet moves from 0 down by its own height, leaving
        // through the bottom.
        TranslateAnimation dismiss = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF,0f,
                TranslateAnimation.RELATIVE_TO_SELF,0f,
                TranslateAnimation.RELATIVE_TO_SELF,0f,
                TranslateAnimation.RELATIVE_TO_SELF,1f
        );
        dismiss.setDuration(250);
        return dismiss;
    }
    public void setOnClickListener(OnClick onClick){
        this.onClick=onClick;
    }
    /**
     * Each method matches one menu row and carries no value, so the receiver decides what to ask
     * for next.
     */
    public interface OnClick{
        void sex();
        void age();
        void height();
        void weight();
        void xiongwei();
        void yaowei();
        void tunwei();
    }

}
