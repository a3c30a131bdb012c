package com.xm.ark.adcore.ad.loader;

/**
 * The ad network adapters, each with the class that holds its build's version and the lowest version the SDK takes.
 * The adapters' build classes and versions are not in this tree: the names are empty and no lowest version is set, so
 * {@link AdConfigLoader} reads none.
 */
public enum AdVersion {
    CSJ,
    GDT,
    KuaiShou,
    MOBVISTA,
    AdTalk,
    BAIDU,
    HongYi,
    OneWay,
    Plb,
    Sigmob,
    TongWan,
    Tuia,
    TuiaFox,
    Vloveplay,
    WangMai,
    YiXuan,
    MUSTANG,
    CSJMediation,
    TopOn,
    Bingomobi,
    Inmobi,
    MobTech,
    Qiooh,
    OPPO,
    VIVO;

    public String getBuildConfigName() {
        return "";
    }

    public int getTargetCode() {
        return 0;
    }

    public String getTargetName() {
        return "";
    }
}
