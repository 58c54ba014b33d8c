/*
 * Envelope that Gson parses first: code selects the handler, and values or content holds its
 * payload.
 */
package cn.taltelor.haoyi.activity.session.custom_message;

public class CustomMessage {
    public String code;
    public Object values;
    public Object content;
}
