/*
 * Holds the client version record used by the update check. It holds the platform, the package
 * download address and its MD5, the latest version and the version that forces an update, three
 * boolean switches, and a nullable database key. Every data field is public and also has a get/set
 * pair over that same field. The full constructor copies its nine values in declaration order. The
 * empty constructor leaves Strings null and flags false.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 客户端版本信息 (检测版本更新). Stored by greenDAO (EntityVersionDao), one row at a time.
 */
public class EntityVersion implements Serializable {
    /**
     * Fixed so that serialized instances stay readable across compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * greendao自增主键; null until the row is inserted.
     */
    private Long greendaoId;
    public String os;//系统
    public String downloadurl;//下载地址
    /**
     * Stored as text as given; this class neither computes nor checks any digest.
     */
    public String downloadmd5;//安装包的MD5
    /**
     * Kept as a String, so comparing two versions as Strings orders them character by character:
     * 1.10.0 sorts before 1.9.0, because '1' comes before '9' at the third character.
     */
    public String version;//最新版本号, 如 1.2.3
    /**
     * Same text form as version, so the same character-order caveat applies when the two are
     * compared.
     */
    public String updateversion;//需要强制更新的版本号
    public boolean needLogin;//是否需要登录
    public boolean androidInReview;//是否审核中
    public boolean specialSwitch;//特殊开关

    /**
     * All-field constructor matching the greenDAO entity shape.
     */
    public EntityVersion(Long greendaoId, String os, String downloadurl, String downloadmd5, String version, String updateversion, boolean needLogin, boolean androidInReview, boolean specialSwitch) {
        // No argument is checked. The six Strings and three booleans can each be swapped with one
        // of their own type without a compile error, for example version and updateversion.
        this.greendaoId = greendaoId;
        this.os = os;
        this.downloadurl = downloadurl;
        this.downloadmd5 = downloadmd5;
        this.version = version;
        this.updateversion = updateversion;
        this.needLogin = needLogin;
        this.androidInReview = androidInReview;
        this.specialSwitch = specialSwitch;
    }

    /**
     * A blank record has version and updateversion null, so comparing either one by calling a
     * method on it throws NullPointerException.
     */
    public EntityVersion() {
    }

    /**
     * Null Strings print as 'null' in quotes, and the key prints as null until it has been set.
     */
    @Override
    public String toString() {
        return "EntityVersion{" +
                "greendaoId=" + greendaoId +
                ", os='" + os + '\'' +
                ", downloadurl='" + downloadurl + '\'' +
                ", downloadmd5='" + downloadmd5 + '\'' +
                ", version='" + version + '\'' +
                ", updateversion='" + updateversion + '\'' +
                ", needLogin=" + needLogin +
                ", androidInReview=" + androidInReview +
                ", specialSwitch=" + specialSwitch +
                '}';
    }

    /**
     * Returns null until a key has been set, so check it before unboxing to a long.
     */
    public Long getGreendaoId() {
        return greendaoId;
    }

    public void setGreendaoId(Long greendaoId) {
        this.greendaoId = greendaoId;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getDownloadurl() {
        return downloadurl;
    }

    public void setDownloadurl(String downloadurl) {
        this.downloadurl = downloadurl;
    }

    public String getDownloadmd5() {
        return downloadmd5;
    }

    public void setDownloadmd5(String downloadmd5) {
        this.downloadmd5 = downloadmd5;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUpdateversion() {
        return updateversion;
    }

    public void setUpdateversion(String updateversion) {
        this.updateversion = updateversion;
    }

    /**
     * Boolean getters keep the get prefix, giving getNeedLogin rather than isNeedLogin, to match
     * the other accessors.
     */
    public boolean getNeedLogin() {
        return needLogin;
    }

    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }

    public boolean getAndroidInReview() {
        return androidInReview;
    }

    public void setAndroidInReview(boolean androidInReview) {
        this.androidInReview = androidInReview;
    }

    public boolean getSpecialSwitch() {
        return specialSwitch;
    }

    public void setSpecialSwitch(boolean specialSwitch) {
        this.specialSwitch = specialSwitch;
    }
}
