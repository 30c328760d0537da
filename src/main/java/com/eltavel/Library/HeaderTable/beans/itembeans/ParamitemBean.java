package com.eltavel.Library.HeaderTable.beans.itembeans;

import java.io.Serializable;
import java.util.List;

/**
 * One category of configuration items (a table section) and its items.
 */
public class ParamitemBean implements Serializable {
	private String itemtype;
	private List<ItemBean> items;

	public String getItemtype() {
		return itemtype;
	}

	public void setItemtype(String itemtype) {
		this.itemtype = itemtype;
	}

	public List<ItemBean> getItems() {
		return items;
	}

	public void setItems(List<ItemBean> items) {
		this.items = items;
	}

}
