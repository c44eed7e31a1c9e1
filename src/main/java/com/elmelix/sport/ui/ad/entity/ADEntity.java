package com.elmelix.sport.ui.ad.entity;

import java.util.List;

/**
 * Reply of the ad switch. A missing qudao list means every channel; other holds the gap in
 * minutes (shijian), every how many calls (tiaojian) and the probability in percent (gailv).
 */
public class ADEntity {
    private int status;
    private List<QudaoBean> qudao;
    private OtherBean other;

    public int getStatus() {
        return status;
    }

    public List<QudaoBean> getQudao() {
        return qudao;
    }

    public OtherBean getOther() {
        return other;
    }

    public static class QudaoBean {
        private String classid;
        private int checked;

        public String getClassid() {
            return classid;
        }

        public int getChecked() {
            return checked;
        }
    }

    public static class OtherBean {
        private String shijian;
        private String tiaojian;
        private String gailv;

        public String getShijian() {
            return shijian;
        }

        public String getTiaojian() {
            return tiaojian;
        }

        public String getGailv() {
            return gailv;
        }
    }
}
