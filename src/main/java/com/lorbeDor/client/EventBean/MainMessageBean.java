package com.lorbeDor.client.EventBean;

/**
 * An important notice posted on EventBus; MainActivity shows its message in a one-button dialog.
 */
public class MainMessageBean {
    private String message;

    public MainMessageBean(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
