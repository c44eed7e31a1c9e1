/*
 * Gives typed access to the user info screen's views. inflate builds the layout and hands its root
 * to bind, which looks up each required child by id, checks that it exists and stores it in a
 * final field. The root itself must be a RelativeLayout and also serves as rlContent. If any
 * lookup returns null, no binding is made and a NullPointerException names the first missing id in
 * lookup order.
 */
package com.elmelix.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.elmelix.sport.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Use {@link #inflate}.
 */
public final class UserInfoActivityBinding implements ViewBinding {
  /**
   * Same object as rlContent, since bind casts the one root view for both.
   */
  private final RelativeLayout rootView;

  public final TextView imgHuawei;

  public final CircleImageView imgUserHead;

  public final TextView imgWx;

  /**
   * 头像
   */
  public final LinearLayout llHead;

  public final LinearLayout llHuawei;

  /**
   * 昵称
   */
  public final LinearLayout llNickname;

  /**
   * 性别
   */
  public final LinearLayout llSex;

  /**
   * 用户名
   */
  public final LinearLayout llUserName;

  public final LinearLayout llWx;

  /**
   * Not found by id: bind sets it to the root view itself, so it equals getRoot().
   */
  public final RelativeLayout rlContent;

  public final TextView tvCancel;

  public final TextView tvId;

  /**
   * 退出
   */
  public final TextView tvLogout;

  /**
   * 昵称
   */
  public final TextView tvNickname;

  public final TextView tvPwd;

  /**
   * 性别
   */
  public final TextView tvSex;

  /**
   * 用户名
   */
  public final TextView tvUserName;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null.
   */
  private UserInfoActivityBinding(RelativeLayout rootView, TextView imgHuawei,
      CircleImageView imgUserHead, TextView imgWx, LinearLayout llHead, LinearLayout llHuawei,
      LinearLayout llNickname, LinearLayout llSex, LinearLayout llUserName, LinearLayout llWx,
      RelativeLayout rlContent, TextView tvCancel, TextView tvId, TextView tvLogout,
      TextView tvNickname, TextView tvPwd, TextView tvSex, TextView tvUserName) {
    this.rootView = rootView;
    this.imgHuawei = imgHuawei;
    this.imgUserHead = imgUserHead;
    this.imgWx = imgWx;
    this.llHead = llHead;
    this.llHuawei = llHuawei;
    this.llNickname = llNickname;
    this.llSex = llSex;
    this.llUserName = llUserName;
    this.llWx = llWx;
    this.rlContent = rlContent;
    this.tvCancel = tvCancel;
    this.tvId = tvId;
    this.tvLogout = tvLogout;
    this.tvNickname = tvNickname;
    this.tvPwd = tvPwd;
    this.tvSex = tvSex;
    this.tvUserName = tvUserName;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * unattached.
   */
  public static UserInfoActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UserInfoActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for the root from
    // parent while leaving attachment to the next step. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.user_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById searches rootView and its descendants in a fixed order, so when several
   * views are absent only the first one in that order is reported. A view of the wrong type fails
   * with ClassCastException instead.
   */
  public static UserInfoActivityBinding bind(View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.img_huawei;
      TextView imgHuawei = rootView.findViewById(id);
      if (imgHuawei == null) {
        break missingId;
      }

      id = R.id.img_user_head;
      CircleImageView imgUserHead = rootView.findViewById(id);
      if (imgUserHead == null) {
        break missingId;
      }

      id = R.id.img_wx;
      TextView imgWx = rootView.findViewById(id);
      if (imgWx == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = rootView.findViewById(id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.ll_huawei;
      LinearLayout llHuawei = rootView.findViewById(id);
      if (llHuawei == null) {
        break missingId;
      }

      id = R.id.ll_nickname;
      LinearLayout llNickname = rootView.findViewById(id);
      if (llNickname == null) {
        break missingId;
      }

      id = R.id.ll_sex;
      LinearLayout llSex = rootView.findViewById(id);
      if (llSex == null) {
        break missingId;
      }

      id = R.id.ll_user_name;
      LinearLayout llUserName = rootView.findViewById(id);
      if (llUserName == null) {
        break missingId;
      }

      id = R.id.ll_wx;
      LinearLayout llWx = rootView.findViewById(id);
      if (llWx == null) {
        break missingId;
      }

      // rlContent needs no lookup or null check because it is the root. A root of another type
      // fails this cast with ClassCastException before the remaining lookups run.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_pwd;
      TextView tvPwd = rootView.findViewById(id);
      if (tvPwd == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new UserInfoActivityBinding((RelativeLayout) rootView, imgHuawei, imgUserHead, imgWx,
          llHead, llHuawei, llNickname, llSex, llUserName, llWx, rlContent, tvCancel, tvId,
          tvLogout, tvNickname, tvPwd, tvSex, tvUserName);
    }
    // Reached only by a break, when id still holds the id of the view that was not found.
    // getResourceName turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
