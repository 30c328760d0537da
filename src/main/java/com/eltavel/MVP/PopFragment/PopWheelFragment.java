/*
 * Shows a centered dialog of two or three side-by-side WheelViews and hands the id and name picked
 * on each wheel to an IPopEvent. Callers chain setTitle, setType, setIndex and setIPopEvent before
 * show, because onStart reads these fields to theme the views and builds wheels only when a
 * first-wheel list exists. The first wheel's selection drives the second: type 3 fills it from a
 * local month list, and type 2 fills it from an HTTP request keyed by the selected id. Type 3 also
 * fills a third day wheel from the current first and second items. Clicks pass through
 * SingleClickAspect before onClick_aroundBody0 cancels or submits.
 */
package com.eltavel.MVP.PopFragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.leo.click.SingleClickAspect;

import com.example.zeylibrary.utils.io.__Type2;
import com.eltavel.Data.Interfaces.IPopEvent;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.Library.Wheel.OnWheelChangedListener;
import com.eltavel.Library.Wheel.WheelView;
import com.eltavel.Library.Wheel.adapters.ArrayWheelAdapter;
import com.eltavel.Library.Wheel.adapters.WheelViewAdapter;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Dtos.Dto_Wheel;
import com.eltavel.Utils.__Theme;
import com.eltavel.eltavel.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 城市/日期滚轮选择弹窗
 */
public class PopWheelFragment extends DialogFragment implements View.OnClickListener,
        OnWheelChangedListener {

    /**
     * Static description of the onClick execution, created once in ajc$preClinit and passed to
     * every Factory.makeJP call in onClick.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    private TextView title;
    private Button submit, cancel;

    private LinearLayout content_Layout,cedit_Layout;
    private IPopEvent popEvent;
    /**
     * Selects the wheel setup: 0 and 1 leave mListDatas1 unset, so no wheels are built; 2 uses a
     * province list with a network-filled second wheel; 3 and above add a third wheel.
     */
    private int mWheelType = 0;
    private String titleStr = "";

    /**
     * Wheels in left-to-right order; submit walks this list, so the submitted beans come out in
     * the same order.
     */
    private List<View> viewList = new ArrayList<>();

    /**
     * 滚动列表
     */
    private WheelView wheelView1, wheelView2, wheelView3;

    /**
     * Items of the first wheel; while it is null, init skips building the wheels entirely.
     */
    private List<Dto_Wheel> mListDatas1;
    /**
     * Keyed by the name of the selected parent item; each refresh of a later wheel stores the list
     * it just showed.
     */
    private Map<String, List<Dto_Wheel>> mListDatas2 = new HashMap<>();
    private Map<String, List<Dto_Wheel>> mListDatas3 = new HashMap<>();

    /**
     * Read by the type-2 network callback to drop responses that arrive after the user has moved
     * to another first-wheel item.
     */
    private Dto_Wheel mCurrentBean1;
    private Dto_Wheel mCurrentBean2;
    private Dto_Wheel mCurrentBean3;


    /**
     * 当前选中项的id
     */
    private int cIndex1, cIndex2, cIndex3;

    /**
     * Root of the inflated layout, kept so setResource can theme its background.
     */
    private View view;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PopWheelFragment.java", PopWheelFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.PopFragment.PopWheelFragment",
                        "android.view.View", "v", "", "void"), 322);
    }

    /**
     * The isAdded check stops a second transaction while the dialog is already attached, and the
     * tag is the class's simple name. Any exception thrown by the transaction is printed and
     * swallowed, and this is returned either way.
     */
    public PopWheelFragment show(FragmentActivity activity) {
        try {
            if (!isAdded()) {
                show(activity.getSupportFragmentManager().beginTransaction(), getClass().getSimpleName());
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return this;
    }

    public PopWheelFragment setTitle(String titleStr) {
        this.titleStr = titleStr;
        return this;
    }

    /**
     * Call before the dialog starts: cases 0 and 1 load nothing, so the dialog would show no
     * wheels unless setType(List) supplied data.
     */
    public PopWheelFragment setType(int mWheelType) {
        this.mWheelType = mWheelType;
        switch (mWheelType) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                // Fixed first-wheel list parsed from a JSON array of 34 entries with ids "1" to
                // "34".
                mListDatas1 = __Type2.json2List("[{\"id\":\"1\",\"name\":\"北京市\"},\n" +
                        "    {\"id\":\"2\",\"name\":\"天津市\"},\n" +
                        "    {\"id\":\"3\",\"name\":\"河北省\"},\n" +
                        "    {\"id\":\"4\",\"name\":\"山西省\"},\n" +
                        "    {\"id\":\"5\",\"name\":\"内蒙古自治区\"},\n" +
                        "    {\"id\":\"6\",\"name\":\"辽宁省\"},\n" +
                        "    {\"id\":\"7\",\"name\":\"吉林省\"},\n" +
                        "    {\"id\":\"8\",\"name\":\"黑龙江省\"},\n" +
                        "    {\"id\":\"9\",\"name\":\"上海市\"},\n" +
                        "    {\"id\":\"10\",\"name\":\"江苏省\"},\n" +
                        "    {\"id\":\"11\",\"name\":\"浙江省\"},\n" +
                        "    {\"id\":\"12\",\"name\":\"安徽省\"},\n" +
                        "    {\"id\":\"13\",\"name\":\"福建省\"},\n" +
                        "    {\"id\":\"14\",\"name\":\"江西省\"},\n" +
                        "    {\"id\":\"15\",\"name\":\"山东省\"},\n" +
                        "    {\"id\":\"16\",\"name\":\"河南省\"},\n" +
                        "    {\"id\":\"17\",\"name\":\"湖北省\"},\n" +
                        "    {\"id\":\"18\",\"name\":\"湖南省\"},\n" +
                        "    {\"id\":\"19\",\"name\":\"广东省\"},\n" +
                        "    {\"id\":\"20\",\"name\":\"广西壮族自治区\"},\n" +
                        "    {\"id\":\"21\",\"name\":\"海南省\"},\n" +
                        "    {\"id\":\"22\",\"name\":\"重庆市\"},\n" +
                        "    {\"id\":\"23\",\"name\":\"四川省\"},\n" +
                        "    {\"id\":\"24\",\"name\":\"贵州省\"},\n" +
                        "    {\"id\":\"25\",\"name\":\"云南省\"},\n" +
                        "    {\"id\":\"26\",\"name\":\"西藏自治区\"},\n" +
                        "    {\"id\":\"27\",\"name\":\"陕西省\"},\n" +
                        "    {\"id\":\"28\",\"name\":\"甘肃省\"},\n" +
                        "    {\"id\":\"29\",\"name\":\"青海省\"},\n" +
                        "    {\"id\":\"30\",\"name\":\"宁夏回族自治区\"},\n" +
                        "    {\"id\":\"31\",\"name\":\"新疆维吾尔自治区\"},\n" +
                        "    {\"id\":\"32\",\"name\":\"台湾省\"},\n" +
                        "    {\"id\":\"33\",\"name\":\"香港特别行政区\"},\n" +
                        "    {\"id\":\"34\",\"name\":\"澳门特别行政区\"}]", Dto_Wheel.class);
                break;
            case 3:
                // Year items for the date mode; month and day wheels are derived from the selected
                // year later.
                mListDatas1= Dto_Wheel.getYearList();
                break;
        }

        return this;
    }

    /**
     * Always switches to network mode 2; a null list keeps whatever mListDatas1 held before.
     */
    public PopWheelFragment setType(List<Dto_Wheel> mListDatas1) {
        this.mWheelType = 2;
        if(mListDatas1!=null){
            this.mListDatas1 = mListDatas1;
        }
        return this;
    }

    /**
     * Values are item ids, not positions; getItemtIndex maps them to positions later, and -1
     * becomes 0. For example, setIndex(5, -1) gives cIndex1=5 and cIndex2=0 and leaves cIndex3
     * untouched. An empty argument array resets all three to 0.
     */
    public PopWheelFragment setIndex(int... index) {
        if(index!=null&&index.length>0){
            cIndex1 = index[0]==-1?0:index[0];
            cIndex2 = index[1]==-1?0:index[1];
            if(index.length>2){
                cIndex3 = index[2]==-1?0:index[2];
            }
        }else{
            cIndex1=cIndex2=cIndex3=0;
        }
        return this;
    }

    public PopWheelFragment setIPopEvent(IPopEvent popEvent) {
        this.popEvent = popEvent;
        return this;
    }

    /**
     * Only looks up the views here; theming, the title, the wheels and the click listeners are
     * applied later in onStart through init. The transparent window background lets the themed
     * root drawable show.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        view = inflater.inflate(R.layout.layout_dialog_cedit, null);
        title = (TextView) view.findViewById(R.id.title);
        submit = (Button) view.findViewById(R.id.submit);
        cancel = (Button) view.findViewById(R.id.cancel);
        cedit_Layout = (LinearLayout) view.findViewById(R.id.cedit_Layout);
        content_Layout = (LinearLayout) view.findViewById(R.id.content_Layout);
        return view;
    }

    /**
     * init runs on every start, so the wheels are rebuilt from the current cIndex ids each time
     * the dialog becomes visible again. setLayout reapplies the window's existing width and
     * height, and only the gravity changes to center.
     */
    @Override
    public void onStart() {
        super.onStart();
        init();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        window.setLayout(getDialog().getWindow().getAttributes().width, getDialog().getWindow().getAttributes().height);
        window.setAttributes(wl);
    }

    /**
     * Theme first, then the title; wheels only when a first-wheel list exists. The buttons get
     * listeners even when no wheels were built.
     */
    private void init() {
        setResource();
        title.setText(titleStr);
        if (mListDatas1 != null) {
            initWheelLayout();
        }
        cancel.setOnClickListener(this);
        submit.setOnClickListener(this);
    }

    /**
     * Clears viewList and content_Layout so a rebuild on restart does not stack duplicate wheels.
     * Every wheel uses weight 1, so they share the width equally. The change listeners are
     * attached last, after the initial positions have been set, and any failure while filling the
     * later wheels is printed and swallowed.
     */
    public void initWheelLayout() {
        viewList.clear();
        Log.i("TAGSS","cIndex1 : "+cIndex1+" cIndex2 : "+cIndex2);
        content_Layout.removeAllViews();
        content_Layout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        wheelView1 = new WheelView(getContext());
        wheelView2 = new WheelView(getContext());
        wheelView1.setLayoutParams(layoutParams);
        wheelView2.setLayoutParams(layoutParams);
        content_Layout.addView(wheelView1);
        content_Layout.addView(wheelView2);
        viewList.add(wheelView1);
        viewList.add(wheelView2);
        if (mWheelType >= 3) {
            wheelView3 = new WheelView(getContext());
            wheelView3.setLayoutParams(layoutParams);
            content_Layout.addView(wheelView3);
            viewList.add(wheelView3);
        }
        wheelView1.setViewAdapter(new ArrayWheelAdapter<>(getContext(), mListDatas1));
        // cIndex1 holds an id; an id with no match puts the wheel on its first item.
        wheelView1.setCurrentItem(getItemtIndex(wheelView1,cIndex1));
        try {
            updatewheelView2();
            updatewheelView3();
        } catch (Exception e) {
            e.printStackTrace();
        }
        setWheelLisenter();
    }

    private void setWheelLisenter() {
        wheelView1.addChangingListener(this);
        wheelView2.addChangingListener(this);
        // Must match the creation condition in initWheelLayout, since wheelView3 exists only for
        // type 3 and above.
        if (mWheelType >= 3) {
            wheelView3.addChangingListener(this);
        }
    }

    /**
     * Turns the new position into an item id, stores it in the matching cIndex, and lets the
     * update methods reposition the later wheels by their own stored ids.
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == wheelView1) {
            try {
                // A change on one wheel refreshes the wheels after it.
                cIndex1 = getIndex(wheelView1,newValue);//当前选中项的id
                updatewheelView2();
                updatewheelView3();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (wheel == wheelView2) {
            try {
                cIndex2 = getIndex(wheelView2,newValue);
                updatewheelView3();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (wheel == wheelView3) {
            cIndex3 = getIndex(wheelView3,newValue);
        }
    }

    /**
     * Returns the id of the item at a position, not the position: in the province list, position 4
     * returns id 5.
     */
    public int getIndex(WheelView wheelView,int index){
        return  wheelView.getViewAdapter().getItem(index).getId();
    }

    /**
     * Linear search that returns the first position whose id equals the given id. It returns 0
     * when nothing matches or the adapter is empty, so an unknown id selects the first item; id 5
     * in the province list gives position 4.
     */
    public int getItemtIndex(WheelView wheelView,int id){
        WheelViewAdapter viewAdapter= wheelView.getViewAdapter();
        int count=viewAdapter.getItemsCount();
        for(int i=0;i<count;i++){
            if(viewAdapter.getItem(i).getId()==id){
                return i;
            }
        }
        return 0;
    }

    /**
     * Resolves the current first-wheel bean from the stored id before filling wheel two. Types
     * other than 2 and 3 leave wheel two without an adapter.
     */
    private void updatewheelView2() throws Exception {
        mCurrentBean1 = wheelView1.getViewAdapter().getItem(getItemtIndex(wheelView1,cIndex1));
        if (mWheelType == 3) {
            // Month items go in with the same cIndex2, so a chosen month id carries over when the
            // year changes.
            List<Dto_Wheel> list=Dto_Wheel.getMonthList();//获取对应月份集合
            mListDatas2.put(mCurrentBean1.getName(), list);
            wheelView2.setViewAdapter(new ArrayWheelAdapter<>(getContext(), list));
            wheelView2.setCurrentItem(getItemtIndex(wheelView2,cIndex2));
        } else if (mWheelType == 2) {
            // For province id 5 the request path is "auction/5/city.do". The city wheel is filled
            // only when the response arrives with isCode() true while that province is still
            // selected. Otherwise it keeps its previous adapter.
            final int pid=mCurrentBean1.getId();
            new RetrofitServiceManager.Build()
                    .setUrl("auction/" + pid + "/city.do")
                    .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                        @Override
                        public void onSuccess(BaseBean baseBean) {
                            if (baseBean.isCode() && pid == mCurrentBean1.getId()) {
                                List<Dto_Wheel> list = baseBean.getResultList(Dto_Wheel.class, "list");
                                //备份省份下的城市列表
                                mListDatas2.put(mCurrentBean1.getName(), list);
                                wheelView2.setViewAdapter(new ArrayWheelAdapter<>(getContext(), list));
                                wheelView2.setCurrentItem(getItemtIndex(wheelView2,cIndex2));
                            }
                        }
                    })
                    .create();
        }

    }

    /**
     * Does nothing below type 3, so two-wheel modes never touch wheelView3.
     */
    private void updatewheelView3() throws Exception {
        if (mWheelType >= 3) {
            mCurrentBean2 = wheelView2.getViewAdapter().getItem(getItemtIndex(wheelView2,cIndex2));
            if (mWheelType == 3) {
                // The day list depends on both the current first-wheel id and the current
                // second-wheel id.
                List<Dto_Wheel> list=Dto_Wheel.getDayList(mCurrentBean1.getId(),mCurrentBean2.getId());
                mListDatas3.put(mCurrentBean2.getName(), list);
                wheelView3.setViewAdapter(new ArrayWheelAdapter<>(getContext(), list));
                wheelView3.setCurrentItem(getItemtIndex(wheelView3,cIndex3));
            }else if (mWheelType == 2) {


                int pid=mCurrentBean2.getId();

                new RetrofitServiceManager.Build()
                        .setUrl("auction/" + pid + "/city.do")
                        .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                            @Override
                            public void onSuccess(BaseBean baseBean) {
                                if (baseBean.isCode()) {
                                    List<Dto_Wheel> list = baseBean.getResultList(Dto_Wheel.class, "list");
                                    //备份省份下的城市列表
                                    mListDatas2.put(mCurrentBean1.getName(), list);
                                    wheelView2.setViewAdapter(new ArrayWheelAdapter<>(getContext(), list));
                                    wheelView2.setCurrentItem(getItemtIndex(wheelView2,cIndex2));
                                }
                            }
                        })
                        .create();
            }
        }
    }

    /**
     * Cancel notifies onDismissed and then dismisses. Submit builds a new Dto_Wheel from each
     * wheel's current item. For type 3 that gives three beans, ordered first wheel to third.
     */
    static final void onClick_aroundBody0(PopWheelFragment fragment, View v, JoinPoint point) {
        switch (v.getId()) {
            case R.id.cancel:
                if(fragment.popEvent!=null){
                    fragment.popEvent.onDismissed();
                }
                fragment.dismiss();
                break;
            case R.id.submit:
                List<Dto_Wheel> list=new ArrayList<>();
                for (View mView: fragment.viewList) {
                    Dto_Wheel bean=new Dto_Wheel();
                    WheelView wheelView=(WheelView) mView;
                    // A wheel with no adapter yet, such as a type-2 city wheel still waiting for
                    // its response, ends the whole click: onSubmit is not called and the dialog
                    // stays open.
                    if (wheelView.getViewAdapter() == null) {
                        return;
                    }
                    int index=wheelView.getCurrentItem();
                    int id=wheelView.getViewAdapter().getItem(index).getId();
                    String name=wheelView.getViewAdapter().getItem(index).getName();
                    //结构体数据赋值
                    bean.setId(id);
                    bean.setName(name);
                    Log.i("TAGSS","index :"+index+" id : "+id+" name : "+name+" -ViewId : "+mView.getId());
                    list.add(bean);
                }

                if(fragment.popEvent!=null){
                    fragment.popEvent.onSubmit(list);
                }
                fragment.dismiss();
                break;
        }
    }

    //点击经 SingleClickAspect 处理后再执行 onClick_aroundBody0
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, point};
            aspect.aroundJoinPoint(new PopWheelFragment$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Throwables from the aspect or the click body propagate unchanged, checked ones
            // included.
            throw rethrow$(thrown);
        }
    }

    /**
     * A failing dismissal is printed and swallowed, so the click handler and other callers
     * continue normally.
     */
    @Override
    public void dismiss() {
        try {
            super.dismiss();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Needs the views found in onCreateView, so it works only after that method has run; init
     * calls it from onStart.
     */
    public void setResource() {
        __Theme.setBackgroundResource(R.attr.skin_shape_edittext_norbg, cedit_Layout);
        __Theme.setTextColor(R.attr.skin_font_black, title);
        __Theme.setBackgroundResource(R.attr.skin_selector_bg_red_border_white, cancel, submit);
        __Theme.setTextColor(R.attr.skin_white, cancel, submit);
        __Theme.setBackgroundResource(R.attr.skin_shape_popbackground, view);
    }

    //不声明受检异常地重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw rethrow$(...).
        throw (T) thrown;
    }
}
