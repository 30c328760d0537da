package com.eltavel.MVP.Home.fragment;

import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.MVP.Dtos.BaseBean;

class CTab_RecommendCarFragment$Adapter$1$1 extends IRetrofitHttp.SimpleIRetrofitHttp {
    final CTab_RecommendCarFragment$Adapter$1 listener;

    CTab_RecommendCarFragment$Adapter$1$1(CTab_RecommendCarFragment$Adapter$1 param1) {
        this.listener = param1;
    }

    /**
     * The content state is always shown. The count text, the scroll and a new submit listener
     * carrying this bean come only when isCode is true, so a failed search keeps the last result.
     */
    public void onSuccess(final BaseBean bean) {
        this.listener.adapter.fragment.cprogress.toggleState("type_content");
        if (bean.isCode()) {
            String count = bean.getResultParam("total").asText();
            this.listener.adapter.subimt.setText(String.format("共有%s个符合条件的车", count));
            this.listener.adapter.fragment.recyclerView.smoothScrollToPosition(this.listener.adapter.getItemCount() - 1);
            this.listener.adapter.subimt.setOnClickListener(new CTab_RecommendCarFragment$Adapter$1$1$1(this,bean));
        }
    }

    /**
     * Shows the error state. Clicking it retries through $1.
     */
    public void onThrowable(Throwable throwable) {
        this.listener.adapter.fragment.cprogress.toggleState("type_error");
    }
}
