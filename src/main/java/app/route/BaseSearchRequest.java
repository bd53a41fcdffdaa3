/*
 * Runs one driving-route search over HTTP and turns the JSON reply into a DriveRouteResult with
 * its paths and steps. executeWithFallback is the entry point. It calls executeWithRetry, which
 * loops sendRequest and parseResponse up to maxRetries times and records a timing stat for each
 * attempt. getBody builds a form body from the subclass's getParams and signs a sorted, decoded
 * copy of it, produced by sortAndDecodeParams. On a final failure, executeWithFallback reports the
 * error using the path from getRequestPath and the lastInfo saved by sendRequest, then rethrows
 * it.
 */
package app.route;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.ApiConfig;
import app.core.RouteException;
import app.model.DrivePath;
import app.model.DriveRouteResult;
import app.model.DriveStep;
import app.text.StringBuilders;
import app.util.CoreUtil;

public abstract class BaseSearchRequest extends BaseRequest {
    public Context context;
    /**
     * Key of the most recent response payload, set by sendRequest and passed to the error report.
     * It stays "" until a payload arrives, and a request that returns no payload leaves the
     * previous value in place.
     */
    public String lastInfo = "";
    /**
     * Total number of attempts, not extra retries: init sets it to 1, so by default the loop in
     * executeWithRetry sends once.
     */
    public int maxRetries = 1;
    /**
     * A null value makes executeWithFallback return null without sending anything.
     */
    public Object requestParam;
    /**
     * Pause between attempts, in seconds; it is multiplied by 1000 for Thread.sleep, so the
     * default of 1 waits 1000 ms.
     */
    public int retryIntervalSec = 1;

    public BaseSearchRequest(Context context, Object requestParam) {
        this.init(context, requestParam);
    }

    /**
     * Returns null when there is no request parameter. Otherwise it returns the parsed result, or
     * reports the failure and rethrows the same RouteException.
     */
    public Object executeWithFallback() throws RouteException {
        Object result;
        if (this.requestParam == null) {
            result = null;
        } else {
            try {
                result = this.executeWithRetry();
            } catch (RouteException e) {
                String path = this.getRequestPath();
                String info = this.lastInfo;
                // Nothing is reported when no path can be cut from the URL, but the exception is
                // still rethrown below.
                if (path != null) {
                    String message = e.errorMessage;
                    String code;
                    // For errorType 0 the code is rewritten before reporting; any other type
                    // reports errorCode unchanged.
                    if (e.errorType == 0) {
                        int errorCode = e.errorCode;
                        // log10 is undefined at zero, so a zero code is special-cased to the
                        // single digit "4".
                        if (errorCode == 0) {
                            code = "4";
                        } else {
                            // error code with its leading digit replaced by 4
                            int magnitude = (int) Math.pow(10d, Math.floor(Math.log10(errorCode)));
                            // For 1802, floor(log10) is 3, so magnitude is 1000; 1000 * 4 + 1802 %
                            // 1000 gives 4802.
                            int reportedCode = magnitude * 4 + errorCode % magnitude;
                            code = StringBuilders.appendNumber(new StringBuilder(), reportedCode, "");
                        }
                    } else {
                        code = StringBuilders.appendNumber(new StringBuilder(), e.errorCode, "");
                    }
                    // Only a non-empty code string triggers a report.
                    if (code != null && code.length() >= 1) {
                        ErrorReporter.report(SdkConfig.getSdkInfo(true), path, message, info, "", code);
                    }
                }
                throw e;
            }
        }
        return result;
    }

    /**
     * init is final, so the constructor's call to it cannot reach a subclass override before that
     * subclass is constructed. The timeouts here replace any defaults with the values from the
     * shared ApiConfig.
     */
    public final void init(Context context, Object requestParam) {
        this.context = context;
        this.requestParam = requestParam;
        this.maxRetries = 1;
        this.connectTimeout = ApiConfig.getInstance().connectTimeout;
        this.readTimeout = ApiConfig.getInstance().readTimeout;
    }

    /**
     * Each attempt sends and parses. Time is measured from before the send to just after the
     * response bytes arrive, so the success stat excludes parsing. A RouteException escapes
     * unchanged, and any other Throwable becomes a generic RouteException.
     */
    public final Object executeWithRetry() throws RouteException {
        try {
            Object result = null;
            int i = 0;
            while (i < this.maxRetries) {
                long start = System.currentTimeMillis();
                try {
                    int requestMode = ApiConfig.getInstance().requestMode;
                    // The stat tracker is initialised with the context on every attempt, before
                    // anything is sent.
                    StatTracker.Holder.instance.init(this.context);
                    byte[] data = this.sendRequest(requestMode, HttpExecutor.create(false), this);
                    long end = System.currentTimeMillis();
                    // A RouteException from parsing lands in the RouteException handler below, so
                    // a bad reply counts as a failed attempt and is retried.
                    result = this.parseResponse(data);
                    CoreUtil.recordCallStat(this.context, this.getRequestPath(), end - start, true);
                    // Setting the counter to maxRetries is what ends the loop after a success.
                    i = this.maxRetries;
                } catch (SdkException e) {
                    long end = System.currentTimeMillis();
                    CoreUtil.recordCallStat(this.context, this.getRequestPath(), end - start, false);
                    i++;
                    // The sleep happens only when another attempt remains; with maxRetries 1 there
                    // is never a pause.
                    if (i < this.maxRetries) {
                        try {
                            Thread.sleep(this.retryIntervalSec * 1000);
                            continue;
                        } catch (InterruptedException interrupted) {
                            // If the pause is interrupted, the attempt is abandoned. The three
                            // connection messages collapse into one combined connection message,
                            // and any other message keeps its own text.
                            if (!"http连接失败 - ConnectionException".equals(e.getMessage())
                                    && !"socket 连接异常 - SocketException".equals(e.getMessage())
                                    && !"服务器连接失败 - UnknownServiceException".equals(e.getMessage())) {
                                throw new RouteException(e.errorMessage, 1, e.errorDetail);
                            }
                            throw new RouteException("http或socket连接失败 - ConnectionException", 1, e.errorDetail);
                        }
                    }
                    // After the last attempt the same collapse applies, and the generic
                    // unknown-error message is folded into the combined connection message as
                    // well. Every exception built here has type 1, so executeWithFallback reports
                    // its code without rewriting.
                    if (!"http连接失败 - ConnectionException".equals(e.getMessage())
                            && !"socket 连接异常 - SocketException".equals(e.getMessage())
                            && !"未知的错误".equals(e.errorMessage)
                            && !"服务器连接失败 - UnknownServiceException".equals(e.getMessage())) {
                        throw new RouteException(e.errorMessage, 1, e.errorDetail);
                    }
                    throw new RouteException("http或socket连接失败 - ConnectionException", 1, e.errorDetail);
                } catch (RouteException e) {
                    long end = System.currentTimeMillis();
                    CoreUtil.recordCallStat(this.context, this.getRequestPath(), end - start, false);
                    i++;
                    if (i >= this.maxRetries) {
                        throw e;
                    }
                }
            }
            return result;
        } catch (RouteException e) {
            throw e;
        } catch (Throwable e) {
            e.printStackTrace();
            throw new RouteException("未知错误");
        }
    }

    public abstract String getParams();

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        headers.put("Accept-Encoding", "gzip");
        headers.put("User-Agent", "AMAP SDK Android Search 7.3.0");
        Context context = this.context;
        String xInfo;
        try {
            // Any failure while collecting device info is reported, and the header is stored as
            // null, which HashMap accepts.
            xInfo = EncodeUtils.encode(CoreUtil.buildXInfo(context, CoreUtil.collectDeviceInfo(context, false, false)));
        } catch (Throwable e) {
            CrashReporter.reportError(e, "CI", "gCXi");
            xInfo = null;
        }
        headers.put("X-INFO", xInfo);
        headers.put("platinfo", String.format("platform=Android&sdkversion=%s&product=%s", "7.3.0", "sea"));
        headers.put("logversion", "2.1");
        return headers;
    }

    @Override
    public Map<String, String> getQueryParams() {
        // Returning null means HttpRequest.buildUrl leaves the URL without a query string, so
        // every parameter travels in the body.
        return null;
    }

    @Override
    public byte[] getBody() {
        byte[] body;
        try {
            String params = this.getParams();
            // The language parameter is appended to the subclass's parameters before signing, so
            // it is covered by the scode.
            String query = new StringBuffer(params).append("&language=").append(ApiConfig.getInstance().language).toString();
            // The scode is computed over this sorted, decoded form, while the body keeps the
            // original order and encoding.
            String sortedQuery = this.sortAndDecodeParams(query);
            StringBuffer buffer = new StringBuffer().append(query);
            String timestamp = CoreUtil.getTimestamp();
            // ts and scode are added after the signed string is built, so neither is part of its
            // own signature. The timestamp passed to generateScode is the same one that is sent.
            body = buffer.append("&ts=" + timestamp)
                    .append("&scode=" + CoreUtil.generateScode(this.context, timestamp, sortedQuery))
                    .toString().getBytes("utf-8");
        } catch (Throwable e) {
            // Any failure yields a null body, which buildUrl treats the same as an empty one.
            CoreUtil.logError(e, "ProtocalHandler", "getEntity");
            body = null;
        }
        return body;
    }

    /**
     * Mode 2 and mode 1 differ only in the flag passed to execute. Any other mode sends nothing
     * and returns null.
     */
    public byte[] sendRequest(int mode, HttpExecutor executor, BaseRequest request) throws SdkException {
        LogPayload payload;
        byte[] content = null;
        switch (mode) {
            case 2: {
                payload = executor.execute(request, true);
                break;
            }
            case 1: {
                payload = executor.execute(request, false);
                break;
            }
            default: {
                payload = null;
            }
        }
        // lastInfo is updated only when a payload exists, so a null payload leaves the previous
        // key.
        if (payload != null) {
            content = payload.content;
            this.lastInfo = payload.key;
        }
        return content;
    }

    /**
     * Makes two passes over the same text. The first turns error fields into exceptions, and the
     * second builds the route. Null data makes the String constructor throw, which is caught, so
     * the method returns null; an empty reply also returns null.
     */
    public final Object parseResponse(byte[] data) throws RouteException {
        DriveRouteResult result = null;
        String s;
        try {
            s = new String(data, "utf-8");
        } catch (Exception e) {
            CoreUtil.logError(e, "ProtocalHandler", "loadData");
            s = null;
        }
        if (s != null && !s.equals("")) {
            try {
                JSONObject json = new JSONObject(s);
                // An "errcode" key takes precedence over "status". Whatever checkErrorCode throws,
                // other than JSONException, propagates unchanged because only JSONException is
                // caught here.
                if (json.has("errcode")) {
                    CoreUtil.checkErrorCode(json.getInt("errcode"), json.getString("errmsg"));
                } else if (json.has("status")) {
                    String status = json.getString("status");
                    // Status "1" passes. Status "0" without "infocode" is an unknown error. Any
                    // other status needs an "infocode" or getInt throws JSONException, which
                    // becomes a protocol error.
                    if (!status.equals("1")) {
                        if (status.equals("0") && !json.has("infocode")) {
                            throw new RouteException("未知错误");
                        }
                        int infoCode = json.getInt("infocode");
                        if (status.equals("0")) {
                            CoreUtil.checkErrorCode(infoCode, json.getString("info"));
                        }
                    }
                }
            } catch (JSONException e) {
                CoreUtil.logError(e, "CoreUtil", "paseAuthFailurJson");
                throw new RouteException("协议解析错误 - ProtocolException");
            }
            try {
                JSONObject json = new JSONObject(s);
                // A reply with no "route" key returns null rather than an empty result.
                if (json.has("route")) {
                    result = new DriveRouteResult();
                    JSONObject route = json.optJSONObject("route");
                    if (route != null) {
                        result.origin = JsonHelper.getPoint(route, "origin");
                        result.destination = JsonHelper.getPoint(route, "destination");
                        // Numeric fields are read as strings and then converted by JsonHelper.
                        result.taxiCost = JsonHelper.parseFloat(JsonHelper.getStringField(route, "taxi_cost"));
                        if (route.has("paths")) {
                            JSONArray pathsJson = route.optJSONArray("paths");
                            if (pathsJson != null) {
                                ArrayList<DrivePath> paths = new ArrayList<DrivePath>();
                                // Null entries in "paths" are skipped, so the list can be shorter
                                // than the JSON array.
                                for (int i = 0; i < pathsJson.length(); i++) {
                                    DrivePath path = new DrivePath();
                                    JSONObject pathJson = pathsJson.optJSONObject(i);
                                    if (pathJson != null) {
                                        path.distance = JsonHelper.parseFloat(JsonHelper.getStringField(pathJson, "distance"));
                                        path.duration = JsonHelper.parseLong(JsonHelper.getStringField(pathJson, "duration"));
                                        path.strategy = JsonHelper.getStringField(pathJson, "strategy");
                                        path.tolls = JsonHelper.parseFloat(JsonHelper.getStringField(pathJson, "tolls"));
                                        path.tollDistance = JsonHelper.parseFloat(JsonHelper.getStringField(pathJson, "toll_distance"));
                                        path.trafficLights = JsonHelper.parseInt(JsonHelper.getStringField(pathJson, "traffic_lights"));
                                        JsonHelper.parseInt(JsonHelper.getStringField(pathJson, "restriction"));
                                        JSONArray stepsJson = pathJson.optJSONArray("steps");
                                        if (stepsJson != null) {
                                            ArrayList<DriveStep> steps = new ArrayList<DriveStep>();
                                            // Null entries in "steps" are skipped in the same way.
                                            for (int j = 0; j < stepsJson.length(); j++) {
                                                DriveStep step = new DriveStep();
                                                JSONObject stepJson = stepsJson.optJSONObject(j);
                                                if (stepJson != null) {
                                                    step.instruction = JsonHelper.getStringField(stepJson, "instruction");
                                                    step.orientation = JsonHelper.getStringField(stepJson, "orientation");
                                                    step.road = JsonHelper.getStringField(stepJson, "road");
                                                    step.distance = JsonHelper.parseFloat(JsonHelper.getStringField(stepJson, "distance"));
                                                    step.tolls = JsonHelper.parseFloat(JsonHelper.getStringField(stepJson, "tolls"));
                                                    step.tollDistance = JsonHelper.parseFloat(JsonHelper.getStringField(stepJson, "toll_distance"));
                                                    step.tollRoad = JsonHelper.getStringField(stepJson, "toll_road");
                                                    step.duration = JsonHelper.parseFloat(JsonHelper.getStringField(stepJson, "duration"));
                                                    step.polyline = JsonHelper.parsePoints(stepJson, "polyline");
                                                    step.action = JsonHelper.getStringField(stepJson, "action");
                                                    step.assistantAction = JsonHelper.getStringField(stepJson, "assistant_action");
                                                    JsonHelper.parseCities(step, stepJson);
                                                    JsonHelper.parseTmcs(step, stepJson);
                                                    steps.add(step);
                                                }
                                            }
                                            path.steps = steps;
                                            paths.add(path);
                                        }
                                    }
                                }
                                result.paths = paths;
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                CoreUtil.logError(e, "JSONHelper", "parseDriveRoute");
                throw new RouteException("协议解析错误 - ProtocolException");
            } catch (Throwable e) {
                CoreUtil.logError(e, "JSONHelper", "parseDriveRouteThrowable");
                throw new RouteException("协议解析错误 - ProtocolException");
            }
        }
        return result;
    }

    /**
     * Returns the text between ".com/" and the first "?", or to the end when there is no query.
     * For a URL ending ".com/a/b?x=1" the result is "a/b". A null URL, or any exception from
     * substring, gives null.
     */
    public String getRequestPath() {
        String url = this.getRequestUrl();
        if (url != null) {
            try {
                int hostEnd = url.indexOf(".com/");
                int queryStart = url.indexOf("?");
                int pathStart = hostEnd + 5;
                return queryStart == -1 ? url.substring(pathStart) : url.substring(pathStart, queryStart);
            } catch (Throwable e) {
                // malformed URL: no path can be extracted
            }
        }
        return null;
    }

    /**
     * Sorts the raw "key=value" pieces as strings, URL-decodes each one, and joins them with "&".
     * For "b=2&a=%20", sorting gives a=%20 then b=2, and the result is "a= &b=2".
     */
    public String sortAndDecodeParams(String s) {
        String[] params = s.split("&");
        // Sorting happens before decoding, so the order follows the encoded text.
        Arrays.sort(params);
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < params.length; i = i + 1) {
            String param = params[i];
            if (param != null) {
                try {
                    param = URLDecoder.decode(param, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    CoreUtil.logError(e, "ProtocalHandler", "strReEncoder");
                    // A piece that cannot be decoded becomes empty but keeps its "&" separator.
                    param = "";
                } catch (Exception e) {
                    CoreUtil.logError(e, "ProtocalHandler", "strReEncoderException");
                    param = "";
                }
            }
            buffer.append(param);
            buffer.append("&");
        }
        String joined = buffer.toString();
        String sorted;
        // Strips the trailing "&". For an empty input, split yields one empty piece, the joined
        // text is just "&", and the input is returned unchanged.
        if (joined.length() > 1) {
            sorted = (String) joined.subSequence(0, joined.length() - 1);
        } else {
            sorted = s;
        }
        return sorted;
    }
}
