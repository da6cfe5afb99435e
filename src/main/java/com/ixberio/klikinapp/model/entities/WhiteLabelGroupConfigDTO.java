/*
 * Plain holder of a group's id, name and Android settings, each with a getter and setter.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * Settings of the franchise's app.
 */
public class WhiteLabelGroupConfigDTO {

    private String id;
    private String name;
    /**
     * Nested AndroidConfigDTO; it stays null until set, so readers must check it before use.
     */
    private AndroidConfigDTO androidConfig;

    public WhiteLabelGroupConfigDTO() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public AndroidConfigDTO getAndroidConfig() {
        return androidConfig;
    }

    public void setAndroidConfig(AndroidConfigDTO androidConfig) {
        this.androidConfig = androidConfig;
    }
}
