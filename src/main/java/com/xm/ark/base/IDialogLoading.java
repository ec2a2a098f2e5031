/*
 * Two calls, one to show and one to hide a loading dialog.
 */
package com.xm.ark.base;

/** A page that can show and hide its loading dialog. */
public interface IDialogLoading {

    void showDialog();

    void hideDialog();
}
