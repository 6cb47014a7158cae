// Stand-in for Kaltura's Kava plugin configuration (com.kaltura.playkit.plugins.kava; no registry
// serves it): the partner, UI configuration, account and custom values the Kava plugin reports with.
package com.kaltura.playkit.plugins.kava;

public class KavaAnalyticsConfig {
    public int uiConfId;
    public int partnerId;
    public String accountCode;
    public String customVar1;
    public String customVar2;
    public String customVar3;
}
