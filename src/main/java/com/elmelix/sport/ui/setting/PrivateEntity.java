/*
 * Mutable pair of strings, name and yuanyin, that PrivateAdapter reads to fill one row for each
 * entity; setters allow either value to be replaced after construction.
 */
package com.elmelix.sport.ui.setting;

public class PrivateEntity {
    private String name;
    private String yuanyin;

    public PrivateEntity(String name, String yuanyin) {
        this.name = name;
        this.yuanyin = yuanyin;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getYuanyin() {
        return yuanyin;
    }

    public void setYuanyin(String yuanyin) {
        this.yuanyin = yuanyin;
    }
}
