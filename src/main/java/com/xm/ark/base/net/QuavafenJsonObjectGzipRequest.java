package com.xm.ark.base.net;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.xm.ark.base.utils.FileUtil;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class QuavafenJsonObjectGzipRequest extends QuavafenJsonObjectRequest {
	public QuavafenJsonObjectGzipRequest(int method, String url, JSONObject jsonRequest, String headerStr, Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener) {
		super(method, url, jsonRequest, headerStr, listener, errorListener);
	}


	@Override
	public byte[] getBody() {
		byte[] gzipBytes = FileUtil.getGZIPBytes(super.getBody());

		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
		return gzipBytes;
	}


	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		Map<String, String> map = new HashMap<>(super.getHeaders());
		map.put(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));

		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
		return map;
	}

	public QuavafenJsonObjectGzipRequest(int method, String url, JSONObject jsonRequest, String headerStr, Response.Listener<JSONObject> listener,
										Response.ErrorListener errorListener, int successCode) {
		super(method, url, jsonRequest, headerStr, listener, errorListener, successCode);
	}

}
