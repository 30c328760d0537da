package com.eltavel.Library.HeaderTable.beans.itembeans;

import java.io.Serializable;

/**
 * One car's value of one configuration item.
 */
public class ModelexcessidItem implements Serializable {
	private String value;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
