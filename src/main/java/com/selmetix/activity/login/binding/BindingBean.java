package com.selmetix.activity.login.binding;

import java.io.Serializable;

/**
 * The third-party account a user signed in with (QQ, Weibo or WeChat): its ids and profile, the
 * platform key sent to the server and the platform name shown to the user. It is handed to the
 * binding screen as an Intent extra.
 */
public class BindingBean implements Serializable {
    private String openid;
    private String nickname;
    private String sex;
    private String headimgurl;
    private String unionid;
    private String type;
    private String typeName;

    public BindingBean(String openid, String nickname, String sex, String headimgurl,
            String unionid) {
        this.openid = openid;
        this.nickname = nickname;
        this.sex = sex;
        this.headimgurl = headimgurl;
        this.unionid = unionid;
    }

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSex() {
        return sex;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
