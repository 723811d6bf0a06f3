/*
 * Holds only a nullable id for a sandbox app and stores nothing else.
 */
package com.pellanix.greendaolib.bean;

/** 沙盒应用 */
public class SandboxAppEntity {
    private Long id;

    public SandboxAppEntity() {
    }

    public SandboxAppEntity(Long id) {
        this.id = id;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
