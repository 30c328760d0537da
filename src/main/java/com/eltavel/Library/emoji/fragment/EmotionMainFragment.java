/*
 * Hosts an emoji panel and a bottom tool bar, and passes taps on the tool bar to an outside
 * listener. onCreateView inflates the layout and looks up the views. It then builds an
 * EmotionKeyboard around the panel, foot, bar and content view, and fills the emoji page and its
 * tab strip. Callers then attach an EditText with bindView or bindToEdittext. Both use the
 * keyboard and the global item-click helper created in onCreateView, so they must be called after
 * it. Each tap on a bar view goes through onClick into SingleClickAspect, and reaches
 * onClick_aroundBody0 only if the aspect proceeds; that method picks the listener callback by view
 * id.
 */
package com.eltavel.Library.emoji.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.leo.click.SingleClickAspect;

import com.eltavel.Library.emoji.adapter.HorizontalRecyclerviewAdapter;
import com.eltavel.Library.emoji.adapter.NoHorizontalScrollerVPAdapter;
import com.eltavel.Library.emoji.emotionkeyboardview.EmotionKeyboard;
import com.eltavel.Library.emoji.emotionkeyboardview.NoHorizontalScrollerViewPager;
import com.eltavel.Library.emoji.model.ImageModel;
import com.eltavel.Library.emoji.utils.GlobalOnItemClickManagerUtils;
import com.eltavel.Library.emoji.utils.SharedPreferencedUtils;
import com.eltavel.eltavel.R;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 表情选择主界面
 */
public class EmotionMainFragment extends Fragment implements View.OnClickListener {

    private View contentView;// 内容布局view,即除了表情布局或者软键盘布局以外的布局
    private EditText et;
    private EmotionKeyboard mEmotionKeyboard;// 表情键盘管理器

    private LinearLayout ll_emotiaon_layout;// 表情包布局
    private LinearLayout ll_foot;// 底部布局
    private LinearLayout ll_emoji_bar;// 表情包工具栏


    private LinearLayout ll_text;   //文字
    private LinearLayout ll_pic;//图片
    private LinearLayout ll_video;//视频
    private LinearLayout ll_more;//更多
    private LinearLayout ll_draft;//草稿箱
    private ImageView ivDown;//箭头向下按钮

    private NoHorizontalScrollerViewPager viewPager;// 表情包容器
    private RecyclerView recyclerview_horizontal;// 表情包类型列表
    GlobalOnItemClickManagerUtils globalOnItemClickManager;//全局监听工具,替换文字和删除文字用
    private HorizontalRecyclerviewAdapter horizontalRecyclerviewAdapter;
    /**
     * Index of the selected tab, also stored in shared preferences under CURRENT_POSITION_FLAG;
     * the tab click handler reads the previous selection from there, not from this field.
     */
    private int CurrentPosition = 0;

    private static final String CURRENT_POSITION_FLAG = "CURRENT_POSITION_FLAG";
    // onClick 的 AspectJ 连接点
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    // 是否绑定当前Bar的编辑框,默认绑定当前的Bar的编辑框
    private boolean isBindToBarEditText = true;
    // 是否隐藏Bar上的编辑框和按钮
    private boolean isHidenBarEditTextAndBtn = false;
    /**
     * Receives the tool-bar taps; while it is null, onClick_aroundBody0 drops every click.
     */
    OnEmotionClickListener listener;
    /**
     * Pages for the view pager; replaceFragment appends to this list and initDatas sizes its tab
     * loop from it.
     */
    List<Fragment> fragments = new ArrayList<>();

    static {
        // Runs at class load, so ajc$tjp_0 is set before any onClick builds a join point from it.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        // A single static part describes the execution of the public onClick(View v) and is reused
        // for every click on every instance.
        Factory factory = new Factory("EmotionMainFragment.java", EmotionMainFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.eltavel.Library.emoji.fragment.EmotionMainFragment",
                        "android.view.View", "v", "", "void"), 246);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_emotion, container, false);
        // initView must run first, because the builder below reads the panel, foot and bar fields
        // it fills, and initDatas needs the pager and the tab list.
        initView(view);
        // 初始化各组件
        mEmotionKeyboard = EmotionKeyboard.with(getActivity())
                .setEmotionView(ll_emotiaon_layout)// 绑定表情面板
                .bindToLlFoot(ll_foot)//绑定最底部的layout
                .bindToEmojiBar(ll_emoji_bar)// 绑定表情工具栏
                .bindToContent(contentView)//绑定内容区域view
                .bindToEmotionButton((ImageView) view.findViewById(R.id.emotion_btn))// 绑定表情按钮
                .build();

        initDatas();

        // bindView and bindToEdittext use this helper and mEmotionKeyboard, so they may only be
        // called once this method has returned.
        globalOnItemClickManager = GlobalOnItemClickManagerUtils.getInstance(getActivity());
        return view;
    }

    /**
     * 绑定内容view
     *
     * @param tmpView
     */
    public void bindView(EditText tmpView) {
        // The same EditText serves as both the content view and the input target, and both are
        // pushed into the existing keyboard without building a new one.
        this.contentView = tmpView;
        this.et = tmpView;

        mEmotionKeyboard.bindToEditText(this.et).bindToContent(this.contentView);
        globalOnItemClickManager.attachToEditText(this.et);

    }

    public View getEmotionLayout(){
        return ll_emotiaon_layout;
    }

    public void bindToContentView(View contentView) {
        // Only stores the field; the keyboard sees a content view at its build in onCreateView or
        // through bindView, so calling this later does not rebind the keyboard.
        this.contentView = contentView;
    }

    /**
     * 绑定EditText
     *
     * @param bar_edit_text 外部传入的文本输入框
     */
    public void bindToEdittext(EditText bar_edit_text) {
        this.et = bar_edit_text;
        // Unlike bindView, this leaves the keyboard's content view as it was built.
        mEmotionKeyboard.bindToEditText(this.et);

        globalOnItemClickManager.attachToEditText(this.et);
    }

    protected void initView(View view) {
        viewPager = (NoHorizontalScrollerViewPager) view.findViewById(R.id.vp_emotionview_layout);
        recyclerview_horizontal = (RecyclerView) view.findViewById(R.id.recyclerview_horizontal);
        ll_emotiaon_layout = (LinearLayout) view.findViewById(R.id.ll_emotion_layout);
        ll_foot = (LinearLayout) view.findViewById(R.id.ll_foot);
        ll_emoji_bar = (LinearLayout) view.findViewById(R.id.ll_emoji_bar);
        ll_text = (LinearLayout) view.findViewById(R.id.ll_text);
        ll_pic = (LinearLayout) view.findViewById(R.id.ll_picture);
        ll_video = (LinearLayout) view.findViewById(R.id.ll_video);
        ll_more = (LinearLayout) view.findViewById(R.id.ll_more);
        ivDown = (ImageView) view.findViewById(R.id.iv_down);
        ll_draft = (LinearLayout) view.findViewById(R.id.ll_draft);

        // All six bar views share this fragment as their listener, and onClick_aroundBody0 tells
        // them apart by id.
        ll_text.setOnClickListener(this);
        ll_video.setOnClickListener(this);
        ll_pic.setOnClickListener(this);
        ll_more.setOnClickListener(this);
        ivDown.setOnClickListener(this);
        ll_draft.setOnClickListener(this);

    }

    public LinearLayout getEmojiBar() {
        return ll_emoji_bar;
    }

    public LinearLayout getLLFoot() {
        return ll_foot;
    }

    public EmotionKeyboard getEmotionKeyBoard() {
        return mEmotionKeyboard;
    }

    protected void initDatas() {
        // Must run before the tab list is built, because the loop below takes its length from
        // fragments.
        replaceFragment();

        List<ImageModel> models = new ArrayList<>();
        // Only index 0 produces a tab, so models holds at most one entry however many pages exist;
        // with the single page from replaceFragment, that is one tab, already selected.
        for (int i = 0; i < fragments.size(); i++) {
            if (i == 0) {
                ImageModel model = new ImageModel();
                model.icon = getResources().getDrawable(R.drawable.ic_emotion);
                model.flag = "经典笑脸";
                model.isSelected = true;
                models.add(model);
            }
        }

        // Resetting the stored position keeps preferences in step with the tab marked selected
        // above, so the first tab tap deselects index 0.
        CurrentPosition = 0;
        SharedPreferencedUtils.setInteger(getActivity(), CURRENT_POSITION_FLAG, CurrentPosition);
        horizontalRecyclerviewAdapter = new HorizontalRecyclerviewAdapter(getActivity(), models);
        recyclerview_horizontal.setHasFixedSize(true);
        recyclerview_horizontal.setAdapter(horizontalRecyclerviewAdapter);
        recyclerview_horizontal.setLayoutManager(new GridLayoutManager(getActivity(), 1, GridLayoutManager.HORIZONTAL, false));
        horizontalRecyclerviewAdapter.setOnClickItemListener(new HorizontalRecyclerviewAdapter.OnClickItemListener() {
            @Override
            public void onItemClick(View view, int position, List<ImageModel> models) {
                // For example, with 0 stored and a tap at position 0, item 0 is cleared, selected
                // again and notified twice.
                int currentPosition = SharedPreferencedUtils.getInteger(getActivity(), CURRENT_POSITION_FLAG, 0);
                models.get(currentPosition).isSelected = false;
                CurrentPosition = position;
                models.get(CurrentPosition).isSelected = true;
                SharedPreferencedUtils.setInteger(getActivity(), CURRENT_POSITION_FLAG, CurrentPosition);
                // Both the old row and the new row are refreshed so their selected state redraws.
                horizontalRecyclerviewAdapter.notifyItemChanged(currentPosition);
                horizontalRecyclerviewAdapter.notifyItemChanged(CurrentPosition);
                viewPager.setCurrentItem(position, false);
            }

            @Override
            public void onItemLongClick(View view, int position, List<ImageModel> models) {
            }
        });
    }

    private void replaceFragment() {
        EmotiomComplateFragment fragment = new EmotiomComplateFragment();
        // Appends to fragments, so the adapter gets every page added so far; after one call that
        // is a single page.
        fragments.add(fragment);
        // The child fragment manager ties the pages to this fragment's lifecycle.
        NoHorizontalScrollerVPAdapter adapter = new NoHorizontalScrollerVPAdapter(getChildFragmentManager(), fragments);

        viewPager.setAdapter(adapter);
    }

    public boolean isInterceptBackPress() {
        // Delegates entirely to the keyboard, which exists only after onCreateView.
        return mEmotionKeyboard.interceptBackPress();
    }

    // 点击处理的实际逻辑,由 SingleClickAspect 通过 AjcClosure1 调用
    static final void onClick_aroundBody0(EmotionMainFragment fragment, View view, JoinPoint point) {
        // Ids other than the six bar views fall through to default and do nothing.
        if (fragment.listener != null) {
            switch (view.getId()) {
                case R.id.iv_down:
                    fragment.listener.clickIvDown();
                    break;
                case R.id.ll_draft:
                    fragment.listener.clickDraft();
                    break;
                case R.id.ll_more:
                    fragment.listener.clickMore();
                    break;
                case R.id.ll_picture:
                    fragment.listener.clickPic();
                    break;
                case R.id.ll_text:
                    fragment.listener.clickText();
                    break;
                case R.id.ll_video:
                    fragment.listener.clickVideo();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // Builds a join point for this fragment and the tapped view from the static part set
            // at class load.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // This order must match the casts in EmotionMainFragment$AjcClosure1.run.
            Object[] state = {this, view, point};
            aspect.aroundJoinPoint(new EmotionMainFragment$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // rethrow$ never returns normally; the throw keyword here only tells Java that the
            // method ends, while checked exceptions escape undeclared.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Implemented by whoever calls setOnEmotionClickListener; each method matches one bar view id
     * in onClick_aroundBody0.
     */
    public interface OnEmotionClickListener {
        // 点击向下箭头按钮
        void clickIvDown();

        //点击草稿箱
        void clickDraft();

        //点击文字
        void clickText();

        //点击图片
        void clickPic();

        //点击视频
        void clickVideo();

        //点击更多
        void clickMore();

    }

    public void setOnEmotionClickListener(OnEmotionClickListener listener) {
        // Replaces any earlier listener; passing null stops click forwarding.
        this.listener = listener;
    }

    // 原样抛出切面中产生的任意异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast to T lets any Throwable, checked or not, be thrown without a throws
        // clause on the caller; no RuntimeException is ever returned.
        throw (T) thrown;
    }
}
