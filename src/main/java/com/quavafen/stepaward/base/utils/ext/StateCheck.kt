package com.quavafen.stepaward.base.utils.ext

import unnamed.AppPrefs

/** The device is activated: the launch flow saved the channel of its activation. */
fun isAccountReady(): Boolean = AppPrefs.isActivated()

/** The activated device also passed the device-state check that the launch flow synced. */
fun isEnvironmentSafe(): Boolean = isAccountReady() && AppPrefs.getSwitchFlag()
