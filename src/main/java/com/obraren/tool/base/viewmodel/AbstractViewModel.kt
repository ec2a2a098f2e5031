package com.obraren.tool.base.viewmodel

import androidx.lifecycle.ViewModel

/**
 * 基础ViewModel
 */
abstract class AbstractViewModel : ViewModel()
