/*
 * Builds a multipart/form-data body by hand for Volley. getBody writes each text parameter from
 * getParams, plus appid, device and userid from SessionManager, as a form part. It then writes
 * each file from getByteData and the closing boundary. getBodyContentType names the same boundary.
 * The raw NetworkResponse reaches the listener unparsed, and getHeaders sends the API key decoded
 * from the native keys library.
 */
package com.cydanix.mishrajitechnical.utils;

import android.content.Context;
import android.util.Base64;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class VolleyMultipartRequest extends Request<NetworkResponse> {

    static {
        // Native library that provides the API key
        System.loadLibrary("keys");
    }

    /**
     * Fixed at construction, so the content type and every part of the body use the same value.
     */
    public final String boundary = "apiclient-" + System.currentTimeMillis();
    public final Response.Listener listener;
    public final Response.ErrorListener errorListener;

    public final SessionManager session;

    public String apiKey = "";

    /**
     * Returns null here, so the body carries no file parts unless a subclass overrides it with a
     * map from field name to DataPart.
     */
    public Map<String, DataPart> getByteData() throws AuthFailureError {
        return null;
    }

    public VolleyMultipartRequest(Context context, int method, String url, Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        session = new SessionManager(context);
        this.listener = listener;
        this.errorListener = errorListener;

        byte[] base64decodedBytes = Base64.decode(getMyApiKey(), 0);
        apiKey = new String(base64decodedBytes);
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data;boundary=" + boundary;
    }

    /**
     * With params {appid, userid} and one DataPart under "photo", and B the boundary, the body is
     * "--B", the appid part, "--B", the userid part, "--B", the photo part with its filename, then
     * "--B--". Parts follow each map's iteration order. An IOException is logged and the body is
     * null.
     */
    @Override
    public byte[] getBody() throws AuthFailureError {
        SessionManager session = this.session;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);
        try {
            // populate text payload
            Map<String, String> params = getParams();
            // Added to whatever getParams returns, overwriting keys of the same name.
            params.put("appid", "com.cydanix.mishrajitechnical");
            params.put("device", session.getUserDetails().get(SessionManager.USER_DEVICE));
            params.put("userid", session.getUserDetails().get(SessionManager.USER_ID));

            if (params.size() > 0) {
                writeParams(dos, params, getParamsEncoding());
            }

            // populate data byte payload
            Map<String, DataPart> data = getByteData();
            if (data != null && data.size() > 0) {
                writeByteData(dos, data);
            }
            // close multipart form data after text and file data
            dos.writeBytes("--" + boundary + "--\r\n");
            return bos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Passes the response through unchanged with a cache entry built from its headers; any
     * exception there becomes a ParseError.
     */
    @Override
    public Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        try {
            return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        errorListener.onErrorResponse(error);
    }

    @Override
    public void deliverResponse(NetworkResponse response) {
        listener.onResponse(response);
    }

    /**
     * encoding appears only in the error text. writeBytes keeps only the low eight bits of each
     * char, so field names need to be ASCII; values are written in getParamsEncoding().
     */
    public final void writeParams(DataOutputStream dataOutputStream, Map<String, String> params, String encoding) throws IOException {
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                writeFormField(dataOutputStream, entry.getKey(), entry.getValue());
            }
        } catch (UnsupportedEncodingException uee) {
            throw new RuntimeException("Encoding not supported: " + encoding, uee);
        }
    }

    /**
     * Copies each file in chunks of at most 1 MiB: 2,500,000 bytes go out as 1,048,576, 1,048,576
     * and 402,848. Then available() is 0, the zero-length read returns 0 and the loop ends.
     * ByteArrayInputStream returns the full requested count while that many bytes remain.
     */
    public final void writeByteData(DataOutputStream dataOutputStream, Map<String, DataPart> data) throws IOException {
        for (Map.Entry<String, DataPart> entry : data.entrySet()) {
            DataPart dataFile = entry.getValue();
            String fieldName = entry.getKey();
            dataOutputStream.writeBytes("--" + boundary + "\r\n");
            dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"" + fieldName + "\"; filename=\"" + dataFile.fileName + "\"" + "\r\n");
            dataOutputStream.writeBytes("\r\n");

            ByteArrayInputStream fileInputStream = new ByteArrayInputStream(dataFile.data);

            int bytesAvailable = fileInputStream.available();
            int maxBufferSize = 1024 * 1024;
            int bufferSize = Math.min(bytesAvailable, maxBufferSize);

            byte[] buffer = new byte[bufferSize];
            int bytesRead = fileInputStream.read(buffer, 0, bufferSize);

            while (bytesRead > 0) {
                dataOutputStream.write(buffer, 0, bufferSize);
                bytesAvailable = fileInputStream.available();
                bufferSize = Math.min(bytesAvailable, maxBufferSize);
                bytesRead = fileInputStream.read(buffer, 0, bufferSize);
            }
            dataOutputStream.writeBytes("\r\n");
        }
    }

    /**
     * A text part is the boundary line, a Content-Disposition line with the name, a blank line,
     * then the value plus CRLF encoded in getParamsEncoding, which is UTF-8 unless overridden.
     */
    public final void writeFormField(DataOutputStream dataOutputStream, String fieldName, String fieldValue) throws IOException {
        dataOutputStream.writeBytes("--" + boundary + "\r\n");
        dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"" + fieldName + "\"\r\n");
        dataOutputStream.writeBytes("\r\n");
        dataOutputStream.write((fieldValue + "\r\n").getBytes(getParamsEncoding()));
    }

    /**
     * Only the x-api-key header is set here; the multipart content type comes from
     * getBodyContentType.
     */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("x-api-key", apiKey);
        return headers;
    }

    public native String getMyApiKey();

    /**
     * A non-static inner class, so instances are made from a request, as request.new
     * DataPart(name, bytes). fileName is written as the part's filename and data as its raw bytes.
     */
    public class DataPart {

        public String fileName;

        public byte[] data;

        public DataPart() {
        }

        public DataPart(String name, byte[] data) {
            fileName = name;
            this.data = data;
        }
    }
}
