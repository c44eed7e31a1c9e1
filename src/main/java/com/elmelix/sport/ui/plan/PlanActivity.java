/*
 * Lists the user's plans and lets the user add a plan through PlanAddPop or delete one after
 * confirmation. loadData reads all plans from PlanSQLiteUtils, reorders them with sortPlanData,
 * and rebuilds the list through initView and setData, which installs a fresh PlanAdapter over
 * mData. Adding a plan writes the plan and its first period row, then reloads. Deleting removes
 * both kinds of row and the list entry. A banner ad is recreated on every resume and destroyed
 * with the activity.
 */
package com.elmelix.sport.ui.plan;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elmelix.sport.R;
import com.elmelix.sport.base.BaseActivityButterKnife;
import com.elmelix.sport.common.Constants;
import com.elmelix.sport.db.PlanInfo;
import com.elmelix.sport.db.PlanNoInfo;
import com.elmelix.sport.db.PlanNoSQLiteUtils;
import com.elmelix.sport.db.PlanSQLiteUtils;
import com.elmelix.sport.ui.ad.ad.BannerInfoAD;
import com.elmelix.sport.ui.pop.InfoPop;
import com.elmelix.sport.util.DateTimeUtil;
import com.elmelix.sport.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class PlanActivity extends BaseActivityButterKnife{

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.container)
    ViewGroup container;
    @BindView(R.id.fl_title)
    FrameLayout flTitle;

    /**
     * Replaced on every onResume; the old instance is destroyed first so that only one banner is
     * live.
     */
    private BannerInfoAD bannerInfoAD;
    private List<PlanInfo> mData;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(bannerInfoAD != null){
            bannerInfoAD.destroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(bannerInfoAD != null){
            bannerInfoAD.destroy();
        }
        bannerInfoAD = new BannerInfoAD(this, Constants.INFO_ID_2,container);
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setBackgroundStatusBar();
        ScreenUtil.setMargins(flTitle,0, ScreenUtil.getStatusHeight(this),0,0);
    }

    @Override
    protected void loadData() {
        // Runs again after each add, so the list, its order and the adapter are all rebuilt from
        // the database every time.
        mData = PlanSQLiteUtils.getInstance().queryContacts();
        mData = sortPlanData(mData);
        initView();
    }

    // Unfinished plans first, finished plans last; plans without any period are left out
    private List<PlanInfo> sortPlanData(List<PlanInfo> list){
        // An empty list is returned as is; otherwise the result is a new list. Only each plan's
        // last period decides its group, and query order is kept within each group: with A
        // finished, B unfinished and C lacking periods, the result is [B, A].
        if(list.size() == 0){
            return list;
        }
        List<PlanInfo> endList = new ArrayList<>();
        List<PlanInfo> startList = new ArrayList<>();
        for(PlanInfo planInfo : list){
            List<PlanNoInfo> planNoInfoList = planInfo.getPlanNoInfoList();
            if(planNoInfoList == null || planNoInfoList.size() <= 0){
                continue;
            }
            PlanNoInfo noInfo = planNoInfoList.get(planNoInfoList.size()-1);
            if(noInfo.getIsFinish()){
                endList.add(planInfo);
            }else {
                startList.add(planInfo);
            }
        }

        startList.addAll(endList);

        return startList;
    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        this.setData();
    }

    @Override
    protected void setData() {
        PlanAdapter mAdapter = new PlanAdapter(this, R.layout.plan_info_item, mData);
        recyclerView.setAdapter(mAdapter);
        mAdapter.addChildClickViewIds(R.id.img_del);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            InfoPop infoPop = new InfoPop(this,"删除目标","确定删除该目标？","","");
            infoPop.setOnClickListener(() -> {
                // position is captured when the delete icon is tapped and read again on confirm;
                // removing the entry at that index keeps mData in step with the deleted rows.
                PlanInfo planInfo = mData.get(position);
                PlanSQLiteUtils.getInstance().deleteContacts(planInfo);
                // The plan's period rows are deleted along with it, so none are left pointing at a
                // removed plan id.
                PlanNoSQLiteUtils.getInstance().deleteContacts(planInfo.getPlanNoInfoList());
                mData.remove(position);
                adapter.notifyDataSetChanged();
            });
            infoPop.showPopupWindow();
        });
    }

    @OnClick({R.id.img_back, R.id.img_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_add:
                addPlan();
                break;
        }
    }

    private void addPlan() {
        PlanAddPop planPop = new PlanAddPop(this);
        planPop.setOnClickListener(new PlanAddPop.OnClick() {
            @Override
            public void onPos(String title, int num, int day) {
                // The id is passed as null so that the database assigns it; the new row is then
                // read back as the last one to learn that id, falling back to 0 if nothing is
                // returned.
                PlanInfo planInfo = new PlanInfo(null, DateTimeUtil.getCurrentTime_ymd(),title,num,day);
                PlanSQLiteUtils.getInstance().addContacts(planInfo);
                PlanInfo info = PlanSQLiteUtils.getInstance().queryLastContacts();
                long planId = 0;
                if(info != null){
                    planId = info.getId();
                }
                // Every new plan starts with period 1, dated today, with zero sign-ins and not
                // finished, which places it among the unfinished plans after sorting.
                PlanNoInfo planNoInfo = new PlanNoInfo(null,planId,1,DateTimeUtil.getCurrentTime_ymd(),0,false);
                PlanNoSQLiteUtils.getInstance().addContacts(planNoInfo);
                loadData();
            }
        });
        planPop.showPopupWindow();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.plan_activity;
    }


}
