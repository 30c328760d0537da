package com.eltavel.Library.HeaderTable.beans.itembeans;

import java.io.Serializable;
import java.util.List;

/**
 * One configuration item (a table row): its Chinese name, its key, and one value per car.
 */
public class ItemBean implements Serializable {
	private String name;
	private String keyname;
	private List<ModelexcessidItem> modelexcessids;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getKeyname() {
		return keyname;
	}

	public void setKeyname(String keyname) {
		this.keyname = keyname;
	}

	public List<ModelexcessidItem> getModelexcessids() {
		return modelexcessids;
	}

	public void setModelexcessids(List<ModelexcessidItem> modelexcessids) {
		this.modelexcessids = modelexcessids;
	}

}
