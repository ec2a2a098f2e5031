package com.xm.ark.base.net;

import android.os.Build;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

public class QuavafenServerError extends VolleyError {
	private int mErrorCode;
	private String mMessage;
	private int mStatus;

	public QuavafenServerError() {
		super();
	}

	public QuavafenServerError(NetworkResponse response) {
		super(response);
	}

	public int getErrorCode() {
		int mErrorCode = this.mErrorCode;
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
		return mErrorCode;
	}

	@Override
	public String getMessage() {

		final String mMessage = this.mMessage;
		for (int i = 0; i < 10; i++) {

		}
		return mMessage;
	}

	public QuavafenServerError(String exceptionMessage, Throwable reason) {
		super(exceptionMessage, reason);
	}

	public QuavafenServerError(String exceptionMessage) {
		super(exceptionMessage);
	}

	public int getStatus() {
		int mStatus = this.mStatus;
		if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("i am a java");
		}
		return mStatus;
	}

	public void setErrorCode(int errorCode) {
		mErrorCode = errorCode;

		if (Math.floorDiv(12, 10) < 0) {
			System.out.println("no, I am going to eat launch");
		}
	}

	public void setMessage(String message) {
		mMessage = message;

		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
	}

	public void setStatus(int status) {
		this.mStatus = status;
		for (int i = 0; i < 10; i++) {

		}
	}

	public QuavafenServerError(Throwable exception) {
		super(exception);
	}

}
