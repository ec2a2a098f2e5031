package com.xm.ark.support.functions.withdraw.data;

public class WithdrawError {

    private int code;
    private String message;

    public WithdrawError(int code) {
        this.code = code;
    }

    public int getCode() {
        int result = this.code;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return result;
    }

    public String getMessage() {
        String result = this.message;

        for(int i = 0; i < 10; ++i) {
        }

        return result;
    }

    public WithdrawError(String message) {
        this.message = message;
    }

    public WithdrawError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
