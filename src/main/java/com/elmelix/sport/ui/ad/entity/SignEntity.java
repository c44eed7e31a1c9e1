package com.elmelix.sport.ui.ad.entity;

import java.util.List;

/**
 * Reply of signList: qdnum signs a day, results the day's signs, qiandao 1 when one may sign now,
 * qdtime (epoch seconds) when the next sign opens.
 */
public class SignEntity {
    private int qdnum;
    private List<String> results;
    private int qiandao;
    private long qdtime;

    public int getQdnum() {
        return qdnum;
    }

    public List<String> getResults() {
        return results;
    }

    public int getQiandao() {
        return qiandao;
    }

    public long getQdtime() {
        return qdtime;
    }
}
