package com.torvenix.pellanix.appcenter.data.bean.appdetails;

/** What a gift bag bought with beans gave (goodsContent). */
public class BmdBridaLiaEntity {
    public String goodsContent;

    public String getGoodsContent() {
        return goodsContent;
    }

    public void setGoodsContent(String goodsContent) {
        this.goodsContent = goodsContent;
    }
}
