/*
 * Lets a user write a tribe topic post: a header form (title, cover, topic kind, tribe and, for
 * activity topics, place, type, times, quota, cost and notes) sits above a reorderable list of
 * text, image, video-link and local-video items. Media picked in SelectMediaActivity return
 * through onActivityResult. uploadMedia uploads them one at a time behind a progress popup, and
 * uploadMediaComplete appends them to the list. While that runs, isUploading blocks the other
 * editing actions. getModel turns the form and the list into a Model_TribeArticle, which saveTribe
 * sends as a draft and issueTribe publishes. readTheDraft rebuilds the screen from a draft's JSON.
 */
package com.eltavel.MVP.Home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.zeylibrary.base.baserecyclerviewadapter.BaseQuickAdapter;
import com.example.zeylibrary.base.baserecyclerviewadapter.callback.ItemMutilDragAndSwipeCallback;
import com.example.zeylibrary.base.baserecyclerviewadapter.listener.OnItemChildClickListener;
import com.example.zeylibrary.base.baserecyclerviewadapter.listener.OnItemDragListener;
import com.example.zeylibrary.utils.io.__File;
import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.msg.__Toast;
import com.example.zeylibrary.utils.nor.__Check;
import com.example.zeylibrary.utils.nor.__Display;
import com.example.zeylibrary.utils.nor.__KeyBoard;
import com.example.zeylibrary.utils.safe.MD5;
import com.eltavel.Base.BaseActivity;
import com.eltavel.Common._c;
import com.eltavel.Data.DB.Dao_Media;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.Library.Emojis.util.ParseEmojiMsgUtil;
import com.eltavel.Library.emoji.fragment.EmotionMainFragment;
import com.eltavel.Library.picture.PictureVideoPlayActivity;
import com.eltavel.Library.picture.config.PictureMimeType;
import com.eltavel.Library.picture.entity.LocalMedia;
import com.eltavel.MVP.Auxiliary.SelectDateActivity;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Dtos.Dto_ActivityTypeList;
import com.eltavel.MVP.Dtos.Dto_Topic;
import com.eltavel.MVP.Dtos.Dto_Tribe_List;
import com.eltavel.MVP.Entity.Model_TribeArticle;
import com.eltavel.MVP.Entity.Servicel_TribeArticle;
import com.eltavel.MVP.PopFragment.BaseEditDialogFragment;
import com.eltavel.MVP.PopFragment.BottomDialog;
import com.eltavel.MVP.PopFragment.CustomPopWindow;
import com.eltavel.Utils.Tools;
import com.eltavel.Widget.bars.NHeadBar;
import com.eltavel.Widget.bars.NorHeadBarI;
import com.eltavel.Widget.bars.NorHeadBarInfo;
import com.eltavel.Widget.customer.NpaGridLayoutManager;
import com.eltavel.Widget.editrecyclerview.Media;
import com.eltavel.Widget.editrecyclerview.TopicAdapter;
import com.eltavel.Widget.loopview.DoubleLoopView;
import com.eltavel.Widget.loopview.SingleLoopView;
import com.eltavel.eltavel.R;

import java.io.File;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;


/**
 * The activity is the click listener for the header rows and bottom buttons (see onClick) and the
 * touch listener for the header EditTexts (see onTouch).
 */
public class PostMessageActivity extends BaseActivity implements View.OnTouchListener {


    private NHeadBar mHeadBar;
    private ImageView iv_surface_plot;//封面图片

    /**
     * The upload progress popup. Both confirmation dialogs check it in their dismiss listeners, so
     * the screen stays dimmed while an upload is still showing.
     */
    CustomPopWindow upLoadingPw;
    /**
     * Shared by the delete, publish and exit dialogs. Their click listeners read this field when
     * the click happens, so they act on whichever dialog was created most recently.
     */
    CustomPopWindow popWindow;
    private CustomPopWindow upLoadTipPw;
    BottomDialog mBottomDialog;

    private TextView tv_save, tv_issue, tv_mold, tv_quota, tv_del, tv_upload_cancel, tv_cancel;
    TextView tv_site;
    TextView tv_topic;

    private TextView tv_clan;
    private RelativeLayout rl_topic_type, rl_site, rl_mold, rl_clan, rl_quota;
    private EditText et_title, et_detailed_address, et_quota, et_cost, et_announcements;//详细地址、报名人数、活动费用、注意事项
    private TextView tv_start_time, tv_end_time, tv_deadline_time;
    private ProgressBar progressBar;
    private TextView tv_update_tip;


    /**
     * Set by the address picker or by a draft. Because they are ints, they are sent as 0 if
     * neither has set them.
     */
    int provinceId, cityId;//地址选择器的省份和城市id
    private int activityTypeId;//活动的类型，通过下拉列表选择来获得
    private RelativeLayout rl_start_time, rl_end_time, rl_deadline_time, mTv_Select_Cover;
    /**
     * Stays 0 until a save returns an id or a draft supplies one. getModel puts it on every later
     * save and on the publish.
     */
    private int mId;//发表文章的id，暂存的时候会返回
    private String mTribeName;//发表文章的部落名称--部落选择器的选项
    /**
     * Set in initData to today's date in yyyy-MM-dd form and passed to the date picker as its
     * startDate.
     */
    private String date;//当前时间--时间选择器的参数值
    private String path;//封面图片的图片路径
    /**
     * Comes from the intent. initData copies it into tribeId only when a tribe name was passed as
     * well.
     */
    private int mTribeId;//发表话题文章的所选的部落id

    /**
     * The tribe id that getModel actually sends. It is set by the draft, by the intent (mTribeId)
     * or by the tribe picker, whichever ran last.
     */
    private int tribeId;

    int tribeArtType = 0;//0为普通话题 1为活动话题

    LinearLayout ll_message_edit;//活动信息编辑
    private LinearLayout ll_change_cover;
    private RelativeLayout ll_surface;//封面
    private RecyclerView mRecyclerView;
    TopicAdapter mAdapter;
    List<Media> list;
    private LinearLayout post_message_activity;


    private String mJsonString;//草稿接收的json字符串
    /**
     * Defaults to -1 when the intent has no status. The value 2 turns the back-press dialog into a
     * publish-or-leave choice (see showPopupWindow).
     */
    public int mStatus;

    //编辑草稿的时候是否保存或者是否打开
    private boolean isSave = false;
    /**
     * True while the layout listener in initData sees the soft keyboard as open.
     */
    private boolean isUp = false;
    /**
     * The keyboard state seen on the previous layout pass. The foot and emoji bar are switched
     * only when the keyboard opens or closes, not on every layout.
     */
    private boolean lastStatus = false;
    /**
     * True after a body text item or an image description is touched, and false after a header
     * field is touched. It decides whether the emoji bar appears when the keyboard opens.
     */
    private boolean needEmojiBarShow = false;
    /**
     * Media handed in through the intent. onWindowFocusChanged uploads them once, the first time
     * the window gains focus.
     */
    private ArrayList<LocalMedia> preLocalMedias = new ArrayList<>();
    /**
     * True from the start of a batch upload until uploadMediaComplete runs. While it is set, the
     * add, save, publish, cover, tribe and back actions return early.
     */
    private boolean isUploading = false;
    /**
     * Counts the items in the current batch that have finished, successfully or not. It is also
     * the index of the next item uploadMedia starts.
     */
    private int completeNum = 0;
    /**
     * Makes sure the upload of preLocalMedias starts only once, even though window focus can
     * change many times.
     */
    private boolean needShowUpload = true;
    private boolean isBreak = false;
    private boolean isUploadStart = false;

    /**
     * Created in initEmotionPanel. The touch handlers and the keyboard listener dereference it, so
     * they depend on initData having run.
     */
    private EmotionMainFragment emotionMainFragment;
    /**
     * The dialog that asks for a video link. Its confirm button checks the link with the server
     * before a preview item is added.
     */
    private BaseEditDialogFragment editDialogFragment;
    /**
     * URL of the uploaded cover. It is set to an empty string when the upload returned no URL, and
     * getModel sends "" when it is null.
     */
    private String surfaceUrl;

    /**
     * One builder reused by the link check, the activity-type request and the tribe request. Each
     * of them sets its own url and callback before calling create.
     */
    private RetrofitServiceManager.Build mBuild = new RetrofitServiceManager.Build();


    private View headView;
    /**
     * SELECT_PHOTO and SELECT_VEDIO are request codes for SelectMediaActivity. onActivityResult
     * treats every request code except SELECT_COVER as a batch to upload.
     */
    public static final int SELECT_PHOTO = 0;//普通图片
    public static final int SELECT_VEDIO = 1;//选择视频
    private static final int SELECT_COVER = 2;//选择封面

    public static final String KEY_LOCAL_MEDIAS = "KEY_LOCAL_MEDIAS";

    private static final String TAG = "PostMessageActivity";
    /**
     * Set by cancelUploadVideo and cleared at the start of each batch. uploadMedia and the upload
     * callbacks check it before starting the next item.
     */
    private boolean isCancle = false;

    /**
     * Raw screen coordinates of the last ACTION_DOWN, recorded in dispatchTouchEvent.
     */
    private int moveX;
    private int moveY;

    private ItemMutilDragAndSwipeCallback mItemDragAndSwipeCallback;
    private ItemTouchHelper mItemTouchHelper;

    /**
     * An optional extra observer. It is told about a body EditText touch after the emoji panel has
     * been bound to that EditText.
     */
    private OnEditTouchListener mOnEditTouchListener;

    @Override
    public void initView() {


        setNeedInterceptDispatchTouchEvent(false);
        Intent intent = getIntent();
        if (intent != null) {
            path = intent.getStringExtra("path");
            if (path != null) {
                if (!TextUtils.isEmpty(path)) {
                    // A cover path handed in by the caller is uploaded at once. upCoverFile shows
                    // the image and stores the URL when the server answers.
                    upCoverFile(path);
                }
            }
            mJsonString = intent.getStringExtra("jsonString");
            mTribeId = intent.getIntExtra("tribeId", 0);
            mTribeName = intent.getStringExtra("tribeName");
            mStatus = intent.getIntExtra("status", -1);
            // This replaces the list created at the field with whatever the intent holds.
            preLocalMedias = intent.getParcelableArrayListExtra(KEY_LOCAL_MEDIAS);
        }
        //发表话题
        post_message_activity = findView(R.id.post_message_activity);
        //头部标题
        mHeadBar = findView(R.id.head_bar);
        //列表
        mRecyclerView = findView(R.id.rv_list);
        //底部保存按钮
        tv_save = findView(R.id.tv_save);
        //底部发表按钮
        tv_issue = findView(R.id.tv_issue);
        // Found here, before initRecycleView, because getMaxHeight passes this view to __Display
        // while the adapter is being built.
        layout_post_topic_head = findView(R.id.layout_post_topic_head);

        // initHeadView has to run first, because initRecycleView adds headView to the adapter as
        // its header.
        initHeadView();
        initRecycleView();
    }

    private void initHeadView() {
        // Inflating against the RecyclerView's parent with attachToRoot false gives the header
        // layout params from that parent without adding it there. The adapter attaches it as a
        // header later.
        headView = LayoutInflater.from(this).inflate(R.layout.layout_postmessage_head, (ViewGroup) mRecyclerView.getParent(), false);
        iv_surface_plot = headView.findViewById(R.id.iv_add_cover);
        //设置长宽数值
        __Display.setViewSize(iv_surface_plot, __Display.getDisplayWidth(), __Display.getDisplayWidth() / 2);
        ll_message_edit = headView.findViewById(R.id.ll_message_edit);//活动信息编辑
        tv_topic = headView.findViewById(R.id.tv_topic);//选择话题的类型
        tv_site = headView.findViewById(R.id.tv_site);//选择地址
        tv_mold = headView.findViewById(R.id.tv_mold);//选择活动类型

        tv_clan = headView.findViewById(R.id.tv_clan);//选择部落
        rl_quota = headView.findViewById(R.id.rl_quota);//报名人数
        tv_quota = headView.findViewById(R.id.tv_quota);//报名人数

        rl_topic_type = headView.findViewById(R.id.rl_topic_type);//话题类型
        rl_site = headView.findViewById(R.id.rl_site);//地址
        rl_mold = headView.findViewById(R.id.rl_mold);//活动类型
        rl_clan = headView.findViewById(R.id.rl_clan);//所属部落

        et_title = headView.findViewById(R.id.et_title);//帖子标题
        et_detailed_address = headView.findViewById(R.id.et_detailed_address);//详细地址
        et_quota = headView.findViewById(R.id.et_quota);//报名人数
        et_cost = headView.findViewById(R.id.et_cost);//活动费用
        et_announcements = headView.findViewById(R.id.et_announcements);//活动注意事项

        tv_start_time = headView.findViewById(R.id.tv_start_time);//开始时间
        tv_end_time = headView.findViewById(R.id.tv_end_time);//结束时间
        tv_deadline_time = headView.findViewById(R.id.tv_deadline_time);//报名截止时间

        rl_start_time = headView.findViewById(R.id.rl_start_time);//开始时间
        rl_end_time = headView.findViewById(R.id.rl_end_time);//结束时间
        rl_deadline_time = headView.findViewById(R.id.rl_deadline_time);//报名截止时间
        ll_change_cover = headView.findViewById(R.id.ll_change_cover);
        // After a cover is uploaded, the image itself is made unclickable, so choosing again goes
        // through this row. onClick handles it in the same case as the image.
        ll_change_cover.setOnClickListener(this);


        // Header text fields report their touches to onTouch, which hides the emoji bar, because
        // emoji are only bound to body items.
        et_title.setOnTouchListener(this);
        et_detailed_address.setOnTouchListener(this);
        et_quota.setOnTouchListener(this);
        et_cost.setOnTouchListener(this);
        et_announcements.setOnTouchListener(this);
    }


    /**
     * Clears the isNew flag on every item except the one at currentPosition, so at most that one
     * item stays marked new. currentPosition is a data index, not an adapter position. The method
     * returns early when the adapter has no items, and otherwise redraws all rows.
     */
    private void setExtraNew(int currentPosition) {
        List<Media> list = mAdapter.getData();
        if (list == null || list.size() < 1)
            return;
        for (int i = 0; i < list.size(); i++) {
            if (i != currentPosition) {
                Media media = list.get(i);
                media.setNew(false);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    public void setOnEditTouchListener(OnEditTouchListener onEditTouchListener) {
        this.mOnEditTouchListener = onEditTouchListener;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Each header EditText takes the same branch: the emoji bar is hidden and the flag is
        // cleared, so the keyboard listener will not show the bar again for these fields.
        switch (v.getId()) {
            case R.id.et_quota:
            case R.id.et_cost:
            case R.id.et_detailed_address:
            case R.id.et_title:
            case R.id.et_announcements:
                needEmojiBarShow = false;
                emotionMainFragment.getEmojiBar().setVisibility(View.GONE);
                // Returning false leaves the touch unconsumed, so the EditText still gets focus
                // and places its cursor.
                return false;
        }

        return false;
    }

    /**
     * Puts the input area back to its resting state: the keyboard is down, the emoji bar and
     * emotion layout are hidden, the emoji button is reset and the bottom foot is shown. It is
     * used at drag start, by the down-arrow button and when a description is deleted.
     */
    private void hideMainSoftInput() {
        __KeyBoard.hideSoftInput(post_message_activity);
        emotionMainFragment.getEmojiBar().setVisibility(View.GONE);
        emotionMainFragment.getEmotionKeyBoard().setEmojiButton(0);
        emotionMainFragment.getEmotionLayout().setVisibility(View.GONE);
        emotionMainFragment.getLLFoot().setVisibility(View.VISIBLE);
    }

    private void initRecycleView() {
        mRecyclerView.setLayoutManager(new NpaGridLayoutManager(this));
        // With no item animator, the frequent notifyItemChanged and notifyDataSetChanged calls
        // redraw rows in place without running animations.
        mRecyclerView.setItemAnimator(null);

        // The adapter is built on this list. Code below adds to list and then notifies the
        // adapter, and elsewhere reads mAdapter.getData(), treating both as the same collection.
        list = new ArrayList<>();
        OnItemDragListener mItemDragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

                // The keyboard and emoji panel are closed before dragging, so an open editor does
                // not stay over the rows being moved.
                hideMainSoftInput();

                List<Media> list = mAdapter.getData();
                for (int i = 0; i < list.size(); i++) {
                    Media obj = list.get(i);
                    // Every item enters drag mode, so each row can redraw its drag-time layout.
                    obj.setDrag(true);
                }

                // The range starts at 1 so the header row at adapter position 0 is skipped.
                mAdapter.notifyItemRangeChanged(1, list.size());
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source,
                                         int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {

                final List<Media> list = mAdapter.getData();
                for (int i = 0; i < list.size(); i++) {
                    Media obj = list.get(i);
                    obj.setDrag(false);
                }
                // The refresh is posted to run after the drag-end callback has returned, rather
                // than changing rows while ItemTouchHelper is still finishing the drag.
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.notifyItemRangeChanged(1, list.size());
                    }
                });
            }
        };

        // The adapter receives the full display height from getMaxHeight.
        mAdapter = new TopicAdapter(list, getMaxHeight());


        mItemDragAndSwipeCallback = new ItemMutilDragAndSwipeCallback(mAdapter);
        mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        // ItemTouchHelper drives the drag gestures through the callback that wraps the adapter.
        // enableDragItem then lets the adapter start drags through it.
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);

        mAdapter.enableDragItem(mItemTouchHelper);//设置拖动监听

        mAdapter.setOnItemDragListener(mItemDragListener);

        mAdapter.addHeaderView(headView);
        mRecyclerView.setAdapter(mAdapter);


        mAdapter.setOnEditTouchListener(new TopicAdapter.onEditTouchListener() {
            @Override
            public void onTouch(View v) {

                needEmojiBarShow = true;
                // Emoji chosen in the panel go into the body EditText that was touched last.
                emotionMainFragment.bindToEdittext((EditText) v);


                if (mOnEditTouchListener != null) {

                    mOnEditTouchListener.onTouch(v);
                }
            }
        });

        mAdapter.setPreviewListener(new TopicAdapter.OnItemPreviewListener() {
            @Override
            public void onPreview(Media media) {

                if (media != null) {

                    Bundle bundle = new Bundle();
                    // The preview screen gets the item's image path as video_path and its id as
                    // qid.
                    bundle.putString("video_path", media.getImagePath());
                    bundle.putString("qid", media.getId());
                    Intent intent = new Intent();
                    intent.setClass(PostMessageActivity.this, PictureVideoPlayActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });


        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // When a touch on the list ends, image descriptions left empty are collapsed
                    // and every isNew flag is cleared (see checkPicDesc).
                    checkPicDesc();
                    mRecyclerView.setFocusable(true);
                    mRecyclerView.setFocusableInTouchMode(true);
                    // The RecyclerView is made focusable and takes focus, which moves focus away
                    // from whichever EditText had it.
                    mRecyclerView.requestFocus();
                }
                // Returning false keeps scrolling and child clicks working.
                return false;
            }
        });


        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {


                int id = view.getId();

                // position is a data index, so it reads list directly. The notify calls below add
                // the header count to turn it into an adapter position.
                Media media = list.get(position);
                switch (id) {
                    //删除图片描述
                    case R.id.ll_del_pic_desc:
                        //隐藏软键盘和表情栏目
                        __KeyBoard.hideSoftInput(post_message_activity);
                        hideMainSoftInput();

                        media.setDesc("");
                        media.setImgDsecShow(false);
                        // With one header, the item at data index 2 sits at adapter position 3,
                        // and that is the row redrawn.
                        mAdapter.notifyItemChanged(position + mAdapter.getHeaderLayoutCount());
                        break;
                    //添加图片描述
                    case R.id.ll_pic_desc:
                        needEmojiBarShow = true;
                        // Opening a description marks this item new, and setExtraNew clears the
                        // mark on all the others.
                        media.setNew(true);
                        media.setImgDsecShow(true);
                        mAdapter.notifyItemChanged(position + mAdapter.getHeaderLayoutCount());
                        setExtraNew(position);

                        break;
                    //删除模块
                    case R.id.rl_delete:
                        // Deletion only happens after the user confirms in showDelModulePopWindow.
                        showDelModulePopWindow(position);
                        break;
                }
            }
        });
    }


    /**
     * True for a null list and for an empty one.
     */
    public boolean checkDataEmtpy(List<Media> mDatas) {

        return mDatas == null || mDatas.size() < 1;
    }


    /**
     * Returns the full display height. The status bar height and the measured header height are
     * queried but not subtracted.
     */
    public int getMaxHeight() {

        __Display.getStatusHeight(this);
        __Display.getMeasuredHeight(layout_post_topic_head);
        int maxHeight = __Display.getDisplayHeight();
        return maxHeight;
    }


    /**
     * Counts the items of type Media.Type.Video. Observable.from with no scheduler emits
     * synchronously, so result is complete by the time its size is returned. An empty list gives
     * 0.
     */
    private int getTXVideoList() {

        if (__Check.isEmpty(list))
            return 0;
        List<Media> result = new ArrayList<>();
        Observable.from(list).filter(new Func1<Media, Boolean>() {
            @Override
            public Boolean call(Media media) {
                return media.getType() == Media.Type.Video.ordinal();
            }
        }).subscribe(new Action1<Media>() {
            @Override
            public void call(Media media) {

                result.add(media);
            }
        });

        return result.size();
    }


    private RelativeLayout layout_post_topic_head;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Only ACTION_DOWN is recorded. Every event is still passed on to the normal dispatch.
            moveX = (int) ev.getRawX();
            moveY = (int) ev.getRawY();
        }
        return super.dispatchTouchEvent(ev);
    }

    private void initEmotionPanel() {

        emotionMainFragment = new EmotionMainFragment();
        // The emotion panel lays itself out against the RecyclerView that holds the post items.
        emotionMainFragment.bindToContentView(mRecyclerView);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fl_emotionview_main, emotionMainFragment);

        // commit runs asynchronously, so the fragment's views may not exist yet on the first
        // layout passes. The keyboard listener therefore null-checks each view it gets from the
        // fragment.
        fragmentTransaction.commit();


        emotionMainFragment.setOnEmotionClickListener(new EmotionMainFragment.OnEmotionClickListener() {
            @Override
            public void clickText() {

                if (isUploading) {
                    return;
                }

                // Before each new item is added, saveTribe(0) saves the post as it is now and
                // shows the "saved in real time" toast.
                saveTribe(0);

                Media obj = new Media(Media.Type.TEXT.ordinal());
                obj.setNew(true);

                list.add(obj);
                // After the add, list.size() equals the new item's adapter position, because the
                // header takes position 0. With two items, the new third one is at adapter
                // position 3.
                mAdapter.notifyItemInserted(list.size());
                mRecyclerView.smoothScrollToPosition(list.size());
                // Passes the data index of the new item, so it is the only one left marked new.
                setExtraNew(list.size() - 1);
            }

            @Override
            public void clickPic() {

                if (isUploading) {
                    return;
                }

                saveTribe(0);


                Intent intent = new Intent(PostMessageActivity.this, SelectMediaActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("KEY_SHOW_TYPE", 0);
                // Selection mode 1 is used here for body media. The cover picker in onClick uses
                // mode 0 with cropping.
                bundle.putInt("KEY_SLECTION_MODE", 1);
                bundle.putBoolean("KEY_PREIVEW", true);
                bundle.putString("KEY_MSG", "\u6dfb\u52a0\u56fe\u7247\u9700\u8981\u83b7\u53d6\u672c\u5730\u76f8\u518c\u7684\u6743\u9650,\u8bf7\u5728\u540e\u7eed\u7684\u6743\u9650\u5f39\u7a97\u4e2d\u9009\u62e9\u5bf9\u5e94\u7684\u9009\u9879");
                intent.putExtras(bundle);
                startActivityForResult(intent, SELECT_PHOTO);
            }

            @Override
            public void clickVideo() {

                if (isUploading) {
                    return;
                }

                saveTribe(0);

                Intent intent = new Intent(PostMessageActivity.this, SelectMediaActivity.class);
                Bundle bundle = new Bundle();

                int size = getTXVideoList();
                // One local video already in the post disables local video selection. The user can
                // still add a video link.
                if (size > 0) {
                    bundle.putBoolean("KEY_NEED_VIDEO", false);
                    __Toast.showMsgS("最多上传一个本地视频,您只能添加视频链接了！");
                } else {
                    bundle.putBoolean("KEY_NEED_VIDEO", true);
                }

                bundle.putInt("KEY_SHOW_TYPE", 0);
                bundle.putInt("KEY_SLECTION_MODE", 1);
                bundle.putBoolean("KEY_PREIVEW", true);
                bundle.putInt("KEY_SHOW_MIMETYPE", PictureMimeType.ofVideo());
                // At most five items can be picked per round.
                bundle.putInt("KEY_MAX_SELECT_NUM", 5);
                bundle.putBoolean("KEY_SHOW_VIDEO_LINK", true);
                bundle.putString("KEY_MSG", "\u6dfb\u52a0\u89c6\u9891\u9700\u8981\u83b7\u53d6\u672c\u5730\u76f8\u518c\u7684\u6743\u9650,\u8bf7\u5728\u540e\u7eed\u7684\u6743\u9650\u5f39\u7a97\u4e2d\u9009\u62e9\u5bf9\u5e94\u7684\u9009\u9879");

                intent.putExtras(bundle);
                startActivityForResult(intent, SELECT_VEDIO);

            }

            @Override
            public void clickMore() {


                if (isUploading) {
                    return;
                }

                //底部弹框
                showMorePopWindow();
            }

            @Override
            public void clickIvDown() {

                hideMainSoftInput();
            }

            @Override
            public void clickDraft() {
                // The draft is saved only when the post has at least one item. Then the drafts web
                // page is opened in NewsDetailActivity.
                if (!__Check.isEmpty(mAdapter.getData())) {
                    saveTribe(0);
                }
                startActivity(new Intent(PostMessageActivity.this, NewsDetailActivity.class).
                        putExtra("url", _c.AppDomain + "/app/user/draft.html"));
            }
        });
    }

    /**
     * Shows the bottom "more" sheet. popWindow here is a local variable captured by the two
     * listeners, separate from the field used by the other dialogs.
     */
    private void showMorePopWindow() {

        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_tribe_more, null);

        TextView tv_draft = (TextView) contentView.findViewById(R.id.tv_draft);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .enableBackgroundDark(true)
                .setOutsideTouchable(true)
                .create()
                .showAtLocation(post_message_activity, Gravity.BOTTOM, 0, 0);

        tv_draft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!__Check.isEmpty(mAdapter.getData())) {
                    saveTribe(0);
                }
                // The draft button does the same as clickDraft and then closes the sheet.
                getContext().startActivity(new Intent(getContext(), NewsDetailActivity.class).putExtra("url", _c.AppDomain + "/app/user/draft.html"));
                if (popWindow != null && popWindow.isShowing())
                    popWindow.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popWindow != null && popWindow.isShowing())
                    popWindow.dismiss();
            }
        });
    }

    @Override
    public void initData() {

        // Called first, because the keyboard listener and the touch handlers wired earlier use
        // emotionMainFragment.
        initEmotionPanel();

        //监听键盘的打开与关闭事件
        post_message_activity.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {


                        Rect r = new Rect();

                        // The keyboard is detected from the visible frame. Root height minus the
                        // frame's bottom minus the navigation bar height is zero while the
                        // keyboard is closed. With a root of 2000, a navigation bar of 100 and a
                        // frame bottom of 1900 the difference is 0 (closed). If the frame bottom
                        // drops to 1200, the difference is 700 (open).
                        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                        int sh = getWindow().getDecorView().getRootView().getHeight();
                        int heightDifference = (sh - r.bottom - __Display.getNavigationHeight(PostMessageActivity.this));

                        boolean isKeyboardShow = false;
                        // Both conditions must hold before the keyboard counts as open. Otherwise
                        // the else branch treats it as closed.
                        if (heightDifference != 0 && sh != r.bottom) {
                            //软键盘打开中,且上一次是关闭,才隐藏LLFoot,显示Bar
                            if (!lastStatus && emotionMainFragment != null) {
                                if (emotionMainFragment.getLLFoot() != null) {
                                    emotionMainFragment.getLLFoot().setVisibility(View.GONE);
                                }

                                if (needEmojiBarShow) {
                                    if (emotionMainFragment.getEmojiBar() != null) {
                                        emotionMainFragment.getEmojiBar().setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    if (emotionMainFragment.getEmojiBar() != null) {
                                        emotionMainFragment.getEmojiBar().setVisibility(View.GONE);
                                    }
                                }


                            }
                            // Recorded on every pass that sees the keyboard open, not only on the
                            // change.
                            isUp = true;
                            isKeyboardShow = true;
                        } else {
                            //软键盘关闭中,且上一次是打开,才显示LLFoot,隐藏Bar
                            //且上一次是表情键盘时,软键盘下降过程中不进行LLFoot,Bar的调整
                            if (lastStatus && emotionMainFragment.getEmotionKeyBoard() != null
                                    && !emotionMainFragment.getEmotionKeyBoard().getEmotionLayoutShown()
                                    && emotionMainFragment != null) {
                                if (emotionMainFragment.getLLFoot() != null) {
                                    emotionMainFragment.getLLFoot().setVisibility(View.VISIBLE);
                                }
                                if (emotionMainFragment.getEmojiBar() != null) {
                                    emotionMainFragment.getEmojiBar().setVisibility(View.GONE);
                                }
                            }
                            isUp = false;
                        }
                        // Stored last, so the next pass can compare against this state and act
                        // only on changes.
                        lastStatus = isKeyboardShow;
                    }


                });


        iv_surface_plot.setOnClickListener(this);//选择封面
        rl_topic_type.setOnClickListener(this);//选择话题类型
        rl_site.setOnClickListener(this);//选择地址
        rl_mold.setOnClickListener(this);//选择活动类型
        rl_clan.setOnClickListener(this);//选择所属部落
        rl_quota.setOnClickListener(this);//报名人数

        tv_save.setOnClickListener(this);//保存按钮
        tv_issue.setOnClickListener(this);//发表按钮
        rl_start_time.setOnClickListener(this);//活动开始时间
        rl_end_time.setOnClickListener(this);//活动结束时间
        rl_deadline_time.setOnClickListener(this);//报名截止时间
        setSwipeBackEnable(false);
        // java.sql.Date is used here only as a Date for the formatter. The result is today's date
        // in yyyy-MM-dd form.
        date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        if (!TextUtils.isEmpty(path)) {

            // The cover path from the intent is shown at once. upCoverFile loads the same path
            // again once the upload succeeds.
            Glide.with(getBaseContext())
                    .load(path)
                    .placeholder(R.drawable.zwt)
                    .centerCrop()
                    .into(iv_surface_plot);
        }


        // The draft is read before the tribe passed in the intent is applied. A non-blank tribe
        // name from the intent therefore overrides the draft's tribe.
        readTheDraft();
        // mTribeId + "" is at least one digit, so this check always passes and only the tribe name
        // decides.
        if (__Check.notBlank(mTribeId + "")) {
            if (__Check.notBlank(mTribeName)) {
                tribeId = mTribeId;
                tv_clan.setText(mTribeName);
            }
        }


        //标题栏的点击设置监听
        mHeadBar.getNorBuild(this, R.drawable.back_yellow, new NorHeadBarI<NorHeadBarInfo>() {
            @Override
            public void onLeftClick(View leftView, final NorHeadBarInfo data) {

                // The back arrow does nothing while an upload is running. Otherwise it asks
                // whether to leave, through showPopupWindow.
                if (isUploading) {
                    return;
                }

                showPopupWindow();
            }

            @Override
            public void onRightClick(View rightView, NorHeadBarInfo data) {
            }


            @Override
            public void onTitleClick(View titleView, NorHeadBarInfo data) {
            }

        }, "发表话题", R.attr.skin_tribe_title, R.attr.skin_white);

        editDialogFragment = new BaseEditDialogFragment()
                .setTitle(getString(R.string.add_vedio_popwindow_title))
                .setOnClickBtnListener(new BaseEditDialogFragment.OnClickBtnListener() {
                    @Override
                    public void clickRightBtn(String content) {

                        // An empty field shows a toast and keeps the dialog open.
                        if (TextUtils.isEmpty(content)) {

                            __Toast.showMsgS("请输入视频地址");
                            return;
                        }

                        //调用接口验证视频 只有通过才上传
                        Map<String, Object> map = new HashMap<>();
                        map.put("url", content);
                        // The link is sent to the check endpoint without the response cache, so
                        // every attempt asks the server afresh.
                        mBuild.setUrl(R.string.do_check_url)
                                .noRSCache()
                                .setMap(map)
                                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                                    @Override
                                    public void onSuccess(BaseBean responseBody) {

                                        if (responseBody.isCode()) {

                                            int isPass = __Type2.json2T(responseBody.getResult(), "isPass");
                                            // isPass 0 means the server rejected the link. Its
                                            // message is shown in the dialog, which stays open.
                                            if (isPass == 0) {
                                                editDialogFragment.setTvTipText(responseBody.getMsg());
                                                editDialogFragment.setLlTipVisibel(true);
                                                editDialogFragment.setValid(false);
                                            } else {
                                                Media obj = new Media(Media.Type.PREVIEW.ordinal());
                                                String thumbnail = (String) __Type2.json2T(responseBody.getResult(), "url");
                                                // The item keeps the url the server returned. If
                                                // that url is empty, it keeps the text the user
                                                // typed.
                                                if (TextUtils.isEmpty(thumbnail)) {
                                                    obj.setDesc(content);
                                                } else {

                                                    obj.setDesc(thumbnail);
                                                }
                                                list.add(obj);
                                                // As in clickText, list.size() after the add is the
                                                // new row's adapter position, because of the header.
                                                mAdapter.notifyItemInserted(list.size());
                                                mRecyclerView.smoothScrollToPosition(list.size());
                                                editDialogFragment.setValid(true);

                                                editDialogFragment.dismiss();
                                            }
                                        } else {
                                            editDialogFragment.setTvTipText(responseBody.getMsg());
                                            editDialogFragment.setLlTipVisibel(true);
                                            editDialogFragment.setValid(false);
                                        }
                                    }

                                    @Override
                                    public void onThrowable(Throwable e) {
                                        super.onThrowable(e);
                                        // A failed request leaves the dialog open with a fixed
                                        // hint, the same as a rejection.
                                        editDialogFragment.setTvTipText("您输入的视频地址未能识别!");
                                        editDialogFragment.setLlTipVisibel(true);
                                        editDialogFragment.setValid(false);
                                    }
                                }).create();
                    }

                    @Override
                    public void clickLeftBtn() {

                    }


                });
    }

    /**
     * Runs only when a draft JSON was passed in. It restores the id, tribe, title, cover, topic
     * kind and, for activity topics (tribeArtType 1), the activity fields, then rebuilds the item
     * list.
     */
    private void readTheDraft() {
        //判断是否是草稿编辑
        if (__Check.notBlank(mJsonString)) {
            Dto_Topic entity = __Type2.json2Object(mJsonString, Dto_Topic.class);
            Dto_Topic.ResultBean result = entity.getResult();
            mId = result.getId();
            tribeArtType = result.getTribeArtType();
            tribeId = result.getTribeId();
            et_title.setText(result.getTitle());

            tv_clan.setText(result.getTribeName());
            String coverUrl = result.getCoverUrl();
            if (!TextUtils.isEmpty(coverUrl)) {
                // With a draft cover, the image stops taking clicks and the change-cover row is
                // shown, the same state that upCoverFile sets.
                iv_surface_plot.setClickable(false);
                Glide.with(getBaseContext())
                        .load(coverUrl)
                        .placeholder(R.drawable.zwt)
                        .centerCrop()
                        .into(iv_surface_plot);

                ll_change_cover.setVisibility(View.VISIBLE);
            }

            // Assigned even when the cover URL is empty or null. getModel sends "" when it is
            // null.
            surfaceUrl = coverUrl;
            if (tribeArtType == 0) {

                tv_topic.setText("普通话题");
                // Activity fields are shown only for type 1. The picker in onClick toggles the
                // same section.
                ll_message_edit.setVisibility(View.GONE);
            } else if (tribeArtType == 1) {

                ll_message_edit.setVisibility(View.VISIBLE);
                tv_topic.setText("活动话题");
                provinceId = result.getProvinceId();
                cityId = result.getCityId();

                String provinceName = result.getProvinceName();
                String cityName = result.getCityName();
                tv_site.setText(provinceName + cityName);


                et_detailed_address.setText(result.getAddress());//详细地址的提示
                activityTypeId = result.getActivityTypeId();
                tv_mold.setText(result.getActivityTypeName());
                tv_start_time.setText(result.getActivityStartTime() + "");//开始时间的提示

                tv_end_time.setText(result.getActivityEndTime() + "");//结束时间的提示
                tv_deadline_time.setText(result.getSignupEndTime() + "");//报名截止时间的提示

                et_quota.setText(result.getNumberPeople() + "");//报名人数的提示
                et_cost.setText(result.getActivityMoney() + "");//活动费用的提示
                et_announcements.setText(result.getBeCarefulMatter().toString());//注意事项的提示

            }

            // The draft's content types map back to items: 0 to text, 1 to image with its
            // description, 2 to video-link preview, and 4 to local video. getModel writes the same
            // codes, so both mappings have to change together.
            List<Dto_Topic.ResultBean.ContentItemListBean> contentItemList = result.getContentItemList();
            for (int i = 0; i < contentItemList.size(); i++) {

                Dto_Topic.ResultBean.ContentItemListBean bean = contentItemList.get(i);

                if (bean.getContentType().equals("0")) {

                    Media obj = new Media(Media.Type.TEXT.ordinal());
                    obj.setDesc(bean.getContent());
                    list.add(obj);
                    mAdapter.notifyItemInserted(list.size());
                } else if (bean.getContentType().equals("1")) {

                    Media obj = new Media(Media.Type.IMAGE.ordinal());
                    obj.setImagePath(bean.getContent());
                    obj.setDesc(bean.getContentDesc());

                    list.add(obj);
                    mAdapter.notifyItemInserted(list.size());


                } else if (bean.getContentType().equals("2")) {

                    Media obj = new Media(Media.Type.PREVIEW.ordinal());
                    obj.setDesc(bean.getContent());
                    list.add(obj);
                    mAdapter.notifyItemInserted(list.size());
                } else if (bean.getContentType().equals("4")) {

                    Media obj = new Media(Media.Type.Video.ordinal());
                    // The content of a type-4 entry is the video id. Dao_Media may hold a local
                    // copy recorded by saveLocalVideo.
                    Dao_Media current = Dao_Media.find(bean.getContent());

                    if (current != null && !TextUtils.isEmpty(current.getPath())) {

                        //本地文件未被修改过才使用本地视频
                        File file = new File(current.getPath());
                        String fileTime = current.getFileTime();
                        String currentLastModified = file.lastModified() + "";

                        // The local file is used only if its last-modified time, as text, matches
                        // the one stored at save time. If "12345" was stored and the file now
                        // reports 12346, the item falls back to the remote video.
                        if (!TextUtils.isEmpty(fileTime) && !TextUtils.isEmpty(currentLastModified)
                                && fileTime.equals(currentLastModified)) {
                            obj.setLocal(true);
                            obj.setImagePath(current.getPath());
                        } else {
                            obj.setLocal(false);
                        }
                    } else {
                        obj.setLocal(false);
                    }


                    // The id and the desc both hold the video id. The entry's description is used
                    // as the cover image URL.
                    obj.setId(bean.getContent());
                    obj.setDesc(bean.getContent());
                    obj.setImgUrl(bean.getContentDesc());

                    list.add(obj);
                    mAdapter.notifyItemInserted(list.size());
                }
            }


        }
    }


    /**
     * Asks for confirmation before removing the item at data index position. Only the confirm
     * button removes anything. The cancel button only closes the dialog.
     */
    private void showDelModulePopWindow(int position) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_tribe_popwindow, null);
        TextView tv_skip = contentView.findViewById(R.id.tv_skip);
        tv_skip.setText("取消");
        TextView tv = contentView.findViewById(R.id.tv);
        tv.setText("确认删除此模块？");
        TextView tv_continue_editing = contentView.findViewById(R.id.tv_continue_editing);
        tv_continue_editing.setText("确定");
        popWindow = new CustomPopWindow.PopupWindowBuilder(this).setView(contentView).size(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT).setFocusable(true).setOutsideTouchable(true).enableBackgroundDark
                (true).create().showAtLocation(mHeadBar, Gravity.CENTER, 0, 0);
        tv_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popWindow.isShowing()) {
                    popWindow.dismiss();
                }
            }
        });
        tv_continue_editing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.remove(position);
                if (popWindow.isShowing()) {
                    popWindow.dismiss();
                }
            }
        });
    }

    /**
     * Click body as the woven form runs it: PostMessageActivityClosure calls this once the click aspect proceeds.
     */
    static final void onClick_aroundBody0(PostMessageActivity owner, View view, org.aspectj.lang.JoinPoint joinPoint) {
        owner.onClick(view);
    }

    @Override
    public void onClick(View view) {


        // This intent is built on every click but used only by the three date cases.
        Intent intent = new Intent(getApplicationContext(), SelectDateActivity.class);

        switch (view.getId()) {
            case R.id.iv_add_cover:
            // The image, the change-cover row and tv_select_cover all open the same single-choice
            // picker with cropping. Its result comes back under SELECT_COVER.
            case R.id.ll_change_cover://封面上传
            case R.id.tv_select_cover://封面上传

                if (isUploading) {
                    return;
                }

                Intent mediaIntent = new Intent(this, SelectMediaActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("KEY_SHOW_TYPE", 0);
                bundle.putInt("KEY_SLECTION_MODE", 0);
                bundle.putBoolean("KEY_PREIVEW", true);
                bundle.putBoolean("KEY_ENABLE_CROP", true);
                bundle.putString("KEY_MSG", "\u9009\u62e9\u5c01\u9762\u56fe\u7247\u9700\u8981\u83b7\u53d6\u672c\u5730\u76f8\u518c\u7684\u6743\u9650,\u8bf7\u5728\u540e\u7eed\u7684\u6743\u9650\u5f39\u7a97\u4e2d\u9009\u62e9\u5bf9\u5e94\u7684\u9009\u9879");
                mediaIntent.putExtras(bundle);
                startActivityForResult(mediaIntent, SELECT_COVER);
                break;

            case R.id.rl_topic_type://选择话题类型
                // The keyboard is hidden before a picker wheel opens over the form.
                __KeyBoard.hideSoftInput(ll_message_edit);

                List<String> list_type = new ArrayList<>();//下拉列表数据集合
                List<Integer> mIndex = new ArrayList<>();//下拉列表选项对应的值
                list_type.add("普通话题");
                list_type.add("活动话题");
                mIndex.add(0);
                mIndex.add(1);
                SingleLoopView single_start_time = new SingleLoopView(this.getContext(), this);
                single_start_time.showSingleLoopView(post_message_activity, list_type, mIndex);
                // Index 0 selects a normal topic and hides the activity fields. Index 1 selects an
                // activity topic and shows them. tribeArtType follows the choice.
                single_start_time.setOnClickSubmitListener((value, index) -> {
                    switch (index) {
                        case 0:
                            tv_topic.setText(value);
                            ll_message_edit.setVisibility(View.GONE);
                            tribeArtType = 0;
                            break;
                        case 1:
                            tv_topic.setText(value);
                            ll_message_edit.setVisibility(View.VISIBLE);
                            tribeArtType = 1;
                            break;
                    }
                });
                break;
            case R.id.rl_site://选择活动地址
                DoubleLoopView doubleLoopView = new DoubleLoopView(this.getContext(), this);
                // The loop view is given the province and city list paths. Its answer sets the
                // site text and the two ids.
                doubleLoopView.showDoubleLoopView(post_message_activity, "app/api/getArea.do", "auction/%s/city" +
                        ".do");
                doubleLoopView.setOnClickSubmitListener((province, city, provinceId, cityId) -> {
                    tv_site.setText(province + city);
                    // The lambda parameters shadow the fields, so this. is needed to store the
                    // chosen ids.
                    this.provinceId = provinceId;
                    this.cityId = cityId;
                });
                break;
            case R.id.rl_mold://选择活动类型

                __KeyBoard.hideSoftInput(ll_message_edit);
                // The activity types are loaded from the server each time, and the picker opens
                // only when the request succeeds.
                getMoldDate();


                break;
            case R.id.rl_clan://选择所属部落

                if (isUploading) {
                    return;
                }

                __KeyBoard.hideSoftInput(ll_message_edit);

                // The row stays unclickable while the tribe list loads, so repeated taps do not
                // start several requests. getClanDate makes it clickable again once the request
                // finishes.
                rl_clan.setClickable(false);

                getClanDate();
                break;
            case R.id.tv_save:
                //保存话题
                if (isUploading) {
                    return;
                }

                // 1 only changes the toast saveTribe shows. Auto-saves pass 0.
                saveTribe(1);
                break;

            case R.id.tv_issue:
                //发布话题
                if (isUploading) {
                    return;
                }

                // showIssuePop checks the title length before it asks for confirmation.
                showIssuePop();
                break;

            case R.id.rl_start_time://活动开始时间

                intent.putExtra("headBarTitle", "选择时间");//标题栏的文字
                // The start-date picker is given today's date. The end-time case below passes
                // none.
                intent.putExtra("startDate", date);//日期选择起始时间
                intent.putExtra("tabTitle", new String[]{"开始时间", "结束时间"});
                // Request code 0 is also SELECT_PHOTO's value. onActivityResult branches on
                // resultCode first, so picker and date results are told apart by their result
                // codes.
                startActivityForResult(intent, 0);//只要不等于判断依据100即可
                break;
            case R.id.rl_end_time://活动结束时间
                intent.putExtra("headBarTitle", "选择时间");//标题栏的文字
                intent.putExtra("tabTitle", new String[]{"开始时间", "结束时间"});
                startActivityForResult(intent, 0);//只要不等于判断依据100即可

                break;
            case R.id.rl_deadline_time://活动报名截止时间

                intent.putExtra("headBarTitle", "选择时间");//标题栏的文字
                intent.putExtra("startDate", date);//日期选择起始时间
                // A single tab makes the picker return one value, which onActivityResult puts into
                // the deadline field.
                intent.putExtra("tabTitle", new String[]{"报名截止时间"});
                startActivityForResult(intent, 0);//只要不等于判断依据100即可

                break;
            default:
                break;
        }

    }

    private Servicel_TribeArticle mService = new Servicel_TribeArticle.Service_Tribe(this);

    //提交话题
    final void issueTribe() {


        // The model is built from the screen as it is now. Edits made after the request has
        // started are not sent.
        Model_TribeArticle model_tribeArticle = getModel();

        mService.publicTribeArticleInfo(model_tribeArticle, new IRetrofitHttp.SimpleIRetrofitHttp() {
            @Override
            public void onSuccess(BaseBean bean) {

                if (bean.isCode()) {
                    // On success the post counts as saved, the upload popup is closed and any
                    // running upload is cancelled. The activity finishes one second later, after
                    // the toast has appeared. On failure only the server message is shown.
                    isSave = true;

                    Map<String, Object> maps = new HashMap<String, Object>();
                    maps.put("部落名称", tv_clan.getText().toString());
                    maps.put("话题文章标题", et_title.getText().toString());

                    // An analytics event records the tribe name and the title.
                    Tools.UM_Dplus("发布话题文章", maps);

                    __Toast.showMsgS("提交成功，待审核");

                    if (upLoadingPw != null) {
                        if (upLoadingPw.isShowing()) {
                            upLoadingPw.dismiss();
                            // cancelUploadVideo stops the batch and still adds whatever was
                            // already uploaded.
                            cancelUploadVideo();
                        }
                    }
                    getContentView().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1000);

                } else {
                    __Toast.showMsgS(bean.getMsg());
                }
            }

        });


    }


    //保存话题--并拼接字符串
    final void saveTribe(int willFinish) {

        // Sends the current model as a draft. On success it records the local videos, takes the
        // article id from the result and shows a toast. On a failed code it shows the server
        // message, and on a network error only the base handler runs.
        Model_TribeArticle model_tribeArticle = getModel();

        mService.saveTribeArticleInfo(model_tribeArticle, new IRetrofitHttp.SimpleIRetrofitHttp() {
            @Override
            public void onSuccess(BaseBean entity) {
                if (entity.isCode()) {

                    // The local-video records are written only after the server has accepted the
                    // draft, so readTheDraft can later find each video's local file.
                    saveLocalVideo(list);
                    isSave = true;
                    //返回文章的id
                    try {
                        JSONObject result = new JSONObject(entity.getResult());
                        // Later saves and the publish carry this id (see getModel). If the result
                        // has no id, the JSON error is only printed and the old mId stays.
                        mId = result.getInt("id");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    Tools.UM_Dplus("保存话题文章", null);

                    // willFinish only picks the toast text. The activity stays open in both cases.
                    if (willFinish == 1) {
                        __Toast.showMsgS("保存成功");

                    } else {
                        __Toast.showMsgS("已实时保存");
                    }
                } else {

                    __Toast.showMsgS(entity.getMsg());

                }
            }

            @Override
            public void onThrowable(Throwable e) {
                super.onThrowable(e);

            }

        });
    }


    //解析页面的内容
    private Model_TribeArticle getModel() {
        //话题列表
        final List<Media> result = mAdapter.getData();
        // Item types are read as raw numbers: 0 text, 1 image with a description, 2 video link and
        // 3 local video. Each is turned into a content item with codes 0, 1, 2 and 4, in list
        // order, so the order after dragging is kept.
        List<Model_TribeArticle.ContentItem> contentItemList = new ArrayList<Model_TribeArticle.ContentItem>();
        if (result.size() != 0) {
            for (int i = 0; i < result.size(); i++) {
                Model_TribeArticle.ContentItem paste = new Model_TribeArticle.ContentItem();

                Media itemData = result.get(i);
                int type = itemData.getType();
                if (type == 0) {
                    Editable s = itemData.geteDesc();
                    // Emoji in the EditText content are converted to message text before sending.
                    String convertToMsg = ParseEmojiMsgUtil.convertToMsg(s);
                    paste.setContent(convertToMsg);
                    paste.setContentDesc("");
                    paste.setContentType("0");
                } else if (type == 1) {

                    String path = itemData.getImagePath();
                    Editable edit = itemData.geteDesc();//取得editView编辑处理后并支持表情符的内容

                    String convertToMsg = ParseEmojiMsgUtil.convertToMsg((edit));
                    paste.setContent(path);
                    paste.setContentDesc(convertToMsg);//图片描述
                    paste.setContentType("1");

                } else if (type == 2) {
                    //非本地视频链接地址
                    paste.setContent(itemData.getDesc());
                    paste.setContentDesc("");
                    paste.setContentType("2");

                } else if (type == 3) {
                    //本地视频
                    String videoUrl = itemData.getDesc();
                    //不上传视频，而是上传视频的唯一id

                    paste.setContent(itemData.getId());
                    paste.setContentDesc("");
                    paste.setContentType("4");
                }

                contentItemList.add(paste);

            }

        }
        Model_TribeArticle tribeArticle = new Model_TribeArticle();
        tribeArticle.setId(mId);
        tribeArticle.setTribeId(tribeId);
        tribeArticle.setTitle(et_title.getText().toString());
        // A post without a cover is sent with an empty cover URL instead of null.
        tribeArticle.setCoverUrl(surfaceUrl == null ? "" : surfaceUrl);
        tribeArticle.setTribeArtType(tribeArtType);
        tribeArticle.setActivityTypeId(activityTypeId);
        tribeArticle.setProvinceId(provinceId);
        tribeArticle.setCityId(cityId);
        tribeArticle.setAddress(et_detailed_address.getText().toString());
        tribeArticle.setActivityStartTime(tv_start_time.getText().toString());
        tribeArticle.setActivityEndTime(tv_end_time.getText().toString());
        tribeArticle.setSignupEndTime(tv_deadline_time.getText().toString());
        // An empty quota or cost is sent as 0. Text that is not an integer makes Integer.valueOf
        // throw a NumberFormatException.
        if (et_quota.getText().toString().equals("")) {
            tribeArticle.setNumberPeople(0);
        } else {
            tribeArticle.setNumberPeople(Integer.valueOf(et_quota.getText().toString()));
        }

        if (et_cost.getText().toString().equals("")) {
            tribeArticle.setActivityMoney(0);
        } else {
            tribeArticle.setActivityMoney(Integer.valueOf(et_cost.getText().toString()));
        }

        tribeArticle.setBeCarefulMatter(et_announcements.getText().toString());
        tribeArticle.setContentItemList(contentItemList);
        return tribeArticle;
    }


    //获取活动类型的类型数据
    private void getMoldDate() {
        // Both lists are filled from the response in the same order, so each name lines up with
        // its id when they are passed to the loop view.
        List<String> list_mold = new ArrayList<>();
        List<Integer> list_id = new ArrayList<>();
        mBuild.setUrl(R.string.tribe_ActivityTypeList_url)
                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                    @Override
                    public void onSuccess(BaseBean responseBody) {

                        if (responseBody.isCode()) {
                            if (__Check.notBlank(responseBody.getJsonStr())) {
                                Dto_ActivityTypeList event = __Type2.json2Object(responseBody.getJsonStr(),
                                        Dto_ActivityTypeList.class);
                                List<Dto_ActivityTypeList.ResultBean> result = event.getResult();
                                for (int i = 0; i < result.size(); i++) {
                                    Dto_ActivityTypeList.ResultBean resultBean = result.get(i);
                                    String name = resultBean.getName();
                                    int id = resultBean.getId();
                                    list_mold.add(name);
                                    list_id.add(id);
                                }

                                SingleLoopView mold = new SingleLoopView(getContext(), PostMessageActivity.this);
                                mold.showSingleLoopView(post_message_activity, list_mold, list_id);
                                mold.setOnClickSubmitListener(new SingleLoopView.OnClickSubmitListener() {

                                    @Override
                                    public void getResult(String value, int index) {
                                        tv_mold.setText(value);
                                        // The loop view's index is stored as the activity type id.
                                        // The list passed in with the names holds the server ids.
                                        activityTypeId = index;
                                    }
                                });
                            }
                        }

                    }

                    @Override
                    public void onThrowable(Throwable e) {
                        __Toast.showMsgError();
                    }
                }).create();

    }


    //获取所属部落的信息
    public void getClanDate() {
        // Loads the tribe list and opens a picker. The tribe row is made clickable again after
        // either result, matching the setClickable(false) in onClick.
        List<String> list_tribe = new ArrayList<>();
        List<Integer> list_id = new ArrayList<>();
        mBuild.setUrl(R.string.tribe_List_url)
                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                    @Override
                    public void onSuccess(final BaseBean entity) {

                        if (entity.isCode()) {
                            if (__Check.notBlank(entity.getJsonStr())) {
                                Dto_Tribe_List event = __Type2.json2Object(entity.getJsonStr(), Dto_Tribe_List.class);
                                List<Dto_Tribe_List.ResultBean> result = event.getResult();
                                for (int i = 0; i < result.size(); i++) {

                                    //获取数据
                                    String name = result.get(i).getName();
                                    int id = result.get(i).getId();
                                    list_tribe.add(name);
                                    list_id.add(id);
                                }
                                SingleLoopView tribe = new SingleLoopView(PostMessageActivity.this.getContext(),
                                        PostMessageActivity.this);
                                tribe.showSingleLoopView(post_message_activity, list_tribe, list_id);
                                tribe.setOnClickSubmitListener(new SingleLoopView.OnClickSubmitListener() {
                                    @Override
                                    public void getResult(String value, int index) {
                                        tv_clan.setText(value);
                                        // As with activity types, the reported index is kept as
                                        // the tribe id sent by getModel.
                                        tribeId = index;
                                    }
                                });

                            }
                        }

                        //部落列表加载完成后恢复可点击
                        rl_clan.setClickable(true);


                    }

                    @Override
                    public void onThrowable(Throwable e) {
                        __Toast.showMsgError();
                        rl_clan.setClickable(true);
                    }
                }).create();

    }


    /**
     * Checks that the file exists, shows a toast and returns if it does not, and otherwise uploads
     * it. Only when the upload succeeds are the URL stored, the image shown and the change-cover
     * row enabled. A failure leaves the previous cover as it was.
     */
    public void upCoverFile(String path) {
        File file = new File(path);
        if (!file.exists()) {

            __Toast.showMsgS("图片已损坏,请重试");
            return;
        }
        RetrofitServiceManager msi = new RetrofitServiceManager();

        msi.subscribeImg(this, file, new IRetrofitHttp.SimpleIRetrofitHttpT<List<String>>() {
            @Override
            public void onSuccess(List<String> list) {
                String coverPath = "";
                // Only the first returned URL is kept. An empty result leaves surfaceUrl as an
                // empty string.
                if (list.size() > 0) {

                    coverPath = list.get(0).toString();
                }
                surfaceUrl = coverPath;
                // The image shown is the local file, not the uploaded copy.
                Glide.with(getApplicationContext())
                        .load(path)
                        .placeholder(R.drawable.zwt)
                        .centerCrop()
                        .into(iv_surface_plot);

                ll_change_cover.setVisibility(View.VISIBLE);
                // From now on the change-cover row handles taps instead of the image.
                iv_surface_plot.setClickable(false);
            }

            @Override
            public void onThrowable(Throwable e) {
                super.onThrowable(e);
                __Toast.showMsgS("上传封面失败,请重试");
            }
        });
    }


    /**
     * The current upload batch. uploadMedia reads it by index, and uploadMediaComplete turns its
     * uploaded entries into list items.
     */
    private ArrayList<LocalMedia> mLocalMedias = new ArrayList<>();

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The upload of the media passed in the intent is put off until the window first has
        // focus, so mHeadBar is attached when showAtLocation anchors the popup to it.
        if (needShowUpload && hasFocus) {

            needShowUpload = false;
            showUploadProgress(preLocalMedias);
        }
    }

    /**
     * A single video-link item is added directly as a preview entry with no upload, or, without an
     * address, opens the link dialog. Anything else starts a batch upload behind a non-dismissable
     * progress popup and sets isUploading, which blocks the editing actions until
     * uploadMediaComplete or a cancel clears it.
     */
    private void showUploadProgress(ArrayList<LocalMedia> localMedias) {

        if (__Check.isEmpty(localMedias)) {
            return;
        }

        // Only a batch of exactly one video-link item skips the upload. A link mixed with other
        // items goes through uploadMedia.
        if (localMedias.size() == 1) {
            if (localMedias.get(0) != null) {
                if (localMedias.get(0).getMimeType() == PictureMimeType.ofVideoLink()) {
                    // The picker's link entry gives no address: the dialog asks for it and adds
                    // the link once the server has checked it.
                    if (TextUtils.isEmpty(localMedias.get(0).getPath())) {
                        editDialogFragment.show(getSupportFragmentManager());
                        return;
                    }

                    Media data = new Media(Media.Type.PREVIEW.ordinal());
                    data.setDesc(localMedias.get(0).getPath());
                    list.add(data);
                    // Adds the link as a preview item at the end of the list, the same way the
                    // link dialog does.
                    mAdapter.notifyItemInserted(list.size());
                    mRecyclerView.smoothScrollToPosition(list.size());
                    return;
                }
            }
        }

        // Clears the previous batch's list and then points mLocalMedias at the new one.
        mLocalMedias.clear();
        mLocalMedias = localMedias;
        isUploading = true;
        isCancle = false;
        isBreak = false;

        View contentView = View.inflate(this, R.layout.layout_postmessage_update_prgress_txt, null);
        tv_update_tip = contentView.findViewById(R.id.tv_update_tip);
        tv_upload_cancel = contentView.findViewById(R.id.tv_upload_cancel);

        // The popup is neither focusable nor dismissed by outside taps, so only the cancel button
        // or completion closes it. It dims the screen to 0.3, the same alpha the dialog dismiss
        // listeners restore while it is showing.
        upLoadingPw = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(false)
                .setOutsideTouchable(false)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.3f)
                .create()
                .showAtLocation(mHeadBar, Gravity.CENTER, 0, 0);

        if (tv_upload_cancel != null) {

            tv_upload_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    cancelUploadVideo();
                }
            });
        }


        progressBar = contentView.findViewById(R.id.progress_bar);
        progressBar.setMax(100);
        progressBar.setProgress(0);

        // All three counters start at zero for each batch, and the tip shows 0 of the batch size.
        completeNum = 0;
        successNum = 0;
        failedNum = 0;
        tv_update_tip.setText(String.format(getString(R.string.upload_media_tip), 0,
                mLocalMedias.size()));

        // The chain starts at index 0. Each finished item starts the next one from its callback.
        uploadMedia(completeNum);
    }

    /**
     * Videos (picture type 2) go straight to uploadVideo. Everything else is compressed with Luban
     * first, and the compressed file is uploaded with progress. Results, errors and progress are
     * passed to uploadListener when it is not null.
     */
    private void uploadPic(LocalMedia media, OnUploadListener.IOnUploadListener uploadListener) {
        if (PictureMimeType.isPictureType(media.getPictureType()) == 2) {
            uploadVideo(media, uploadListener);
            return;
        }

        // A compression failure is reported as an upload error, so the batch counts the item as
        // failed and moves on.
        Luban.with(getContext())
                .load(new File(media.getPath()))                     //传人要压缩的图片
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {

                        RetrofitServiceManager msi = new RetrofitServiceManager();
                        msi.subscribeSingleImgWithProgress(file, new IRetrofitHttp.SimpleIRetrofitHttpT<List<String>>() {
                            @Override
                            public void onSuccess(List<String> list) {


                                if (uploadListener != null) {

                                    uploadListener.onSuccess(list);
                                }
                            }

                            @Override
                            public void onThrowable(Throwable e) {
                                super.onThrowable(e);
                                if (uploadListener != null) uploadListener.onError();
                            }

                            @Override
                            public void onProgress(long uploadBytes, long totalBytes) {

                                if (uploadListener != null) {

                                    uploadListener.onProgress(uploadBytes, totalBytes);
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {

                        if (uploadListener != null) {

                            uploadListener.onError();
                        }
                    }
                }).launch();    //启动压缩
    }


    /**
     * Uploads a local video as it is (under a valid file name), takes the uploaded file's name as
     * the video's id and asks the server to transcode it.
     */
    private void uploadVideo(LocalMedia media, OnUploadListener.IOnUploadListener uploadListener) {
        // Renames the file if its name is not acceptable and uploads it under the resulting path.
        media.setPath(renameFile(media.getPath()));
        new RetrofitServiceManager().subscribeSingleImgWithProgress(new File(media.getPath()), new IRetrofitHttp.SimpleIRetrofitHttpT<List<String>>() {
            @Override
            public void onSuccess(List<String> list) {
                // The id is the last path segment of the first returned URL. A URL ending in
                // a/b/c.mp4 gives the id c.mp4.
                media.setId(list.get(0).substring(list.get(0).lastIndexOf('/') + 1));
                // Transcoding is requested before the listener is told about the success, and its
                // outcome is not waited for.
                requestTranscodeVideo(media.getId());
                uploadListener.onSuccess(list);
            }

            @Override
            public void onThrowable(Throwable e) {
                uploadListener.onError();
            }

            @Override
            public void onProgress(long uploadBytes, long totalBytes) {
                uploadListener.onProgress(uploadBytes, totalBytes);
            }
        });
    }

    /**
     * A name is acceptable if it is at most 40 bytes in the platform default charset and contains
     * none of the characters matched by isContainSpecialCharacters.
     */
    private boolean isPathValid(String path) {
        if (path.getBytes().length > 40) {
            return false;
        }
        //这个判断是用来分隔文件的不符合规范的部分，即符号的部分
        //然后全部使用IsContainSpecialCharacters来处理
        return !isContainSpecialCharacters(path);
    }

    //判断是否包含特殊字符
    public boolean isContainSpecialCharacters(String path) {
        // The character class covers space, slash, colon, asterisk, question mark, double quote,
        // less-than and greater-than. The spaces between them in the pattern make space one of the
        // matched characters.
        Pattern p = Pattern.compile("[/ : * ? \" < >]");
        Matcher m = p.matcher(path);

        return m.find();
    }


    //重命名文件的方法
    private String renameFile(String filePath) {
        // Keeps the path if the file name passes isPathValid. Otherwise it renames the file in
        // place to the MD5 of its name plus the old extension. A file named my clip.mp4 fails
        // because of the space and becomes <md5 of "my clip.mp4">.mp4 in the same folder.
        File file = new File(filePath);
        // true here means the name is already acceptable, and in that case the path is returned
        // unchanged.
        boolean needRename = isPathValid(file.getName());
        //文件名合法时直接使用原路径
        if (needRename) {
            return filePath;
        }
        String fileEdittedPath = file.getParent() + File.separator + MD5.encode(file.getName())
                + "." + __File.getExtensionName(file.getName());
        File dest = new File(fileEdittedPath);
        boolean result = file.renameTo(dest);
        if (result) {
            // After a successful rename, the media scanner is told about the new file.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(fileEdittedPath))));

        }
        // If the rename fails, the original path is returned and uploaded.
        return result ? fileEdittedPath : filePath;
    }

    //取消
    final void cancelUploadVideo() {
        // isCancle stops uploadMedia and makes the pending callbacks stop starting new items.
        // Clearing isUploading unblocks editing at once.
        isCancle = true;
        isUploading = false;
        if (upLoadingPw != null && upLoadingPw.isShowing()) {
            upLoadingPw.dismiss();
        }
        // Items uploaded before the cancel are still added to the post, because
        // uploadMediaComplete keeps every entry marked as uploaded.
        uploadMediaComplete(mLocalMedias);
    }


    /**
     * Asks the server to transcode the uploaded video with the given file id. The response is only
     * logged.
     */
    private void requestTranscodeVideo(String fileId) {

        RetrofitServiceManager.Build build = new RetrofitServiceManager.Build();
        Map<String, Object> map = new HashMap<>();
        map.put("fileId", fileId);
        build.setUrl(R.string.transcode_video_url).setMap(map)
                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                    @Override
                    public void onSuccess(BaseBean responseBody) {

                        Log.v("requestTranscodeVideo", responseBody.isCode() + "");
                        if (responseBody.isCode()) {

                        }
                    }

                }).create();
    }

    /**
     * Per-batch counts of uploads that succeeded and failed. The completion toast reports them
     * when at least one item failed.
     */
    private int failedNum, successNum;

    private void resetProgress() {

        if (progressBar != null) {
            // Each item starts from an empty bar. onProgress later sets the max to that item's
            // byte total.
            progressBar.setMax(100);
            progressBar.setProgress(0);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle extras = intent.getExtras();
    }

    /**
     * Uploads the item at index completeNum, a parameter that shadows the field of the same name.
     * It returns without doing anything when the batch is cancelled, when the index is outside 0
     * to size-1, or when the entry is null.
     */
    private void uploadMedia(int completeNum) {

        if (isCancle) {
            return;
        }

        if (completeNum < 0 || completeNum > mLocalMedias.size() - 1) {
            return;
        }

        LocalMedia localMedia = mLocalMedias.get(completeNum);

        if (localMedia == null) {
            return;
        }

        resetProgress();


        // Only entries with a positive picture type are uploaded. uploadPic then splits images
        // from videos.
        if (PictureMimeType.isPictureType(localMedia.getPictureType()) > 0) {

            uploadPic(localMedia, new OnUploadListener.IOnUploadListener() {
                @Override
                public void onSuccess(List<String> list) {

                    // The returned URL is stored on the LocalMedia, and setUpload(true) makes
                    // uploadMediaComplete add it to the post.
                    localMedia.setLink(list.get(0));
                    localMedia.setUpload(true);

                    if (tv_update_tip != null) {

                        // The field, not the parameter, is pre-incremented, so the tip shows the
                        // number of finished items: after the first of three items it reads 1 of
                        // 3.
                        tv_update_tip.setText(String.format(getString(R.string.upload_media_tip), ++PostMessageActivity.this.completeNum,
                                mLocalMedias.size()));
                    }

                    successNum++;

                    // The batch is done when the finished count reaches the batch size. With three
                    // items, the third callback makes completeNum 3, which equals the size, so the
                    // popup closes and the items are added. Before that, the next index is
                    // uploaded.
                    if (!isCancle && mLocalMedias.size() == PostMessageActivity.this.completeNum) {

                        upLoadingPw.dismiss();


                        if (failedNum != 0) {
                            __Toast.showMsgS("上传完成,成功" + successNum + "个,失败" + failedNum + "个");
                        }
                        uploadMediaComplete(mLocalMedias);
                    } else {

                        if (!isCancle) {
                            Log.v("publish", "上传" + PostMessageActivity.this.completeNum);
                            uploadMedia(PostMessageActivity.this.completeNum);
                        } else {
                            Log.v("publish", "取消上传不传了");
                        }
                    }
                }

                @Override
                public void onError() {

                    // A failure is counted toward completeNum like a success, so one bad item does
                    // not stop the rest of the batch.
                    localMedia.setUpload(false);

                    if (tv_update_tip != null) {

                        tv_update_tip.setText(String.format(getString(R.string.upload_media_tip), ++PostMessageActivity.this.completeNum,
                                mLocalMedias.size()));
                    }

                    failedNum++;


                    if (!isCancle && mLocalMedias.size() == PostMessageActivity.this.completeNum) {

                        upLoadingPw.dismiss();


                        if (failedNum != 0) {
                            __Toast.showMsgS("上传完成,成功" + successNum + "个,失败" + failedNum + "个");
                        }
                        uploadMediaComplete(mLocalMedias);
                    } else {
                        if (!isCancle) {
                            Log.v("publish", "上传" + PostMessageActivity.this.completeNum);
                            uploadMedia(PostMessageActivity.this.completeNum);
                        } else {
                            Log.v("publish", "取消上传不传了");
                        }
                    }

                }

                @Override
                public void onProgress(long uploadBytes, long totalBytes) {
                    // The progress callback is moved onto the UI thread before the ProgressBar is
                    // updated.
                    PostMessageActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (progressBar != null) {

                                // The bar shows bytes directly: 2,500,000 sent of 5,000,000 fills
                                // it halfway.
                                progressBar.setMax((int) totalBytes);
                                progressBar.setProgress((int) uploadBytes);
                            }
                        }
                    });
                }
            });


        }
    }


    /**
     * Called when a batch finishes or is cancelled. It clears isUploading and turns each uploaded
     * entry into an item: an image (type 1) with its URL, or a video (type 2) with its local path,
     * URL, cover, id and local flag. Entries that failed or were not uploaded are skipped.
     */
    private void uploadMediaComplete(ArrayList<LocalMedia> mLocalMedias) {

        isUploading = false;
        List<Media> medias = new ArrayList<>();

        for (int i = 0; i < mLocalMedias.size(); i++) {

            LocalMedia localMedia = mLocalMedias.get(i);

            if (localMedia.isUpload()) {


                if (PictureMimeType.isPictureType(localMedia.getPictureType()) == 1) {

                    Media data = new Media(Media.Type.IMAGE.ordinal());
                    data.setImagePath(localMedia.getLink());
                    medias.add(data);

                } else if (PictureMimeType.isPictureType(localMedia.getPictureType()) == 2) {

                    Media data = new Media(Media.Type.Video.ordinal());
                    data.setImagePath(localMedia.getPath());
                    data.setDesc(localMedia.getLink());
                    data.setImgUrl(localMedia.getCoverUrl());
                    data.setId(localMedia.getId());
                    data.setLocal(true);
                    // Every video is inserted at the front of medias, so the last video picked
                    // comes first.
                    medias.add(0, data);
                }
            }
        }


        // The first video goes to the top of the post and the rest is appended. Picking image A,
        // video V and image B builds [V, A, B]: V becomes the first item of the post, and A and B
        // are added at the end.
        if (!medias.isEmpty() && medias.get(0).getType() == Media.Type.Video.ordinal()) {
            //视频放在列表最前面
            list.add(0, medias.get(0));
            medias.remove(0);
            list.addAll(medias);
        } else {

            list.addAll(medias);
        }


        mAdapter.notifyDataSetChanged();
        // Scrolls to the end so the newly added items are in view.
        mRecyclerView.smoothScrollToPosition(mAdapter.getItemCount());

    }


    /**
     * Writes one Dao_Media record per item of type 3, with its id, local path, the file's
     * last-modified time and its cover URL. readTheDraft uses these to decide whether a draft's
     * video can still play from the local file. An empty list returns at once.
     */
    private void saveLocalVideo(List<Media> list) {

        if (__Check.isEmpty(list))
            return;

        Observable.from(list).filter(new Func1<Media, Boolean>() {
            @Override
            public Boolean call(Media media) {
                return media.getType() == 3;
            }
        }).subscribe(new Action1<Media>() {
            @Override
            public void call(Media media) {

                Dao_Media model = new Dao_Media();
                model.setMediaId(media.getId());
                if (!TextUtils.isEmpty(media.getImagePath())) {
                    // The time is stored as text, so readTheDraft can compare it with a plain
                    // string check. An item with an empty path is saved without a file time.
                    model.setFileTime(new File(media.getImagePath()).lastModified() + "");
                }
                model.setPath(media.getImagePath());
                model.setCoverUrl(media.getImgUrl());

                Dao_Media.save(model);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void refreshUI() {
        super.refreshUI(R.color.black);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SelectMediaActivity results carry the chosen list. A cover result uses only the first
        // entry, and only if it was cropped. Any other request code starts a batch upload.
        if (resultCode == SelectMediaActivity.SelectMediaActivityFinish) {

            if (data != null) {

                ArrayList<LocalMedia> result = data.getParcelableArrayListExtra("selectMediaList");
                if (!__Check.isEmpty(result)) {

                    if (requestCode == SELECT_COVER) {

                        LocalMedia localMedia = result.get(0);
                        if (localMedia.isCut()) {

                            // The cropped file, not the original picture, is uploaded as the
                            // cover.
                            upCoverFile(localMedia.getCutPath());
                        }
                    } else {
                        showUploadProgress(result);
                    }
                }
            }
        } else if (resultCode == SelectDateActivity.finishCode) {
            //时间选择的回调
            String date = data.getStringExtra("date");
            if (!TextUtils.isEmpty(date)) {
                // The picker returns comma-separated values. Two parts, such as a,b, fill the
                // start and end times. A single part fills the signup deadline.
                String[] split = date.split(",");
                if (split.length == 2) {
                    tv_start_time.setText(split[0]);//开始时间的提示
                    tv_end_time.setText(split[1]);//结束时间的提示
                } else if (split.length == 1) {
                    tv_deadline_time.setText(split[0]);//报名截止时间的提示
                }
            }
        }
    }

    @Override
    public void onBackPressedSupport() {
        //对返回键进行处理
        if (!emotionMainFragment.isInterceptBackPress()) {
            showPopupWindow();
        }
    }

    private void showIssuePop() {

        // The title is trimmed and must be 6 to 30 characters long. A five-character title is
        // rejected with a toast and no dialog appears.
        if (et_title.getText().toString().trim().length() < 6 || et_title.getText().toString().trim().length() > 30) {
            __Toast.showMsgS("请输入6—30个标题字符！");
            return;
        }


        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_tribe_popwindow, null);
        TextView tv_skip = contentView.findViewById(R.id.tv_skip);
        TextView tv = contentView.findViewById(R.id.tv);
        TextView tv_continue_editing = contentView.findViewById(R.id.tv_continue_editing);
        tv_skip.setText("继续编辑");
        tv.setText("是否发布");
        tv_continue_editing.setText("发布");
        tv_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popWindow.isShowing()) {
                    popWindow.dismiss();
                }
            }
        });
        tv_continue_editing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                issueTribe();
                if (popWindow.isShowing()) {
                    popWindow.dismiss();
                }
            }
        });
        popWindow = new CustomPopWindow.PopupWindowBuilder(this).setView(contentView).size(ViewGroup.LayoutParams
                .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).setFocusable(true).setOutsideTouchable(true)
                .enableBackgroundDark(true).create().showAtLocation(mHeadBar, Gravity.CENTER, 0, 0);

        // The popup library dims the window behind dialogs. If the upload popup is still up when
        // this dialog closes, the alpha is set back to 0.3 instead of 1.0, so the screen stays
        // dimmed for the upload.
        popWindow.getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {


                if (upLoadingPw == null || !upLoadingPw.isShowing()) {

                    Window window = getWindow();
                    if (window != null) {
                        WindowManager.LayoutParams windowlayoutParams = getWindow().getAttributes();
                        windowlayoutParams.alpha = 1.0f;
                        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        window.setAttributes(windowlayoutParams);
                    }
                } else {

                    Window window = getWindow();
                    if (window != null) {
                        WindowManager.LayoutParams windowlayoutParams = getWindow().getAttributes();
                        windowlayoutParams.alpha = 0.3f;
                        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        window.setAttributes(windowlayoutParams);

                        upLoadingPw.getPopupWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                }
            }
        });
    }


    /**
     * Shows the leave dialog. With mStatus 2, the left button finishes at once and the right
     * button publishes. Otherwise the left button logs an event and finishes, and the right button
     * only closes the dialog so editing continues.
     */
    final void showPopupWindow() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_tribe_popwindow, null);
        TextView tv_skip = contentView.findViewById(R.id.tv_skip);
        TextView tv = contentView.findViewById(R.id.tv);
        TextView tv_continue_editing = contentView.findViewById(R.id.tv_continue_editing);
        if (mStatus == 2) {
            tv_skip.setText("不发表");
            tv.setText("是否发表文章");
            tv_continue_editing.setText("发表");
        } else {
            tv_skip.setText("退出");
            tv.setText("是否退出");
            tv_continue_editing.setText("继续编辑");
        }

        tv_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving without publishing does not save, so anything not already auto-saved is
                // lost.
                if (mStatus == 2) {//直接完成
                    finish();
                } else {
                    if (popWindow.isShowing()) {
                        popWindow.dismiss();
                    }
                    Tools.UM_Dplus("不要文章", null);
                    finish();
                }
            }
        });
        tv_continue_editing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mStatus == 2) {
                    //直接提交
                    issueTribe();
                    if (popWindow.isShowing()) {
                        popWindow.dismiss();
                    }
                } else {
                    if (popWindow.isShowing()) {
                        popWindow.dismiss();
                    }
                    Tools.UM_Dplus("继续编辑", null);
                }
            }
        });
        popWindow = new CustomPopWindow.PopupWindowBuilder(this).setView(contentView).size(ViewGroup.LayoutParams
                .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).setFocusable(true).setOutsideTouchable(true)
                .enableBackgroundDark(true).create().showAtLocation(mHeadBar, Gravity.CENTER, 0, 0);

        popWindow.getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                if (upLoadingPw == null || !upLoadingPw.isShowing()) {

                    Window window = getWindow();
                    if (window != null) {
                        WindowManager.LayoutParams windowlayoutParams = getWindow().getAttributes();
                        windowlayoutParams.alpha = 1.0f;
                        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        window.setAttributes(windowlayoutParams);
                    }
                } else {

                    Window window = getWindow();
                    if (window != null) {
                        WindowManager.LayoutParams windowlayoutParams = getWindow().getAttributes();
                        windowlayoutParams.alpha = 0.3f;
                        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        window.setAttributes(windowlayoutParams);

                        upLoadingPw.getPopupWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                }
            }
        });
    }


    //收起内容为空的图片描述
    private void checkPicDesc() {

        // Clears every isNew flag and collapses each image description that is open but empty,
        // then redraws all rows. An empty post returns at once.
        if (checkDataEmtpy(mAdapter.getData()))
            return;

        List<Media> result = mAdapter.getData();

        for (int i = 0; i < result.size(); i++) {

            Media item = result.get(i);
            if (item != null) {

                item.setNew(false);
                if (item.getType() == 1) {
                    // Only image items (type 1) that show a description are collapsed, and only
                    // when the description is empty.
                    if (item.isImgDsecShow()) {

                        if (TextUtils.isEmpty(item.getDesc())) {

                            item.setDesc("");
                            item.setImgDsecShow(false);
                        }
                    }
                }
            }
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_post_topic;
    }

    /**
     * A callback with a single method that reports which body EditText was touched. Register it
     * with setOnEditTouchListener.
     */
    public interface OnEditTouchListener {

        void onTouch(View v);
    }


    /**
     * Upload callbacks that uploadPic and uploadVideo pass on: success with the returned URLs, a
     * failure without details, and byte progress.
     */
    public interface OnUploadListener {

        void onStart();

        void onSuccess(List<String> ossKey);

        void onError();

        void onProgress(long uploadBytes, long totalBytes);

        /**
         * Empty implementations, so a caller such as uploadMedia overrides only the callbacks it
         * needs.
         */
        class IOnUploadListener implements OnUploadListener {


            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(List<String> ossKey) {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onProgress(long uploadBytes, long totalBytes) {

            }


        }
    }
}
