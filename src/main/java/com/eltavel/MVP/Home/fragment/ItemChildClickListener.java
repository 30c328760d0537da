/*
 * Routes clicks on child views of attention rows back into CTab_AttentionFragment by view id: user
 * follow buttons, the series follow toggle, tribe follow, reply and avatars. position indexes the
 * adapter's current data. For replies to PK articles it builds a side-choice window whose two
 * buttons get a ProsClickListener and a ConsClickListener sharing the row, comment id and window.
 */
package com.eltavel.MVP.Home.fragment;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.zeylibrary.base.baserecyclerviewadapter.BaseQuickAdapter;
import com.eltavel.Data.DB.DaoAttention;
import com.eltavel.MVP.PopFragment.CustomPopWindow;
import com.eltavel.Utils.Tools;
import com.eltavel.eltavel.R;

class ItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final CTab_AttentionFragment fragment;

    ItemChildClickListener(CTab_AttentionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.stv_attention:
                // Type 0 makes followerUser store the result in the row's isContrler, while
                // stv_attention_user below passes 1 to store it in isFollowUser.
                fragment.followerUser(position, 0);
                break;
            case R.id.rl_reply:
                DaoAttention listBean = (DaoAttention) fragment.mAttentionAdapter.getData().get(position);
                int isPkArticle = listBean.getIsPkArticle();
                int cmtId = listBean.getCmtId();
                // isPkArticle 0 replies at once; any other value first asks the user to pick a
                // side.
                if (isPkArticle == 0) {
                    fragment.addCmt(listBean, cmtId, fragment.mPopEmojiFragment);
                } else {
                    //选择正反方
                    View dialogView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.layout_dialog_pkproscons, null, false);
                    // The fragment's context must be an Activity for this cast. The window is 9/10
                    // of the display width, for example 972 px on a 1080 px display.
                    CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder((Activity) fragment.getContext()).setView(dialogView)
                            .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                            .setFocusable(true)
                            .setOutsideTouchable(true)
                            .size(Tools.getDisplayWidth() * 9 / 10, ViewGroup.LayoutParams.WRAP_CONTENT) //显示大小
                            .create();

                    dialogView.findViewById(R.id.pros).setOnClickListener(new ProsClickListener(this, listBean, cmtId, customPopWindow));
                    dialogView.findViewById(R.id.cons).setOnClickListener(new ConsClickListener(this, listBean, cmtId, customPopWindow));
                    customPopWindow.showAtLocation(fragment.mView, Gravity.CENTER, 0, 0);
                }
                // Set on every reply click, either path, replacing any earlier listener on the
                // shared pop-up.
                fragment.mPopEmojiFragment.setOndismissListener(new DismissListener(this));
                break;
            case R.id.stv_attention_user:
                fragment.followerUser(position, 1);
                break;
            case R.id.stv_attention_car_series:
                DaoAttention centerBean = (DaoAttention) fragment.mAttentionAdapter.getData().get(position);
                int isFollowSeries = centerBean.getIsFollowSeries();//根据标志判断是否需要关注 0 表示未关注 1 关注
                // isFollowSeries 0 sends a follow request; any other value sends a cancel.
                if (isFollowSeries == 0) {
                    fragment.followerCar_Series(centerBean);
                } else {
                    fragment.cancelFollowerCar_Series(centerBean);
                }
                break;
            case R.id.stv_attention_tribe:
                fragment.followerTribe(position);
                break;
            case R.id.iv_head_in:
                // iv_head_in opens the page for the row's objId, while iv_head below uses its
                // userId.
                int objId = ((DaoAttention) fragment.mAttentionAdapter.getData().get(position)).getObjId();
                fragment.toPersonalCenter(objId);
                break;
            case R.id.iv_head:
                int userId = ((DaoAttention) fragment.mAttentionAdapter.getData().get(position)).getUserId();
                fragment.toPersonalCenter(userId);
                break;
        }
    }
}
