/*
 * Shows a privacy consent popup filled first from the private_content.txt asset, then, if the
 * getXieyi call succeeds, from the server's title, HTML text and permission list. The button
 * handlers set in initView record consent, flip between the two pages of the view flipper, open
 * the agreement screens, and report the user's choice through the OnClose listener. The binding
 * field is filled in onViewCreated. It must already be set when the constructor body runs, because
 * that body writes to it right after super(context).
 */
package com.elmelix.sport.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elmelix.sport.R;
import com.elmelix.sport.base.BasePop;
import com.elmelix.sport.base.ResultEntity;
import com.elmelix.sport.databinding.PrivatePopBinding;
import com.elmelix.sport.request.RetrofitUtil;
import com.elmelix.sport.util.GsonUtil;
import com.elmelix.sport.util.LogUtil;
import com.elmelix.sport.util.MainUtil;
import com.elmelix.sport.util.PackageUtil;
import com.elmelix.sport.util.ScreenUtil;
import com.elmelix.sport.util.StringUtil;
import com.google.gson.JsonObject;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Privacy consent. The first page shows the policy summary, the permissions it asks for and the
 * agreement links; disagreeing turns to the second page, which leaves or enters in browse mode.
 */
public class PrivatePop extends BasePop {
    /**
     * Set by onViewCreated. The constructor, the reply callback and initView all write through it.
     */
    PrivatePopBinding binding;
    private OnClose onClose;

    public PrivatePop(Context context) {
        super(context);
        String appName = context.getString(R.string.app_name);
        // Every "xxxx" in the text becomes the app name before the HTML is parsed, so the popup
        // has readable text even if the request below fails.
        binding.tvContent.setText(Html.fromHtml(StringUtil.initAssets(context, "private_content.txt").replace("xxxx", appName)));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The request is queued without waiting. Until its reply arrives, or if it fails, the
        // asset text stays on screen.
        RetrofitUtil.getUserRequest().getXieyi(PackageUtil.getPackageName(context)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A null body, as on an error status, throws here and lands in the catch,
                    // which only logs it.
                    String json = response.body().string();
                    ResultEntity result = parseResult(json);
                    if (result == null || !result.isSuccess()) {
                        return;
                    }
                    // The reply is parsed a second time to take its results object. If that object
                    // is absent, the exception that follows is only logged.
                    JsonObject results = GsonUtil.getInstance().fromJson(json, JsonObject.class).getAsJsonObject("results");
                    XieyiEntity xieyi = GsonUtil.getInstance().fromJson(results, XieyiEntity.class);
                    // Title, content and list are set in this order, so an exception part way
                    // through leaves the earlier ones already updated.
                    binding.tvTitle.setText(xieyi.getName().replace("xxxx", appName));
                    binding.tvContent.setText(Html.fromHtml(xieyi.getMiaoshu().replace("xxxx", appName)));
                    binding.recyclerView.setAdapter(new PrivateAdapter(R.layout.private_item, xieyi.getQxcontext()));
                } catch (Exception e) {
                    LogUtil.e(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LogUtil.e(t.getMessage());
            }
        });
    }

    @Override
    public void onViewCreated(View contentView) {
        binding = PrivatePopBinding.bind(getContentView());
    }

    @Override
    protected void initContentView() {
        setContentView(createPopupById(R.layout.private_pop));
        setPopupGravity(Gravity.CENTER);
        // Caps the height at 80% and sets the width to 90% of the screen. For example, a screen
        // 2000 px tall and 1080 px wide gives at most 1600 by 972.
        setMaxHeight((int) (ScreenUtil.getScreenHeight(context) * 0.8));
        setWidth((int) (ScreenUtil.getScreenWidth(context) * 0.9));
        setBackground(R.color.black_t50);
    }

    @Override
    protected void initView() {
        binding.tvAgree.setOnClickListener(v -> {
            // The flag is written before dismiss and before the listener is told, so it is stored
            // even when no listener is set.
            MainUtil.getInstance().putBoolean("show_private", false);
            dismiss();
            if (onClose != null) {
                onClose.agree();
            }
        });
        // Disagree closes nothing. It flips to the second page, and the back image flips back to
        // the first.
        binding.tvDisagree.setOnClickListener(v -> binding.viewFlipper.showNext());
        binding.imgBack.setOnClickListener(v -> binding.viewFlipper.showPrevious());
        binding.tvTop.setOnClickListener(v -> {
            dismiss();
            if (onClose != null) {
                onClose.disagree();
            }
        });
        binding.tvDisagreeIn.setOnClickListener(v -> {
            dismiss();
            if (onClose != null) {
                onClose.disagree_in();
            }
        });
        binding.tvUserAgreement.setOnClickListener(v -> open(UserActivity.class));
        binding.tvPrivateAgreement.setOnClickListener(v -> open(PrivateActivity.class));
        binding.tvChildren.setOnClickListener(v -> open(ChildrenActivity.class));
        binding.tvPermissions.setOnClickListener(v -> open(PermissionActivity.class));
    }

    private void open(Class<?> cls) {
        Intent intent = new Intent(context, cls);
        // FLAG_ACTIVITY_NEW_TASK is set because the popup holds only a Context, and Android
        // requires a new task when an activity is started from a context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void setOnClose(OnClose onClose) {
        this.onClose = onClose;
    }

    /**
     * Answers false to every back press, as onOutSideTouch does to every outside touch. The only
     * dismiss calls in this class are in the button handlers.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean onOutSideTouch(MotionEvent event, boolean touchInBackground, boolean isPressed) {
        return false;
    }

    /**
     * Told of the choice after the popup is dismissed: agree after consent is stored, disagree
     * from tvTop, and disagree_in from tvDisagreeIn.
     */
    public interface OnClose {
        void disagree();

        void agree();

        void disagree_in();
    }
}
