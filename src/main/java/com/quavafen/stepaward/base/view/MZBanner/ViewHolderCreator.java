package com.quavafen.stepaward.base.view.MZBanner;

public interface ViewHolderCreator<VH extends BannerViewHolder> {

    VH createHolder();

}
