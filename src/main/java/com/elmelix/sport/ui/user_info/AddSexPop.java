/*
 * Shows a centred dialog with a male/female radio pair seeded from the given sex code, and reports
 * the chosen code through OnClick when the positive button is tapped. The value field tracks the
 * checked button: 0 for male, 1 for female.
 */
package com.elmelix.sport.ui.user_info;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.elmelix.sport.R;
import com.elmelix.sport.base.BasePop;
import com.elmelix.sport.databinding.AddSexPopBinding;
import com.elmelix.sport.util.ScreenUtil;

public class AddSexPop extends BasePop {
    /**
     * Left without an initializer because it is read in the constructor right after
     * super(context). An initializer would run after super returns and clear what onViewCreated
     * bound.
     */
    AddSexPopBinding binding;
    private OnClick onClick;
    public AddSexPop(Context context,int sex){
        super(context);
        // Any code other than 0, including one such as 2, selects female and sets value to 1.
        if (sex==0){
            //男
            binding.rbMale.setChecked(true);
            value=0;
        }else {
            //女
            binding.rbFemale.setChecked(true);
            value=1;
        }
        // A checked id other than the two buttons leaves value as it was.
        binding.rgSex.setOnCheckedChangeListener(((group, checkedId) -> {
            switch (checkedId){
                case R.id.rb_male:
                    value=0;
                    break;
                case R.id.rb_female:
                    value=1;
                    break;
            }
        }));
    }
    private int value;
    @Override
    public void onViewCreated(@NonNull View contentView) {
        binding = AddSexPopBinding.bind(getContentView());

    }

    @Override
    protected void initContentView() {
        setContentView(this.createPopupById(R.layout.add_sex_pop));
        setPopupGravity(Gravity.CENTER);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth( (int) (ScreenUtil.getScreenWidth(context)*0.8)   );
        setBackground(R.color.black_t50);

    }

    @Override
    protected void initView() {
        binding.tvPos.setOnClickListener(v -> {
            if (onClick!=null){
                onClick.onPos(value);
            }
            dismiss();
        });
        binding.tvNeg.setOnClickListener(v -> dismiss());
    }

    public void setOnClickListener(OnClick onClick){
        this.onClick=onClick;
    }
    public interface OnClick{
        /**
         * 性别
         * @param sex 0 男 1 女
         */
        void onPos(int sex);
    }
}
