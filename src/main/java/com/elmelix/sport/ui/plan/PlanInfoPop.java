/*
 * Bottom sheet that shows one plan's title, counts, completion rate and current sign-in state, and
 * steps through the given list with the next button. showPlan fills every view from the plan at
 * curPosition and wraps to the first plan after the last. A banner ad is attached to the sheet's
 * container and destroyed on dismiss. Show and dismiss slide the sheet in from, and out to, the
 * bottom over 250 ms.
 */
package com.elmelix.sport.ui.plan;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.elmelix.sport.R;
import com.elmelix.sport.base.BasePop;
import com.elmelix.sport.base.SuperActivity;
import com.elmelix.sport.common.Constants;
import com.elmelix.sport.databinding.PlanInfoPopBinding;
import com.elmelix.sport.db.PlanInfo;
import com.elmelix.sport.db.PlanNoInfo;
import com.elmelix.sport.ui.ad.ad.BannerInfoAD;
import com.elmelix.sport.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class PlanInfoPop extends BasePop {

    PlanInfoPopBinding binding;

    private List<PlanInfo> infoList;
    /**
     * Index into infoList of the plan on screen; the next button increments it before calling
     * showPlan, which resets it to 0 once it passes the end.
     */
    private int curPosition;

    private BannerInfoAD bannerInfoAD;

    @Override
    public void dismiss() {
        super.dismiss();
        if(bannerInfoAD != null){
            bannerInfoAD.destroy();
        }
    }

    public PlanInfoPop(Context context, SuperActivity activity, List<PlanInfo> list, int position) {
        super(context);
        this.infoList = list;
        this.curPosition = position;
        // showPlan reads binding, so this call relies on binding having been assigned during
        // super(context); the list must be non-empty, since at least one entry is read.
        showPlan(curPosition);

        bannerInfoAD = new BannerInfoAD(activity, Constants.INFO_ID_3,binding.container,null,true);
    }

    // Wraps around to the first plan when the position runs past the end
    private void showPlan(int position){
        // With three plans, tapping next at index 2 passes 3, which is reset to 0.
        if(position > infoList.size() - 1){
            curPosition = 0;
        }else {
            curPosition = position;
        }

        PlanInfo planInfo = infoList.get(curPosition);
        binding.tvTitle.setText(planInfo.getTitle());
        int day = planInfo.getDay();
        int num = planInfo.getNum();
        List<PlanNoInfo> planNoInfoList = planInfo.getPlanNoInfoList();
        int currentNum = 0;
        if(planNoInfoList != null && planNoInfoList.size() > 0){
            // The last period holds the current sign-in count; with no periods the count stays 0.
            currentNum = planNoInfoList.get(planNoInfoList.size()-1).getSignInNum();
        }
        // Completion rate over all earlier periods, the current one excluded
        float progress = 0;
        if(planNoInfoList != null && planNoInfoList.size() > 1){
            int allDoneNum = 0;
            for(int i=0;i<planNoInfoList.size()-1;i++){
                allDoneNum += planNoInfoList.get(i).getSignInNum();
            }
            // Periods with 3, 4 and 2 sign-ins and num 4 give (3+4)/(2×4)×100 = 87.5; the 2 in the
            // current period is left out.
            progress = (allDoneNum*1.0f)/((planNoInfoList.size()-1)*num)*100;
        }
        binding.skPlan.setProgressWithAnim(progress,false);
        binding.tvNum.setText(""+num);
        binding.tvDay.setText(""+day);
        // The plan counts as done once the current period's sign-ins reach num.
        if(currentNum < num){
            binding.tvState.setText("未完成");
        }else {
            binding.tvState.setText("已完成");
        }
        // Above seven, a text counter replaces the marker list; otherwise the list gets num
        // entries, 1 for each session signed in, so num 5 with 2 sign-ins gives [1, 1, 0, 0, 0].
        if(num > 7){
            binding.tvPlanNum.setVisibility(View.VISIBLE);
            binding.planList.setVisibility(View.GONE);
            binding.tvPlanNum.setText(currentNum+"/"+num);
        }else {
            binding.tvPlanNum.setVisibility(View.GONE);
            binding.planList.setVisibility(View.VISIBLE);
            List<Integer> nums = new ArrayList<>();
            for(int i=0;i<num;i++){
                if(i < currentNum){
                    nums.add(1);
                }else {
                    nums.add(0);
                }
            }
            binding.planList.setData(nums);
        }
    }

    @Override
    public void onViewCreated(View contentView) {
        binding = PlanInfoPopBinding.bind(getContentView());
    }

    @Override
    protected void initContentView() {
        setContentView(createPopupById(R.layout.plan_info_pop));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Full width, sized to its content but capped at 85% of the screen height, and anchored to
        // the bottom edge.
        setMaxHeight((int)(ScreenUtil.getScreenHeight(context)*0.85));
        setBackground(R.color.black_t50);
        setPopupGravity(Gravity.BOTTOM);
    }

    @Override
    protected void initView() {
        binding.imgBack.setOnClickListener(v -> dismiss());
        binding.imgNext.setOnClickListener(v -> {
            showPlan(++curPosition);
        });
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Starts one full own height below its final position and slides up into place; the
        // dismiss animation reverses this.
        TranslateAnimation showAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f);
        showAnimation.setDuration(250);
        return showAnimation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        TranslateAnimation dismissAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1f);
        dismissAnimation.setDuration(250);
        return dismissAnimation;
    }

}
