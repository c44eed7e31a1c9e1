/*
 * Shows the user's sport records in a pull-to-refresh list that is filled from paged server
 * requests. loadData creates the list and calls initView, which installs the adapter and triggers
 * an automatic refresh. onRefresh fetches page 1 and replaces the contents of mData, while
 * onLoadMore fetches the next page and appends it; both parse the JSON into SportMotionBean items,
 * convert them to SportInfo and notify the adapter that shares mData. Non-VIP users see at most
 * five records. A BannerInfoAD is rebuilt into container on every resume and destroyed when the
 * screen goes away.
 */
package com.elmelix.sport.ui.sport;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.elmelix.sport.R;
import com.elmelix.sport.base.BaseActivityButterKnife;
import com.elmelix.sport.base.ResultEntity;
import com.elmelix.sport.common.Constants;
import com.elmelix.sport.db.SportInfo;
import com.elmelix.sport.request.RetrofitUtil;
import com.elmelix.sport.ui.ad.ad.BannerInfoAD;
import com.elmelix.sport.ui.ad.util.AdSwitchUtil;
import com.elmelix.sport.ui.ad.vip.VipInfoActivity;
import com.elmelix.sport.ui.ad.vip.VipUtil;
import com.elmelix.sport.util.LogUtil;
import com.elmelix.sport.util.PackageUtil;
import com.elmelix.sport.util.ScreenUtil;
import com.elmelix.sport.util.TokenUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * 运动列表activity
 */
public class SportListActivity extends BaseActivityButterKnife implements OnLoadMoreListener, OnRefreshListener {

    /**
     * Backing list handed to the SportAdapter in setData; refresh and load-more change this same
     * list object and then call notifyDataSetChanged, so it is created once in loadData and never
     * reassigned.
     */
    private List<SportInfo> mData;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.container)
    ViewGroup container;
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Set asynchronously by the VipUtil callback in loadData and false until that callback runs,
     * so a load-more before then appends nothing.
     */
    private boolean isVip;
    /**
     * Last server page requested: onRefresh resets it to 1 and onLoadMore increments it before
     * sending, so the first load-more after a refresh asks for page 2.
     */
    private int page;
    /**
     * Replaced on every resume and destroyed in onDestroy.
     */
    private BannerInfoAD bannerInfoAD;

    @Override
    protected int getLayoutRes() {
        return R.layout.sport_list_activity;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resume builds a new banner each time, so only the latest one is still held here and
        // needs releasing.
        if (bannerInfoAD != null) {
            bannerInfoAD.destroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Destroy the banner from an earlier resume before building its replacement, so returning
        // to the screen does not leave the old one alive.
        if (bannerInfoAD != null) {
            bannerInfoAD.destroy();
        }
        bannerInfoAD = new BannerInfoAD(this, Constants.INFO_ID_2, container);
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setBackgroundStatusBar();
        // Moves the title bar down by the status bar height so it sits below the status bar.
        ScreenUtil.setMargins(flTitle, 0, ScreenUtil.getStatusHeight(this), 0, 0);
        String text = "非会员用户只保存5条运动记录。"+" <font color='#CB9836'>开通会员</font>";
        // Html.fromHtml renders the font tag, so the trailing words appear in their own colour; a
        // tap on tvInfo opens VipInfoActivity through onViewClicked.
        tvInfo.setText(Html.fromHtml(text));
    }


    @Override
    protected void loadData() {
        // tvInfo keeps its layout visibility unless this callback reports isHaving; only then is
        // the prompt made visible.
        new AdSwitchUtil(this, "20328", true, (entity, isHaving) -> {
            if (isHaving) {
                tvInfo.setVisibility(View.VISIBLE);
            }
        });
        // Stores the VIP status for onLoadMore; onRefresh looks it up again on its own.
        new VipUtil(this, isVip -> SportListActivity.this.isVip = isVip);

        // mData must exist before initView, since setData passes it to the adapter and autoRefresh
        // fills it.
        mData = new ArrayList<>();
        initView();
    }

    @Override
    protected void initView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        setData();
        // Shows the refresh header and calls onRefresh, so the first page loads without a pull
        // from the user.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void setData() {
        SportAdapter adapter = new SportAdapter(this, R.layout.sport_item, mData);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Intent intent = new Intent(this, SportDetailActivity.class);
            // The item is found by position in mData; the whole SportInfo goes in as an extra,
            // which putExtra accepts only if SportInfo is Serializable or Parcelable.
            intent.putExtra("id", mData.get(position).getId());
            intent.putExtra("info", mData.get(position));
            startActivity(intent);
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advanced before the request is sent; onFailure steps it back.
        page++;

        Call<ResponseBody> call = RetrofitUtil.getRequest().getYdList(PackageUtil.getPackageName
                (this), TokenUtil.getUid(), page);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody>
                    response) {
                // Stopped first so the footer spinner ends even when parsing below fails.
                refreshLayout.finishLoadMore();
                try {
                    // A null body throws NullPointerException, caught below together with read and
                    // JSON errors, so a bad response only prints a stack trace.
                    String string = response.body().string();
                    LogUtil.e("获取list" + string);

                    ResultEntity entity = parseResult(string);
                    boolean success = entity.isSuccess();
                    if (success) {
                        // The anonymous TypeToken subclass captures List<SportMotionBean> as a
                        // Type that survives erasure, for parseData.
                        Type type = new TypeToken<List<SportMotionBean>>() {
                        }.getType();
                        List<SportMotionBean> list = parseData(string, type);
                        if (list == null) return;
                        List<SportInfo> sportInfoList = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            // Each server item becomes one SportInfo, in the same order.
                            sportInfoList.add(list.get(i).coverToSportInfo());
                        }

                        int size = list.size();
                        // An empty page, or a non-VIP user (first 5 only), leaves the list as it is.
                        if (size > 0 && isVip) {
                            mData.addAll(sportInfoList);
                            recyclerView.getAdapter().notifyDataSetChanged();
                        }

                    } else {
                        String error = entity.getError();
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The page was not loaded, so the next load-more asks for it again.
                page--;
                refreshLayout.finishLoadMore();
                showShortToast(R.string.load_result_fail);
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh always restarts at page 1, so the next load-more continues with page 2.
        page = 1;

        Call<ResponseBody> call = RetrofitUtil.getRequest().getYdList(PackageUtil.getPackageName
                (this), TokenUtil.getUid(), page);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody>
                    response) {
                // Ends the header spinner before parsing, whatever the outcome.
                refreshLayout.finishRefresh();
                try {
                    String string = response.body().string();
                    LogUtil.e("获取list list " + string);
                    ResultEntity entity = parseResult(string);
                    boolean success = entity.isSuccess();
                    if (success) {
                        Type type = new TypeToken<List<SportMotionBean>>() {
                        }.getType();
                        List<SportMotionBean> list = parseData(string, type);
                        List<SportInfo> sportInfoList = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            sportInfoList.add(list.get(i).coverToSportInfo());
                        }

                        // Cleared before the VIP check, so the callback rebuilds the list from
                        // this page alone.
                        mData.clear();

                        // 非会员只显示前5条记录
                        new VipUtil(SportListActivity.this, (isVip) -> {
                            // VIP status is fetched again here instead of read from isVip, so the
                            // five-record cap follows the current status.
                            if (isVip) {
                                mData.addAll(sportInfoList);
                            } else {
                                // Example: a non-VIP user with 8 records gets indices 0 to 4
                                // through subList(0, 5); with 3 records all 3 are added.
                                if (sportInfoList.size() > 5) {
                                    mData.addAll(sportInfoList.subList(0, 5));
                                } else {
                                    mData.addAll(sportInfoList);
                                }
                            }
                            // Runs after either branch; mData was already cleared above, so this
                            // call brings the rows shown in line with it.
                            recyclerView.getAdapter().notifyDataSetChanged();
                        });


                    } else {
                        String error = entity.getError();
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Unlike load-more, a failed refresh leaves page at 1 and keeps the rows already
                // shown.
                refreshLayout.finishRefresh();
                showShortToast(R.string.load_result_fail);
            }
        });
    }

    @OnClick({R.id.img_back, R.id.tv_info})
    public void onViewClicked(View view) {
        // Both ids reach this method through the click listeners set in
        // SportListActivity_ViewBinding: back closes the screen, the prompt opens the VIP page.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_info:
                startActivity(VipInfoActivity.class);
                break;
        }
    }

}
