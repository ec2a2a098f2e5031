package com.xm.ark.support.functions.zjtxSignInDialog.data;

import com.xm.ark.base.beans.sign.SignInDialogBean;

/** What the Zjtx sign-in dialog shows: the sign-in dialog's data under the dialog's own name. */
public class ZjtxSignInDialogBean extends SignInDialogBean {
}
