/*
 * Wraps one ShareContent value and exposes it only through a getter.
 */
package com.eltarex.youle.share;

class ShareHolder {

    private ShareContent content;

    public ShareContent getContent() {
        return content;
    }

}
