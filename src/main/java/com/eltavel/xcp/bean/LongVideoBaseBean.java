/*
 * Holds the items of a long-video page together with the menu entries shown with them; both lists
 * stay null until they are set.
 */
package com.eltavel.xcp.bean;

import com.eltavel.MVP.Dtos.CTab_VideoBean;

import java.util.List;

public class LongVideoBaseBean {
    private List<NewListBean> items;

    /**
     * Package-private, unlike items, so code in the same package can read the field directly.
     */
    List<CTab_VideoBean.ResultBean.ListMenuBean> listMenu;

    public List<NewListBean> getItems() {
        return items;
    }

    public void setItems(List<NewListBean> items) {
        this.items = items;
    }

    public List<CTab_VideoBean.ResultBean.ListMenuBean> getListMenu() {
        return listMenu;
    }

    public void setListMenu(List<CTab_VideoBean.ResultBean.ListMenuBean> listMenu) {
        this.listMenu = listMenu;
    }
}
