package com.elmelix.sport.db;

/**
 * Sport totals of a user as the server sends them (not a table).
 */
public class SportInfoBean {
    private String kaluli;
    private String juli;
    private String bushu;

    public String getKaluli() {
        return kaluli;
    }

    public void setKaluli(String kaluli) {
        this.kaluli = kaluli;
    }

    public String getJuli() {
        return juli;
    }

    public void setJuli(String juli) {
        this.juli = juli;
    }

    public String getBushu() {
        return bushu;
    }
}
