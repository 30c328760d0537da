/*
 * Fetches the logged-in user's id on its own looper thread. It creates a handler bound to this
 * thread, starts a MyHttpClient GET to the user URL with that handler as the reply target, and
 * then waits in Looper.loop. When the response string arrives, the handler pulls out result.id,
 * forwards it to the handler given by setMainhandler, and quits the loop so the thread ends.
 * setMainhandler must be called before start, because the reply handler obtains its message from
 * that handler.
 */
package com.eltavel.widget.thread;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.squareup.okhttp.OkHttpClient;
import com.eltavel.MyApplication;
import com.eltavel.widget.tool.StringTools;
import com.eltavel.eltavel.R;

import java.util.Map;

/**
 * 获取登录人id
 */
public class GetLoginUserId extends Thread{
	private static final String CHILD_TAG = "ChildThread";//线程名称
    private Handler mMainHandler;//主线程handler
    private Handler loginHandler;//获取登录人Handler
    private String remoteUrl;//请求路径
    private MyHttpClient myHttpClient;
    private Map<String,Object> dataMap;//请求参数
    private String reqType;//请求类型
    private final OkHttpClient client = new OkHttpClient();

    public void setMainhandler(Handler handler){
        mMainHandler = handler;
    }
    public void setremoteUrl(String remoteUrl){
        this.remoteUrl = remoteUrl;
    }
    public void setSendDataMap(Map<String,Object> dataMap){
        this.dataMap = dataMap;
    }
    public void setReqType(String reqType){
        this.reqType = reqType;
    }

    @Override
    public void run() {
        // Must come before loginHandler is created, because that handler binds to this thread's
        // looper.
        Looper.prepare();
        try {
        	// 获取登录人
        	loginHandler = new Handler()  
            {  
                @Override
                public void handleMessage(Message msg)  
                {  
                    Message toMain = mMainHandler.obtainMessage();
                	
                	// A null reply, which MyHttpClient sends when the call fails, becomes an empty
                	// string for the parser.
                	String rsStr = msg.obj != null?(String) msg.obj:"";

                	Map<String, Object> rs = StringTools.parserToMap(rsStr);
                	// The main handler gets one of three values. It gets null when parsing yields
                	// nothing or there is no result entry, and an empty string when result has no
                	// id. Otherwise it gets the id's text, so a result of {id: 42} sends "42".
                	String id = null;
                	if(rs != null && rs.size()>0){
                		if(rs.get("result") != null){
                            Object temp = ((Map) rs.get("result")).get("id");
                            if(temp != null) {
                                id = temp.toString();
                            }else{
                                id = "";
                            }
                        }
                	}

                    toMain.obj = id;
                    
                    //通知主线程 处理返回数据
                    if(mMainHandler != null)
                    	mMainHandler.sendMessage(toMain);
                    // Ends the Looper.loop call below, so run returns after this single reply.
                    getLooper().quit();
                }  
            };
            
          //获取用户信息
            String remoteUrl = MyApplication.getAppDomain()+ MyApplication.getRs().getString(R.string.getuser_url);
            MyHttpClient myHttpClient = new MyHttpClient();
            // The reply comes back to loginHandler on this thread rather than straight to the main
            // thread.
            myHttpClient.setMainhandler(loginHandler);
            myHttpClient.setremoteUrl(remoteUrl);
            myHttpClient.setReqType("GET");
            myHttpClient.setSendDataMap(null);
            myHttpClient.start();
           
        } catch (Exception e) {
            e.printStackTrace();
            // Quitting before the loop starts makes Looper.loop below return at once instead of
            // waiting for a reply that will not come.
            Looper.myLooper().quit();
        }
        Looper.loop();
	}

}
