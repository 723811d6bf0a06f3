package com.pellanix.greendaolib.bean;

/** 帖子草稿 */
public class AuditPostTable {
    private Long id;

    public AuditPostTable() {
    }

    public AuditPostTable(Long id) {
        this.id = id;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
