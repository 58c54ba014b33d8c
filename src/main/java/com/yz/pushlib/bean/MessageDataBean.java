package com.yz.pushlib.bean;

import java.io.Serializable;

/**
 * A message delivered by a vendor push channel; content is the raw payload (JSON for the IM
 * offline pushes). Filled by the push library's receiver.
 */
public class MessageDataBean implements Serializable {

    /**
     * A fixed id keeps instances serialized earlier readable, as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 42L;

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
