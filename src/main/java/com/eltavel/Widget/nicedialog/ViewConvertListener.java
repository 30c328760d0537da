/*
 * Serializable callback that fills a BaseNiceDialog's views through a ViewHolder.
 */
package com.eltavel.Widget.nicedialog;

import java.io.Serializable;

public interface ViewConvertListener extends Serializable{
    long serialVersionUID = System.currentTimeMillis();
    void convertView(ViewHolder holder, BaseNiceDialog dialog);
}
