/*
 * Builds the file URL a web view loads for a LocalUrl. The page name is placed under the app's
 * "app-web-frame" folder. A "?t=" timestamp is added when requested. A "#" fragment follows,
 * holding the page's ";key=value" parameters and then the shared display settings.
 */
package com.eltavel.xcp.web;

import android.text.TextUtils;

import com.eltavel.Common._c;
import com.eltavel.Utils.TPreference;
import com.eltavel.Utils.__Theme;

import java.util.Map;

public class UrlLoader {

    private LocalUrl mUrl;
    private String srcUrl="";
    public UrlLoader(LocalUrl url){
        this.mUrl =url;
    }

    public String loadUrl(){

        StringBuilder builder=new StringBuilder();

        // For a local_page name, only the last "/" segment is used. For example,
        // "local_page_x/dir/news" becomes "news.html".
        if (mUrl.domain().contains("local_page")){

            String srcUrl = mUrl.domain();

            if (!srcUrl.isEmpty()){

                String[] s = srcUrl.split("/");
                if (s.length>0){
                    String url=s[s.length-1];
                    if (!url.contains("html"))
                        url+=".html";
                    builder.append(NewsDetailUrl.LOCAL_PAGE_FILE).append(_c.DEFAULT_APPPATH).append("/app-web-frame/").append(url);
                }

            }

        }else {
            // The "html" check scans the whole built string, including the app path, not just the
            // domain.
            builder.append(NewsDetailUrl.LOCAL_PAGE_FILE).append(_c.DEFAULT_APPPATH).append("/app-web-frame/").append(mUrl.domain());
            if (builder.lastIndexOf("html")<0)
                builder.append(".html");
        }

        if (mUrl.carryTimeMillis()){
            // The current time in milliseconds changes the query string on each load.
            builder.append("?t=");

            builder.append(System.currentTimeMillis());
        }
        // Page parameters come first, then the common ones. Both start each pair with ";".
        builder.append("#").append(getParameters()).append(getCommonParameters());

        return builder.toString();
    }



    /**
     * The result might be ";night=night;font=big;domain=…". Night and font are included only when
     * they apply, and domain is always last.
     */
    public static String getCommonParameters() {

        StringBuilder builder=new StringBuilder();
        TPreference preference = TPreference.getInstance();
        String size=(String)preference.Get("size", "");
        // The stored size "3" maps to big and "1" to small. Any other value, or none, omits the
        // font pair.
        if (!TextUtils.isEmpty(size))
            switch (size) {
                case "3":
                    size="big";
                    break;
                case "1":
                    size="small";
                    break;
                default:
                    size="";
                    break;
            }

        builder.append(
                __Theme.isNightMode() ? ";night=night" : ""
        );

        builder.append(!TextUtils.isEmpty(size) ? ";font="+size : "");

        builder.append(";domain=" + _c.AppDomain);

            return builder.toString();
    }


    /**
     * Pairs follow the map's iteration order, which is unspecified for a HashMap. Values are
     * appended via toString without encoding.
     */
    private String getParameters() {
        StringBuilder builder=new StringBuilder();
        for (Map.Entry<String, Object> entry : mUrl.parameters().entrySet()) {
            builder.append(";");
            builder.append(entry.getKey()).append("=").append(entry.getValue());
        }
        return builder.toString();
    }

}
