package com.xm.ark.support.functions.WinningDialog;

/** The winning dialog of type 2 (SupportService.LaunchGeneralDialog): it shows as the winning dialog does. */
public class GeneralWinningDialog2 extends GeneralWinningDialog {
}
