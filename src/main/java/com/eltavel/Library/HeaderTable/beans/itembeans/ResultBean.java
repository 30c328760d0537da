package com.eltavel.Library.HeaderTable.beans.itembeans;

import java.io.Serializable;
import java.util.List;

/**
 * The whole comparison table: the compared cars (specinfo) and the sections of items.
 */
public class ResultBean implements Serializable {
	private SpecinfoBean specinfo;
	private List<ParamitemBean> paramitems;

	public SpecinfoBean getSpecinfo() {
		return specinfo;
	}

	public void setSpecinfo(SpecinfoBean specinfo) {
		this.specinfo = specinfo;
	}

	public List<ParamitemBean> getParamitems() {
		return paramitems;
	}

	public void setParamitems(List<ParamitemBean> paramitems) {
		this.paramitems = paramitems;
	}

}
