/*
 * Describes one activity pop-up: an int id, an image address, a jump rule string, content text, a
 * list of GoodInfo items and a nested VipCustomerService with QQ and WeChat contact fields. The
 * outer and nested classes hold data only; none of the strings is interpreted here.
 */
package com.torvenix.pellanix.basecommons.bean;

import java.util.List;

/** An activity pop-up: its image, text, goods and the VIP customer service contact. */
public class CommonActivityInfo {
    public int id;
    public String openImgUrl;
    /**
     * jumpRule is carried as an opaque string; nothing in this class reads or validates it.
     */
    public String jumpRule;
    public String content;
    /**
     * Null until set; getGoods returns the same list object, so callers that modify it modify this
     * bean.
     */
    public List<GoodInfo> goods;
    public VipCustomerService vipCustomerService;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOpenImgUrl() {
        return openImgUrl;
    }

    public void setOpenImgUrl(String openImgUrl) {
        this.openImgUrl = openImgUrl;
    }

    public String getJumpRule() {
        return jumpRule;
    }

    public void setJumpRule(String jumpRule) {
        this.jumpRule = jumpRule;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<GoodInfo> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodInfo> goods) {
        this.goods = goods;
    }

    public VipCustomerService getVipCustomerService() {
        return vipCustomerService;
    }

    public void setVipCustomerService(VipCustomerService vipCustomerService) {
        this.vipCustomerService = vipCustomerService;
    }

    /**
     * Static nested, so it can be built without an outer CommonActivityInfo; its qqType is an int,
     * unlike CategoryEntity's String customerQqType.
     */
    public static class VipCustomerService {
        public String qq;
        public int qqType;
        public String qqUrl;
        /**
         * The WeChat id and its URL are set independently, so one may be present without the
         * other.
         */
        public String wechat;
        public String wechatUrl;

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public int getQqType() {
            return qqType;
        }

        public void setQqType(int qqType) {
            this.qqType = qqType;
        }

        public String getQqUrl() {
            return qqUrl;
        }

        public void setQqUrl(String qqUrl) {
            this.qqUrl = qqUrl;
        }

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public String getWechatUrl() {
            return wechatUrl;
        }

        public void setWechatUrl(String wechatUrl) {
            this.wechatUrl = wechatUrl;
        }
    }
}
