package com.zalnotec.androidx.videoplayer.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import unnamed.TopNavigateType;

@Entity
public class MenuModel {
    @PrimaryKey(autoGenerate = true)
    private long uid;
    private String menuName;
    private int menuIcon;
    private int menuConstant;
    @ColumnInfo(name = "isMenuShown")
    public boolean menuShown;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public int getMenuIcon() {
        return menuIcon;
    }

    public void setMenuIcon(int menuIcon) {
        this.menuIcon = menuIcon;
    }

    public int getMenuConstant() {
        return menuConstant;
    }

    public void setMenuConstant(int menuConstant) {
        this.menuConstant = menuConstant;
    }

    public boolean isMenuShown() {
        return menuShown;
    }

    public void setMenuShown(boolean menuShown) {
        this.menuShown = menuShown;
    }

    @Ignore
    public TopNavigateType navigateType;

    public MenuModel() {
    }

    @Ignore
    public MenuModel(String menuName, TopNavigateType navigateType) {
        this.menuName = menuName;
        this.navigateType = navigateType;
        this.menuShown = true;
    }
}
