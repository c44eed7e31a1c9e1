/*
 * Centered popup that collects a plan's title, count and number of days. The confirm button checks
 * that each field is non-empty; if one is empty it shows a toast and stays open. Otherwise it
 * converts count and days to int, hands all three values to the OnClick listener and dismisses.
 * The cancel button only dismisses.
 */
package com.elmelix.sport.ui.plan;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.elmelix.sport.R;
import com.elmelix.sport.base.BasePop;
import com.elmelix.sport.databinding.PlanAddPopBinding;
import com.elmelix.sport.util.ScreenUtil;
import com.elmelix.sport.util.StringUtil;
import com.elmelix.sport.util.ToastUtil;

public class PlanAddPop extends BasePop {
    PlanAddPopBinding binding;
    private OnClick onClick;


    public PlanAddPop(Context context) {
        super(context);
    }

    @Override
    public void onViewCreated(View contentView) {
        binding = PlanAddPopBinding.bind(getContentView());
    }

    @Override
    protected void initContentView() {
        setContentView(createPopupById(R.layout.plan_add_pop));
        // Width is 80% of the screen, so a 1080-pixel-wide screen gives 864.
        setWidth((int)(ScreenUtil.getScreenWidth(context)*0.8));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackground(R.color.black_t50);
        setPopupGravity(Gravity.CENTER);
    }

    @Override
    protected void initView() {
        binding.tvPos.setOnClickListener(v -> {
            String title = binding.etTitle.getText().toString();
            String num = binding.etNum.getText().toString();
            String day = binding.etDay.getText().toString();
            if(StringUtil.isEmpty(title)){
                ToastUtil.showShortToast("请输入目标！");
                return;
            }
            if(StringUtil.isEmpty(num)){
                ToastUtil.showShortToast("请输入频率！");
                return;
            }
            if(StringUtil.isEmpty(day)){
                ToastUtil.showShortToast("请输入频率！");
                return;
            }
            // Without a listener the numbers are never parsed and the popup simply closes, so
            // setOnClickListener must be called before showing it for the input to be used.
            if(onClick != null){
                int iNum = Integer.parseInt(num);
                int iDay = Integer.parseInt(day);
                onClick.onPos(title,iNum,iDay);
            }

            dismiss();
        });
        binding.tvNeg.setOnClickListener(v -> dismiss());
    }



    public void setOnClickListener(OnClick onClick){
        this.onClick = onClick;
    }

    /**
     * Receives the validated input, with num and day already converted to int.
     */
    public interface OnClick{
        void onPos(String title,int num,int day);
    }
}
