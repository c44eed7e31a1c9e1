/*
 * Base activity that wraps StringUtil and ToastUtil for subclasses and turns JSON response strings
 * into objects with Gson. The parseData overloads all lead to the four-argument form, filling in
 * the root key "results" and a null type or data key. Every parse failure is logged, shown as the
 * data_fail toast and returned as null. Subclasses can also attach one listener that fires on each
 * onResume.
 */
package com.elmelix.sport.base;

import androidx.appcompat.app.AppCompatActivity;

import com.elmelix.sport.R;
import com.elmelix.sport.util.GsonUtil;
import com.elmelix.sport.util.LogUtil;
import com.elmelix.sport.util.StringUtil;
import com.elmelix.sport.util.ToastUtil;

import java.lang.reflect.Type;

import org.json.JSONObject;

/**
 * activity基类，所有activity需继承此类
 */
public class SuperActivity extends AppCompatActivity {

    private static final String TAG = SuperActivity.class.getSimpleName();
    /**
     * Only one listener is kept; setting a new one replaces the old one.
     */
    public OnResumeListener onResumeListener;

    protected boolean isEmpty(String string) {
        return StringUtil.isEmpty(string);
    }

    protected boolean isPhoneNumberValid(String phoneNumber) {
        return StringUtil.isPhoneNumberValid(phoneNumber);
    }

    public void showShortToast(String message) {
        ToastUtil.showShortToast(message);
    }

    public void showShortToast(int resourceId) {
        ToastUtil.showShortToast(getResources().getString(resourceId));
    }

    protected void showShortToastCenter(String message) {
        ToastUtil.showShortToastCenter(message);
    }

    protected void showShortToastTop(String message) {
        ToastUtil.showShortToastTop(message);
    }

    protected void showLongToast(String message) {
        ToastUtil.showLongToast(message);
    }

    protected void showLongToastCenter(String message) {
        ToastUtil.showLongToastCenter(message);
    }

    protected void showLongToastTop(String message) {
        ToastUtil.showLongToastTop(message);
    }

    /**
     * 解析Result
     *
     * @param json json内容
     * @return 返回Result
     */
    public ResultEntity parseResult(String json) {
        // Stays null when Gson throws, so callers need to null-check the result.
        ResultEntity result = null;
        try {
            result = GsonUtil.getInstance().fromJson(json, ResultEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("Result json parse error");
            showShortToast(R.string.data_fail);
        }
        return result;
    }

    /**
     * 解析Data
     *
     * @param json json内容
     * @return 返回Data
     */
    protected <T> T parseData(String json) {
        return parseData(json, "results");
    }

    protected <T> T parseData(String json, String dataRootKey) {
        return parseData(json, null, dataRootKey);
    }

    protected <T> T parseData(String json, Type type) {
        return parseData(json, type, "results");
    }

    protected <T> T parseData(String json, Type type, String dataRootKey) {
        return parseData(json, null, type, dataRootKey);
    }

    /**
     * With no dataKey, the root key's value is taken as text; otherwise dataKey is read from the
     * object under the root key. For {"results":{"list":[1,2]}} with dataKey "list" the text is
     * [1,2], which Gson turns into a List when given a list Type. A null type returns the text
     * itself.
     */
    protected <T> T parseData(String json, String dataKey, Type type, String dataRootKey) {
        String data = null;
        Object object = null;
        try {
            // A null json throws here and is handled by the catch like any other parse error.
            json = json.trim();
            if (StringUtil.isEmpty(dataKey)) {
                data = new JSONObject(json).optString(dataRootKey);
            } else {
                // If the root key holds no object, optJSONObject returns null and the next call
                // throws, so the catch runs and the result is null.
                data = new JSONObject(json).optJSONObject(dataRootKey).optString(dataKey);
            }

            if (type == null) {
                object = data;
            } else {
                object = GsonUtil.getInstance().fromJson(data, type);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("Result json parse error");
            showShortToast(R.string.data_fail);
        }
        // The cast is unchecked, so a T that does not match the parsed object fails at the
        // caller's assignment, not here.
        return (T) object;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs after super.onResume, so the listener sees the activity already resumed.
        if (onResumeListener != null) {
            onResumeListener.onResume();
        }
    }

    public SuperActivity setOnResumeListener(OnResumeListener onResumeListener) {
        this.onResumeListener = onResumeListener;
        // Returns this so the setter can be chained.
        return this;
    }


    public interface OnResumeListener {
        void onResume();
    }
}
