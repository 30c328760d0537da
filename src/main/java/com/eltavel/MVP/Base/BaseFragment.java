/*
 * Base fragment that inflates its layout once and reuses that root view on later onCreateView
 * calls. The first call runs getLayout, the strip setup, findView1, initView2 and refreshUI, then
 * subscribes to the shared RxBus for theme changes. Later calls only detach the cached view from
 * its old parent. Analytics page start and end use a tag built from the class name, and onDestroy
 * cancels the bus subscription.
 */
package com.eltavel.MVP.Base;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.zeylibrary.utils.nor.__Display;
import com.umeng.analytics.MobclickAgent;
import com.eltavel.Data.Interfaces.IAction1;
import com.eltavel.Data.Interfaces.IRxEvent;
import com.eltavel.MyApplication;
import com.eltavel.Utils.RxBus;
import com.eltavel.Utils.__Theme;
import com.eltavel.eltavel.R;

import java.util.Map;

import rx.Subscription;

/*
 * 类注释：  BaseFragment
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Completed in onCreate by appending getClass().getSimpleName(), and used as the analytics
     * page name.
     */
    private String fragmentTag = "baseFragment:";
    protected RxBus rxBus;
    protected View statusBarF;
    protected View createView;
    protected Subscription _SubMode;
    private IRxEvent event;
    public BaseFragment() {
        // Fetched in the constructor, so the bus is ready before onCreateView subscribes.
        rxBus = RxBus.getInstance();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentTag += getClass().getSimpleName();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This guard makes setup and the subscription happen only for the first view. Later calls
        // return the same createView with its state.
        if(createView==null){
            try {
                createView = inflater.inflate(getLayout(), container, false);
                initStatusBar();
                findView1();
                initView2();
                refreshUI();
                _SubMode = rxBus.toObserverable()
                        .subscribe(new IAction1() {
                            @Override
                            public void call(Map map) {
                                super.call(map);
                                if(event != null)
                                    event.onCall(map);
                                switch (eventStr){
                                    case "size":
                                    case "night":
                                        // __Theme.setTheme gets the host activity. The strip is
                                        // then recoloured, with isRefresh set only while refreshUI
                                        // runs.
                                        __Theme.setTheme(getActivity());
                                        MyApplication.setIsRefresh(true);
                                        refreshUI();
                                        MyApplication.setIsRefresh(false);
                                        break;
                                }
                            }
                        });
            }catch (Exception e){
                e.printStackTrace();
                // If inflation itself failed there is no view to return, so the error is rethrown.
                // Failures in later setup steps are only printed, and the partly set up view is
                // still returned.
                if (createView == null) throw new RuntimeException(e);
            }
        }

        //缓存的rootView需要判断是否已经被添加到container中，如果有添加就移除
        ViewGroup parent = (ViewGroup) createView.getParent();
        if (parent != null) {
            // removeAllViews on the old parent detaches the cached root so it can be returned
            // again for the new container.
            parent.removeAllViews();
        }
        return createView;
    }
    public void initStatusBar(){
        statusBarF = findView(R.id.CstatusBar);
        if(statusBarF != null){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {// Android版本需要大于4.1
                // Only resizes the strip. Unlike the activity version, it adds no window flag.
                statusBarF.getLayoutParams().height = __Display.getStatusHeight(getActivity());
            } else statusBarF.setVisibility(View.GONE);
        }
    }
    public abstract void findView1();
    public abstract void initView2();
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    public abstract int getLayout();
    @Override
    public void onStart() {
        super.onStart();
        MobclickAgent.onPageStart(fragmentTag);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        MobclickAgent.onPageEnd(fragmentTag);
        if(_SubMode != null) _SubMode.unsubscribe();
    }
    protected void onRxBusCallEvent(IRxEvent event) {
        this.event = event;
    }
    protected void refreshUI(){
        refreshUI(R.attr.skin_red);
    }
    public void refreshUI(int statusColor) {
        if(statusBarF !=null){/*状态颜色*/
            __Theme.setBackgroundColor(statusColor,statusBarF);}
    }
    /**
     * Searches createView, so it works only after inflation in onCreateView. Before that
     * createView is null and the call throws NullPointerException.
     */
    protected <T extends View> T findView(int viewId) {
        return (T)createView.findViewById(viewId);
    }
    public View getCreateView() {
        return createView;
    }
}
