/*
 * One call runs the whole exchange. It resolves the URL, opens a connection with the request's
 * proxy and timeouts, and writes the headers and body. It then requires status 200, reads the
 * whole body into memory (unzipping gzip) and returns it with the URL. Every failure leaves as
 * SdkException, and finally always disconnects.
 */
package app.route;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.URL;
import java.net.UnknownServiceException;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * Sends a BaseRequest over HttpURLConnection: a POST of its body to its URL with its headers,
 * timeouts and proxy. execute(request, true) sends it over https.
 */
public class HttpExecutor {
    /**
     * Passed to setInstanceFollowRedirects; when false, a 3xx answer comes back as its own status
     * and fails the 200 check.
     */
    public boolean followRedirects;

    public static HttpExecutor create(boolean followRedirects) {
        HttpExecutor executor = new HttpExecutor();
        executor.followRedirects = followRedirects;
        return executor;
    }

    public LogPayload execute(BaseRequest request, boolean https) throws SdkException {
        String url = request.buildUrl(request.getUrl());
        if (https && url.startsWith("http://")) {
            url = "https://" + url.substring("http://".length());
        }
        HttpURLConnection connection = null;
        try {
            URL target = new URL(url);
            connection = (HttpURLConnection) (request.proxy == null ? target.openConnection() : target.openConnection(request.proxy));
            connection.setConnectTimeout(request.connectTimeout);
            connection.setReadTimeout(request.readTimeout);
            connection.setInstanceFollowRedirects(this.followRedirects);
            connection.setRequestMethod("POST");
            Map<String, String> headers = request.getHeaders();
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    // Headers with null values are skipped rather than sent empty.
                    if (header.getValue() != null) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                }
            }
            byte[] body = request.getBody();
            // setDoOutput must come before getOutputStream. A null or empty body still sends the
            // POST, with nothing written.
            if (body != null && body.length > 0) {
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                out.write(body);
                out.close();
            }
            int status = connection.getResponseCode();
            // Any status but 200 fails, including 204; for example 404 gives the detail "http
            // status 404". SdkException is not an IOException, so it passes the catches below
            // unchanged.
            if (status != HttpURLConnection.HTTP_OK) {
                throw new SdkException("未知的错误", "http status " + status);
            }
            InputStream in = connection.getInputStream();
            // The header may be absent, and equalsIgnoreCase(null) is false, so the stream is then
            // read as is.
            if ("gzip".equalsIgnoreCase(connection.getContentEncoding())) {
                in = new GZIPInputStream(in);
            }
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                content.write(buffer, 0, n);
            }
            in.close();
            LogPayload payload = new LogPayload();
            payload.content = content.toByteArray();
            payload.key = url;
            return payload;
        } catch (ConnectException e) {
            // ConnectException is a SocketException, so it must be caught first to keep its own
            // message.
            throw new SdkException("http连接失败 - ConnectionException", e.toString());
        } catch (SocketException e) {
            throw new SdkException("socket 连接异常 - SocketException", e.toString());
        } catch (UnknownServiceException e) {
            throw new SdkException("服务器连接失败 - UnknownServiceException", e.toString());
        } catch (IOException e) {
            // Timeouts land here, since SocketTimeoutException is not a SocketException; so do
            // malformed URLs and read errors.
            throw new SdkException("未知的错误", e.toString());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
