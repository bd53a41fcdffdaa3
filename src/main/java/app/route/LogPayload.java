/*
 * HttpExecutor.execute fills it with the whole response body read into memory.
 */
package app.route;

/**
 * What HttpExecutor hands back: the response body and the key that identifies the call (the URL
 * that was requested).
 */
public class LogPayload {
    public byte[] content;
    public String key;
}
