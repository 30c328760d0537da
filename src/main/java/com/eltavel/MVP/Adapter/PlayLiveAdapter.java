/*
 * Binds live-room chat messages to two row layouts: messages whose userId equals the logged-in
 * account id use the first, and all others use the second. initView picks a text colour from that
 * type, then uses msgInfo to show text, an image that opens a preview when tapped, or a gift
 * notice built from the reward amount; the avatar also opens a preview. The picture, gift icon and
 * text visibility is reset on every bind before the message type turns the right one back on.
 * getCHeight measures up to ten rows to size a ListView.
 */
package com.eltavel.MVP.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.nor.__App;
import com.example.zeylibrary.utils.nor.__Check;
import com.eltavel.Base.adapter.BaseTypeAdapter;
import com.eltavel.MVP.Dtos.Dto_PlayLiveList;
import com.eltavel.MVP.Entity.ServiceI_User;
import com.eltavel.Utils.__Theme;
import com.eltavel.eltavel.R;

public class PlayLiveAdapter extends BaseTypeAdapter<Dto_PlayLiveList.ResultBean.ListBean> {
    private int contentFontColor;
    /**
     * Type numbers returned by getItemViewType, matching the layout order in setArrLayoutId.
     */
    protected int TYPE_SEND_ME = 0;
    protected int TYPE_SEND_OTHER = 1;
    private int alpha = 255;
    /**
     * Target size for message pictures: 100 dp converted to pixels once, when the adapter is
     * created.
     */
    private int photoPx = __Type2.dp2PxInt(__App.getAppContext(), 100.0F);
    private final int background = R.drawable.shape_playlivebackground;
    private int[] giftArr;
    private String[] giftStrArr;


    public PlayLiveAdapter(Context context) {
        super(context);
        // Parallel arrays: the gift picture at each index goes with the name at the same index in
        // giftStrArr.
        giftArr = new int[]{R.drawable.flower, R.drawable.soap, R.drawable.jiyou, R.drawable.bicycle, R.drawable.moto, R.drawable.car};
        giftStrArr = new String[]{"鲜花","肥皂","机油","自行车","摩托","跑车"};
        refreshUI();
    }

    @Override
    protected int[] setArrLayoutId() {
        return new int[]{R.layout.layout_play_me_adapter, R.layout.layout_play_other_adapter};
    }


    @Override
    public int getItemViewType(int position) {
        // Stays -1 when the account id is blank, so no message counts as the user's own unless its
        // userId is -1; a non-blank id that is not a number makes Integer.valueOf throw.
        int myId = -1;
        if (!__Check.isBlank(ServiceI_User.Service_User.getDto().getAccountId()))
            myId = Integer.valueOf(ServiceI_User.Service_User.getDto().getAccountId());
        int typeID = getData().get(position).getUserId();
        int messageType;
        if (typeID == myId) {
            messageType = TYPE_SEND_ME;
        } else {
            messageType = TYPE_SEND_OTHER;
        }
        return messageType;
    }

    @Override
    protected void initView(int position, int type) throws Exception {
        Dto_PlayLiveList.ResultBean.ListBean listBean = getData().get(position);
        String content = listBean.getContent();
        String picUrl = listBean.getPicUrl();
        String portrait = listBean.getPortrait();
        viewHolder.setText(R.id.name_, listBean.getUserName());
        TextView tvContent = viewHolder.getView(R.id.content_);
        // The picture is hidden here and shown again only for msgInfo 2; a failure in the sized
        // load below is ignored.
        ImageView content_Pic = viewHolder.setHttpImage(R.id.content_Pic, picUrl);
        content_Pic.setVisibility(View.GONE);
        content_Pic.setTag(picUrl);
        content_Pic.setBackgroundResource(background);
        content_Pic.setOnClickListener(new PlayLiveAdapter$1(this, picUrl)); //点击图片大图预览
        try {
            viewHolder.setHttpImage(content_Pic, picUrl, R.drawable.xcplogo, photoPx, photoPx);
        } catch (Exception e) {
        }
        ImageView iv_head = viewHolder.getView(R.id.head);
        viewHolder.setHttpHeadImage(iv_head, portrait);
        iv_head.setImageAlpha(alpha);
        iv_head.setOnClickListener(new PlayLiveAdapter$2(this, portrait)); //点击头像大图预览
        ImageView content_Lngot = viewHolder.getView(R.id.content_Lngot);
        content_Lngot.setVisibility(View.GONE);
        tvContent.setVisibility(View.VISIBLE);
        //判断是自己发的还是收到消息 1文字2图片3礼物
        if (type == TYPE_SEND_ME) {
            contentFontColor = __Theme.getColor(R.attr.skin_font_green);
        } else {
            contentFontColor = __Theme.getColor(R.attr.skin_font_lavender);
        }
        int msgInfoType = listBean.getMsgInfo();
        switch (msgInfoType) {
            case 1:
                tvContent.setBackgroundResource(background);
                break;
            case 2:
                tvContent.setVisibility(View.GONE);
                content_Pic.setVisibility(View.VISIBLE);
                break;
            case 3:
                content_Lngot.setVisibility(View.VISIBLE);
                // An amount other than 1, 5, 10, 50, 100 or 500 keeps index 0 and shows as the
                // first gift; e.g. 50 maps to index 3.
                int index = 0;
                int rewardMoney = listBean.getRewardMoney();
                switch (rewardMoney){
                    case 1:
                        index = 0;
                        break;
                    case 5:
                        index = 1;
                        break;
                    case 10:
                        index = 2;
                        break;
                    case 50:
                        index = 3;
                        break;
                    case 100:
                        index = 4;
                        break;
                    case 500:
                        index = 5;
                        break;
                }
                int drawableId = giftArr[index];
                // The message text is replaced by a notice that names the sender and the gift.
                content = String.format("%s打赏了%s给主播", listBean.getUserName(),giftStrArr[index]);
                content_Lngot.setImageResource(drawableId);
                contentFontColor = __Theme.getColor(R.attr.skin_play_tip_font);
                tvContent.setBackgroundResource(background);
                break;
        }
        // For msgInfo values other than 1, 2 and 3, the raw content shows with no background
        // change.
        tvContent.setText(content);
        tvContent.setTextColor(contentFontColor);
    }



    /**
     * 自己测量获取LiseView高度方法
     */
    public int  getCHeight(Adapter adapter, ListView view) {
        // Sums the unconstrained height of the first 10 rows, or of all rows when there are fewer.
        // measure(0, 0) passes UNSPECIFIED for both dimensions.
        int totalHeight = 0;
        for (int i = 0; i < Math.min(10, adapter.getCount()); i++) { // 计算前10个子项的高度
            // Passing null gives the adapter no existing view to reuse.
            View v = adapter.getView(i, null, view);
            v.measure(0, 0);
            totalHeight += v.getMeasuredHeight();
        }
        return totalHeight;
    }


    @Override
    public boolean areAllItemsEnabled() {
        // Every row is reported as enabled, so all rows can be clicked and selected.
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public void refreshUI() {

    }

}
