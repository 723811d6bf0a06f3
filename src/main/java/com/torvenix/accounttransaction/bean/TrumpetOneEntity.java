/*
 * Is the parent node of the two-level sub-account list, built on the library's expandable node
 * type. It holds the list it was built with as its children and starts folded, so those children
 * stay hidden until the node is expanded.
 */
package com.torvenix.accounttransaction.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/** A game row of my sub-accounts: the game and how many sub-accounts it has; its sub-accounts (TrumpetTwoEntity) are fetched when it is opened. */
public class TrumpetOneEntity extends BaseExpandNode {
    private final List<BaseNode> childNode;
    private String icon;
    private int gameId;
    private String gameName;
    private int numberOfChildUser;
    private int sysFlag;
    private int status;

    public TrumpetOneEntity(List<BaseNode> childNode) {
        // Stores the list given, not a copy, so sub-accounts added to that list later show under
        // this game.
        this.childNode = childNode;
        // Folded at the start, so a new game row shows no sub-accounts.
        setExpanded(false);
    }

    /**
     * The node adapter reads this to find what to show when the row opens.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public int getNumberOfChildUser() {
        return numberOfChildUser;
    }

    public void setNumberOfChildUser(int numberOfChildUser) {
        this.numberOfChildUser = numberOfChildUser;
    }

    public int getSysFlag() {
        return sysFlag;
    }

    public void setSysFlag(int sysFlag) {
        this.sysFlag = sysFlag;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
