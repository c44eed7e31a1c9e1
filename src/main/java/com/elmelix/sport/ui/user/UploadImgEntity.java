package com.elmelix.sport.ui.user;

/**
 * Reply of the image upload: dizhi is the address of the stored image.
 */
public class UploadImgEntity {
    private int status;
    private String msg;
    private String dizhi;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getDizhi() {
        return dizhi;
    }
}
