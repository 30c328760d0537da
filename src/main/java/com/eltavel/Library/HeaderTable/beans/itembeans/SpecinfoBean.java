/*
 * Serializable holder for a list of SpecitemBean entries, exposed through a plain getter and
 * setter.
 */
package com.eltavel.Library.HeaderTable.beans.itembeans;

import java.io.Serializable;
import java.util.List;

public class SpecinfoBean implements Serializable{
	private List<SpecitemBean> specitems;

	public List<SpecitemBean> getSpecitems() {
		return specitems;
	}

	public void setSpecitems(List<SpecitemBean> specitems) {
		this.specitems = specitems;
	}

}
