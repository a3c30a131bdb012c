package com.xm.ark.support.functions.promote;

/**
 * The answer of a promote-link request ({@link PromoteManager}): whether a link was found, and the link.
 */
public interface IPromoteCallback {
    void getLinkResult(boolean success, String link);
}
