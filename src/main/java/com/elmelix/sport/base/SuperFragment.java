/*
 * Fragment counterpart of the base activity: the same string and toast helpers and the same JSON
 * parsing. Every parseData overload leads to the four-argument form with "results" as the default
 * root key, and any failure is logged, toasted and returned as null. It has no resume listener,
 * and its resource-string toast first checks that the fragment is attached.
 */
package com.elmelix.sport.base;

import androidx.fragment.app.Fragment;

import com.elmelix.sport.R;
import com.elmelix.sport.util.GsonUtil;
import com.elmelix.sport.util.LogUtil;
import com.elmelix.sport.util.StringUtil;
import com.elmelix.sport.util.ToastUtil;

import java.lang.reflect.Type;

import org.json.JSONObject;

/**
 * fragment基类，所有fragment需继承此类
 */
public class SuperFragment extends Fragment {

    protected boolean isEmpty(String string) {
        return StringUtil.isEmpty(string);
    }

    protected boolean isPhoneNumberValid(String phoneNumber) {
        return StringUtil.isPhoneNumberValid(phoneNumber);
    }

    protected void showShortToast(String message) {
        ToastUtil.showShortToast(message);
    }

    protected void showShortToast(int resourceId) {
        // getResources requires the fragment to be attached; a detached fragment, e.g. one a late
        // network callback reaches, shows no toast, so a failed parse still returns null.
        if (isAdded()) {
            ToastUtil.showShortToast(getResources().getString(resourceId));
        }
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
    protected ResultEntity parseResult(String json) {
        ResultEntity result = null;
        try {
            result = GsonUtil.getInstance().fromJson(json, ResultEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("Result json parse error");
            showShortToast(R.string.data_fail);
        }
        // Null when Gson throws, so callers check it before use.
        return result;
    }

    /**
     * 解析Data
     *
     * @param json json内容
     * @return 返回Data
     */
    protected <T> T parseData(String json) {
        // Uses the "results" root key and returns its value as raw text.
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
     * Takes the text under dataRootKey, or the dataKey field of the object there when dataKey is
     * set. For {"results":{"user":{...}}} with dataKey "user" it yields the user object's text,
     * which Gson parses when type is non-null and which is returned as-is otherwise.
     */
    protected <T> T parseData(String json, String dataKey, Type type, String dataRootKey) {
        String data = null;
        Object object = null;
        try {
            json = json.trim();
            if (StringUtil.isEmpty(dataKey)) {
                data = new JSONObject(json).optString(dataRootKey);
            } else {
                // A missing or non-object root value makes optJSONObject return null, and the
                // NullPointerException here lands in the catch.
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
        // The cast is unchecked, so a wrong T surfaces as a ClassCastException where the caller
        // assigns the result.
        return (T) object;
    }


}
