package com.calnolor;

/**
 * What a callback receives: the channel and the data sent on it.
 */
public class Message {

    private String channel;

    private Object data;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

}
