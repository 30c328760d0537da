/*
 * Holds one menu entry: an int menuId, name and path strings, and a type given both as typeId and
 * typeName. Every getter and setter reads or writes its field directly.
 */
package com.eltavel.xcp.bean;

public class FocusMenuListBean {
    private int menuId;
    private String name;
    private String path;
    /**
     * typeId and typeName are separate fields, and nothing here keeps them consistent.
     */
    private int typeId;
    private String typeName;

    public int getMenuId() {
        return menuId;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
