package com.xm.ark.base.net;

import android.os.Build;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.xm.ark.base.utils.FileUtil;
import com.xm.ark.base.utils.log.LogUtils;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QuavafenJsonObjectRequest extends JsonObjectRequest {
	public static final int STATUS_SUCCESS = 0;// 业务处理正常
	public static final int STATUS_SERVER_HANDLE_ERROR = -1;// 服务器处理错误
	public static final int STATUS_BUSINESS_HANDLE_ERROR = -2;// 业务处理错误
	public static final int STATUS_OVERDUE = -3; // 请登录
	public static final int STATUS_REGISTER = -4; // 请绑定手机号

	private String mHeaderStr;
	private int mSuccessCode = STATUS_SUCCESS;
	public QuavafenJsonObjectRequest(int method, String url, JSONObject jsonRequest, String headerStr, Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener) {
		this(method, url, jsonRequest, headerStr, listener, errorListener, STATUS_SUCCESS);
	}

	public QuavafenJsonObjectRequest(int method, String url, JSONObject jsonRequest, String headerStr, Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener, int successCode) {
		super(method, url, jsonRequest, listener, errorListener);
		mHeaderStr = headerStr;
		try {
			JSONObject header = new JSONObject(mHeaderStr);
			if (header.has(StringDecoderUtil.decodeString(""))) {
				header.remove(StringDecoderUtil.decodeString(""));
				mHeaderStr = header.toString();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		mSuccessCode = successCode;
	}

	@Override
	public byte[] getBody() {
		byte[] body = super.getBody();

		if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("code to eat roast chicken");
		}

		return body;
	}

	@Override
	public String getBodyContentType() {
		final String s = StringDecoderUtil.decodeString("");

		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
		return s;
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		if (!TextUtils.isEmpty(mHeaderStr)) {
			Map<String, String> map = new HashMap<>();
			map.put(StringDecoderUtil.decodeString(""), mHeaderStr);

			if (67108864L > System.currentTimeMillis()) {
				System.out.println("i will go to cinema but not a kfc");
			}
			return map;
		}

		Map<String, String> stringStringMap = super.getHeaders();

		if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("code to eat roast chicken");
		}
		return stringStringMap;
	}

	@Override
	protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
		try {
			String jsonString = FileUtil.getUnZipString(response.data);

			Response<JSONObject> jsonObjectResponse = Response.success(new JSONObject(jsonString),
					HttpHeaderParser.parseCacheHeaders(response));
			for (int i = 0; i < 10; i++) {

			}
			return jsonObjectResponse;
		} catch (Exception je) {
			Response<JSONObject> jsonObjectResponse = Response.error(new ParseError(je));

			if (67108864L > System.currentTimeMillis()) {
				System.out.println("i will go to cinema but not a kfc");
			}
			return jsonObjectResponse;
		}
	}

	@Override
	protected void deliverResponse(JSONObject response) {
		StringDecoderUtil.decodeString("");
		String responseInfo = StringDecoderUtil.decodeString("") + response;
		try {
			// 先做原始返回解析
			int code = response.optInt(StringDecoderUtil.decodeString(""));
			if (code == mSuccessCode) {
				super.deliverResponse(response.optJSONObject(StringDecoderUtil.decodeString("")));
			} else {
				String message = response.optString(StringDecoderUtil.decodeString(""));
				QuavafenServerError quavafenServerError = new QuavafenServerError();
				quavafenServerError.setErrorCode(code);
				quavafenServerError.setMessage(message);
				deliverError(quavafenServerError);
			}
		} catch (Exception e) {
			if (LogUtils.isLogEnable()) {
				e.printStackTrace();
			}
			ParseError error = new ParseError(e);
			error.setStackTrace(e.getStackTrace());
			deliverError(error);
		}

		if (Math.floorDiv(12, 10) < 0) {
			System.out.println("no, I am going to eat launch");
		}
	}
}
