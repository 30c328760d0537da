/*
 * Shows a list of image file paths as fixed-size cells sized from the screen width, with the last
 * cell used as an add button. The caller owns the list and sets tvWidth, the width subtracted from
 * the row before the cell size is computed. Clicks on the add image and on delete areas go to the
 * adapter's child click listener.
 */
package com.eltavel.xcp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.example.zeylibrary.base.baserecyclerviewadapter.BaseQuickAdapter;
import com.example.zeylibrary.base.baserecyclerviewadapter.BaseViewHolder;
import com.example.zeylibrary.utils.nor.__Display;
import com.eltavel.xcp.util.ImageLoadUtils;
import com.eltavel.eltavel.R;

import java.io.File;
import java.util.List;

public class CarportEditPicAdapter extends BaseQuickAdapter<String,BaseViewHolder>{
    private  int tvWidth;

    public CarportEditPicAdapter(List<String> data,int tvWidth) {
        super(R.layout.item_carprt_edit_pic,data);
        this.tvWidth=tvWidth;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item, int position) {
        // Screen width minus three 60dp gaps and tvWidth, split into three cells at a 3:2 ratio.
        // For example, a 1080 px screen where 60dp is 180 px and tvWidth is 180 gives
        // (1080-540-180)/3 = 120 wide and 80 high, with integer truncation.
        int width=(__Display.getDisplayWidth()-__Display.dp2px(mContext,60)*3-tvWidth)/3;
        int height=width*2/3;
        __Display.setViewSize(helper.getView(R.id.rv_parent),width,height);

        // The last position always shows the add icon whatever its string holds, so the list needs
        // a trailing placeholder entry.
        if (position == getData().size()-1){
            ImageLoadUtils.load(mContext , R.drawable.gray_add, (ImageView) helper.getView(R.id.iv));
            helper.addOnClickListener(R.id.iv);
            helper.setVisible(R.id.del_layout,false);
        }else {
            // A non-empty entry is loaded as a local file path and gets a delete control. An empty
            // one shows the zwt drawable with no delete control.
            if (!TextUtils.isEmpty(item)){
                ImageLoadUtils.load(mContext , new File(item) , helper.getView(R.id.iv));
                helper.addOnClickListener(R.id.del_layout);
                helper.setVisible(R.id.del_layout,true);
            }else {
                helper.setVisible(R.id.del_layout,false);
                ImageLoadUtils.load(mContext , R.drawable.zwt , helper.getView(R.id.iv));
            }

        }

    }
}
