/*
 * Shows a bottom sheet with a horizontal bar chart of one measure's history, loaded from
 * UserSQLiteUtils, and a header with the selected entry's value, title and unit. The constructor
 * draws heights first and redraws whenever the radio group switches measure. Each showChart builds
 * a new adapter and moves the selection to the newest entry. oldPosition is shared between
 * showChart and the item click listener.
 */
package com.elmelix.sport.ui.user_info;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elmelix.sport.R;
import com.elmelix.sport.base.BasePop;
import com.elmelix.sport.databinding.UserInfoListPopBinding;
import com.elmelix.sport.db.UserSQLiteUtils;
import com.elmelix.sport.ui.entity.UserEntity;

import java.text.DecimalFormat;
import java.util.List;

public class UserInfoListPop extends BasePop {
    UserInfoListPopBinding binding;
    /**
     * Index of the entry currently marked chosen. showChart sets it to the last index, and each
     * click on another bar moves it.
     */
    private int oldPosition;
    /**
     * One decimal place, so 72.46 shows as "72.5" and 65 as "65.0".
     */
    protected DecimalFormat df = new DecimalFormat("0.0");

    public UserInfoListPop(Context context) {
        super(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The chart opens on heights, type 0, before any radio button change.
        showChart(context, UserSQLiteUtils.getInstance().queryHeight(), 0);

        binding.rgType.setOnCheckedChangeListener((group, checkedId) -> {
            List<UserEntity> userEntities;
            // The type passed on picks the header title and unit in setView: 0 height, 1 weight, 2
            // chest, 3 waist, 4 hip.
            switch (checkedId) {
                case R.id.rb_height://身高
                    userEntities= UserSQLiteUtils.getInstance().queryHeight();
                    showChart(context, userEntities, 0);
                    break;
                case R.id.rb_weight://体重
                    userEntities= UserSQLiteUtils.getInstance().queryWeight();
                    showChart(context, userEntities, 1);
                    break;
                case R.id.rb_xiongwei://胸围
                    userEntities= UserSQLiteUtils.getInstance().queryXiongwei();
                    showChart(context, userEntities, 2);
                    break;
                case R.id.rb_yaowei://腰围
                    userEntities= UserSQLiteUtils.getInstance().queryYaowei();
                    showChart(context, userEntities, 3);
                    break;
                case R.id.rb_tunwei://臀围
                    userEntities= UserSQLiteUtils.getInstance().queryTunwei();
                    showChart(context, userEntities, 4);
                    break;
            }
        });

    }
    private void showChart(Context context, List<UserEntity> userEntities,int type){

        // An empty list clears the adapter and the header, so no bars or numbers from the previous
        // measure stay visible.
        if (userEntities.size()==0){
            binding.recyclerView.setAdapter(null);
            binding.tvTitle.setText("暂无数据");
            binding.tvUnit.setText("");
            binding.tvNum.setText("");
            return;
        }
        // Max starts at 0, so it ends as the largest value, or 0 when no value is positive; the
        // adapter scales every bar against it.
        double max=0;
        for (UserEntity u:userEntities){
            if (u.getNum()>max){
                max=u.getNum();
            }
        }
        oldPosition=userEntities.size()-1;
        if (userEntities.size()>0){
            // The newest entry, the last in the list, goes into the header and is marked chosen
            // before the adapter is built, so its bar draws highlighted on first bind.
            setView(userEntities.get(oldPosition),type);
            userEntities.get(oldPosition).setChose(true);
            UserInfoAdapter userInfoAdapter = new UserInfoAdapter(context, R.layout.bar_item, userEntities, max);
            binding.recyclerView.setAdapter(userInfoAdapter);
            userInfoAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Tapping the bar that is already chosen does nothing. Otherwise the chosen flags
                // are swapped on the two entities and the whole list is rebound, so both bars
                // restyle.
                if (position!=oldPosition){
                    userEntities.get(position).setChose(true);
                    userEntities.get(oldPosition).setChose(false);
                    oldPosition=position;
                    adapter.notifyDataSetChanged();
                    setView(userEntities.get(position),type);
                }
            });
            // Scrolls to the end so the newest, chosen bar is in view.
            binding.recyclerView.scrollToPosition(userEntities.size()-1);
        }
    }

    private void setView(UserEntity userEntity,int type){
        // The number updates for any type, but a type outside 0 to 4 leaves the title and unit as
        // they were.
        binding.tvNum.setText(df.format(userEntity.getNum()));
        if (type==0){
            binding.tvTitle.setText("身高");
            binding.tvUnit.setText("cm");
        }else if (type==1){
            binding.tvTitle.setText("体重");
            binding.tvUnit.setText("kg");
        }else if (type==2){
            binding.tvTitle.setText("胸围");
            binding.tvUnit.setText("cm");
        }else if (type==3){
            binding.tvTitle.setText("腰围");
            binding.tvUnit.setText("cm");
        }else if (type==4){
            binding.tvTitle.setText("臀围");
            binding.tvUnit.setText("cm");
        }
    }
    @Override
    public void onViewCreated(@NonNull View contentView) {
        binding = UserInfoListPopBinding.bind(getContentView());
    }

    @Override
    protected void initContentView() {
        setContentView(this.createPopupById(R.layout.user_info_list_pop));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackground(R.color.black_t50);
        setPopupGravity(Gravity.BOTTOM);

    }

    /**
     * Nothing is wired here; the constructor installs the radio group listener, and each showChart
     * sets the item listener.
     */
    @Override
    protected void initView() {

    }

    /**
     * The same slide-up and slide-down pair as the menu pop: 250 ms over one own height.
     */
    @Override
    protected Animation onCreateShowAnimation() {
        TranslateAnimation show = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF,0f,
                TranslateAnimation.RELATIVE_TO_SELF,0f,
                TranslateAnimation.RELATIVE_TO_SELF,1f,
                TranslateAnimation.RELATIVE_TO_SELF,0f);
        show.setDuration(250);
        return show;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        TranslateAnimation dismiss = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF,0f,
                TranslateAnimation.RELATIVE_TO_SELF,0f,
                TranslateAnimation.RELATIVE_TO_SELF,0f,
                TranslateAnimation.RELATIVE_TO_SELF,1f
        );
        dismiss.setDuration(250);
        return dismiss;
    }

}
