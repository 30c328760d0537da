/*
 * Shows the sign-in success popup: newInstance stores the caller's Bundle as arguments, and
 * convertView reads "money" and "cycleDay" from it to fill the streak and reward texts. It then
 * wires the close icon to a listener that dismisses the dialog.
 */
package com.eltavel.xcp.ui.dialog;

import android.os.Bundle;

import com.example.zeylibrary.utils.nor.__Display;
import com.eltavel.Widget.nicedialog.BaseNiceDialog;
import com.eltavel.Widget.nicedialog.ViewHolder;
import com.eltavel.eltavel.R;

public class SignInSucceedDialog extends BaseNiceDialog {

    public static SignInSucceedDialog newInstance(Bundle bundle) {
        SignInSucceedDialog dialog = new SignInSucceedDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_sign_succeed;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        Bundle bundle = dialog.getArguments();

        String money = bundle.getString("money");

        String cycleDay = bundle.getString("cycleDay");
        // horizontal margin taken from qb_px_211
        setMargin(__Display.px2dp(getContext(), getResources().getDimension(R.dimen.qb_px_211)));

        // A zero dim amount leaves the screen behind the dialog undarkened.
        setDimAmount(0f);

        // cycleDay must be in the arguments, since equals is called on it; only the value "7"
        // selects the second wording.
        if (!cycleDay.equals("7")) {
            holder.setText(R.id.tv_continuous_sign, "已连续签到" + cycleDay + "天");
        } else {
            holder.setText(R.id.tv_continuous_sign, "连续签到" + cycleDay + "天");
        }
        holder.setText(R.id.tv_money, "+" + money);

        holder.getView(R.id.iv_del).setOnClickListener(new SignInSucceedDialog$1(this));
    }


}
