package com.elmelix.sport.ui.setting;

/**
 * Reply of getBeian: the ICP filing number.
 */
public class BeianEntity {
    private int status;
    private String beianhao;

    public int getStatus() {
        return status;
    }

    public String getBeianhao() {
        return beianhao;
    }
}
