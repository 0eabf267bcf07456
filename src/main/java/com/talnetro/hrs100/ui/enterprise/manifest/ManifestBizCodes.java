package com.talnetro.hrs100.ui.enterprise.manifest;

/**
 * Values of a service-fee manifest's bizCodeType that change how it is shown. The trusteeship
 * (collection) types read "待托收"/"已托收" instead of unpaid/paid; the other-fee types have no city
 * and use the "other" row layouts.
 */
public class ManifestBizCodes {
    public static final int TRUSTEESHIP_CODE_1 = 8; // 社保托管
    public static final int TRUSTEESHIP_CODE_2 = 9; // 公积金托管
    public static final int COLLECTION_TYPE = TRUSTEESHIP_CODE_1;
    public static final int COLLECTION_TYPE_OTHER = TRUSTEESHIP_CODE_2;
    public static final int NO_CITY_TYPE = 91;
    public static final int NO_CITY_TYPE_OTHER = 92;
}
