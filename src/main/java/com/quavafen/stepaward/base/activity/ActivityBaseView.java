package com.quavafen.stepaward.base.activity;

/** The screen of a BasePresenter; each screen's view interface adds what its presenter calls. */
public interface ActivityBaseView {
}
