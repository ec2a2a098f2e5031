/*
 * A single callback carrying a success flag and the link.
 */
package com.xm.ark.support.functions.promote;

/** Hears whether a promotion link was found (PromoteManager.getLink), and the link. */
public interface IPromoteCallback {

    void getLinkResult(boolean success, String link);
}
