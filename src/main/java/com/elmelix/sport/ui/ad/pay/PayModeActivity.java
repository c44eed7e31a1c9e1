/*
 * Lets the user pick Alipay or WeChat for a VIP plan and passes the choice on to PayActivity. The
 * plan arrives as the serializable "data" extra and its price is shown. Tapping a payment row sets
 * payType and moves the red marker icon to that row. When the user is logged in, the buy button
 * forwards payType as "type" together with the same plan.
 */
package com.elmelix.sport.ui.ad.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elmelix.sport.R;
import com.elmelix.sport.base.BaseActivity;
import com.elmelix.sport.databinding.PayModeActivityBinding;
import com.elmelix.sport.ui.ad.entity.VipGroupEntity;
import com.elmelix.sport.util.LoginUtil;
import com.elmelix.sport.util.ScreenUtil;

import java.text.DecimalFormat;

public class PayModeActivity extends BaseActivity {

    PayModeActivityBinding binding;

    /**
     * 0 means Alipay and 1 means WeChat, matching how PayActivity picks its endpoint. Alipay stays
     * selected if the user never taps a row.
     */
    private int payType = 0;
    private VipGroupEntity.VipBean mData;

    @Override
    protected View getLayoutRes() {
        binding = PayModeActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setBackgroundStatusBar();
        ScreenUtil.setMargins(binding.includeToolbar.titleBar, 0, ScreenUtil.getStatusHeight(this), 0, 0);

        binding.includeToolbar.titleBar.setTitleText("支付订单");
        binding.includeToolbar.titleBar.isShowBackImageView(true);
        binding.includeToolbar.titleBar.setOnLeftClickListener(view -> finish());

        // The pattern drops trailing zeros and keeps at most two decimals, so 30.0 shows as ¥30
        // and 12.5 as ¥12.5.
        DecimalFormat df = new DecimalFormat("0.##");

        mData = (VipGroupEntity.VipBean) getIntent().getSerializableExtra("data");
        // Without a plan the price text keeps its layout default. The buy button still forwards
        // the null plan, and PayActivity then loads nothing.
        if (mData != null) {
            binding.tvPrice.setText("¥" + df.format(mData.getJiage()));
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onViewClicked() {
        binding.tvAli.setOnClickListener(view -> {
            payType = 0;
            binding.tvAli.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.alipay, 0, R.mipmap.right_red, 0);
            binding.tvWx.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.wxpay, 0, 0, 0);
        });
        binding.tvWx.setOnClickListener(view -> {
            payType = 1;
            binding.tvAli.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.alipay, 0, 0, 0);
            binding.tvWx.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.wxpay, 0, R.mipmap.right_red, 0);
        });
        binding.tvBuy.setOnClickListener(view -> {
            // No intent is started when LoginUtil.isLogin returns false.
            if (LoginUtil.isLogin(this)) {
                Intent intent = new Intent(this, PayActivity.class);
                intent.putExtra("type", payType);
                intent.putExtra("data", mData);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void setData() {

    }

    @Override
    protected void loadData() {

    }

}
