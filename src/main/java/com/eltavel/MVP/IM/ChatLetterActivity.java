/*
 * Shows one private-message conversation, identified by the msgSessionId extra, as a list of chat
 * bubbles, and lets the user send text or an uploaded picture into it. Messages are fetched by
 * page number through getLetterContent. A Timer re-fetches page 1 every 10 seconds, and
 * pull-to-refresh asks for the page after pageNo to prepend older history. The fields pageNo and
 * firstData are shared between these fetches and decide whether a response replaces the list, is
 * prepended, or is skipped. ChatAdapter draws each message on the left or right by its sendByMe
 * value and loads round avatars through initHeadImg.
 */
package com.eltavel.MVP.IM;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.zeylibrary.base.baserecyclerviewadapter.BaseMultiItemQuickAdapter;
import com.example.zeylibrary.base.baserecyclerviewadapter.BaseQuickAdapter;
import com.example.zeylibrary.base.baserecyclerviewadapter.BaseViewHolder;
import com.example.zeylibrary.libs.pulltorefresh.PtrClassicFrameLayout;
import com.example.zeylibrary.libs.pulltorefresh.PtrFrameLayout;
import com.example.zeylibrary.libs.pulltorefresh.PtrHandler;
import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.msg.__Toast;
import com.example.zeylibrary.utils.nor.__Check;
import com.example.zeylibrary.utils.nor.__KeyBoard;
import com.example.zeylibrary.utils.nor.__Resource;
import com.eltavel.Base.BaseActivity;
import com.eltavel.Common._c;
import com.eltavel.Data.Interfaces.IOkHttpEvent;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.Library.Glides.transformations.CircleTransform;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Dtos.Dto_ChatLetter;
import com.eltavel.MVP.Entity.ServiceI_User;
import com.eltavel.MVP.MyRefreshListView;
import com.eltavel.MVP.PopFragment.PopDialogFragment;
import com.eltavel.Utils.Tools;
import com.eltavel.Utils.__Theme;
import com.eltavel.Widget.bars.NHeadBar;
import com.eltavel.Widget.customer.CEditControlView;
import com.eltavel.eltavel.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class ChatLetterActivity extends BaseActivity implements View.OnTouchListener {
    /**
     * Compared with getSendByMe() in convert: 0 draws the bubble on the left with the other user's
     * picture, and 1 draws it on the right with the user's own picture.
     */
    public static final int TYPE_SENDME = 0;
    public static final int TYPE_SENDDF = 1;


    private MyRefreshListView mMyRefreshListView;
    private NHeadBar headbar;
    private RecyclerView mRecyclerView;
    private PtrClassicFrameLayout mPtrFrameLayout;
    private ChatAdapter adapter;
    private CEditControlView vec_View;
    private PopDialogFragment dialog;
    private ServiceI_User.Service_User service_user;
    private String nickName;
    private String portrait;
    /**
     * Sent as the conversation key with every page request; it stays null if the launching intent
     * did not supply it.
     */
    private String msgSessionId;
    private String userId;
    private View headView;

    @Override
    public void refreshUI() {
        // Any exception from one step is printed and skips the remaining steps, so a partly built
        // screen cannot crash a theme refresh.
        try {
            super.refreshUI();
            headbar.refreshUI();
            adapter.notifyDataSetChanged();
            vec_View.refreshUI();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        headbar = (NHeadBar) findView(R.id.headbar);
        mRecyclerView = (RecyclerView) findView(R.id.mRecyclerView);
        mPtrFrameLayout = (PtrClassicFrameLayout) findView(R.id.mPtrFrameLayout);
        vec_View = (CEditControlView) findView(R.id.vec_View);
        adapter = new ChatAdapter();
        dialog = new PopDialogFragment();
        service_user = new ServiceI_User.Service_User(this);
    }

    @Override
    public void initData() {
        getIntents();

        // Java string concatenation turns a missing nickName extra into the literal text "null" in
        // the title.
        headbar.getNorBuild(this, "私信:" + nickName);
        vec_View.setmStatus(CEditControlView.STATUSEMOJI | CEditControlView.STATUSSUBMIT);
        vec_View.setControlListener(new CEditControlView.IControlListener.ISimpleControlListener() {
            // Sends the typed text to nickName through the user service while the dialog blocks
            // the screen.
            @Override
            public void setvvtSubmitListener(final EditText view, final String content) {
                dialog.show(ChatLetterActivity.this);
                service_user.sendMsg(nickName, content, new IRetrofitHttp.SimpleIRetrofitHttp() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // On success the input is cleared and the keyboard hidden, and page 1 is
                        // reloaded at once instead of waiting for the next poll.
                        if (baseBean.isCode()) {
                            view.setText("");
                            __KeyBoard.hideSoftInput(view);
                            getLetterContent(1);
                        } else {
                            __Toast.showMsgS(baseBean.getMsgs("发送失败"));
                        }
                    }

                    // Both this and onFinish dismiss the dialog, so it closes whether or not the
                    // request throws.
                    @Override
                    public void onThrowable(Throwable throwable) {
                        throwable.printStackTrace();
                        dialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        dialog.dismiss();
                    }
                });
            }

            @Override
            public void setUpPicListener(String url) {
                if (__Check.isBlank(url)) {
                    __Toast.showMsgS("图片发送失败");
                } else {
                    ServiceI_User.Service_User.sendPickMsg("0", "asdas", url, new IOkHttpEvent.ISimpleHttpEvent() {
                        @Override
                        public void onResult(String response) {
                            BaseBean baseBean = new BaseBean(response);
                            // Page 1 is reloaded only when the server reports success, but the
                            // server's message is shown as a toast in both cases.
                            if (baseBean.isCode())
                                getLetterContent(1);
                            __Toast.showMsgS(baseBean.getMsg());
                        }
                    });
                }
            }
        });
        vec_View.Creat();
        // Replaces the adapter created in initView, so refreshUI and all later calls use this
        // instance.
        adapter = new ChatAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                vec_View.hideControlView();
            }
        });
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                vec_View.hideControlView();
                return false;
            }
        });
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setOnTouchListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mPtrFrameLayout.setPtrHandler(new PtrHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout arg0) {
                // Requests one page older than the oldest loaded; if pageNo is 2, this asks for
                // page 3. getLetterContent then prepends the result and raises pageNo.
                getLetterContent(pageNo + 1);
            }
        });
        // poll the first page every 10 seconds for new messages
        timer.schedule(new TimerTask() {
            // Runs on the Timer's own thread. A delay of 0 gives the first load immediately, and
            // because it always asks for page 1 it never moves pageNo forward by itself.
            @Override
            public void run() {
                getLetterContent(1);
            }
        }, 0, 10 * 1000);
        vec_View.requestFocus(getWindow(),true);
    }

    /**
     * Created during construction, so it exists before initData schedules the polling task. It is
     * cancelled and set to null in onDestroy.
     */
    private Timer timer = new Timer();

    private void getIntents() {
        // Extras that are absent come back as null; SendLetterActivity passes empty strings for
        // userId and portrait.
        userId = getIntent().getStringExtra("userId");
        nickName = getIntent().getStringExtra("nickName");
        portrait = getIntent().getStringExtra("portrait");
        msgSessionId = getIntent().getStringExtra("msgSessionId");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further polls after the screen closes. Setting the field to null makes
        // a second onDestroy skip the cancel.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_im_chatletter;
    }

    /**
     * Page 1 holds the newest messages. A page 1 response, or one whose page equals the current
     * pageNo, replaces the whole list. Any other page is treated as older history and inserted at
     * the top.
     */
    public void getLetterContent(int pageNo) {
        // The parameter shadows the pageNo field, so the field is reached through
        // ChatLetterActivity.this.pageNo below.
        Map<String, Object> Map = new HashMap();
        Map.put("msgSessionId", msgSessionId);
        Map.put("pageNo", pageNo);
        new RetrofitServiceManager.Build().noRSCache().setMap(Map).setUrl(R.string.get_lettercontent_url).setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.isCode()) {
                    int pageNocurr = bean.getResultParam("pageNo").asInt();
                    String pagerList = bean.getResultParam("pagerList").toString();
                    // A payload identical to the last stored page-1 payload is ignored. An
                    // unchanged poll therefore neither redraws nor resets a list that has older
                    // pages prepended.
                    if (!firstData.equals(pagerList)) {
                        List<Dto_ChatLetter> beans = __Type2.json2List(pagerList,
                                Dto_ChatLetter.class);
                        // Example: pageNo is 2 and the poll returns page 1 with a new message. The
                        // list is cut back to page 1 alone and pageNo becomes 1. A response for
                        // the current pageNo other than 1 also replaces the list, but firstData
                        // and pageNo stay unchanged.
                        if (pageNocurr == 1 || pageNocurr == ChatLetterActivity.this.pageNo) {
                            // Only a first-page payload is stored; new first-page content
                            // resets the list to page 1.
                            if (pageNocurr == 1) {
                                firstData = pagerList;
                                ChatLetterActivity.this.pageNo = 1;
                            }
                            adapter.getData().clear();
                            adapter.getData().addAll(beans);
                            adapter.notifyDataSetChanged();
                        } else {
                            // An empty older page means history is exhausted. pageNo is left as
                            // is, so the next pull asks for the same page again.
                            if (beans.size() == 0) {
                                __Toast.showMsgS("所有信息都在这了....");
                            } else {
                                ChatLetterActivity.this.pageNo = pageNocurr;
                                // Older messages go in front. Scrolling to the last inserted item
                                // (index 4 for 5 new items) keeps the message that was on top
                                // before in view, just below them.
                                adapter.getData().addAll(0, beans);
                                adapter.notifyItemRangeInserted(0, beans.size());
                                mRecyclerView.scrollToPosition(beans.size() - 1);
                            }
                        }
                    }
                }
            }

            @Override
            public void onThrowable(Throwable throwable) {
                throwable.printStackTrace();
                // Both callbacks stop the pull spinner and the adapter's load-more state, so
                // neither is left running after an error.
                mPtrFrameLayout.refreshComplete();
                adapter.loadMoreComplete();
            }

            @Override
            public void onFinish() {
                mPtrFrameLayout.refreshComplete();
                adapter.loadMoreComplete();
            }
        }).create();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        vec_View.hideControlView();
        return false;
    }

    /**
     * The oldest page loaded so far. Pulls request pageNo + 1, and new page-1 content resets it to
     * 1.
     */
    private int pageNo = 1;
    /**
     * The raw JSON of the last page-1 list that was applied, used to skip polls that bring nothing
     * new.
     */
    private String firstData = "";

    /**
     * Every message uses the single layout registered under type 1 << 20. convert decides each
     * row's side and avatar.
     */
    public class ChatAdapter extends BaseMultiItemQuickAdapter<Dto_ChatLetter,
            BaseViewHolder> {
        public ChatAdapter() {
            super();
            addItemType(1 << 20, R.layout.layout_im_item_letter);
        }


        @Override
        protected void convert(BaseViewHolder helper, Dto_ChatLetter item,
                               int position) {
            // Both avatars start hidden because row views are recycled. Only the side chosen by
            // the switch is shown again, and any sendByMe value other than 0 or 1 leaves both
            // hidden.
            ImageView headLeft = (ImageView) helper.getView(R.id.left_head);
            headLeft.setVisibility(View.INVISIBLE);
            ImageView headRight = (ImageView) helper.getView(R.id.right_head);
            headRight.setVisibility(View.INVISIBLE);
            LinearLayout content_l = (LinearLayout) helper.getView(R.id.content_l);
            TextView contentView =
                    helper.setText(R.id.content_, item.getContent());
            TextView dataView =
                    helper.setText(R.id.data_, item.getCreateTime());
            __Theme.setTextColor(R.attr.skin_font_black, contentView, dataView);
            switch (item.getSendByMe()) {
                case TYPE_SENDME:
                    dataView.setGravity(Gravity.LEFT);
                    content_l.setGravity(Gravity.LEFT);
                    // The bubble fill depends on night mode, with the theme's line color as its
                    // border.
                    contentView.setBackground(__Resource.getSelectLableDrawable_(
                            __Theme.getColor(__Theme.isNightMode() ?
                                    R.color.Dark_jungle_green :
                                    R.color.Gainsboro),
                            __Theme.getColor(R.attr.skin_line), 1, 2));
                    initHeadImg(item.getOtherUserPic(), headLeft);
                    headLeft.setVisibility(View.VISIBLE);
                    __Theme.setImageViewAlpha(headLeft);
                    break;
                case TYPE_SENDDF:
                    dataView.setGravity(Gravity.RIGHT);
                    content_l.setGravity(Gravity.RIGHT);
                    contentView.setBackground(__Resource.getSelectLableDrawable_(
                            __Theme.getColor(__Theme.isNightMode() ?
                                    R.color.Groupon :
                                    R.color.White_smoke),
                            __Theme.getColor(R.attr.skin_line), 1, 2));
                    initHeadImg(item.getMyUserPic(), headRight);
                    headRight.setVisibility(View.VISIBLE);
                    __Theme.setImageViewAlpha(headRight);
                    break;
            }
        }

    }


    /**
     * Asks for the avatar in the size given by _c.PICSIZE_HEADPIC, shows default_person until it
     * loads, and crops it to a circle. The application context ties the request to the app rather
     * than to this activity.
     */
    public void initHeadImg(String headurl, ImageView mImgHead) {
        Glide.with(getApplicationContext())
                .load(Tools.replacePickUrl(headurl, _c.PICSIZE_HEADPIC))
                .placeholder(R.drawable.default_person)
                .transform(new CircleTransform(getApplicationContext()))
                .into(mImgHead);
    }
}
