/*
 * Serializable pair of an id and a series name. setId returns this so calls can be chained, while
 * setSeriesname returns nothing.
 */
package com.eltavel.Library.HeaderTable.beans.itembeans;

import java.io.Serializable;

public class SpecitemBean implements Serializable{
	private String id;
	private String seriesname;

	public String getId() {
		return id;
	}

	public SpecitemBean setId(String id) {
		this.id = id;
		return this;
	}

	public String getSeriesname() {
		return seriesname;
	}

	public void setSeriesname(String seriesname) {
		this.seriesname = seriesname;
	}

}
