/*
 * One row for ScrollAdapter. tag picks the view type (0 header, 1 data row), titleName is the row
 * label, listitem holds one value per column and isSame picks the same-color background.
 */
package com.eltavel.Library.HeaderTable.beans.listbean;

import java.util.List;

public class AdapterListBean {
	private int tag;
	private String titleName;
	private List<String> listitem;
	private boolean isSame;
	
	public int getTag() {
		return tag;
	}
	public void setTag(int tag) {
		this.tag = tag;
	}
	public String getTitleName() {
		return titleName;
	}
	public void setTitleName(String titleName) {
		this.titleName = titleName;
	}
	public List<String> getListitem() {
		return listitem;
	}
	public void setListitem(List<String> listitem) {
		this.listitem = listitem;
	}
	public boolean isSame() {
		return isSame;
	}
	public void setSame(boolean isSame) {
		this.isSame = isSame;
	}

}
