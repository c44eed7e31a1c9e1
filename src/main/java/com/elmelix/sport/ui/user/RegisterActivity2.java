/*
 * Sends a user name and password with the action "update", only once the user has agreed to the
 * privacy policy and user agreement, and closes itself when the server answers with status 0.
 * Views come from ButterKnife-injected fields, and clicks arrive in onViewClicked, which
 * dispatches on the view id. The isAgree flag links the agreement toggle to the register branch.
 * Unlike RegisterActivity, it stores no uid and sets no result.
 */
package com.elmelix.sport.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.elmelix.sport.R;
import com.elmelix.sport.base.BaseActivityButterKnife;
import com.elmelix.sport.request.RetrofitUtil;
import com.elmelix.sport.ui.setting.PrivateActivity;
import com.elmelix.sport.ui.setting.UserActivity;
import com.elmelix.sport.util.GsonUtil;
import com.elmelix.sport.util.LogUtil;
import com.elmelix.sport.util.PackageUtil;
import com.elmelix.sport.util.ScreenUtil;
import com.elmelix.sport.widget.TitleBar;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterActivity2 extends BaseActivityButterKnife {

    /**
     * These fields are assigned by RegisterActivity2_ViewBinding, so they must stay non-private
     * and keep their declared types.
     */
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.img_private)
    ImageView imgPrivate;

    /**
     * Starts false, so the register button only shows the agreement toast until the image has been
     * tapped once.
     */
    private boolean isAgree = false;

    @Override
    protected int getLayoutRes() {
        return R.layout.register_activity_2;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setBackgroundStatusBar();
        ScreenUtil.setMargins(titleBar, 0, ScreenUtil.getStatusHeight(this), 0, 0);
        titleBar.isShowBackImageView(true);
        titleBar.setOnLeftClickListener(v -> finish());
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setData() {

    }

    @OnClick({R.id.img_private, R.id.tv_register, R.id.tv_private, R.id.tv_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_private:
                // Besides the icon, the toggle tints the image: the background colour when agreed
                // and grey9 otherwise.
                isAgree = !isAgree;
                if (isAgree) {
                    imgPrivate.setImageResource(R.mipmap.circle_white_s);
                    imgPrivate.setColorFilter(ContextCompat.getColor(this, R.color.background));
                } else {
                    imgPrivate.setImageResource(R.mipmap.circle_white);
                    imgPrivate.setColorFilter(ContextCompat.getColor(this, R.color.grey9));
                }
                break;
            case R.id.tv_register:
                // Agreement is checked before the fields, so a user who has not agreed sees only
                // this toast even when both fields are empty.
                if (!isAgree) {
                    showShortToast("您必须同意隐私政策和用户协议才能登录");
                    return;
                }
                String name = etName.getText().toString();
                String pwd = etPwd.getText().toString();

                if (isEmpty(name)) {
                    showShortToast("请输入用户名");
                    return;
                }
                if (isEmpty(pwd)) {
                    showShortToast("请输入密码");
                    return;
                }
                register(name, pwd);
                break;
            case R.id.tv_private:
                startActivity(PrivateActivity.class);
                break;
            case R.id.tv_user:
                startActivity(UserActivity.class);
                break;
            default:
                break;
        }
    }


    private void register(String name, String pwd) {
        // Sends the action "update" with the package name, the name and the password exactly as
        // typed; no device id is included.
        RetrofitUtil.getUserRequest().update("update", PackageUtil.getPackageName(this), name, pwd)
                .enqueue(new Callback<ResponseBody>() {

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            String json = response.body().string();
                            LogUtil.e(json);
                            Type type = new TypeToken<LoginEntity>() {
                            }.getType();
                            LoginEntity loginEntity = GsonUtil.getInstance().fromJson(json, type);
                            // Status 0 closes the screen with no toast; any other status shows the
                            // server's msg.
                            if (loginEntity.getStatus() == 0) {
                                finish();
                            } else {
                                showShortToast(loginEntity.getMsg());
                            }
                        } catch (IOException | NullPointerException | JsonSyntaxException e) {
                            e.printStackTrace();
                            // A missing body, a read error or malformed JSON all show the
                            // data-failure toast.
                            showShortToast(R.string.data_fail);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Transport failures show a load-failure toast and keep the screen open.
                        showShortToast(R.string.load_result_fail);
                    }
                });
    }

}
