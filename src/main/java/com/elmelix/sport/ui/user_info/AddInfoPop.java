/*
 * Shows a centred dialog that asks for one number. The field is pre-filled with the current value
 * and labelled with a title and unit, and the parsed double goes to a registered OnClick when the
 * positive button is tapped. The constructor reads binding right after super(context), so
 * onViewCreated must have bound the layout by then. The click handlers are wired in initView.
 */
package com.elmelix.sport.ui.user_info;

import android.content.Context;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.elmelix.sport.R;
import com.elmelix.sport.base.BasePop;
import com.elmelix.sport.databinding.AddInfoPopBinding;
import com.elmelix.sport.util.ScreenUtil;
import com.elmelix.sport.util.StringUtil;
import com.elmelix.sport.util.ToastUtil;

public class AddInfoPop extends BasePop {
    AddInfoPopBinding binding;
    private OnClick onClick;
    /**
     * Set only when name is the age label. It switches the field to digit-only input and shows the
     * value truncated, so 25.7 appears as "25", while other names show 170.0 as "170.0".
     */
    private boolean isInt=false;
    public AddInfoPop(Context context,String name,double value,String unit){
        super(context);
        if (name.equals("年龄")){
            isInt=true;
        }
        if (isInt){
            binding.etValue.setInputType(InputType.TYPE_CLASS_NUMBER);
            binding.etValue.setText((int) value+"");
        }else{
            binding.etValue.setText(value+"");
        }

        binding.tvTitle.setText("请输入您的"+name);
        binding.tvUnit.setText(unit);
    }
    @Override
    public void onViewCreated(@NonNull View contentView) {
        binding = AddInfoPopBinding.bind(getContentView());

    }

    @Override
    protected void initContentView() {
        setContentView(this.createPopupById(R.layout.add_info_pop));
        setPopupGravity(Gravity.CENTER);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Width is 80% of the screen width, so 1080 px gives 864; height wraps the content.
        setWidth( (int) (ScreenUtil.getScreenWidth(context)*0.8)   );
        setBackground(R.color.black_t50);

    }

    @Override
    protected void initView() {
        binding.tvPos.setOnClickListener(v -> {
            String numString = binding.etValue.getText().toString();
            // Empty input, or input that is no number such as ".", keeps the pop open and only
            // shows a toast.
            if (StringUtil.isEmpty(numString)){
                ToastUtil.showShortToast("请输入数据！");
                return;
            }
            double num;
            try {
                num = Double.parseDouble(numString);
            } catch (NumberFormatException e) {
                ToastUtil.showShortToast("请输入数据！");
                return;
            }
            // Without a listener the parsed value is dropped, but the pop still closes.
            if (onClick!=null){
                onClick.onPos(num);
            }
            dismiss();
        });
        binding.tvNeg.setOnClickListener(v -> dismiss());
    }

    public void setOnClickListener(OnClick onClick){
        this.onClick=onClick;
    }
    public interface OnClick{
        void onPos(double num);
    }
}
