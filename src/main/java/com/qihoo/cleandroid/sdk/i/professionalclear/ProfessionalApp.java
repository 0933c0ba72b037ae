/*
 * One app from getAppList that scanApp can be given.
 */
package com.qihoo.cleandroid.sdk.i.professionalclear;

public class ProfessionalApp {
    public int appID;
    public String desc;
    public String packageName;
}
