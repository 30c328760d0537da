/*
 * Shows a seven-day sign-in strip. Each of positions 0 to 6 gets a signed or unsigned day icon
 * depending on cycleDay, plus a fixed reward text. cycleDay is set from outside and read on every
 * bind, so rows already bound keep their old icons until they are bound again, for example after
 * notifyDataSetChanged.
 */
package com.eltavel.xcp.ui.adapter;

import android.view.View;

import com.example.zeylibrary.base.baserecyclerviewadapter.BaseQuickAdapter;
import com.example.zeylibrary.base.baserecyclerviewadapter.BaseViewHolder;
import com.eltavel.xcp.bean.SignInBean;
import com.eltavel.eltavel.R;

public class SignInAdapter extends BaseQuickAdapter<SignInBean, BaseViewHolder> {
    //循环周期的天数
    private int cycleDay;

    public int getCycleDay() {
        return cycleDay;
    }

    public void setCycleDay(int cycleDay) {
        this.cycleDay = cycleDay;
    }

    public SignInAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignInBean item, int position) {
        // The dot is made visible on every bind because only the last day hides it, and a recycled
        // holder may come from that row.
        helper.getView(R.id.tv_point).setVisibility(View.VISIBLE);
        // Position i is marked signed when cycleDay is at least i + 1. For example, cycleDay 3
        // lights days 1 to 3 and leaves days 4 to 7 unsigned. Rewards rise +5, +5, +10, +15, +20,
        // +30, +50. Positions past 6 match no case, so their icon and reward text are left
        // unchanged.
        switch (position) {
            case 0:
                if(cycleDay >=1){
                    helper.setImageResource(R.id.iv_days, R.drawable.ic_day1_sign);
                }else{
                    helper.setImageResource(R.id.iv_days, R.drawable.ic_day1_sign_no);
                }
                helper.setText(R.id.tv_sign_in_money, "+5");
                break;
            case 1:
                if(cycleDay >=2){
                    helper.setImageResource(R.id.iv_days, R.drawable.ic_day2_sign);
                }else{
                    helper.setImageResource(R.id.iv_days, R.drawable.ic_day2_sign_no);
                }
                helper.setText(R.id.tv_sign_in_money, "+5");
                break;
            case 2:
                if(cycleDay >=3){
                    helper.setImageResource(R.id.iv_days, R.drawable.ic_day3_sign);
                }else{
                    helper.setImageResource(R.id.iv_days, R.drawable.ic_day3_sign_no);
                }
                helper.setText(R.id.tv_sign_in_money, "+10");
                break;
            case 3:
                if(cycleDay >=4){
                    helper.setImageResource(R.id.iv_days, R.drawable.ic_day4_sign);
                }else{
                    helper.setImageResource(R.id.iv_days, R.drawable.ic_day4_sign_no);
                }
                helper.setText(R.id.tv_sign_in_money, "+15");
                break;
            case 4:
                if(cycleDay >=5){
                    helper.setImageResource(R.id.iv_days, R.drawable.ic_day5_sign);
                }else{
                    helper.setImageResource(R.id.iv_days, R.drawable.ic_day5_sign_no);
                }
                helper.setText(R.id.tv_sign_in_money, "+20");
                break;
            case 5:
                if(cycleDay >=6){
                    helper.setImageResource(R.id.iv_days, R.drawable.ic_day6_sign);
                }else{
                    helper.setImageResource(R.id.iv_days, R.drawable.ic_day6_sign_no);
                }
                helper.setText(R.id.tv_sign_in_money, "+30");
                break;
            case 6:
                if(cycleDay >=7){
                    helper.setImageResource(R.id.iv_days, R.drawable.ic_day7_sign);
                }else{
                    helper.setImageResource(R.id.iv_days, R.drawable.ic_day7_sign_no);
                }
                helper.setText(R.id.tv_sign_in_money, "+50");
                // Only the seventh day hides the dot. INVISIBLE keeps the dot's space in the
                // layout.
                helper.getView(R.id.tv_point).setVisibility(View.INVISIBLE);
                break;
        }
    }
}
