/*
 * Lets a user upload a screenshot of an app-store review to get ads removed for free. On setup,
 * the description text comes from a PriceEntity passed in the intent; without one, the screen
 * first finds a uid (from the stored token, or by a device-id lookup) and then loads the price
 * list to fill the text. Picking an image needs storage permission, and the chosen file path is
 * stored in the path field. Sending runs a chain: compress the image, Base64-encode it on a worker
 * thread, upload it, then submit the returned URL. The failure branches along that chain re-enable
 * the send button through setUploadBtn.
 */
package com.elmelix.sport.ui.ad.no_ad;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.elmelix.sport.R;
import com.elmelix.sport.base.BaseActivity;
import com.elmelix.sport.base.ResultEntity;
import com.elmelix.sport.databinding.CommentUploadActivityBinding;
import com.elmelix.sport.request.RetrofitUtil;
import com.elmelix.sport.ui.ad.entity.PriceEntity;
import com.elmelix.sport.ui.setting.PermissionEntity;
import com.elmelix.sport.ui.setting.PermissionPop;
import com.elmelix.sport.ui.setting.PermissionPopUtil;
import com.elmelix.sport.ui.user.LoginActivity;
import com.elmelix.sport.ui.user.UploadImgEntity;
import com.elmelix.sport.ui.user.UserInfoEntity;
import com.elmelix.sport.util.Base64Util;
import com.elmelix.sport.util.GsonUtil;
import com.elmelix.sport.util.ImgCompressUtil;
import com.elmelix.sport.util.LogUtil;
import com.elmelix.sport.util.LoginUtil;
import com.elmelix.sport.util.MobileInfoUtil;
import com.elmelix.sport.util.PackageUtil;
import com.elmelix.sport.util.ScreenUtil;
import com.elmelix.sport.util.TokenUtil;
import com.elmelix.sport.widget.dialog.DetailsDialog;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 说明：上传评论截图，免费去广告
 */
public class CommentUploadActivity extends BaseActivity {
    /**
     * View binding created in getLayoutRes; every other method reaches the views through it, so it
     * must be inflated before initHeaderView runs.
     */
    CommentUploadActivityBinding binding;

    @Override
    protected View getLayoutRes() {
        binding = CommentUploadActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
    }

    /**
     * Request code for the gallery pick; onActivityResult only handles results carrying this code.
     */
    public static final int CHOOSE_PIC = 256;
    /**
     * Local file path of the picked screenshot; it stays empty until onActivityResult sets it, and
     * the send click checks it before starting an upload.
     */
    private String path = "";
    /**
     * Filled from TokenUtil or from the device-id lookup; getAd uses it to build the token for the
     * price request.
     */
    private String uid;
    private String deviceId;

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setBackgroundStatusBar();
        ScreenUtil.setMargins(binding.includeToolbar.titleBar, 0, ScreenUtil.getStatusHeight(this), 0, 0);
        binding.tvToAppStore.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        binding.tvToAppStore.getPaint().setAntiAlias(true);// 抗锯齿
        binding.includeToolbar.titleBar.setTitleText("免费去广告");
        binding.includeToolbar.titleBar.isShowBackImageView(true);
        binding.includeToolbar.titleBar.setOnLeftClickListener(listener -> finish());
        // The send button stays disabled until an image is picked, and onActivityResult enables
        // it.
        binding.tvSend.setEnabled(false);

        // When the caller passes a PriceEntity under "data", the text is filled straight from it
        // and no network call is made.
        PriceEntity priceEntity = (PriceEntity) getIntent().getSerializableExtra("data");
        if (priceEntity != null && priceEntity.getFangan() != null) {
            binding.tvInfo1.setText(Html.fromHtml(priceEntity.getFangan().getJietumiaoshu()));
            binding.tvInfo2.setText(priceEntity.getFangan().getZhushi1() + priceEntity.getFangan().getZhushi2());
        } else {
            uid = TokenUtil.getUid();
            deviceId = MobileInfoUtil.getDeviceId();
            // With neither a uid nor a device id there is nothing to identify the user, so the
            // login screen opens and no description is loaded.
            if (isEmpty(uid) && isEmpty(deviceId)) {
                startActivity(LoginActivity.class);
                return;//没有数据不允许提交评论
            } else if (isEmpty(uid)) {
                // A device id without a uid needs the lookup first; getUid calls getAd only after
                // it has stored the uid.
                getUid();
            } else {
                getAd();
            }
        }
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void setData() {
    }

    private void getUid() {
        // Looks up the user by package name and device id; a status of 0 counts as success and
        // supplies the uid.
        RetrofitUtil.getUserRequest().getUserInfoByDeviceId("info", PackageUtil.getPackageName(this), deviceId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String result = response.body().string();
                    LogUtil.e(result);
                    Type mainType = new TypeToken<UserInfoEntity>() {
                    }.getType();
                    UserInfoEntity userInfoEntity = GsonUtil.getInstance().fromJson(result, mainType);
                    if (userInfoEntity.getStatus() == 0) {
                        uid = userInfoEntity.getUid();
                        getAd();
                    } else {
                        showShortToast(userInfoEntity.getMsg());
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                    showShortToast(R.string.data_fail);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showShortToast(R.string.load_result_fail);
            }
        });
    }

    private void getAd() {
        // Underscores are stripped from the channel for this request, so "a_b" becomes "ab";
        // uploadComment sends the channel unchanged.
        String channel = PackageUtil.getChannel(this).replace("_", "");
        RetrofitUtil.getUserRequest().getPrice(TokenUtil.getToken(uid), PackageUtil.getPackageName(this), channel).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String result = response.body().string();
                    LogUtil.e(result);
                    ResultEntity resultEntity = parseResult(result);
                    // When parseResult returns null, the method returns without any message, and
                    // the description remains unfilled.
                    if (resultEntity == null) return;
                    if (resultEntity.isSuccess()) {
                        Type mainType = new TypeToken<List<PriceEntity>>() {
                        }.getType();
                        List<PriceEntity> list = parseData(result, mainType);
                        if (list == null) return;
                        // Only the first PriceEntity in the list is used; an empty list leaves the
                        // text unchanged.
                        if (list.size() > 0) {
                            PriceEntity priceEntity = list.get(0);
                            if (priceEntity != null && priceEntity.getFangan() != null) {
                                binding.tvInfo1.setText(Html.fromHtml(priceEntity.getFangan().getJietumiaoshu()));
                                binding.tvInfo2.setText(priceEntity.getFangan().getZhushi1() + priceEntity.getFangan().getZhushi2());
                            }
                        }
                    } else {
                        showShortToast(resultEntity.getError());
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    // Parse errors are only logged, and the network failure callback below does
                    // nothing, so the user sees no error for either.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    @Override
    public void onViewClicked() {
        // The explanation popup is shown at the same time as the system request; it is dismissed
        // only on the all-granted path.
        binding.imgPic.setOnClickListener(v -> {
            // 权限申请集合
            String[] permissionArray = new String[]{Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE};
            PermissionEntity entity = new PermissionEntity("存储", "访问您手机中的照片，需要开启存储空间权限");
            ArrayList<PermissionEntity> entityList = new ArrayList<>(Arrays.asList(entity));
            PermissionPop pop = PermissionPopUtil.showPermissionPop(this, entityList, permissionArray);
            XXPermissions.with(this).permission(permissionArray)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean allGranted) {
                            // A partial grant opens no picker and leaves the popup showing.
                            if (allGranted) {
                                Intent intent = new Intent(Intent.ACTION_PICK);
                                intent.setType("image/*");
                                startActivityForResult(intent, CHOOSE_PIC);
                                if (pop != null) pop.dismiss();
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                            // After a permanent denial, XXPermissions opens the app's permission
                            // settings; otherwise a details dialog is shown instead.
                            if (doNotAskAgain) {
                                XXPermissions.startPermissionActivity(CommentUploadActivity.this, permissions);
                            } else {
                                DetailsDialog.showDetailsDialog(CommentUploadActivity.this);
                            }
                        }
                    });
        });
        binding.tvToAppStore.setOnClickListener(v -> PackageUtil.goAppShop(this));
        binding.tvSend.setOnClickListener(v -> {
            // Sending requires a logged-in user; when LoginUtil.isLogin returns false, the click
            // does nothing further here.
            if (!LoginUtil.isLogin(this)) return;
            if (isEmpty(path)) {
                showShortToast("请上传评论截图！");
            } else {
                // The button is disabled before the upload chain starts, so repeated taps cannot
                // launch parallel uploads until setUploadBtn runs again.
                binding.tvSend.setEnabled(false);
                compressImg(path);
            }
        });
    }

    /**
     * 压缩图片
     */
    private void compressImg(String path) {
        // The compressed file's path, not the original, is what gets encoded and uploaded; a
        // compression error restores the button and shows the message.
        ImgCompressUtil.compressImgLuban(this, path, new ImgCompressUtil.CompressListener() {
            @Override
            public void finish(String path) {
                uploadCommentImg(path);
            }

            @Override
            public void error(String errMsg) {
                setUploadBtn();
                showShortToast(errMsg);
            }
        });
    }

    private void uploadCommentImg(String path) {
        // Reading and Base64-encoding the file happen on a new thread to keep that work off the
        // main thread; the request itself is enqueued asynchronously from there.
        new Thread(() -> {
            // An empty path after compression ends the chain and re-enables the button.
            if (isEmpty(path)) {
                setUploadBtn();
                return;
            }
            String base64 = null;
            try {
                base64 = Base64Util.encode(Base64Util.readFileByBytes(path));
            } catch (IOException e) {
                setUploadBtn();
                e.printStackTrace();
                return;
            }
            RetrofitUtil.getUserRequest().uploadCommentImg("base64", PackageUtil.getPackageName(this), base64).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        String result = response.body().string();
                        LogUtil.e(result);
                        Type mainType = new TypeToken<UploadImgEntity>() {
                        }.getType();
                        UploadImgEntity uploadImgEntity = GsonUtil.getInstance().fromJson(result, mainType);
                        // Status 0 means the image was stored, and dizhi holds the address that
                        // uploadComment submits as the review screenshot.
                        if (uploadImgEntity.getStatus() == 0) {
                            String url = uploadImgEntity.getDizhi();
                            uploadComment(url);
                        } else {
                            setUploadBtn();
                            showShortToast(uploadImgEntity.getMsg());
                        }
                    } catch (IOException | NullPointerException | JsonSyntaxException e) {
                        // Parse errors in the upload response restore the button without a toast,
                        // unlike a non-zero status, which shows the server message.
                        setUploadBtn();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    setUploadBtn();
                }
            });
        }).start();
    }

    /**
     * 提交评论截图
     */
    final void uploadComment(String url) {
        // Submits the package name, the uploaded image URL, an empty third argument and the raw
        // channel.
        RetrofitUtil.getUserRequest().updateComment(PackageUtil.getPackageName(this), url, "", PackageUtil.getChannel(this)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The button is re-enabled before the body is read, so any response, successful or
                // not, lets the user send again.
                setUploadBtn();
                try {
                    String result = response.body().string();
                    LogUtil.e(result);
                    ResultEntity resultEntity = parseResult(result);
                    if (resultEntity == null) {
                        // A null parse result still gets a visible failure toast here, whereas
                        // getAd returns silently in the same case.
                        showShortToast(R.string.data_fail);
                        return;
                    }
                    if (resultEntity.isSuccess()) {
                        // Success only means the screenshot is queued for review; the toast tells
                        // the user to restart the app after approval.
                        showShortToast("发送成功！审核通过后重启应用方能生效。");
                    } else {
                        showShortToast(resultEntity.getMsg());
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                setUploadBtn();
            }
        });
    }

    /**
     * 恢复提交按钮可用
     */
    final void setUploadBtn() {
        // The callers include the worker thread in uploadCommentImg and network callbacks, so the
        // view change is posted to the UI thread.
        runOnUiThread(() -> binding.tvSend.setEnabled(true));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, leaving the earlier path and button state as they
        // were.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CHOOSE_PIC) {
                if (data == null) return;
                Uri uri = data.getData();
                String[] proj = {MediaStore.Images.Media.DATA};
                // Resolves the picked content URI to a file path through the media DATA column,
                // because the upload code reads the image from a file path.
                Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
                if (cursor == null) return;
                // An empty cursor or a missing column gives -1, and then picPath is null.
                int columnIndex = cursor.moveToFirst() ? cursor.getColumnIndex(proj[0]) : -1;
                String picPath = columnIndex >= 0 ? cursor.getString(columnIndex) : null;
                cursor.close();

                // Whatever was resolved, including null, replaces the earlier path, and the
                // preview and the send button are updated to match.
                path = picPath;
                Glide.with(this).load(path).apply(RequestOptions.fitCenterTransform()).into(binding.imgPic);
                binding.tvSend.setEnabled(true);
            }
        }
    }
}
