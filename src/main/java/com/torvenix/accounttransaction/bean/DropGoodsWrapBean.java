/*
 * Plain holder for the price-drop response, with getters and setters only.
 */
package com.torvenix.accounttransaction.bean;

import java.util.List;

/** The price-drop alerts (cheaper-list): how many followed accounts got cheaper, and which. */
public class DropGoodsWrapBean {
    /**
     * Kept apart from the list, so this count need not equal listCheaperVos' size; the list itself
     * stays null until set.
     */
    private int totalCheaper;
    private List<PriceDropGoodsBean> listCheaperVos;

    public int getTotalCheaper() {
        return totalCheaper;
    }

    public void setTotalCheaper(int totalCheaper) {
        this.totalCheaper = totalCheaper;
    }

    public List<PriceDropGoodsBean> getListCheaperVos() {
        return listCheaperVos;
    }

    public void setListCheaperVos(List<PriceDropGoodsBean> listCheaperVos) {
        this.listCheaperVos = listCheaperVos;
    }
}
