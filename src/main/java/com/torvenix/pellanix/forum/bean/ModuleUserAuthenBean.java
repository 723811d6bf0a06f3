/*
 * Plain data holder for a user's real-name authentication check, with public fields and matching
 * getters and setters. The dialog reads status, where 0 makes it show the choices and any other
 * value makes it return at once, and type, where 1 and 2 pick the text shown.
 */
package com.torvenix.pellanix.forum.bean;

public class ModuleUserAuthenBean {
    public int  adultStatus		;
    public int age;
    public String realNameSwitch;
    public int status;
    public int type;            //        1 身份证+手机号码     2 微信+实名认证

    public int getAdultStatus() {
        return adultStatus;
    }

    public int getAge ()
    {
        return age;
    }

    public String getRealNameSwitch ()
    {
        return realNameSwitch;
    }

    public int getStatus ()
    {
        return status;
    }

    public int getType ()
    {
        return type;
    }

    public void setAdultStatus(int adultStatus) {
        this.adultStatus = adultStatus;
    }

    public void setAge ( int age){
        this.age = age;
    }

    public void setRealNameSwitch (String realNameSwitch){
        this.realNameSwitch = realNameSwitch;
    }

    public void setStatus ( int status){
        this.status = status;
    }

    public void setType ( int type){
        this.type = type;
    }
}
